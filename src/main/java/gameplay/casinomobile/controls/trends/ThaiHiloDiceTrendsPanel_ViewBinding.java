/*
 * Connects each view field of ThaiHiloDiceTrendsPanel to the view with its id under a source view,
 * and routes taps on the stat icon to onTrendStatIconClick. Required views throw if absent, while
 * trend16, trendDice, trendStatus and trendStatIcon are looked up optionally and may be left null.
 * unbind reverses this work and can run only once.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThaiHiloDiceTrendsPanel_ViewBinding implements Unbinder {
    private ThaiHiloDiceTrendsPanel target;

    /**
     * Kept so that unbind can detach the click listener; it stays null when the layout has no stat
     * icon.
     */
    private View trendStatIconView;

    public ThaiHiloDiceTrendsPanel_ViewBinding(ThaiHiloDiceTrendsPanel target) {
        // Uses the panel itself as the view to search.
        this(target, target);
    }

    public ThaiHiloDiceTrendsPanel_ViewBinding(final ThaiHiloDiceTrendsPanel target, View source) {
        this.target = target;

        View view;
        target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
        // Optional lookups leave null instead of throwing when the id is missing from the layout.
        target.trend16 = Utils.findOptionalViewAsType(source, R.id.trend_16, "field 'trend16'", RecyclerView.class);
        target.trendDice = Utils.findOptionalViewAsType(source, R.id.trend_dice, "field 'trendDice'", RecyclerView.class);
        target.toggleHiloTrend = Utils.findRequiredViewAsType(source, R.id.layout_icon_trend_hl, "field 'toggleHiloTrend'", LinearLayout.class);
        target.toggle16Trend = Utils.findRequiredViewAsType(source, R.id.layout_icon_trend_16, "field 'toggle16Trend'", LinearLayout.class);
        target.layoutDices = Utils.findRequiredViewAsType(source, R.id.layout_dices, "field 'layoutDices'", LinearLayout.class);
        target.trendStatus = Utils.findOptionalViewAsType(source, R.id.trend_status, "field 'trendStatus'", RecyclerView.class);
        target.textHi = Utils.findRequiredViewAsType(source, R.id.textHi, "field 'textHi'", TextView.class);
        target.textSpace = Utils.findRequiredViewAsType(source, R.id.textSpace, "field 'textSpace'", TextView.class);
        target.textLo = Utils.findRequiredViewAsType(source, R.id.textLo, "field 'textLo'", TextView.class);
        target.textFirst = Utils.findRequiredViewAsType(source, R.id.textFirst, "field 'textFirst'", TextView.class);
        target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
        target.textSecond = Utils.findRequiredViewAsType(source, R.id.textSecond, "field 'textSecond'", TextView.class);
        view = source.findViewById(R.id.ic_trend_stat);
        // A missing icon leaves the field null, and no listener is attached below.
        target.trendStatIcon = Utils.castView(view, R.id.ic_trend_stat, "field 'trendStatIcon'", ImageView.class);
        if (view != null) {
            trendStatIconView = view;
            // The debounced listener drops a quick repeat tap rather than toggling twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onTrendStatIconClick(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        ThaiHiloDiceTrendsPanel target = this.target;
        // Because target is cleared first, a second call fails with this exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.panelTitle = null;
        target.trend16 = null;
        target.trendDice = null;
        target.toggleHiloTrend = null;
        target.toggle16Trend = null;
        target.layoutDices = null;
        target.trendStatus = null;
        target.textHi = null;
        target.textSpace = null;
        target.textLo = null;
        target.textFirst = null;
        target.space = null;
        target.textSecond = null;
        target.trendStatIcon = null;

        // Removing the listener drops the reference to the panel held by the anonymous class.
        if (trendStatIconView != null) {
            trendStatIconView.setOnClickListener(null);
            trendStatIconView = null;
        }
    }
}
