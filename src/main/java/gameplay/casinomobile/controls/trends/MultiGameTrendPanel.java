/*
 * Draws the main trend route for a multi-game table in a horizontally scrolling board. show stores
 * the round results and computes the trend with TrendsCalculator, and the board then draws it.
 * After drawing, the board calls refreshTrendLayout, which redoes the layout of both views and
 * scrolls to the newest columns or back to the start. The constructor links the board to this
 * panel and sets TrendsCalculator's static context.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;

public class MultiGameTrendPanel extends Panel {

    @BindView(R.id.trends_container) public HorizontalScrollView trendsContainer;
    @BindView(R.id.trend_board) public MultiGameTrendBoard trendBoard;

    private Trend currentTrend;
    private RoundResults results;

    public MultiGameTrendPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_multi_game_trends, this);
        ButterKnife.bind(this);
        trendBoard.setMultiGameTrendsPanel(this);
        // Sets a static context shared by every TrendsCalculator use, so the context of the most
        // recently constructed panel is the one held.
        TrendsCalculator.context = context;
    }

    private void evaluateTrend() {
        // Before any call to show, results is null and nothing is computed.
        if (results != null) {
            currentTrend = TrendsCalculator.mainRouteMultiGame(results.value, TrendsCalculator.TREND_SUB_NONE);
            trendBoard.show(currentTrend);
        }
    }

    @Override
    public void clear() {
        // Clears only the board; the stored results stay.
        trendBoard.clear();
    }

    public void refreshTrendLayout() {
        trendBoard.requestLayout();
        trendsContainer.requestLayout();
        // The scroll is posted 100 ms later, so it runs on a later turn of the UI thread, after
        // the layout just requested, rather than against the old width.
        if (trendBoard.needsScroll()) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            }, 100);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    trendsContainer.fullScroll(HorizontalScrollView.FOCUS_LEFT);
                }
            }, 100);
        }

    }

    @Override
    public void show(RoundResults data) {
        results = data;
        evaluateTrend();
    }
}
