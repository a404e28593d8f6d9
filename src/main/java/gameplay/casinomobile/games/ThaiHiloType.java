/*
 * Maps Thai Hi-Lo bet type strings and numeric bet codes to Android string resource ids for bet
 * names, and maps bet types to bet codes. Three static maps are filled once, when the class loads,
 * from the public constants at the top. The three overridden BetTypes methods only read these
 * maps. Many types share one code, so the code-keyed map holds one name per shared code, while the
 * type-keyed maps hold one entry per type. Lookups that miss return -1 for code names and 0 for
 * type names and codes, except that typeToCode first retries with the type's leading character.
 */
package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class ThaiHiloType extends BetTypes {
    public static String HI = "H";
    public static int HI_CODE = 10201;
    public static String HI3 = "H3";
    /**
     * Codes need not be unique: HI3 through HI6 and LO1 through LO6 all use 10221, so a code alone
     * cannot tell these types apart and only the type string can.
     */
    public static int HI3_CODE = 10221;
    public static String HI4 = "H4";
    public static int HI4_CODE = 10221;
    public static String HI5 = "H5";
    public static int HI5_CODE = 10221;
    public static String HI6 = "H6";
    public static int HI6_CODE = 10221;
    public static int LO_CODE = 10202;
    public static String LO = "L";
    public static String LO1 = "L1";
    public static int LO1_CODE = 10221;
    public static String LO2 = "L2";
    public static int LO2_CODE = 10221;
    public static String LO3 = "L3";
    public static int LO3_CODE = 10221;
    public static String LO4 = "L4";
    public static int LO4_CODE = 10221;
    public static String LO5 = "L5";
    public static int LO5_CODE = 10221;
    public static String LO6 = "L6";
    public static int LO6_CODE = 10221;
    public static String SUM11 = "M";
    public static int SUM11_CODE = 10211;
    public static String NUMBER1 = "N1";
    /**
     * All six NUMBER types share code 10213; likewise every PAIR type shares 10203 and both TRIPLE
     * types share 10222.
     */
    public static int NUMBER1_CODE = 10213;
    public static String NUMBER2 = "N2";
    public static int NUMBER2_CODE = 10213;
    public static String NUMBER3 = "N3";
    public static int NUMBER3_CODE = 10213;
    public static String NUMBER4 = "N4";
    public static int NUMBER4_CODE = 10213;
    public static String NUMBER5 = "N5";
    public static int NUMBER5_CODE = 10213;
    public static String NUMBER6 = "N6";
    public static int NUMBER6_CODE = 10213;
    public static String PAIR12 = "P12";
    public static int PAIR12_CODE = 10203;
    public static String PAIR13 = "P13";
    public static int PAIR13_CODE = 10203;
    public static String PAIR14 = "P14";
    public static int PAIR14_CODE = 10203;
    public static String PAIR15 = "P15";
    public static int PAIR15_CODE = 10203;
    public static String PAIR16 = "P16";
    public static int PAIR16_CODE = 10203;
    public static String PAIR23 = "P23";
    public static int PAIR23_CODE = 10203;
    public static String PAIR24 = "P24";
    public static int PAIR24_CODE = 10203;
    public static String PAIR25 = "P25";
    public static int PAIR25_CODE = 10203;
    public static String PAIR26 = "P26";
    public static int PAIR26_CODE = 10203;
    public static String PAIR34 = "P34";
    public static int PAIR34_CODE = 10203;
    public static String PAIR35 = "P35";
    public static int PAIR35_CODE = 10203;
    public static String PAIR36 = "P36";
    public static int PAIR36_CODE = 10203;
    public static String PAIR45 = "P45";
    public static int PAIR45_CODE = 10203;
    public static String PAIR46 = "P46";
    public static int PAIR46_CODE = 10203;
    public static String PAIR56 = "P56";
    public static int PAIR56_CODE = 10203;
    public static String TRIPLE123 = "TS";
    public static int TRIPLE123_CODE = 10222;
    public static String TRIPLE456 = "TB";
    public static int TRIPLE456_CODE = 10222;

    /**
     * Keyed by bet code; shared codes are put several times, so each key keeps only the resource
     * from its last put in the block below.
     */
    private static HashMap<Integer, Integer> codeToName = new HashMap<Integer, Integer>();

    static {
        // key: BET CODE
        // value: string resource for BET NAME
        codeToName.put(HI_CODE, R.string.thai_hilo_hi);
        codeToName.put(LO_CODE, R.string.thai_hilo_lo);
        codeToName.put(SUM11_CODE, R.string.thai_hilo_tie);
        codeToName.put(NUMBER1_CODE, R.string.thai_hilo_number1);
        codeToName.put(NUMBER2_CODE, R.string.thai_hilo_number2);
        codeToName.put(NUMBER3_CODE, R.string.thai_hilo_number3);
        codeToName.put(NUMBER4_CODE, R.string.thai_hilo_number4);
        codeToName.put(NUMBER5_CODE, R.string.thai_hilo_number5);
        // This is the last put for 10213, so codeToName(10213) returns thai_hilo_single_number and
        // the NUMBER1 to NUMBER5 entries above are overwritten.
        codeToName.put(NUMBER6_CODE, R.string.thai_hilo_single_number);
        codeToName.put(PAIR12_CODE, R.string.thai_hilo_pair12);
        codeToName.put(PAIR13_CODE, R.string.thai_hilo_pair13);
        codeToName.put(PAIR14_CODE, R.string.thai_hilo_pair14);
        codeToName.put(PAIR15_CODE, R.string.thai_hilo_pair15);
        codeToName.put(PAIR16_CODE, R.string.thai_hilo_pair16);
        codeToName.put(PAIR23_CODE, R.string.thai_hilo_pair23);
        codeToName.put(PAIR24_CODE, R.string.thai_hilo_pair24);
        codeToName.put(PAIR25_CODE, R.string.thai_hilo_pair25);
        codeToName.put(PAIR26_CODE, R.string.thai_hilo_pair26);
        codeToName.put(PAIR34_CODE, R.string.thai_hilo_pair34);
        codeToName.put(PAIR35_CODE, R.string.thai_hilo_pair35);
        codeToName.put(PAIR36_CODE, R.string.thai_hilo_pair36);
        codeToName.put(PAIR45_CODE, R.string.thai_hilo_pair45);
        codeToName.put(PAIR46_CODE, R.string.thai_hilo_pair46);
        // Last put for 10203, so every pair code resolves to the generic thai_hilo_pair resource
        // rather than a pair-specific one.
        codeToName.put(PAIR56_CODE, R.string.thai_hilo_pair);
        codeToName.put(HI3_CODE, R.string.thai_hilo_hi3);
        codeToName.put(HI4_CODE, R.string.thai_hilo_hi4);
        codeToName.put(HI5_CODE, R.string.thai_hilo_hi5);
        // HI6 replaces HI3 to HI5 for key 10221, and the LO puts below then replace it again.
        codeToName.put(HI6_CODE, R.string.thai_hilo_specific_point_hilo);
        codeToName.put(LO1_CODE, R.string.thai_hilo_lo1);
        codeToName.put(LO2_CODE, R.string.thai_hilo_lo2);
        codeToName.put(LO3_CODE, R.string.thai_hilo_lo3);
        codeToName.put(LO4_CODE, R.string.thai_hilo_lo4);
        codeToName.put(LO5_CODE, R.string.thai_hilo_lo5);
        // Last put for 10221, so all ten HI and LO point codes resolve to
        // thai_hilo_specific_point_hilo.
        codeToName.put(LO6_CODE, R.string.thai_hilo_specific_point_hilo);
        codeToName.put(TRIPLE123_CODE, R.string.thai_hilo_3_numbers);
        // Both triple codes are 10222, so this second put rewrites the same entry with the same
        // resource.
        codeToName.put(TRIPLE456_CODE, R.string.thai_hilo_3_numbers);
    }

    /**
     * Unlike codeToName, this map is keyed by type string, so each of the 36 types keeps its own
     * name: PAIR56 gives thai_hilo_pair56, not the generic pair name.
     */
    private static HashMap<String, Integer> typeToName;

    static {
        // key: BET TYPE
        // value: string resource for BET NAME
        typeToName = new HashMap<String, Integer>();
        // These blocks read the non-final constants above, which are already assigned only because
        // static initializers run in textual order.
        typeToName.put(HI, R.string.thai_hilo_hi);
        typeToName.put(LO, R.string.thai_hilo_lo);
        typeToName.put(SUM11, R.string.thai_hilo_tie);
        typeToName.put(NUMBER1, R.string.thai_hilo_number1);
        typeToName.put(NUMBER2, R.string.thai_hilo_number2);
        typeToName.put(NUMBER3, R.string.thai_hilo_number3);
        typeToName.put(NUMBER4, R.string.thai_hilo_number4);
        typeToName.put(NUMBER5, R.string.thai_hilo_number5);
        typeToName.put(NUMBER6, R.string.thai_hilo_number6);
        typeToName.put(PAIR12, R.string.thai_hilo_pair12);
        typeToName.put(PAIR13, R.string.thai_hilo_pair13);
        typeToName.put(PAIR14, R.string.thai_hilo_pair14);
        typeToName.put(PAIR15, R.string.thai_hilo_pair15);
        typeToName.put(PAIR16, R.string.thai_hilo_pair16);
        typeToName.put(PAIR23, R.string.thai_hilo_pair23);
        typeToName.put(PAIR24, R.string.thai_hilo_pair24);
        typeToName.put(PAIR25, R.string.thai_hilo_pair25);
        typeToName.put(PAIR26, R.string.thai_hilo_pair26);
        typeToName.put(PAIR34, R.string.thai_hilo_pair34);
        typeToName.put(PAIR35, R.string.thai_hilo_pair35);
        typeToName.put(PAIR36, R.string.thai_hilo_pair36);
        typeToName.put(PAIR45, R.string.thai_hilo_pair45);
        typeToName.put(PAIR46, R.string.thai_hilo_pair46);
        typeToName.put(PAIR56, R.string.thai_hilo_pair56);
        typeToName.put(HI3, R.string.thai_hilo_hi3);
        typeToName.put(HI4, R.string.thai_hilo_hi4);
        typeToName.put(HI5, R.string.thai_hilo_hi5);
        typeToName.put(HI6, R.string.thai_hilo_hi6);
        typeToName.put(LO1, R.string.thai_hilo_lo1);
        typeToName.put(LO2, R.string.thai_hilo_lo2);
        typeToName.put(LO3, R.string.thai_hilo_lo3);
        typeToName.put(LO4, R.string.thai_hilo_lo4);
        typeToName.put(LO5, R.string.thai_hilo_lo5);
        typeToName.put(LO6, R.string.thai_hilo_lo6);
        typeToName.put(TRIPLE123, R.string.thai_hilo_triple123);
        typeToName.put(TRIPLE456, R.string.thai_hilo_triple456);
    }

    /**
     * Maps each of the 36 types to its code; many types share a code, so this map is many-to-one
     * and cannot be inverted back to a type.
     */
    private static HashMap<String, Integer> typeToCode;

    static {
        // key: BET TYPE
        // value: BET CODE
        typeToCode = new HashMap<String, Integer>();
        typeToCode.put(HI, HI_CODE);
        typeToCode.put(LO, LO_CODE);
        typeToCode.put(SUM11, SUM11_CODE);
        typeToCode.put(NUMBER1, NUMBER1_CODE);
        typeToCode.put(NUMBER2, NUMBER2_CODE);
        typeToCode.put(NUMBER3, NUMBER3_CODE);
        typeToCode.put(NUMBER4, NUMBER4_CODE);
        typeToCode.put(NUMBER5, NUMBER5_CODE);
        typeToCode.put(NUMBER6, NUMBER6_CODE);
        typeToCode.put(PAIR12, PAIR12_CODE);
        typeToCode.put(PAIR13, PAIR13_CODE);
        typeToCode.put(PAIR14, PAIR14_CODE);
        typeToCode.put(PAIR15, PAIR15_CODE);
        typeToCode.put(PAIR16, PAIR16_CODE);
        typeToCode.put(PAIR23, PAIR23_CODE);
        typeToCode.put(PAIR24, PAIR24_CODE);
        typeToCode.put(PAIR25, PAIR25_CODE);
        typeToCode.put(PAIR26, PAIR26_CODE);
        typeToCode.put(PAIR34, PAIR34_CODE);
        typeToCode.put(PAIR35, PAIR35_CODE);
        typeToCode.put(PAIR36, PAIR36_CODE);
        typeToCode.put(PAIR45, PAIR45_CODE);
        typeToCode.put(PAIR46, PAIR46_CODE);
        typeToCode.put(PAIR56, PAIR56_CODE);
        typeToCode.put(HI3, HI3_CODE);
        typeToCode.put(HI4, HI4_CODE);
        typeToCode.put(HI5, HI5_CODE);
        typeToCode.put(HI6, HI6_CODE);
        typeToCode.put(LO1, LO1_CODE);
        typeToCode.put(LO2, LO2_CODE);
        typeToCode.put(LO3, LO3_CODE);
        typeToCode.put(LO4, LO4_CODE);
        typeToCode.put(LO5, LO5_CODE);
        typeToCode.put(LO6, LO6_CODE);
        typeToCode.put(TRIPLE123, TRIPLE123_CODE);
        typeToCode.put(TRIPLE456, TRIPLE456_CODE);
    }

    @Override
    public Integer codeToName(int code) {
        // Returns the name resource for a code, or -1 when the code is unknown; a shared code
        // gives the generic name, e.g. 10203 gives thai_hilo_pair.
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

    @Override
    public int typeToCode(String type) {
        // Stays 0 when neither the full type nor its leading character is a known type.
        int result = 0;
        // Exact match comes first, so a specific type such as H3 gets 10221 instead of the HI code
        // 10201.
        if (typeToCode.containsKey(type)) {
            result = typeToCode.get(type);
        }
        // fall back to the bet category given by the first character
        else if (typeToCode.containsKey("" + type.charAt(0))){
            // Only H, L and M are single-character keys, so "H7" resolves to 10201, while "P57" or
            // "N7" find no key and leave 0. An empty type makes charAt throw
            // StringIndexOutOfBoundsException, and a null type throws NullPointerException here.
            result = typeToCode.get("" + type.charAt(0));
        }
        return result;
    }

    @Override
    public int typeToName(String type) {
        // Returns 0, not -1 as codeToName does, when the type is unknown, and there is no
        // first-character fallback here.
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }
}
