package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.ReportMessage

/**
 * Carries the live bet statistics received from the server.
 */
class EventLiveBetStats(var reportMessage: ReportMessage) : Event()
