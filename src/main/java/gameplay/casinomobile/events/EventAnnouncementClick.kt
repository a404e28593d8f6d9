package gameplay.casinomobile.events

/**
 * Use to tell the home screen that the announcement icon was clicked.
 */
class EventAnnouncementClick : Event()
