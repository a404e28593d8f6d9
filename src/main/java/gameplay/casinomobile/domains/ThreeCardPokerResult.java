/*
 * Reads a three-card poker round from a flag string in which the character at each outcome code's
 * index is '1' when that outcome happened. It derives the bonus and side-bet multiplier labels
 * from those flags. All trend colours are false and it has no pearl text or announcement.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ThreeCardPokerResult extends GameResult {

    public static int PLAYER = 0;
    public static int DEALER = 1;
    public static int TIE = 2;
    public static int PLAYER_ROYAL_FLUSH = 3;
    public static int PLAYER_STRAIGHT_FLUSH = 4;
    public static int PLAYER_THREE_OF_KIND = 5;
    public static int PLAYER_STRAIGHT = 6;
    public static int PLAYER_FLUSH = 7;
    public static int PLAYER_PAIR = 8;
    public static int BONUS6_ROYAL_FLUSH = 9;
    public static int BONUS6_STRAIGHT_FLUSH = 10;
    public static int BONUS6_FOUR_OF_KIND = 11;
    public static int BONUS6_FULL_HOUSE = 12;
    public static int BONUS6_STRAIGHT = 13;
    public static int BONUS6_FLUSH = 14;
    public static int BONUS6_THREE_OF_KIND = 15;

    private int mGreenCount;
    @JsonProperty("roundid")
    public long roundId;
    public int table;
    public int shoe;
    public int round;
    public String result;
    public String cards;

    @Override
    public boolean is(int data) {
        // An index past the end counts as not set, so a shorter string just leaves later codes
        // false. `result` must be non-null, which the no-arg constructor does not ensure.
        if (data >= result.length()) return false;
        return result.charAt(data)=='1';
    }

    public boolean isAnteBonus() {
        return is(PLAYER_ROYAL_FLUSH) || is(PLAYER_STRAIGHT_FLUSH) || is(PLAYER_THREE_OF_KIND) || is(PLAYER_STRAIGHT);
    }

    /**
     * Checks run from the best hand down, so the first flag found decides the label. It returns
     * null when none of these four flags is set.
     */
    public String getAnteBonusPayout() {
        if (is(PLAYER_ROYAL_FLUSH) || is(PLAYER_STRAIGHT_FLUSH)) {
            return "x5";
        } else if (is(PLAYER_THREE_OF_KIND)) {
            return "x4";
        } else if (is(PLAYER_STRAIGHT)) {
            return "x1";
        }
        return null;
    }

    public boolean isPairPlus() {
        return is(PLAYER_ROYAL_FLUSH) || is(PLAYER_STRAIGHT_FLUSH) || is(PLAYER_THREE_OF_KIND)
                || is(PLAYER_STRAIGHT) || is(PLAYER_FLUSH) || is(PLAYER_PAIR);
    }

    /**
     * Same order as getAnteBonusPayout, adding flush and pair. It returns null when isPairPlus is
     * false.
     */
    public String getPairPlusPayout() {
        if (is(PLAYER_ROYAL_FLUSH) || is(PLAYER_STRAIGHT_FLUSH)) {
            return "x40";
        } else if (is(PLAYER_THREE_OF_KIND)) {
            return "x30";
        } else if (is(PLAYER_STRAIGHT)) {
            return "x5";
        } else if (is(PLAYER_FLUSH)) {
            return "x4";
        } else if (is(PLAYER_PAIR)) {
            return "x1";
        }
        return null;
    }

    public boolean is6CardsBonus() {
        return is(BONUS6_ROYAL_FLUSH)
                || is(BONUS6_STRAIGHT_FLUSH)
                || is(BONUS6_FOUR_OF_KIND)
                || is(BONUS6_FULL_HOUSE)
                || is(BONUS6_STRAIGHT)
                || is(BONUS6_FLUSH)
                || is(BONUS6_THREE_OF_KIND);
    }

    /**
     * Flush is tested before straight, so when both flags are set the label is "x15". It returns
     * null when is6CardsBonus is false.
     */
    public String get6CardsBonusPayout() {
        if(is(BONUS6_ROYAL_FLUSH)) {
            return "x1000";
        } else if(is(BONUS6_STRAIGHT_FLUSH)) {
            return "x200";
        } else if(is(BONUS6_FOUR_OF_KIND)) {
            return "x100";
        } else if(is(BONUS6_FULL_HOUSE)) {
            return "x20";
        } else if(is(BONUS6_FLUSH)) {
            return "x15";
        } else if(is(BONUS6_STRAIGHT)) {
            return "x10";
        } else if(is(BONUS6_THREE_OF_KIND)) {
            return "x7";
        }
        return null;
    }

    /**
     * True when none of positions 0–2 (player, dealer, tie) is '1'.
     */
    public boolean isDealerNotQualified() {
        return !is(PLAYER) && !is(DEALER) && !is(TIE);
    }

    public ThreeCardPokerResult() {
    }

    public ThreeCardPokerResult(String result) {
        this.result = result;
    }

    @Override
    public void annouceResult() {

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
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    /**
     * The colour flags are always false, so any two ThreeCardPokerResult instances compare equal
     * here.
     */
    @Override
    public boolean equals(Trendable trendable) {
        return (trendable != null && trendable instanceof ThreeCardPokerResult)
                && red() == trendable.red()
                && blue() == trendable.blue()
                && green() == trendable.green();
    }
}
