package gameplay.casinomobile.events

/**
 * Use to close the reconnect popup.
 */
class CloseReconnectPopupEvent : Event()
