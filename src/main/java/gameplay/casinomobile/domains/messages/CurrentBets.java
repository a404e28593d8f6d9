package gameplay.casinomobile.domains.messages;

/**
 * The player's bets already placed in the current round of a table.
 */
public class CurrentBets {
    public int table;
    public Bet[] value;
}
