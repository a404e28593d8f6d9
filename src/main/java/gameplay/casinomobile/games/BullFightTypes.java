package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Bull fight bets: A red, B blue, C tie, D E F G H J K M N O the winning bull 1 to 10, P double
 * bull, X super bull. The ten bull bets share one code.
 */
public class BullFightTypes extends TableBetTypes {
    public BullFightTypes() {
        add("A", 11501, R.string.bull_fight_red);
        add("B", 11502, R.string.bull_fight_blue);
        add("C", 11503, R.string.tie);
        String bulls = "DEFGHJKMNO";
        for (int i = 0; i < bulls.length(); i++) {
            add(String.valueOf(bulls.charAt(i)), 11504, R.string.bull_fight_bull);
        }
        add("P", 11505, R.string.bull_fight_double_bull);
        add("X", 11506, R.string.bull_fight_super_bull);
    }
}
