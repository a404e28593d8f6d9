package gameplay.casinomobile.events

/**
 * Posted when a table was picked.
 */
class EventTableSelected(var tableId: Int) : Event()
