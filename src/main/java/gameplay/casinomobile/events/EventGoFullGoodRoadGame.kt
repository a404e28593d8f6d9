package gameplay.casinomobile.events

/**
 * Use to open the full game screen of a good road table.
 */
class EventGoFullGoodRoadGame(var tableId: Int) : Event()
