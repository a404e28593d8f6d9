package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Three pictures bets: B, C and D are player hands 1 to 3, followed by the outcome digit 1 win,
 * 2 lose, 3 tie, 4 three pictures, 5 pair plus; A5 is the dealer's pair plus. Each outcome shares
 * one code over the hands.
 */
public class ThreepicturesTypes extends TableBetTypes {
    public ThreepicturesTypes() {
        int[] names = {R.string.win, R.string.lose, R.string.tie, R.string.three_pictures,
                R.string.pair_plus_title};
        for (String hand : new String[]{"B", "C", "D"}) {
            for (int k = 1; k <= 5; k++) {
                add(hand + k, 10800 + k, names[k - 1]);
            }
        }
        add("A5", 10806, R.string.dealer_pair_plus);
    }
}
