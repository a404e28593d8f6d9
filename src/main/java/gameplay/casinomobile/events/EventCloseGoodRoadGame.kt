package gameplay.casinomobile.events

/**
 * Use to close the good road game screen.
 */
class EventCloseGoodRoadGame : Event()
