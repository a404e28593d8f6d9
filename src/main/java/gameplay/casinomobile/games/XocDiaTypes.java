package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Xoc dia bets: O odd, E even, S small, B big, and R0..R4 exactly 0 to 4 red pieces.
 */
public class XocDiaTypes extends TableBetTypes {
    public XocDiaTypes() {
        add("O", 11801, R.string.odd);
        add("E", 11802, R.string.even);
        add("S", 11803, R.string.small);
        add("B", 11804, R.string.big);
        add("R0", 11805, R.string.xocdia_red0);
        add("R1", 11806, R.string.xocdia_red1);
        add("R2", 11807, R.string.xocdia_red2);
        add("R3", 11808, R.string.xocdia_red3);
        add("R4", 11809, R.string.xocdia_red4);
    }
}
