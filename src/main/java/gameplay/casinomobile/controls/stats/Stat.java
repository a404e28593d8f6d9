package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;

import java.util.ArrayList;

/**
 * Statistics popup of a game: over a dimmed backdrop (parent; tapping it closes the popup) it shows
 * the subclass's layout, a trends panel and a row of counters. fillData() rebuilds everything from
 * trends, the results of the table, whenever the popup is shown or a new result arrives while it
 * is open.
 */
public abstract class Stat<T extends GameResult> extends RelativeLayout {
    public View parent;
    public TrendsPanel trendsPanel;
    public RoundResults<T> trends;
    public ArrayList<StatCounter> statCounters;

    private final RecyclerView mCounters;

    public Stat(Context context, AttributeSet attrs) {
        super(context, attrs);
        parent = new View(context);
        parent.setBackgroundColor(0x99000000);
        addView(parent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setClickable(true);
        inflate(context, getLayoutId(), content);
        trendsPanel = new TrendsPanel(context, null);
        content.addView(trendsPanel);
        mCounters = new RecyclerView(context);
        mCounters.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        content.addView(mCounters);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(content, lp);

        ButterKnife.bind(this);
        setVisibility(GONE);
    }

    protected abstract void fillData();

    protected abstract int getLayoutId();

    public void show(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
        if (visible && trends != null)
            fillData();
    }

    @SuppressWarnings("unchecked")
    public void show(RoundResults<GameResult> results) {
        trends = (RoundResults<T>) (RoundResults<?>) results;
        if (getVisibility() == VISIBLE)
            fillData();
    }

    /** GameFragment adds the result to trends after this call, so an open popup refreshes after it. */
    public void onCommitSucceed(GameResult result) {
        if (trends == null)
            return;
        if (getVisibility() == VISIBLE)
            post(this::fillData);
    }

    /**
     * The active tab is drawn with its "active" label and is disabled, so it cannot be chosen
     * again.
     */
    public void setTabActive(TextView tab, int stringRes, boolean active) {
        tab.setText(stringRes);
        tab.setEnabled(!active);
    }

    public void showCounter() {
        mCounters.setAdapter(new StatCounterAdapter(statCounters));
    }
}
