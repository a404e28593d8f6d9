/*
 * Holds one colour flag for a derived-road mark. Every other Trendable query returns a fixed
 * neutral value, so a cell carries no pairs, greens, pearl data, counter codes or round.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

/**
 * One red or blue mark of a derived road (big eye, small or cockroach). A cell is never green,
 * and cells of the same colour continue each other's line.
 */
public class TrendCell implements Trendable {
    /**
     * True for red; blue is its negation, so exactly one of the two holds.
     */
    private final boolean mRed;

    /**
     * Private, so cells come only from newRed and newBlue.
     */
    private TrendCell(boolean red) {
        mRed = red;
    }

    public static TrendCell newRed() {
        return new TrendCell(true);
    }

    public static TrendCell newBlue() {
        return new TrendCell(false);
    }

    @Override
    public void init() {
    }

    @Override
    public void setSubType(int subType) {
    }

    @Override
    public boolean red() {
        return mRed;
    }

    @Override
    public boolean blue() {
        return !mRed;
    }

    @Override
    public boolean green() {
        return false;
    }

    /**
     * Does nothing, so greenCount stays 0.
     */
    @Override
    public void increaseGreenCount() {
    }

    @Override
    public int greenCount() {
        return 0;
    }

    /**
     * Matches on colour alone; a null or non-TrendCell other fails the instanceof test and gives
     * false.
     */
    @Override
    public boolean equals(Trendable other) {
        return other instanceof TrendCell && ((TrendCell) other).mRed == mRed;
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
    public int pearlColor() {
        return -1;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public boolean is(int code) {
        return false;
    }

    @Override
    public long roundId() {
        return 0;
    }
}
