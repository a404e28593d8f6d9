package gameplay.casinomobile.domains.messages;

/**
 * One card dealt: the card code at a position (50 is the blackjack banker). u marks a card of
 * the player's own hand.
 */
public class DealMessage {
    public int table;
    public int pos;
    public String card;
    public boolean u;
}
