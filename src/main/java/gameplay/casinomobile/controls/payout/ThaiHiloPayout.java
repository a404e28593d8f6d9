/*
 * Builds the Thai Hi-Lo payout table as an ordered map. Each key is a section-title string
 * resource id, and each value is that section's list of Payout rows. A new map is built and filled
 * on every call, so each caller gets its own copy. Sections come out in the order they are put
 * (total, hi, lo, single, pair, triple), with 3, 4, 6, 3, 1 and 2 rows. Every row is built with
 * two string resource ids and the same third argument, 30.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ThaiHiloPayout {
    /**
     * Lint is suppressed because a SparseArray keeps its keys sorted, while this table depends on
     * insertion order.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer,ArrayList<Payout>> getPayoutMap() {
        // LinkedHashMap keeps the order in which sections are put, so readers that iterate it show
        // the sections in the order written below.
        LinkedHashMap<Integer,ArrayList<Payout>> data = new LinkedHashMap<>();

        //Total payout
        ArrayList<Payout> totalPayout = new ArrayList<>();
        // Unlike the three-card poker table, these rows use the three-argument Payout constructor,
        // and all of them pass 30.
        totalPayout.add(new Payout(R.string.thai_hilo_hi_payout, R.string.thai_hilo_total_payout_hi, 30));
        totalPayout.add(new Payout(R.string.thai_hilo_lo_payout, R.string.thai_hilo_total_payout_lo, 30));
        totalPayout.add(new Payout(R.string.thai_hilo_eleven_payout, R.string.thai_hilo_total_payout_eleven, 30));
        // The key is the section's title string id, so each put call here must use a different
        // title id or a later section would replace an earlier one.
        data.put(R.string.thai_hilo_total_payout_title, totalPayout);

        //HI payout
        ArrayList<Payout> hiPayOut = new ArrayList<>();
        hiPayOut.add(new Payout(R.string.thai_hilo_hi3_short, R.string.thai_hilo_specific_hi_payout_three, 30));
        hiPayOut.add(new Payout(R.string.thai_hilo_hi4_short, R.string.thai_hilo_specific_hi_payout_four, 30));
        hiPayOut.add(new Payout(R.string.thai_hilo_hi5_short, R.string.thai_hilo_specific_hi_payout_five, 30));
        hiPayOut.add(new Payout(R.string.thai_hilo_hi6_short, R.string.thai_hilo_specific_hi_payout_six, 30));
        data.put(R.string.thai_hilo_specific_hi_payout_title, hiPayOut);

        //LO payout
        ArrayList<Payout> loPayout = new ArrayList<>();
        loPayout.add(new Payout(R.string.thai_hilo_lo1_short, R.string.thai_hilo_specific_lo_payout_one, 30));
        loPayout.add(new Payout(R.string.thai_hilo_lo2_short, R.string.thai_hilo_specific_lo_payout_two, 30));
        loPayout.add(new Payout(R.string.thai_hilo_lo3_short, R.string.thai_hilo_specific_lo_payout_three, 30));
        loPayout.add(new Payout(R.string.thai_hilo_lo4_short, R.string.thai_hilo_specific_lo_payout_four, 30));
        loPayout.add(new Payout(R.string.thai_hilo_lo5_short, R.string.thai_hilo_specific_lo_payout_five, 30));
        loPayout.add(new Payout(R.string.thai_hilo_lo6_short, R.string.thai_hilo_specific_lo_payout_six, 30));
        data.put(R.string.thai_hilo_specific_lo_payout_title, loPayout);

        //SINGLE payout
        ArrayList<Payout> singlePayout = new ArrayList<>();
        singlePayout.add(new Payout(R.string.thai_hilo_single_one, R.string.thai_hilo_specific_single_payout_one, 30));
        singlePayout.add(new Payout(R.string.thai_hilo_single_two, R.string.thai_hilo_specific_single_payout_two, 30));
        singlePayout.add(new Payout(R.string.thai_hilo_single_three, R.string.thai_hilo_specific_single_payout_three, 30));
        data.put(R.string.thai_hilo_specific_single_payout_title, singlePayout);

        //PAIR payout
        ArrayList<Payout> pairPayout = new ArrayList<>();
        // The pair section has only one row, but it is still stored as a list so every value in
        // the map has the same shape.
        pairPayout.add(new Payout(R.string.thai_hilo_pair, R.string.thai_hilo_specific_pair_payout_one,30));
        data.put(R.string.thai_hilo_specific_pair_payout_title, pairPayout);

        //TRIPLE payout
        ArrayList<Payout> triplePayout = new ArrayList<>();
        triplePayout.add(new Payout(R.string.thai_hilo_hit_2, R.string.thai_hilo_specific_triple_payout_hit_two, 30));
        triplePayout.add(new Payout(R.string.thai_hilo_hit_3, R.string.thai_hilo_specific_triple_payout_hit_three, 30));
        data.put(R.string.thai_hilo_specific_triple_payout_title, triplePayout);

        return data;
    }
}
