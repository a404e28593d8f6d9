package gameplay.casinomobile.domains.messages;

/**
 * A row of the limit pickers: a table header when name is set, otherwise one limit of the table.
 */
public class LobbyTableLimit {
    public long code;
    public int table;
    public double min;
    public double max;
    public String name;
    public boolean isLiveHostOnline;
}
