/*
 * Builds the Lucky Baccarat payout table, a single section of six rows: the baccarat main and pair
 * bets plus a Lucky 6 row.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class LuckyBaccaratPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        // The order rows are added here is the order they are displayed in.
        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        mainPayoutTypes.add(new Payout(R.string.player, R.string.payout_1_1));
        // Banker shares the payout_banker_super6 text with Super6PlusPayout, so a change to that
        // string shows in both tables.
        mainPayoutTypes.add(new Payout(R.string.banker, R.string.payout_banker_super6));
        mainPayoutTypes.add(new Payout(R.string.tie, R.string.payout_8_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_player_pair, R.string.payout_11_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_banker_pair, R.string.payout_11_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_lucky6, R.string.payout_lucky6));
        payoutTypes.put(R.string.payout_title_lucky_baccarat, mainPayoutTypes);

        return payoutTypes;
    }
}
