/*
 * Builds two separate payout tables for three-card poker, each as an ordered map holding one
 * section. Each key is the section-title string id and each value is the list of Payout rows. Rows
 * here use the two-argument Payout constructor, so they carry only a label id and a value-text id.
 * Each call builds a new map.
 */
package gameplay.casinomobile.controls.payout;

import android.annotation.SuppressLint;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ThreeCardPokerPayout {
    /**
     * Lint is suppressed so the map can be a LinkedHashMap keyed by string ids instead of a
     * SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer,ArrayList<Payout>> getPayout6CardBonusMap() {
        LinkedHashMap<Integer,ArrayList<Payout>> data = new LinkedHashMap<>();

        //6 card bonus payout
        ArrayList<Payout> totalPayout = new ArrayList<>();
        // Rows are listed from royal flush down to three of a kind, and the list keeps this order
        // for display.
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_royal_flush, R.string.tcp_6_card_bonus_payout_nunber_royal_flush));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_straight_flush, R.string.tcp_6_card_bonus_payout_nunber_straight_flush));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_four_of_a_kind, R.string.tcp_6_card_bonus_payout_nunber_four_of_a_kind));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_full_house, R.string.tcp_6_card_bonus_payout_nunber_full_house));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_flush, R.string.tcp_6_card_bonus_payout_nunber_flush));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_straight, R.string.tcp_6_card_bonus_payout_nunber_straight));
        totalPayout.add(new Payout(R.string.tcp_6_card_bonus_payout_three_of_a_kind, R.string.tcp_6_card_bonus_payout_nunber_three_of_a_kind));

        // There is only one section, so callers iterating the map see exactly one entry.
        data.put(R.string.tcp_6_card_bonus_payout_title, totalPayout);

        return data;
    }

    @SuppressLint("UseSparseArrays")
    public static LinkedHashMap<Integer,ArrayList<Payout>> getPayoutPairPlusMap() {
        LinkedHashMap<Integer,ArrayList<Payout>> data = new LinkedHashMap<>();

        //Pair plus payout
        ArrayList<Payout> totalPayout = new ArrayList<>();
        // The order here is straight flush, three of a kind, straight, flush, pair; three of a
        // kind comes before straight.
        totalPayout.add(new Payout(R.string.tcp_pair_plus_payout_straight_flush, R.string.tcp_pair_plus_payout_nunber_straight_flush));
        totalPayout.add(new Payout(R.string.tcp_pair_plus_payout_three_of_a_kind, R.string.tcp_pair_plus_payout_nunber_three_of_a_kind));
        totalPayout.add(new Payout(R.string.tcp_pair_plus_payout_straight, R.string.tcp_pair_plus_payout_nunber_straight));
        totalPayout.add(new Payout(R.string.tcp_pair_plus_payout_flush, R.string.tcp_pair_plus_payout_nunber_flush));
        totalPayout.add(new Payout(R.string.tcp_pair_plus_payout_pair, R.string.tcp_pair_plus_payout_nunber_pair));

        // The title id is different from the bonus table's, so the two maps can be merged by a
        // caller without clashing.
        data.put(R.string.tcp_pair_plus_payout_title, totalPayout);

        return data;
    }
}
