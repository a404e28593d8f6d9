package gameplay.casinomobile.events

/**
 * Use to ask the server for one page of bet histories of a period (milliseconds).
 */
class EventSearchHistory(var startTime: Long, var endTime: Long, var page: Int) : Event()
