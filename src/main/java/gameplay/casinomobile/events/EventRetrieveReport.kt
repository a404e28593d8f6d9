package gameplay.casinomobile.events

/**
 * Use to ask the server for the report of a period (milliseconds).
 */
class EventRetrieveReport(var startTime: Long, var endTime: Long) : Event()
