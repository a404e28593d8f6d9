package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The fields a table's round result carries, with the trend bookkeeping its subclasses share:
 * the green count, no pair markers, and a line that goes on while the colours repeat.
 */
abstract class TableResult extends GameResult {
    @JsonProperty("roundid")
    public long roundId;
    public String result;
    public int table;
    public int shoe;
    public int round;
    public String cards;

    private int mGreenCount;

    TableResult() {
    }

    TableResult(String result) {
        this.result = result;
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
