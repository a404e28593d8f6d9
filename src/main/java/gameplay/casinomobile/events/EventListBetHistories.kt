package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.History

/**
 * Carries the bet histories received from the server.
 */
class EventListBetHistories(var histories: Array<History>) : Event()
