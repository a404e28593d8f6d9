/*
 * Builds the Super Roulette payout table: one section of eight bet kinds, ordered from the
 * straight-up bet down to the even-money bets.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperRoulettePayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        mainPayoutTypes.add(new Payout(R.string.payout_desc_straight_up, R.string.payout_35_1));
        // Super number has its own payout string instead of a fixed ratio string, unlike the other
        // seven rows.
        mainPayoutTypes.add(new Payout(R.string.payout_desc_super_number, R.string.payout_super_number));
        // The remaining rows use payout_17_1 through payout_1_1, in falling order of the numbers
        // in those names.
        mainPayoutTypes.add(new Payout(R.string.payout_desc_split, R.string.payout_17_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_street, R.string.payout_11_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_corner, R.string.payout_8_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_six_line, R.string.payout_5_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_column_dozen, R.string.payout_2_1));
        mainPayoutTypes.add(new Payout(R.string.payout_desc_even_money, R.string.payout_1_1));
        payoutTypes.put(R.string.payout_title_super_roulette, mainPayoutTypes);

        return payoutTypes;
    }
}
