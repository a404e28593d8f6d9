package gameplay.casinomobile.events

/**
 * Use to tell the main activity to switch to home tab
 */
class EventOperatorShowHome : Event()
