package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

/**
 * The main road of one good-road-reminder table, with the results that make up the good road
 * filled in.
 */
public class GoodRoadTrendsPanel extends LobbyTrendsPanel {
    public GoodRoadTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(RoundResults results) {
        showTrend(TrendsCalculator.mainRouteHighLight(results.value, TrendsCalculator.TREND_SUB_NONE));
    }
}
