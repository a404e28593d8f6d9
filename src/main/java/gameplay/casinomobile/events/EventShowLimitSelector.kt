package gameplay.casinomobile.events

/**
 * Use to show the limit selector.
 */
class EventShowLimitSelector : Event()
