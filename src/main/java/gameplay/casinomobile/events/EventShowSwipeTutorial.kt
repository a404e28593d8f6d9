package gameplay.casinomobile.events

/**
 * Use to show the swipe tutorial.
 */
class EventShowSwipeTutorial : Event()
