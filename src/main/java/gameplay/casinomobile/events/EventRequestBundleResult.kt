package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.History

/**
 * Use to ask the server for the bets of one history round.
 */
class EventRequestBundleResult(var history: History) : Event()
