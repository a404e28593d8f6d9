package gameplay.casinomobile.controls.stats.sicbo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.stats.PercentElement;
import gameplay.casinomobile.utils.Configuration;

/**
 * One vertical bar of a statistics chart: the hit count on top, a bar of the bucket's colour whose
 * height is its percent of the full height, and the bucket label below.
 */
public class SicboStatsPercentVertical extends LinearLayout {
    private static final int BAR_HEIGHT_DP = 60;

    private final TextView mTimes;
    private final View mBar;
    private final TextView mLabel;

    public SicboStatsPercentVertical(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mTimes = new TextView(context);
        mTimes.setTextColor(0xFFFFFFFF);
        mBar = new View(context);
        mLabel = new TextView(context);
        mLabel.setTextColor(0xFFFFFFFF);
        addView(mTimes);
        addView(mBar, new LayoutParams(Configuration.toPixels(12), 0));
        addView(mLabel);
    }

    public void setPercentElement(PercentElement element) {
        mTimes.setText(String.valueOf(element.times));
        mLabel.setText(element.label);
        mBar.setBackgroundColor(element.color);
        LayoutParams lp = (LayoutParams) mBar.getLayoutParams();
        lp.height = (int) (Configuration.toPixels(BAR_HEIGHT_DP) * element.percent);
        mBar.setLayoutParams(lp);
    }
}
