package gameplay.casinomobile.domains.messages;

/**
 * The bet range of one bet-type code at a table.
 */
public class BetTypeLimit {
    public int table;
    public int code;
    public double min;
    public double max;
    public String name;
}
