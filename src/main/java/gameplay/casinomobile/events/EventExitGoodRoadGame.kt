package gameplay.casinomobile.events

/**
 * Use to tell main screen to exit game screen
 */
class EventExitGoodRoadGame(var tableId: Int) : Event() {
}
