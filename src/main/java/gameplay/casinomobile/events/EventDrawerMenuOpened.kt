package gameplay.casinomobile.events

/**
 * Use to open the drawer menu.
 */
class EventDrawerMenuOpened : Event()
