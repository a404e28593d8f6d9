package gameplay.casinomobile.events

/**
 * Use to tip the dealer the given amount.
 */
class EventTip(var value: Double) : Event()
