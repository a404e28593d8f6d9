package gameplay.casinomobile.events

/**
 * Use to open the deposit page.
 */
class EventOpenDeposit : Event()
