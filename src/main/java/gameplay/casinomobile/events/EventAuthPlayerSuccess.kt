/*
 * Wraps the Message handed over when player authentication succeeds.
 */
package gameplay.casinomobile.events

import gameplay.casinomobile.domains.messages.Message

class EventAuthPlayerSuccess(var message: Message) : Event() {

}
