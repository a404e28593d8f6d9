/*
 * Registers the nineteen lucky baccarat bets with TableBetTypes. The codes are written out rather
 * than derived from the letter tags, and the letters do not follow code order: BANKER_PAIR is T
 * with 15004, while PLAYER_PAIR is S with 15005.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Lucky baccarat bets; each tag is one letter. Codes run from 15001 in the order below.
 */
public class LuckyBaccaratTypes extends TableBetTypes {
    /**
     * A tag outside this set, such as D, is not registered, so TableBetTypes gives it code 0 and
     * name 0.
     */
    public static final String BANKER = "A";
    public static final String PLAYER = "B";
    public static final String TIE = "C";
    public static final String BANKER_PAIR = "T";
    public static final String PLAYER_PAIR = "S";
    public static final String LUCKY6 = "R";
    public static final String BANKER_RED = "F";
    public static final String BANKER_BLACK = "E";
    public static final String PLAYER_RED = "H";
    public static final String PLAYER_BLACK = "G";
    public static final String PLAYER_123 = "L";
    public static final String PLAYER_456 = "M";
    public static final String PLAYER_789 = "N";
    public static final String BANKER_123 = "O";
    public static final String BANKER_456 = "P";
    public static final String BANKER_789 = "Q";
    public static final String TIE_123 = "X";
    public static final String TIE_456 = "Y";
    public static final String TIE_789 = "Z";

    /**
     * Every code here is distinct, so each one keeps its own name. A new bet needs a new code,
     * because reusing a code would leave that code with the name of the bet added first.
     */
    public LuckyBaccaratTypes() {
        add(BANKER, 15001, R.string.banker);
        add(PLAYER, 15002, R.string.player);
        add(TIE, 15003, R.string.tie);
        add(BANKER_PAIR, 15004, R.string.banker_pair);
        add(PLAYER_PAIR, 15005, R.string.player_pair);
        add(LUCKY6, 15006, R.string.lucky6);
        add(BANKER_RED, 15007, R.string.banker_red);
        add(BANKER_BLACK, 15008, R.string.banker_black);
        add(PLAYER_RED, 15009, R.string.player_red);
        add(PLAYER_BLACK, 15010, R.string.player_black);
        add(PLAYER_123, 15011, R.string.player_123);
        add(PLAYER_456, 15012, R.string.player_456);
        add(PLAYER_789, 15013, R.string.player_789);
        add(BANKER_123, 15014, R.string.banker_123);
        add(BANKER_456, 15015, R.string.banker_456);
        add(BANKER_789, 15016, R.string.banker_789);
        add(TIE_123, 15017, R.string.tie_123);
        add(TIE_456, 15018, R.string.tie_456);
        add(TIE_789, 15019, R.string.tie_789);
    }
}
