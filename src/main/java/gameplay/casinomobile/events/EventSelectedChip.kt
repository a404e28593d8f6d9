package gameplay.casinomobile.events

/**
 * Posted when the player picked a chip.
 */
class EventSelectedChip(var chip: Double?) : Event()
