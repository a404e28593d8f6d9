/*
 * Carries no data, so receivers can react only to its type.
 */
package gameplay.casinomobile.events

class EventMultiTableIconClick : Event()
