package gameplay.casinomobile.events

/**
 * Posted when the same account logged in somewhere else.
 */
class EventLoginDuplicated : Event()
