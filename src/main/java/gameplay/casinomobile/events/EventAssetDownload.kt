package gameplay.casinomobile.events

/**
 * Reports the state of an asset download, e.g. 1 when the download failed.
 */
class EventAssetDownload(var status: Int) : Event()
