package gameplay.casinomobile.events

/**
 * Use to show the good road game of a table.
 */
class EventShowGoodRoadGame(var tableId: Int) : Event()
