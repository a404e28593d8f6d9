package gameplay.casinomobile.events

/**
 * Posted when a live-host table was picked.
 */
class EventTableLiveHostSelected(var tableId: Int) : Event()
