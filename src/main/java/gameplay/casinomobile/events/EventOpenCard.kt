package gameplay.casinomobile.events

/**
 * Use to reveal the squeezed card at a position.
 */
class EventOpenCard(var pos: Int) : Event()
