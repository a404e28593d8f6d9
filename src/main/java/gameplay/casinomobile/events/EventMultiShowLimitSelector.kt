package gameplay.casinomobile.events

/**
 * Use to show limit selector in multi table page
 */
class EventMultiShowLimitSelector(var tableId: Int) : Event()
