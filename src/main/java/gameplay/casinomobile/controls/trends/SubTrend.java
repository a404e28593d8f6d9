package gameplay.casinomobile.controls.trends;

/**
 * One sub-trend tab: the labels of its red and blue sides and the sub type it selects. isActive
 * marks the chosen tab; isReverse shows the blue label first, while trendRed keeps the banker
 * colour and trendBlue the player colour.
 */
public class SubTrend {
    public String trendRed;
    public String trendBlue;
    /** One of the TrendsCalculator.TREND_SUB_* values. */
    public int trendType;
    public boolean isReverse;
    public boolean isActive;
}
