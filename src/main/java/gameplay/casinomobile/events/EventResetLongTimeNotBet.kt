package gameplay.casinomobile.events

/**
 * Use to restart the count of rounds without a bet.
 */
class EventResetLongTimeNotBet : Event()
