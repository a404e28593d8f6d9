package gameplay.casinomobile.events

/**
 * Base of every bus event. The label names where the event was raised from (e.g. a side-menu
 * entry); it is kept only for logging.
 */
abstract class Event {
    private var label: String? = null

    fun addLabel(label: String): Event {
        this.label = label
        return this
    }
}
