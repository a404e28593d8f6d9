package gameplay.casinomobile.events

/**
 * Use to tell that a slot game of a provider was opened.
 */
class EventOpenSlotGame(var provider: String?, var gameId: String?) : Event()
