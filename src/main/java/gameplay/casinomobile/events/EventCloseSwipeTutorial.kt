package gameplay.casinomobile.events

/**
 * Use to close the swipe tutorial.
 */
class EventCloseSwipeTutorial : Event()
