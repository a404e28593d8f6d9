package gameplay.casinomobile.events

/**
 * Use to remove table in multi table page
 */
class EventMultiTableClose(var tableId: Int) : Event()
