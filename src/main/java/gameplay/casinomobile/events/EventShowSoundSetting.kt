package gameplay.casinomobile.events

/**
 * Use to show the sound settings.
 */
class EventShowSoundSetting : Event()
