package gameplay.casinomobile.events

/**
 * Use to report a tracking event by name.
 */
class EventTracking(var name: String) : Event()
