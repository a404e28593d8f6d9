package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

/**
 * The main road of one lobby table, on a board in a horizontal scroller that keeps the newest
 * column in view. The lobby opens the table when the board is tapped.
 */
public class LobbyTrendsPanel extends Panel {
    public TrendBoard trendBoard;
    private final HorizontalScrollView trendsContainer;

    public LobbyTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        TrendsCalculator.context = context;
        trendBoard = new TrendBoard(context, null);
        trendsContainer = new HorizontalScrollView(context);
        trendsContainer.addView(trendBoard, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(trendsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show(RoundResults results) {
        showTrend(TrendsCalculator.mainRoute(results.value, TrendsCalculator.TREND_SUB_NONE));
    }

    protected void showTrend(Trend trend) {
        trendBoard.show(trend);
        // The delay lets the board take its new width before the scroll.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                trendsContainer.fullScroll(trendBoard.needsScroll()
                        ? HorizontalScrollView.FOCUS_RIGHT : HorizontalScrollView.FOCUS_LEFT);
            }
        }, 100);
    }
}
