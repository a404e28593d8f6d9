package gameplay.casinomobile.events

/**
 * Use to close the edit profile screen.
 */
class EventCloseEditProfile : Event()
