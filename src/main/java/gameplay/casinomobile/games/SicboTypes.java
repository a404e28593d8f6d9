package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Sicbo bets: A1 big, A2 small, A3 odd, A4 even, B4..B17 totals, C1..C6 single faces, D1..D6
 * specific triples, E1 any triple, F1..F6 doubles and G1..G15 two-dice pairs, (1,2) to (5,6) in
 * order. Each group after A shares one code.
 */
public class SicboTypes extends TableBetTypes {
    public static final String BIG = "A1";
    public static final String SMALL = "A2";
    public static final String ODD = "A3";
    public static final String EVEN = "A4";

    public SicboTypes() {
        add(BIG, 10401, R.string.big);
        add(SMALL, 10402, R.string.small);
        add(ODD, 10403, R.string.odd);
        add(EVEN, 10404, R.string.even);
        for (int i = 4; i <= 17; i++) add("B" + i, 10405, R.string.sicbo_total);
        for (int i = 1; i <= 6; i++) {
            add("C" + i, 10406, R.string.sicbo_single);
            add("D" + i, 10407, R.string.sicbo_specific_triple);
            add("F" + i, 10409, R.string.specific_double);
        }
        add("E1", 10408, R.string.any_triples);
        for (int i = 1; i <= 15; i++) add("G" + i, 10410, R.string.two_dice_combination);
    }
}
