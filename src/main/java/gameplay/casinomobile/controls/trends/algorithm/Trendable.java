package gameplay.casinomobile.controls.trends.algorithm;

import android.content.Context;

/**
 * A result that can be placed on a trend road. red, blue and green are the colour classes the
 * result falls into under the sub type last set; green results are counted on the cell before
 * them instead of taking a cell of their own.
 */
public interface Trendable {
    /** Resets the per-road state, such as the green count, before the result is placed. */
    void init();

    void setSubType(int subType);

    boolean red();

    boolean blue();

    boolean green();

    void increaseGreenCount();

    int greenCount();

    /** True when this result continues the line of other, which may be null. */
    boolean equals(Trendable other);

    /** Drawn as a red marker up-left of the cell, e.g. a banker pair. */
    boolean hasUpper();

    /** Drawn as a blue marker down-right of the cell, e.g. a player pair. */
    boolean hasLower();

    /** Colour of the pearl disc, or -1 to keep the red, blue or green one. */
    int pearlColor();

    /** Text drawn on the pearl disc; may be null. */
    String pearlText(Context context);

    /** True when the result counts toward the trend counter with this code. */
    boolean is(int code);

    long roundId();
}
