package gameplay.casinomobile.events

/**
 * Posted when the server refused a profile change, with its error code.
 */
class EventEditProfileError(var error: Int) : Event()
