package gameplay.casinomobile.events

/**
 * Use to show the reports.
 */
class EventShowReports : Event()
