package gameplay.casinomobile.events

/**
 * Use to show the reconnect popup.
 */
class ShowReconnectPopupEvent : Event()
