package gameplay.casinomobile.events

/**
 * Use to tell the game screen to leave the current table.
 */
class EventExitTable : Event()
