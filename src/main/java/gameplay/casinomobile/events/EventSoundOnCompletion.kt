package gameplay.casinomobile.events

/**
 * Posted when a queued sound finished playing.
 */
class EventSoundOnCompletion : Event()
