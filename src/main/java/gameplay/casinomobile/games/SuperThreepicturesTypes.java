package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Super three pictures bets: P1 player, P2 player pair plus, P3 player three pictures, B1
 * banker, B2 banker pair plus, B3 banker three pictures, BP tie.
 */
public class SuperThreepicturesTypes extends TableBetTypes {
    public SuperThreepicturesTypes() {
        add("P1", 11301, R.string.player);
        add("P2", 11302, R.string.player_pair_plus);
        add("P3", 11303, R.string.player_three_pictures);
        add("B1", 11304, R.string.banker);
        add("B2", 11305, R.string.banker_pair_plus);
        add("B3", 11306, R.string.banker_three_pictures);
        add("BP", 11307, R.string.tie);
    }
}
