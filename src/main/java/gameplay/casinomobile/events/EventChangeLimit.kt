package gameplay.casinomobile.events

import gameplay.casinomobile.domains.Limit

/**
 * Trigger when a limit is picked for a table without entering it.
 */
class EventChangeLimit(var tableID: Int, var limit: Limit) : Event()
