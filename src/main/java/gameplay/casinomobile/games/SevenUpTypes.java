package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Seven up bets, tags "1" banker, "2" player, "3" tie, "4" super 7; code 10600 plus the tag.
 */
public class SevenUpTypes extends TableBetTypes {
    public SevenUpTypes() {
        add("1", 10601, R.string.banker);
        add("2", 10602, R.string.player);
        add("3", 10603, R.string.tie);
        add("4", 10604, R.string.super7);
    }
}
