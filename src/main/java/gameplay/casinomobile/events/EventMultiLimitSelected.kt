package gameplay.casinomobile.events

/**
 * Trigger when table limit changed in multi table
 * @param sameTable true: replace current table, false: launch a new table game
 */
class EventMultiLimitSelected(val limitID: Long, val tableID: Int, val sameTable: Boolean = false) : Event()
