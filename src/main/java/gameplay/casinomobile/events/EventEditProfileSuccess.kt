package gameplay.casinomobile.events

/**
 * Posted when the server accepted the new nickname.
 */
class EventEditProfileSuccess(var nickname: String) : Event()
