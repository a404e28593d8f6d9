package gameplay.casinomobile.events

/**
 * Use to open the live chat.
 */
class EventOpenLiveChat : Event()
