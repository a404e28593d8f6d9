/*
 * Has no fields; the event type itself is the whole signal.
 */
package gameplay.casinomobile.events

class EventHidePayout : Event()
