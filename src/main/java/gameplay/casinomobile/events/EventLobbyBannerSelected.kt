package gameplay.casinomobile.events

/**
 * Use to tell that a lobby banner has been selected
 * @param tableId table linked to the banner
 */
class EventLobbyBannerSelected(var tableId: Int) : Event()
