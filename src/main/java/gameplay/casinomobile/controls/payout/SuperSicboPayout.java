/*
 * Builds the super sicbo payout table for PayoutPopup as five sections in display order: dice
 * totals, single number, two-dice combination, specific double and any triple. Each section is
 * keyed by its title string and lists Payout entries that pair a bet description string with its
 * payout string. A new map is built per call.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SuperSicboPayout {

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer, ArrayList<Payout>> getPayoutMap() {

        // A LinkedHashMap keeps put order, which PayoutPopup uses as section order, so moving a
        // put moves that section on screen.
        LinkedHashMap<Integer, ArrayList<Payout>> payoutTypes = new LinkedHashMap<>();

        // Each row covers a pair of totals with one payout string, from four and seventeen through
        // ten and eleven, seven rows in all.
        ArrayList<Payout> totalPayoutTypes = new ArrayList<>();
        totalPayoutTypes.add(new Payout(R.string.four_seventeen, R.string.super_sicbo_total_payout_four_seventeen, 10+20));
        totalPayoutTypes.add(new Payout(R.string.five_sixteen, R.string.super_sicbo_total_payout_five_sixteen, 10+20));
        totalPayoutTypes.add(new Payout(R.string.six_fifteen, R.string.super_sicbo_total_payout_six_fifteen, 10+20));
        totalPayoutTypes.add(new Payout(R.string.seven_fourteen, R.string.super_sicbo_total_payout_seven_fourteen, 10+20));
        totalPayoutTypes.add(new Payout(R.string.eight_thirteen, R.string.super_sicbo_total_payout_eight_thirdteen, 10+20));
        totalPayoutTypes.add(new Payout(R.string.nine_twelve, R.string.super_sicbo_total_payout_nine_twelve, 10+20));
        totalPayoutTypes.add(new Payout(R.string.ten_eleven, R.string.super_sicbo_total_payout_ten_eleven, 10+20));
        payoutTypes.put(R.string.super_sicbo_total_payout_title, totalPayoutTypes);

        // Three rows for the single-number bet, each with its own title and payout string.
        ArrayList<Payout> singlePayoutTypes = new ArrayList<>();
        singlePayoutTypes.add(new Payout(R.string.super_sicbo_single_payout_one_title, R.string.super_sicbo_single_payout_one, 10+20));
        singlePayoutTypes.add(new Payout(R.string.super_sicbo_single_payout_two_title, R.string.super_sicbo_single_payout_two, 10+20));
        singlePayoutTypes.add(new Payout(R.string.super_sicbo_single_payout_three_title, R.string.super_sicbo_single_payout_three, 10+20));
        payoutTypes.put(R.string.super_sicbo_single_payout_title, singlePayoutTypes);

        // The last three sections each hold a single row.
        ArrayList<Payout> twoDicePayoutTypes = new ArrayList<>();
        twoDicePayoutTypes.add(new Payout(R.string.two_dice_combination, R.string.super_sicbo_two_dice_payout, 10+20));
        payoutTypes.put(R.string.super_sicbo_two_dice_payout_title, twoDicePayoutTypes);

        ArrayList<Payout> specificDoublePayoutTypes = new ArrayList<>();
        specificDoublePayoutTypes.add(new Payout(R.string.specific_double, R.string.super_sicbo_specific_double_payout, 10+20));
        payoutTypes.put(R.string.super_sicbo_specific_double_payout_title, specificDoublePayoutTypes);

        ArrayList<Payout> anyTriplesPayoutTypes = new ArrayList<>();
        anyTriplesPayoutTypes.add(new Payout(R.string.any_triples, R.string.super_sicbo_any_triples_payout, 10+20));
        payoutTypes.put(R.string.super_sicbo_any_triples_payout_title, anyTriplesPayoutTypes);

        return payoutTypes;
    }
}
