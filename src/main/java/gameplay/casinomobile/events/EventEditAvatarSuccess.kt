package gameplay.casinomobile.events

/**
 * Posted when the server accepted the new avatar.
 */
class EventEditAvatarSuccess(var avatarId: Int) : Event()
