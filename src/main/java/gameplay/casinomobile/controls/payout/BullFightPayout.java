/*
 * Builds the bull fight payout table as a single titled section of four rows, from no bull up to
 * bull bull, each row a description string id paired with a payout string id.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BullFightPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        // A new map on every call, so a caller may change it without affecting other callers.
        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        mainPayoutTypes.add(new Payout(R.string.payout_desc_no_bull, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_bull_1_6, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_bull_7_9, R.string.payout_2_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_bull_bull, R.string.payout_3_1));
        payoutTypes.put(R.string.payout_title_bull_fight, mainPayoutTypes);

        return payoutTypes;
    }
}
