package gameplay.casinomobile.domains.messages;

/**
 * The one-character action codes the player may take now; empty when none.
 */
public class BlackJackActionMessage {
    public int table;
    public String[] value;
}
