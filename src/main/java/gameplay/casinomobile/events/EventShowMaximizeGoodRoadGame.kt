package gameplay.casinomobile.events

/**
 * Use to tell main screen to maximize game screen
 */
class EventShowMaximizeGoodRoadGame(var tableId: Int) : Event() {
}
