/*
 * Adds a fan-trend mode to the dice trends panel. Clicking the fan icon enters the mode: it
 * highlights the icon, deactivates the sub-trend list and hides the trend toggles and kind label.
 * It then shows the fan trend computed from the stored results. Choosing a sub-trend leaves the
 * mode and restores those views. Each call to show stores the results and recomputes whichever
 * trend the current mode needs, so new rounds keep the chosen view.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.utils.CommonUtils;

public class SuperFantanDiceTrendsPanel extends DiceTrendsPanel {
    /**
     * True while the fan trend is shown. It decides which trend show computes and stops the click
     * and sub-trend handlers from repeating their work.
     */
    private boolean inFanMode = false;
    @BindView(R.id.icon_trend_fan)
    ImageView iconTrendFanTan;
    @BindView(R.id.layout_icon_trend_fan)
    LinearLayout layoutIconTrendFan;

    public SuperFantanDiceTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void evaluateTrendFanTan() {
        // Before any show call there are no results, so a click then changes only the view state
        // and leaves the board as it was.
        if (results != null) {
            currentTrend = TrendsCalculator.superFanTanFanTrend(results.value);
            trendBoard.show(currentTrend);
        }
    }

    @OnClick(R.id.layout_icon_trend_fan)
    public void onTrendFanTanClick() {
        // Clicks made while already in fan mode do nothing.
        if (!inFanMode) {
            iconTrendFanTan.setSelected(true);
            layoutIconTrendFan.setSelected(true);
            if (trendSubAdapter != null) {
                trendSubAdapter.setTrendActive(false);
                trendSubAdapter.notifyDataSetChanged();
            }
            CommonUtils.showView(togglePrevTrendIcon, View.GONE);
            CommonUtils.showView(toggleTrendIcon, View.GONE);
            CommonUtils.showView(tvKind, View.GONE);
            evaluateTrendFanTan();
            refreshTrendLayout();
            inFanMode = true;
        }
    }

    @Override
    protected void onSubTrendChoose() {
        // Only leaves fan mode; when the panel is already in normal mode this does nothing.
        if (inFanMode) {
            iconTrendFanTan.setSelected(false);
            layoutIconTrendFan.setSelected(false);
            if (trendSubAdapter != null)
                trendSubAdapter.setTrendActive(true);
            CommonUtils.showView(togglePrevTrendIcon, View.VISIBLE);
            CommonUtils.showView(toggleTrendIcon, View.VISIBLE);
            CommonUtils.showView(tvKind, View.VISIBLE);
            inFanMode = false;
        }
    }

    @Override
    public void show(RoundResults results) {
        this.results = results;
        if (!inFanMode)
            evaluateTrend();
        else
            evaluateTrendFanTan();
        refreshTrendLayout();
    }

    @Override
    protected int getLayout() {
        return R.layout.view_trends_super_fantan_dice;
    }
}
