package gameplay.casinomobile.events

/**
 * Use to save the accounts stored on the device.
 */
class EventSaveAccounts : Event()
