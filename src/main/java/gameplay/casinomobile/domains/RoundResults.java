package gameplay.casinomobile.domains;

import java.util.ArrayList;

/**
 * The results of one table, oldest first.
 */
public class RoundResults<T extends GameResult> {
    public int table;
    public ArrayList<T> value;

    public void add(T result) {
        value.add(result);
    }

    public void head(T result) {
        value.add(0, result);
    }

    public void clear() {
        value.clear();
    }

    public void removeFirstItem() {
        value.remove(0);
    }

    public void removeLastItem() {
        value.remove(value.size() - 1);
    }

    /**
     * Replaces the result of the same round and returns its index, or -1 when the round is not
     * in the list.
     */
    public int findAndReplace(T result) {
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i).roundId() == result.roundId()) {
                value.set(i, result);
                return i;
            }
        }
        return -1;
    }
}
