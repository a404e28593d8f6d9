/*
 * Maps super fantan bet type strings to numeric bet codes and label resource ids, filled once in a
 * static block. The fan bets F1 to F4 each have their own label but share one code, reached
 * through the first-letter fallback in typeToCode. Only the odd and big codes get labels in
 * codeToName, and each uses a combined even/odd or big/small label.
 */
package gameplay.casinomobile.games;

import android.text.TextUtils;

import gameplay.casinomobile.R;

import java.util.HashMap;

public class SuperFantanTypes extends BetTypes {
    public static int ODD_CODE = 11101;
    public static int EVEN_CODE = 11102;
    public static int BIG_CODE = 11103;
    public static int SMALL_CODE = 11104;
    public static int TOTAL_CODE = 11105;
    public static int FAN_CODE = 11106;

    private static HashMap<Integer, Integer> codeToName = new HashMap<Integer, Integer>();
    private static HashMap<String, Integer> typeToName;
    private static HashMap<String, Integer> typeToCode;

    static {
        // Four of the six codes have labels; EVEN_CODE and SMALL_CODE are absent, so codeToName
        // returns -1 for them.
        codeToName.put(FAN_CODE, R.string.fantan_fan1234);
        codeToName.put(ODD_CODE, R.string.even_odd);
        codeToName.put(BIG_CODE, R.string.big_small);
        codeToName.put(TOTAL_CODE, R.string.superfantan_total_point);

        typeToName = new HashMap<String, Integer>();
        typeToName.put("A1", R.string.odd);
        typeToName.put("A2", R.string.even);
        typeToName.put("F1", R.string.fantan_fan1);
        typeToName.put("F2", R.string.fantan_fan2);
        typeToName.put("F3", R.string.fantan_fan3);
        typeToName.put("F4", R.string.fantan_fan4);
        typeToName.put("G1", R.string.small);
        typeToName.put("G2", R.string.big);
        typeToName.put("TP", R.string.superfantan_total_point);

        typeToCode = new HashMap<String, Integer>();
        typeToCode.put("A1", ODD_CODE);
        typeToCode.put("A2", EVEN_CODE);
        typeToCode.put("F", FAN_CODE);
        typeToCode.put("G1", SMALL_CODE);
        typeToCode.put("G2", BIG_CODE);
        typeToCode.put("TP", TOTAL_CODE);
    }

    /**
     * True only for exactly F1, F2, F3 or F4; null or empty input returns false before any
     * comparison.
     */
    public static boolean isSuperFanTanBets(String singleBet) {
        if (TextUtils.isEmpty(singleBet)) {
            return false;
        } else {
            return TextUtils.equals(singleBet, "F1") ||
                   TextUtils.equals(singleBet, "F2") ||
                   TextUtils.equals(singleBet, "F3") ||
                   TextUtils.equals(singleBet, "F4");
        }
    }

    @Override
    public Integer codeToName(int code) {
        // A missing code gives -1, so 11102 returns -1 while 11101 returns the even/odd label.
        return codeToName.containsKey(code) ? codeToName.get(code) : -1;
    }

    @Override
    public int typeToCode(String type) {
        // Stays 0 when neither the full type nor its first letter is a key, as with "G3", while
        // "F3" resolves through "F" to 11106. An empty type is not a key and throws from
        // charAt(0).
        int result = 0;

        // fall back to the first letter, e.g. "F1".."F4" share the fan code
        if (typeToCode.containsKey(type)) {
            result = typeToCode.get(type);
        } else if (typeToCode.containsKey(String.valueOf(type.charAt(0)))) {
            result = typeToCode.get(String.valueOf(type.charAt(0)));
        }

        return result;
    }

    @Override
    public int typeToName(String type) {
        return typeToName.containsKey(type) ? typeToName.get(type) : 0;
    }
}
