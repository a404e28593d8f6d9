package gameplay.casinomobile.domains.messages;

import gameplay.casinomobile.domains.Limit;

import java.util.ArrayList;

/**
 * The limits offered at one table.
 */
public class TableLimit {
    public int table;
    public ArrayList<Limit> limits;

    /**
     * The limit with this id, or null.
     */
    public Limit find(long limitId) {
        for (Limit limit : limits) {
            if (limit.id == limitId) return limit;
        }
        return null;
    }
}
