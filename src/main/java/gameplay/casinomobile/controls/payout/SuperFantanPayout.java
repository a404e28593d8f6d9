/*
 * Builds the Super Fantan payout table: one section of eight rows, with the four fan bets first
 * and then odd, even, big and small.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperFantanPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        ArrayList<Payout> mainPayoutTypes = new ArrayList<>();
        // All four fan rows share one payout string, payout_fan, so editing that string changes
        // every fan row.
        mainPayoutTypes.add(new Payout(R.string.fantan_fan1, R.string.payout_fan));
        mainPayoutTypes.add(new Payout(R.string.fantan_fan2, R.string.payout_fan));
        mainPayoutTypes.add(new Payout(R.string.fantan_fan3, R.string.payout_fan));
        mainPayoutTypes.add(new Payout(R.string.fantan_fan4, R.string.payout_fan));
        // The four rows from here on all use payout_1_1.
        mainPayoutTypes.add(new Payout(R.string.odd, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.even, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.big, R.string.payout_1_1));
        mainPayoutTypes.add(new Payout(R.string.small, R.string.payout_1_1));
        // The section key is the title string id that PayoutDialog prints in bold above the rows.
        payoutTypes.put(R.string.payout_title_super_fantan, mainPayoutTypes);

        return payoutTypes;
    }
}
