/*
 * Registers the seven dragon tiger bets with TableBetTypes, so each button tag resolves to a
 * bet-limit code and a name resource.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Dragon tiger bets. The type is the bet button's tag, and its code is 10300 plus the tag.
 */
public class DragonTigerTypes extends TableBetTypes {
    public static final String DRAGON = "1";
    public static final String TIGER = "2";
    public static final String TIE = "3";
    public static final String DRAGON_ODD = "4";
    public static final String TIGER_ODD = "5";
    public static final String DRAGON_EVEN = "6";
    public static final String TIGER_EVEN = "7";

    public DragonTigerTypes() {
        add(DRAGON, R.string.dragon);
        add(TIGER, R.string.tiger);
        add(TIE, R.string.tie);
        add(DRAGON_ODD, R.string.dragon_odd);
        add(TIGER_ODD, R.string.tiger_odd);
        add(DRAGON_EVEN, R.string.dragon_even);
        add(TIGER_EVEN, R.string.tiger_even);
    }

    /**
     * The tags are distinct numbers, so each code is unique and keeps its own name. For example,
     * TIGER_EVEN "7" becomes 10307.
     */
    private void add(String type, int name) {
        add(type, 10300 + Integer.parseInt(type), name);
    }
}
