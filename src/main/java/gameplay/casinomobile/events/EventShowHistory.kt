package gameplay.casinomobile.events

/**
 * Use to show the bet history.
 */
class EventShowHistory : Event()
