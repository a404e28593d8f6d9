package gameplay.casinomobile.events

/**
 * Posted when a table whose live host is offline was picked.
 */
class EventTableLiveHostOfflineSelected : Event()
