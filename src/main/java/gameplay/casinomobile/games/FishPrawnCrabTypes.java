package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Fish prawn crab bets, tagged as in SicboTypes: A1 big, A2 small, C1..C6 single faces, D1..D6
 * specific triples, E1 any triple, G1..G15 two-face pairs, (1,2) to (5,6) in order.
 */
public class FishPrawnCrabTypes extends TableBetTypes {
    public FishPrawnCrabTypes() {
        add("A1", 11701, R.string.big);
        add("A2", 11702, R.string.small);
        for (int i = 1; i <= 6; i++) {
            add("C" + i, 11703, R.string.fpc_single);
            add("D" + i, 11704, R.string.fpc_specific_triple);
        }
        add("E1", 11705, R.string.any_triples);
        for (int i = 1; i <= 15; i++) add("G" + i, 11706, R.string.fpc_pair);
    }
}
