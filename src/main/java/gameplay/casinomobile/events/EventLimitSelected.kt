package gameplay.casinomobile.events

/**
 * Trigger when table limit changed
 * @param sameTable true: replace current table, false: launch a new table game
 */
class EventLimitSelected(val limitID: Long, val tableID: Int, val sameTable: Boolean = false) : Event()
