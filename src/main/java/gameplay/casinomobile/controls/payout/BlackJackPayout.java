/*
 * Builds the blackjack payout table for PayoutPopup: one section, keyed by its title string,
 * holding the mixed, colour and perfect pair side bets as pairs of description and payout string
 * resources. A new map is built on every call, so callers may change it freely.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BlackJackPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> sidePayoutTypes = new ArrayList<>();
        sidePayoutTypes.add(new Payout(R.string.bj_payout_mix_pair, R.string.bj_payout_mix_pair_payout, 10+20));
        sidePayoutTypes.add(new Payout(R.string.bj_payout_color_pair, R.string.bj_payout_color_pair_payout, 10+20));
        sidePayoutTypes.add(new Payout(R.string.bj_payout_perfect_pair, R.string.bj_payout_perfect_pair_payout, 10+20));
        payoutTypes.put(R.string.bj_payout_title, sidePayoutTypes);


        return payoutTypes;
    }
}
