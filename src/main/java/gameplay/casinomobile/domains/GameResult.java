package gameplay.casinomobile.domains;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Base of every round result. subType selects the colour rule of the trend being built (for
 * example big/small or odd/even); the subclasses read it in red(), blue() and pearlText().
 */
public abstract class GameResult implements Trendable {

    protected int subType;

    /**
     * Set on the results that lie inside a good road, which the highlight renderer fills.
     */
    private boolean goodRoad;

    @Override
    public void setSubType(int subType) {
        this.subType = subType;
    }

    /**
     * -1 means no override: the pearl renderer then colours by red, blue and green.
     */
    @Override
    public int pearlColor() {
        return -1;
    }

    /**
     * Results that carry no indexed flags answer false to every index.
     */
    @Override
    public boolean is(int index) {
        return false;
    }

    public void setGoodRoad(boolean goodRoad) {
        this.goodRoad = goodRoad;
    }

    public boolean isGoodRoad() {
        return goodRoad;
    }

    /**
     * Queues the sounds that announce this result.
     */
    public abstract void annouceResult();
}
