package gameplay.casinomobile.events

import android.os.Bundle

/**
 * Use to navigate to a route with its arguments.
 */
class EventRoute(var uri: String, var args: Bundle?) : Event()
