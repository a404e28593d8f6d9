package gameplay.casinomobile.events

/**
 * Use to open the edit profile screen.
 */
class EventEditProfile : Event()
