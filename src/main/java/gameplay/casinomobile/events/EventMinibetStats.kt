package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.ReportMessage

/**
 * Carries the mini bet statistics received from the server.
 */
class EventMinibetStats(var reportMessage: ReportMessage) : Event()
