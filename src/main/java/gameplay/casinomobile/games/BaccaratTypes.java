/*
 * Registers the ten baccarat bets with the shared table in TableBetTypes, so a bet button's tag
 * can be turned into the server's bet-limit code and a string resource for its name.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Baccarat bets. The type is the bet button's tag, and its code is 10000 plus the tag.
 */
public class BaccaratTypes extends TableBetTypes {
    public static final String BANKER = "1";
    public static final String PLAYER = "2";
    public static final String TIE = "3";
    public static final String BANKER_PAIR = "4";
    public static final String PLAYER_PAIR = "5";
    public static final String BANKER_NATURAL8 = "8";
    public static final String PLAYER_NATURAL8 = "9";
    public static final String BANKER_NATURAL9 = "10";
    public static final String PLAYER_NATURAL9 = "11";
    public static final String SUPER6 = "12";

    public BaccaratTypes() {
        add(BANKER, R.string.banker);
        add(PLAYER, R.string.player);
        add(TIE, R.string.tie);
        add(BANKER_PAIR, R.string.banker_pair);
        add(PLAYER_PAIR, R.string.player_pair);
        add(BANKER_NATURAL8, R.string.banker_natural8);
        add(PLAYER_NATURAL8, R.string.player_natural8);
        add(BANKER_NATURAL9, R.string.banker_natural9);
        add(PLAYER_NATURAL9, R.string.player_natural9);
        add(SUPER6, R.string.super6);
    }

    /**
     * Worked example: SUPER6 "12" gives 10012. Every tag here is a decimal string, so parseInt
     * does not throw for these calls.
     */
    private void add(String type, int name) {
        add(type, 10000 + Integer.parseInt(type), name);
    }
}
