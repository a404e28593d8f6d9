package gameplay.casinomobile.events

/**
 * Use to log the player out.
 */
class EventLogout : Event()
