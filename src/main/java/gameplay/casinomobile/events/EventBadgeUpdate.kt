package gameplay.casinomobile.events

/**
 * Use to show or hide the announcement badge.
 */
class EventBadgeUpdate(var isVisible: Boolean) : Event()
