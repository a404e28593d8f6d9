package gameplay.casinomobile.events

/**
 * Use to ask the server for the current balance.
 */
class EventRefreshBalance : Event()
