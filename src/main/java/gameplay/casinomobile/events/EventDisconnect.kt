package gameplay.casinomobile.events

/**
 * Posted when the connection to the game server is lost.
 */
class EventDisconnect : Event()
