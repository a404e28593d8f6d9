package gameplay.casinomobile.events

/**
 * Use to tell main screen to minimize game screen
 */
class EventMinimizeGoodRoadGame(var tableId: Int) : Event() {
}
