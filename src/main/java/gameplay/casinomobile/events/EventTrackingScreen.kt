/*
 * Carries one screen name string that can be reassigned after construction.
 */
package gameplay.casinomobile.events

class EventTrackingScreen(var screenName: String) : Event()
