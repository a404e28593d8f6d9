package gameplay.casinomobile.events

/**
 * Trigger when table main clicked in multi table
 * This event contains the tableId that is expected to open in the next screen(lobby)
 */
class EventMultiTableSelected(var tableId: Int) : Event()
