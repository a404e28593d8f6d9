package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.BundleResult

/**
 * Carries the bets of one history round received from the server.
 */
class EventListBundleResult(var results: Array<BundleResult>) : Event()
