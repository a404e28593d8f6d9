/*
 * Registers the seven fabulous 4 bets with TableBetTypes, so each button tag resolves to a
 * bet-limit code and a name resource.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Fabulous 4 bets. The type is the bet button's tag, and its code is 11200 plus the tag.
 */
public class Fabulous4Types extends TableBetTypes {
    public static final String BANKER = "1";
    public static final String PLAYER = "2";
    public static final String TIE = "3";
    public static final String BANKER_PAIR = "4";
    public static final String PLAYER_PAIR = "5";
    public static final String BANKER_FABULOUS4 = "6";
    public static final String PLAYER_FABULOUS4 = "7";

    public Fabulous4Types() {
        add(BANKER, R.string.banker);
        add(PLAYER, R.string.player);
        add(TIE, R.string.tie);
        add(BANKER_PAIR, R.string.banker_pair);
        add(PLAYER_PAIR, R.string.player_pair);
        add(BANKER_FABULOUS4, R.string.banker_fabulous4);
        add(PLAYER_FABULOUS4, R.string.player_fabulous4);
    }

    /**
     * Worked example: PLAYER_FABULOUS4 "7" gives 11207. A tag that is not a decimal number would
     * make parseInt throw while the constructor runs, so tags added here must stay numeric.
     */
    private void add(String type, int name) {
        add(type, 11200 + Integer.parseInt(type), name);
    }
}
