/*
 * Maps three-card poker bet types to bet codes and to string resource ids for their names, and
 * maps codes back to names. It uses three static maps that are filled once when the class loads.
 * Lookups that miss return -1 from codeToName and 0 from the other two methods.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ThreeCardPokerTypes extends BetTypes {
    /**
     * A+F and A+P are name-only types: typeToName knows both, but typeToCode returns 0 for them.
     */
    public static final String ANTE_F = "A+F";
    public static final String ANTE = "A";
    public static final String PLAY = "B";
    public static final String PAIR_PLUS = "C";
    public static final String SIX_CARD_BONUS = "D";
    private static final String ANTE_P = "A+P";

    // BET CODES
    private static final int ANTE_CODE = 11601;
    private static final int PLAY_CODE = 11604;
    private static final int PAIR_PLUS_CODE = 11602;
    private static final int SIX_CARD_BONUS_CODE = 11603;

    /**
     * Holds ANTE, PAIR_PLUS and SIX_CARD_BONUS but not PLAY, even though PLAY has both a code and
     * a name.
     */
    public static final ArrayList<String> acceptBets = new ArrayList<>(Arrays.asList(
            ANTE,
            PAIR_PLUS,
            SIX_CARD_BONUS
    ));

    /**
     * Each code is put once, so unlike the Hi-Lo map this one is one-to-one.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<Integer, Integer>();

    static {
        // key: BET CODE
        // value: string resource for BET NAME
        codeToName.put(ANTE_CODE, R.string.ante);
        codeToName.put(PAIR_PLUS_CODE, R.string.pair_plus_title);
        codeToName.put(SIX_CARD_BONUS_CODE, R.string.tcp_six_card_bonus);
        codeToName.put(PLAY_CODE, R.string.tcp_play);
    }

    private static HashMap<String, Integer> typeToName;

    static {
        // key: BET TYPE
        // value: string resource for BET NAME
        typeToName = new HashMap<String, Integer>();
        typeToName.put(ANTE, R.string.ante);
        typeToName.put(PAIR_PLUS, R.string.pair_plus_title);
        typeToName.put(SIX_CARD_BONUS, R.string.tcp_six_card_bonus);
        typeToName.put(PLAY, R.string.tcp_play);

        // A+P reuses the plain ante name, while A+F gets its own fold name.
        typeToName.put(ANTE_P, R.string.ante);
        typeToName.put(ANTE_F, R.string.tcp_ante_fold);
    }

    private static HashMap<String, Integer> typeToCode;

    static {
        // key: BET TYPE
        // value: BET CODE
        typeToCode = new HashMap<String, Integer>();
        typeToCode.put(ANTE, ANTE_CODE);
        typeToCode.put(PAIR_PLUS, PAIR_PLUS_CODE);
        typeToCode.put(SIX_CARD_BONUS, SIX_CARD_BONUS_CODE);
        typeToCode.put(PLAY, PLAY_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

    @Override
    public int typeToCode(String type) {
        // Exact match only, so A+F, A+P or any other type not in the map yields 0.
        return typeToCode.containsKey(type) ? typeToCode.get(type) : 0;
    }

    @Override
    public int typeToName(String type) {
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }
}
