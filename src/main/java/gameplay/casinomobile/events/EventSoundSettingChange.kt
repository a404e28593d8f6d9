package gameplay.casinomobile.events

/**
 * Posted when the sound settings changed.
 */
class EventSoundSettingChange : Event()
