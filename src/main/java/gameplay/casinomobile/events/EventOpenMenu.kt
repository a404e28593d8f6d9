package gameplay.casinomobile.events

/**
 * Use to open the side menu.
 */
class EventOpenMenu : Event()
