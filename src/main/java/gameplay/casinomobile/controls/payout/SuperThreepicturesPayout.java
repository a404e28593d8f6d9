/*
 * Builds the Super Three Pictures payout table, a single section with player, banker and tie at
 * fixed ratio strings plus two side bets, Pair Plus and Three Pictures.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperThreepicturesPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        mainPayoutTypes.add(new Payout(R.string.player, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.banker, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.tie, R.string.payout_8_1));
        // Both side bets have their own payout strings rather than a shared ratio string like the
        // rows above.
        mainPayoutTypes.add(new Payout(R.string.payout_desc_pair_plus, R.string.payout_pair_plus));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_three_pictures, R.string.payout_three_pictures));
        payoutTypes.put(R.string.payout_title_super_threepictures, mainPayoutTypes);

        return payoutTypes;
    }
}
