package gameplay.casinomobile.events

/**
 * Use to show the game rules.
 */
class EventShowRules : Event()
