package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Fan tan bets, tagged as in SuperFantanTypes: A1 odd, A2 even, F1..F4 fans, G1 small, G2 big
 * and TP the total point.
 */
public class FantanTypes extends TableBetTypes {
    public FantanTypes() {
        add("A1", 11001, R.string.odd);
        add("A2", 11002, R.string.even);
        add("F1", 11003, R.string.fantan_fan1);
        add("F2", 11003, R.string.fantan_fan2);
        add("F3", 11003, R.string.fantan_fan3);
        add("F4", 11003, R.string.fantan_fan4);
        add("G1", 11004, R.string.small);
        add("G2", 11005, R.string.big);
        add("TP", 11006, R.string.superfantan_total_point);
    }
}
