package gameplay.casinomobile.events

/**
 * Use to tell the main activity to open the url in the external browser instead of the web view.
 */
class EventShowExternalBrowser(val url: String) : Event()
