package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A result whose string holds one '0'/'1' flag per outcome, as in ThreeCardPokerResult. Each
 * game fixes which outcome each index stands for; a flag past the end of the string is off.
 */
abstract class FlagResult extends GameResult {
    @JsonProperty("roundid")
    public long roundId;
    public String result;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    private int mGreenCount;

    FlagResult() {
    }

    FlagResult(String result) {
        this.result = result;
    }

    @Override
    public boolean is(int index) {
        return index >= 0 && index < result.length() && result.charAt(index) == '1';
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

    /**
     * Compares colours only, and only against a result of the same game.
     */
    @Override
    public boolean equals(Trendable other) {
        return other != null && other.getClass() == getClass()
                && red() == other.red() && blue() == other.blue() && green() == other.green();
    }
}
