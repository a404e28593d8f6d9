/*
 * Builds the Seven Up payout table: one section keyed by its title id, with player, banker and tie
 * rows and a Super 7 row that carries its own payout text.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SevenUpPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        mainPayoutTypes.add(new Payout(R.string.player, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.banker, R.string.payout_1_1));
        // Tie uses the same payout_8_1 string as the other baccarat-style tables.
        mainPayoutTypes.add(new Payout(R.string.tie, R.string.payout_8_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_super7, R.string.payout_super7));
        payoutTypes.put(R.string.payout_title_sevenup, mainPayoutTypes);

        return payoutTypes;
    }
}
