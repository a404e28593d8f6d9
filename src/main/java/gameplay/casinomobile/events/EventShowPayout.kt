package gameplay.casinomobile.events

import android.view.View

/**
 * Use to show the payout popup below a view.
 */
class EventShowPayout(var view: View) : Event()
