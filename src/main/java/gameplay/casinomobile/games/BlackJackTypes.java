/*
 * Translates blackjack bet type strings into numeric bet codes and string resource ids for labels,
 * for four players. Each type string is a letter for the bet kind, the player number 1 to 4, and
 * then 0 for the first hand or 1 for the split hand. All three lookup tables are static and filled
 * once when the class loads. The instance methods only read them, so every instance gives the same
 * answers.
 */
package gameplay.casinomobile.games;

import android.util.SparseArray;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class BlackJackTypes extends BetTypes {
    /**
     * Every ante, insurance, double and split code for all four players is 10701, and every pair
     * code is 10702, so a code alone does not identify the player or, apart from pair, the bet
     * kind. The maps below copy these values during class initialization, so reassigning one of
     * these non-final fields afterwards changes no lookup.
     */
    public static int PLAYER1_ANTE_CODE = 10701;
    public static int PLAYER1_INSURANCE_CODE = 10701;
    public static int PLAYER1_DOUBLE_CODE = 10701;
    public static int PLAYER1_PAIR_CODE = 10702;
    public static int PLAYER1_SPLIT_ANTE_CODE = 10701;
    public static int PLAYER1_SPLIT_DOUBLE_CODE = 10701;

    public static int PLAYER2_ANTE_CODE = 10701;
    public static int PLAYER2_INSURANCE_CODE = 10701;
    public static int PLAYER2_DOUBLE_CODE = 10701;
    public static int PLAYER2_PAIR_CODE = 10702;
    public static int PLAYER2_SPLIT_ANTE_CODE = 10701;
    public static int PLAYER2_SPLIT_DOUBLE_CODE = 10701;

    public static int PLAYER3_ANTE_CODE = 10701;
    public static int PLAYER3_INSURANCE_CODE = 10701;
    public static int PLAYER3_DOUBLE_CODE = 10701;
    public static int PLAYER3_PAIR_CODE = 10702;
    public static int PLAYER3_SPLIT_ANTE_CODE = 10701;
    public static int PLAYER3_SPLIT_DOUBLE_CODE = 10701;

    public static int PLAYER4_ANTE_CODE = 10701;
    public static int PLAYER4_INSURANCE_CODE = 10701;
    public static int PLAYER4_DOUBLE_CODE = 10701;
    public static int PLAYER4_PAIR_CODE = 10702;
    public static int PLAYER4_SPLIT_ANTE_CODE = 10701;
    public static int PLAYER4_SPLIT_DOUBLE_CODE = 10701;


    /**
     * These strings are the keys of both string maps; for example "D31" is player 3's double on
     * the split hand and "R20" is player 2's pair.
     */
    public static final String PLAYER1_ANTE = "A10";
    public static final String PLAYER1_INSURANCE = "B10";
    public static final String PLAYER1_DOUBLE = "D10";
    public static final String PLAYER1_PAIR = "R10";
    public static final String PLAYER1_SPLIT_ANTE = "A11";
    public static final String PLAYER1_SPLIT_DOUBLE = "D11";

    public static final String PLAYER2_ANTE = "A20";
    public static final String PLAYER2_INSURANCE = "B20";
    public static final String PLAYER2_DOUBLE = "D20";
    public static final String PLAYER2_PAIR = "R20";
    public static final String PLAYER2_SPLIT_ANTE = "A21";
    public static final String PLAYER2_SPLIT_DOUBLE = "D21";

    public static final String PLAYER3_ANTE = "A30";
    public static final String PLAYER3_INSURANCE = "B30";
    public static final String PLAYER3_DOUBLE = "D30";
    public static final String PLAYER3_PAIR = "R30";
    public static final String PLAYER3_SPLIT_ANTE = "A31";
    public static final String PLAYER3_SPLIT_DOUBLE = "D31";

    public static final String PLAYER4_ANTE = "A40";
    public static final String PLAYER4_INSURANCE = "B40";
    public static final String PLAYER4_DOUBLE = "D40";
    public static final String PLAYER4_PAIR = "R40";
    public static final String PLAYER4_SPLIT_ANTE = "A41";
    public static final String PLAYER4_SPLIT_DOUBLE = "D41";


    /**
     * Only the ante and pair types of the four players, eight entries in all; the list is public
     * and mutable, so a change by any caller is seen by all.
     */
    public static final ArrayList<String> acceptPortraitBets = new ArrayList<String>(Arrays.asList(
            PLAYER1_ANTE, PLAYER2_ANTE, PLAYER3_ANTE, PLAYER4_ANTE,
            PLAYER1_PAIR, PLAYER2_PAIR, PLAYER3_PAIR, PLAYER4_PAIR
    ));

    /**
     * Keyed by the shared codes, so it holds only two entries: 10701 gives the ante label and
     * 10702 gives the pair label.
     */
    private static SparseArray<Integer> codeToName = new SparseArray<>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;

    static {
        // Because all non-pair codes equal 10701, this one put also labels the insurance, double
        // and split codes as ante; another put with any 10701 constant would overwrite it.
        codeToName.put(PLAYER1_ANTE_CODE, R.string.ante);
        codeToName.put(PLAYER1_PAIR_CODE, R.string.pair);

        // Twenty-four entries, six bet kinds for each of four players: twenty map to 10701 and the
        // four pair types map to 10702.
        typeToCode = new HashMap<>();
        typeToCode.put(BlackJackTypes.PLAYER1_ANTE, PLAYER1_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_ANTE, PLAYER2_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_ANTE, PLAYER3_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_ANTE, PLAYER4_ANTE_CODE);

        typeToCode.put(BlackJackTypes.PLAYER1_DOUBLE, PLAYER1_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_DOUBLE, PLAYER2_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_DOUBLE, PLAYER3_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_DOUBLE, PLAYER4_DOUBLE_CODE);

        typeToCode.put(BlackJackTypes.PLAYER1_INSURANCE, PLAYER1_INSURANCE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_INSURANCE, PLAYER2_INSURANCE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_INSURANCE, PLAYER3_INSURANCE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_INSURANCE, PLAYER4_INSURANCE_CODE);

        typeToCode.put(BlackJackTypes.PLAYER1_PAIR, PLAYER1_PAIR_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_PAIR, PLAYER2_PAIR_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_PAIR, PLAYER3_PAIR_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_PAIR, PLAYER4_PAIR_CODE);

        typeToCode.put(BlackJackTypes.PLAYER1_SPLIT_ANTE, PLAYER1_SPLIT_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_SPLIT_ANTE, PLAYER2_SPLIT_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_SPLIT_ANTE, PLAYER3_SPLIT_ANTE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_SPLIT_ANTE, PLAYER4_SPLIT_ANTE_CODE);

        typeToCode.put(BlackJackTypes.PLAYER1_SPLIT_DOUBLE, PLAYER1_SPLIT_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER2_SPLIT_DOUBLE, PLAYER2_SPLIT_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER3_SPLIT_DOUBLE, PLAYER3_SPLIT_DOUBLE_CODE);
        typeToCode.put(BlackJackTypes.PLAYER4_SPLIT_DOUBLE, PLAYER4_SPLIT_DOUBLE_CODE);

        // Unlike the codes, the labels are per player and per bet kind, so the player number is
        // kept here; all 24 types have an entry.
        typeToName = new HashMap<>();
        typeToName.put(BlackJackTypes.PLAYER1_ANTE, R.string.player_1_ante);
        typeToName.put(BlackJackTypes.PLAYER2_ANTE, R.string.player_2_ante);
        typeToName.put(BlackJackTypes.PLAYER3_ANTE, R.string.player_3_ante);
        typeToName.put(BlackJackTypes.PLAYER4_ANTE, R.string.player_4_ante);

        typeToName.put(BlackJackTypes.PLAYER1_DOUBLE, R.string.player_1_double);
        typeToName.put(BlackJackTypes.PLAYER2_DOUBLE, R.string.player_2_double);
        typeToName.put(BlackJackTypes.PLAYER3_DOUBLE, R.string.player_3_double);
        typeToName.put(BlackJackTypes.PLAYER4_DOUBLE, R.string.player_4_double);

        typeToName.put(BlackJackTypes.PLAYER1_INSURANCE, R.string.player_1_insurance);
        typeToName.put(BlackJackTypes.PLAYER2_INSURANCE, R.string.player_2_insurance);
        typeToName.put(BlackJackTypes.PLAYER3_INSURANCE, R.string.player_3_insurance);
        typeToName.put(BlackJackTypes.PLAYER4_INSURANCE, R.string.player_4_insurance);

        typeToName.put(BlackJackTypes.PLAYER1_PAIR, R.string.player_1_pair);
        typeToName.put(BlackJackTypes.PLAYER2_PAIR, R.string.player_2_pair);
        typeToName.put(BlackJackTypes.PLAYER3_PAIR, R.string.player_3_pair);
        typeToName.put(BlackJackTypes.PLAYER4_PAIR, R.string.player_4_pair);

        typeToName.put(BlackJackTypes.PLAYER1_SPLIT_ANTE, R.string.player_1_split_ante);
        typeToName.put(BlackJackTypes.PLAYER2_SPLIT_ANTE, R.string.player_2_split_ante);
        typeToName.put(BlackJackTypes.PLAYER3_SPLIT_ANTE, R.string.player_3_split_ante);
        typeToName.put(BlackJackTypes.PLAYER4_SPLIT_ANTE, R.string.player_4_split_ante);

        typeToName.put(BlackJackTypes.PLAYER1_SPLIT_DOUBLE, R.string.player_1_split_double);
        typeToName.put(BlackJackTypes.PLAYER2_SPLIT_DOUBLE, R.string.player_2_split_double);
        typeToName.put(BlackJackTypes.PLAYER3_SPLIT_DOUBLE, R.string.player_3_split_double);
        typeToName.put(BlackJackTypes.PLAYER4_SPLIT_DOUBLE, R.string.player_4_split_double);
    }

    @Override
    public Integer codeToName(int code) {
        // SparseArray returns null for any code other than 10701 or 10702, and that null is passed
        // on to the caller as the Integer result.
        return codeToName.get(code);
    }

    @Override
    public int typeToCode(String type) {
        // The map holds only the 24 listed types, so callers must pass one of them: for any other
        // string, get returns null, and unboxing that null to int throws a NullPointerException.
        // Example: "A41" returns 10701 and "R30" returns 10702.
        return typeToCode.get(type);
    }

    @Override
    public int typeToName(String type) {
        // Returns 0 for an unknown type instead of unboxing null, so a result of 0 means no label
        // is known.
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }
}
