package gameplay.casinomobile.domains.messages;

/**
 * Removes the card at position value.
 */
public class ClearCardMessage {
    public int table;
    public int value;
}
