package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Super hi-lo bets: A lo, B hi, C odd, D even, X tie.
 */
public class SuperHiloTypes extends TableBetTypes {
    public SuperHiloTypes() {
        add("A", 11401, R.string.super_hilo_lo);
        add("B", 11402, R.string.super_hilo_hi);
        add("C", 11403, R.string.odd);
        add("D", 11404, R.string.even);
        add("X", 11405, R.string.super_hilo_tie);
    }
}
