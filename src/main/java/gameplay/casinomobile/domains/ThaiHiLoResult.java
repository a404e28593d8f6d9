/*
 * Turns a three-dice result string into dice values, a total and Hi/Lo, odd/even, double and
 * triple flags, and formats a payout table into label and odds pairs for display. The String
 * constructor does all the parsing once, and every flag getter, trend colour and announcement only
 * reads the fields it fills. The payout-list builders read only `payouts` and do not depend on the
 * dice. Colour and pearl text switch between odd/even and Hi/Lo views on the inherited `subType`.
 */
package gameplay.casinomobile.domains;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.ThaiHiloPayout;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Collections;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThaiHiLoResult extends GameResult {

    public static int ONE = 1;
    public static int TWO = 2;
    public static int THREE = 3;
    public static int FOUR = 4;
    public static int FIVE = 5;
    public static int SIX = 6;
    public static int BIG = 7;
    public static int SMALL = 8;
    public static int ODD = 9;
    public static int EVEN = 10;
    public static int TIE = 11;

    /**
     * Per-instance counter, reset by init and raised by increaseGreenCount; nothing else in this
     * class reads it.
     */
    private int mGreenCount;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String result; // 3 digits for example: 234
    public String cards;

    /**
     * Filled only by the String constructor. After the no-arg constructor it stays null and every
     * flag stays false.
     */
    public ArrayList<Integer> dices;
    public int total = 0;
    protected Boolean odd = false;
    protected Boolean even = false;
    protected Boolean big = false;
    public Boolean small = false;
    protected Boolean doubles = false;
    public Boolean triple = false;
    protected Boolean triple123 = false;
    protected Boolean triple456 = false;

    protected int doubleDice = 0;
    protected int tripleDice = 0;
    public Boolean eleven = false;

    public ArrayList<ThaiHiloPayout> payouts;


    /**
     * Number of distinct faces from 1–3 that appear, from 0 to 3. Example: "113" gives 2.
     */
    public int hitCount123 = 0;
    public int hitCount456 = 0;

    /**
     * Goes through is(), which answers only the BIG, SMALL and TIE codes, so is(1) to is(6) fall
     * through to false.
     */
    public boolean isOne() {
        return is(ONE);
    }

    public boolean isTwo() {
        return is(TWO);
    }

    public boolean isThree() {
        return is(THREE);
    }

    public boolean isFour() {
        return is(FOUR);
    }

    public boolean isFive() {
        return is(FIVE);
    }

    public boolean isSix() {
        return is(SIX);
    }

    public boolean isOdd() {
        return this.odd;
    }

    public boolean isEven() {
        return this.even;
    }

    public boolean isBig() {
        return this.big;
    }

    public boolean isSmall() {
        return this.small;
    }

    /**
     * Reads `eleven`, so a tie here means a total of 11 and not a triple.
     */
    public boolean isTie() {
        return this.eleven;
    }

    public boolean isTriple123() {
        return triple123;
    }

    public boolean isTriple456() {
        return triple456;
    }

    /**
     * Example: "35" becomes "[3,5]".
     */
    private String getCombineBet(String dice_pair) {
        Pair<Integer, Integer> nums = getCombineBetNumber(dice_pair);
        return "[" + nums.first + "," + nums.second + "]";
    }

    /**
     * Linear search for the first pair whose key equals `single_dice`, returning its index or -1.
     * TextUtils.equals lets null keys compare without throwing.
     */
    private int getSingleDicePayout(ArrayList<Pair<String, String>> result, String single_dice) {
        for (int i = 0; i < result.size(); i++) {
            Pair<String, String> item = result.get(i);
            if (TextUtils.equals(item.first, single_dice)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Maps a two-digit pair code to its two faces. Any string not listed, such as "56", falls to
     * (5,6).
     */
    public static Pair<Integer, Integer> getCombineBetNumber(String dice_pair) {
        switch (dice_pair) {
            case "12":
                return new Pair<>(1, 2);
            case "13":
                return new Pair<>(1, 3);
            case "14":
                return new Pair<>(1, 4);
            case "15":
                return new Pair<>(1, 5);
            case "16":
                return new Pair<>(1, 6);
            case "23":
                return new Pair<>(2, 3);
            case "24":
                return new Pair<>(2, 4);
            case "25":
                return new Pair<>(2, 5);
            case "26":
                return new Pair<>(2, 6);
            case "34":
                return new Pair<>(3, 4);
            case "35":
                return new Pair<>(3, 5);
            case "36":
                return new Pair<>(3, 6);
            case "45":
                return new Pair(4, 5);
            case "46":
                return new Pair(4, 6);
            default:
                return new Pair<>(5, 6);
        }
    }

    public int getDice(int index) {
        return dices.get(index);
    }

    /**
     * Collects every bet type containing "N" into one entry per number, with the text after the
     * first character as the key. Odds for times 2 are put before any text already stored and all
     * other odds after it. Example: N3 with times 1, 2 and 3 and payouts 1, 2, 3 gives "TWO 2:1
     * 1:1 THREE 3:1". A malformed entry is skipped by the empty catch, and a null `payouts` gives
     * an empty list.
     */
    public ArrayList<Pair<String, String>> getSuperNumberSingleDice() {
        ArrayList<Pair<String, String>> dice = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("N")) {
                    try {
                        boolean two_dice = false;
                        String number = payout.betType.substring(1);
                        String payout_str = "";
                        if (payout.times <= 1) {
                            payout_str = payout.payout + ":1";
                        } else if (payout.times == 2) {
                            payout_str = "TWO " + payout.payout + ":1";
                            two_dice = true;
                        } else {
                            payout_str = "THREE " + payout.payout + ":1";
                        }

                        // Check if exist
                        int index = getSingleDicePayout(dice, number);
                        if (index == -1) {
                            dice.add(new Pair(number, payout_str));
                        } else {
                            if (two_dice) {
                                dice.set(index, new Pair<>(number, payout_str + " " + dice.get(index).second));
                            } else {
                                dice.set(index, new Pair<>(number, dice.get(index).second + " " + payout_str));
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dice;
    }

    /**
     * Builds exactly the same list as getSuperNumberSingleDice, step for step.
     */
    public ArrayList<Pair<String, String>> getSuperNumber() {
        ArrayList<Pair<String, String>> dice = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("N")) {
                    try {
                        boolean two_dice = false;
                        String number = payout.betType.substring(1);
                        String payout_str = "";
                        if (payout.times <= 1) {
                            payout_str = payout.payout + ":1";
                        } else if (payout.times == 2) {
                            payout_str = "TWO " + payout.payout + ":1";
                            two_dice = true;
                        } else {
                            payout_str = "THREE " + payout.payout + ":1";
                        }

                        // Check if exist
                        int index = getSingleDicePayout(dice, number);
                        if (index == -1) {
                            dice.add(new Pair(number, payout_str));
                        } else {
                            if (two_dice) {
                                dice.set(index, new Pair<>(number, payout_str + " " + dice.get(index).second));
                            } else {
                                dice.set(index, new Pair<>(number, dice.get(index).second + " " + payout_str));
                            }
                        }
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dice;
    }

    /**
     * For bet types containing "P", characters 1 and 2 become the label. Example: "P11" gives
     * "[1,1]" with payout + ":1".
     */
    public ArrayList<Pair<String, String>> getSuperNumberPairDice() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("P")) {
                    try {
                        // A bet type shorter than three characters throws here, and the catch
                        // below drops that entry.
                        String dice_number1 = payout.betType.substring(1,2);
                        String dice_number2 = payout.betType.substring(2,3);
                        dices.add(new Pair("[" + dice_number1 + "," + dice_number2 + "]", payout.payout + ":1"));
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dices;
    }

    /**
     * For bet types containing "G", the text after the first character is formatted by
     * getCombineBet. Example: "G35" gives "[3,5]".
     */
    public ArrayList<Pair<String, String>> getSuperNumberCombineDice() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("G")) {
                    try {
                        String dice_pair = payout.betType.substring(1);
                        dices.add(new Pair(getCombineBet(dice_pair), payout.payout + ":1"));
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dices;
    }

    public ArrayList<Pair<String, String>> getSuperNumberTriple123() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                // Exact match on "TS". A times value of 1 or less is labelled TWO and any higher
                // value THREE.
                if (TextUtils.equals(payout.betType, "TS")) {
                    try {
                        String payout_str = "";
                        if (payout.times <= 1) {
                            payout_str = "TWO " + payout.payout + ":1";
                        } else {
                            payout_str = "THREE " + payout.payout + ":1";
                        }

                        // The label comes from string resources through the application context
                        // held in Configuration.
                        dices.add(new Pair(Configuration.appContext.getResources().getString(R.string.thai_hilo_123), payout_str));
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dices;
    }

    public ArrayList<Pair<String, String>> getSuperNumberTriple456() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                // Same as getSuperNumberTriple123, but for the exact bet type "TB" and the 456
                // label.
                if (TextUtils.equals(payout.betType, "TB")) {
                    try {
                        String payout_str = "";
                        if (payout.times <= 1) {
                            payout_str = "TWO " + payout.payout + ":1";
                        } else {
                            payout_str = "THREE " + payout.payout + ":1";
                        }

                        dices.add(new Pair(Configuration.appContext.getResources().getString(R.string.thai_hilo_456), payout_str));
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dices;
    }

    public ArrayList<Pair<String, String>> getSuperSpecificHi() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                // Example: "H4" gives "4 " followed by the localised Hi label, with payout + ":1".
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("H")) {
                    try {
                        String number = payout.betType.substring(1);
                        dices.add(new Pair(number + " " + Configuration.appContext.getResources().getString(R.string.thai_hilo_hi), payout.payout + ":1"));
                    } catch (Exception ex) {
                    }
                }
            }
        }

        return dices;
    }

    public ArrayList<Pair<String, String>> getSuperSpecificLo() {
        ArrayList<Pair<String, String>> dices = new ArrayList<>();
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                // Same shape as getSuperSpecificHi, for bet types containing "L".
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("L")) {
                    try {
                        String number = payout.betType.substring(1);
                        dices.add(new Pair(number + " " + Configuration.appContext.getResources().getString(R.string.thai_hilo_lo), payout.payout + ":1"));
                    } catch (Exception ex) {

                    }
                }
            }
        }

        return dices;
    }

    /**
     * Returns the payout of the first "N" entry whose number appears exactly twice on a times-2
     * entry, or exactly three times on a times-3 entry, and 0 otherwise. Example: dice [5,5,2]
     * with N5 times 2 returns that payout. It needs `dices` from the String constructor. The
     * parseInt here is not inside a try, so a non-numeric suffix throws.
     */
    public int getTotalResultPayout() {
        if(payouts != null) {
            for (ThaiHiloPayout payout : payouts) {
                if (!TextUtils.isEmpty(payout.betType) && payout.betType.contains("N")) {
                    String number = payout.betType.substring(1);
                    int dice = Integer.parseInt(number);

                    int count = Collections.frequency(dices, dice);
                    if (count == 2 && payout.times == 2) {
                        return payout.payout;
                    }
                    if (count == 3 && payout.times == 3) {
                        return payout.payout;
                    }
                }
            }
        }
        return 0;
    }

    public int doubleDice() {
        return doubleDice;
    }

    public int tripleDice() {
        return tripleDice;
    }

    public Boolean doubles() {
        return doubles;
    }

    public Boolean triple() {
        return triple;
    }

    public Boolean isEleven() {
        return eleven;
    }

    public Boolean odd() {
        return odd;
    }

    public Boolean even() {
        return even;
    }

    public Boolean big() {
        return big;
    }

    public Boolean small() {
        return small;
    }

    public ThaiHiLoResult() {
    }

    /**
     * Each character must be a digit, or parseInt throws, and at least three are needed for the
     * index reads below. Example: "234" gives dice [2,3,4], total 9, triple123 true because two
     * low faces appear, small and odd.
     */
    public ThaiHiLoResult(String result) {
        this.result = result;
        dices = new ArrayList<>();
        total = 0;
        for (int i = 0; i < result.length(); i++) {
            char ch = result.charAt(i);
            int dice = Integer.parseInt("" + ch);
            dices.add(dice);
            total += dice;
        }

        // The dice are boxed Integers compared with ==. This holds for single digits because small
        // Integer values are cached.
        triple = (dices.get(0) == dices.get(1) && dices.get(1) == dices.get(2)) ? true : false;
        // A total of 11 cannot come from three equal faces, so eleven and triple never both hold.
        eleven = (total == 11) ? true : false;

        hitCount123 = (
                ((Collections.frequency(dices, 1) >= 1) ? 1 : 0)
              + ((Collections.frequency(dices, 2) >= 1) ? 1 : 0)
              + ((Collections.frequency(dices, 3) >= 1) ? 1 : 0)
              );
        if(hitCount123 >= 2) {
            triple123 = true;
        }

        hitCount456 = (
                ((Collections.frequency(dices, 4) >= 1) ? 1 : 0)
              + ((Collections.frequency(dices, 5) >= 1) ? 1 : 0)
              + ((Collections.frequency(dices, 6) >= 1) ? 1 : 0)
              );
        if(hitCount456 >= 2) {
            triple456 = true;
        }

        // Doubles is only worked out for a non-triple, so a triple leaves doubles false and sets
        // only tripleDice.
        if (triple) {
            tripleDice = this.dices.get(0);
        } else {
            doubles = (this.dices.get(0) == this.dices.get(1)) ||
                       this.dices.get(1) == this.dices.get(2) ||
                       this.dices.get(0) == this.dices.get(2)
                       ? true : false;
        }


        if (doubles) {
            // If the first die matches either other die, it is the repeated face. Otherwise the
            // last two match. Example: "544" skips to the else branch and gives 4, and "252" gives
            // 2.
            if (this.dices.get(0) == this.dices.get(1) || this.dices.get(0) == this.dices.get(2)) {
                doubleDice = this.dices.get(0);
            } else if (this.dices.get(1) == this.dices.get(2)) {
                doubleDice = this.dices.get(1);
            }
        }

        // A triple is neither big nor small, and a total of exactly 11 is neither, so isTie covers
        // that case.
        big = !triple && total > 11 ? true : false;
        small = !triple && total < 11 ? true : false;

        // Triples get neither odd nor even, so in the odd/even view a triple is the only tie.
        if (!triple) {
            if (total % 2 == 0) {
                even = true;
            } else {
                odd = true;
            }
        }
    }

    @Override
    public boolean is(int data) {
        // Only codes 7 (BIG), 8 (SMALL) and 11 (the total-11 flag) are answered. Every other code
        // returns false.
        switch (data) {
            case 7:
                return isBig();
            case 8:
                return isSmall();
            default:
                if(data == 11) {
                    return isTie();
                }
        }
        return false;
    }

    @Override
    public String pearlText(Context context) {
        // In the odd/even view the tie text appears only for a triple. In the Hi/Lo view it
        // appears for a triple or a total of 11.
        if(subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            if (isOdd()) {
                return context.getString(R.string.odd_short);
            } else if (isEven()) {
                return context.getString(R.string.even_short);
            } else {
                return context.getString(R.string.tie_short);
            }
        } else {
            if (isBig()) {
                return context.getString(R.string.thai_hilo_hi);
            } else if (isSmall()) {
                return context.getString(R.string.thai_hilo_lo);
            } else {
                return context.getString(R.string.thai_hilo_tie);
            }
        }
    }

    @Override
    public void annouceResult() {
        // A triple plays one clip, such as "sfx_triple4". Otherwise each die is called in order,
        // followed by 11, Hi, or Lo for anything not big.
        if (triple) {
            SoundManager.appendWithStringID("sfx_triple" + tripleDice);
        } else {
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
            SoundManager.appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));
            if(isTie()) {
                SoundManager.append(R.raw.sfx_point11);
            } else {
                if (big) {
                    SoundManager.append(R.raw.sfx_hi);
                } else {
                    SoundManager.append(R.raw.sfx_lo);
                }
            }
        }
    }

    @Override
    public long roundId() {
        return roundId;
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    @Override
    public boolean red() {
        // Red marks even in the odd/even view and Lo otherwise, matching the pearl text. A triple
        // is neither red nor blue.
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            return isEven();
        } else {
            return isSmall();
        }
    }

    @Override
    public boolean blue() {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            return isOdd();
        } else {
            return isBig();
        }
    }

    @Override
    public boolean green() {
        return isTie();
    }

    /**
     * Two results count as equal when both are ThaiHiLoResult and show the same three colour
     * flags, whatever their dice.
     */
    @Override
    public boolean equals(Trendable trendable) {
        return (trendable != null && trendable instanceof ThaiHiLoResult)
                && red() == trendable.red()
                && blue() == trendable.blue()
                && green() == trendable.green();
    }
}
