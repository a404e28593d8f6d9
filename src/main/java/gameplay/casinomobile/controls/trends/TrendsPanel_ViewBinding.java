/*
 * Connects TrendsPanel's fields to views in its inflated layout and releases them again. The
 * constructor finds each view by id and assigns it to the panel, and it wires the stats icon click
 * to onTrendStatIconClick. unbind clears every field and detaches that click listener, and it may
 * run only once per binding.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TrendsPanel_ViewBinding implements Unbinder {
  private TrendsPanel target;

  private View trendStatIconView;

  public TrendsPanel_ViewBinding(TrendsPanel target) {
    // Uses the panel itself as the root to search for views.
    this(target, target);
  }

  public TrendsPanel_ViewBinding(final TrendsPanel target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an error naming the field if the view is missing or of another
    // type.
    target.panelHeader = Utils.findRequiredViewAsType(source, R.id.trends_panel_header, "field 'panelHeader'", LinearLayout.class);
    target.arrowIcon = Utils.findRequiredViewAsType(source, R.id.arrow_icon, "field 'arrowIcon'", ImageView.class);
    target.panelTitle = Utils.findRequiredViewAsType(source, R.id.trends_panel_title, "field 'panelTitle'", TextView.class);
    target.toggleTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_toggle_icon, "field 'toggleTrendIcon'", ImageView.class);
    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", TrendBoard.class);
    target.expandTrendIcon = Utils.findRequiredViewAsType(source, R.id.arrow_expand, "field 'expandTrendIcon'", ImageView.class);
    // Optional lookups leave the field null when the layout lacks the view, which is why
    // TrendsPanel null-checks these fields.
    target.togglePrevTrendIcon = Utils.findOptionalViewAsType(source, R.id.arrow_toggle_prev, "field 'togglePrevTrendIcon'", ImageView.class);
    target.trendStatus = Utils.findOptionalViewAsType(source, R.id.trend_status, "field 'trendStatus'", RecyclerView.class);
    // The stats icon may be absent, so the click is wired only when it is found.
    view = source.findViewById(R.id.ic_trend_stat);
    target.trendStatIcon = Utils.castView(view, R.id.ic_trend_stat, "field 'trendStatIcon'", ImageView.class);
    if (view != null) {
      trendStatIconView = view;
      // The debouncing listener drops rapid repeat clicks before they reach the panel.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onTrendStatIconClick(clicked);
        }
      });
    }
    target.trendSub = Utils.findRequiredViewAsType(source, R.id.trend_sub, "field 'trendSub'", RecyclerView.class);
    target.tvKind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tvKind'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendsPanel target = this.target;
    // A second unbind fails instead of clearing an already released panel.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelHeader = null;
    target.arrowIcon = null;
    target.panelTitle = null;
    target.toggleTrendIcon = null;
    target.trendsContainer = null;
    target.trendBoard = null;
    target.expandTrendIcon = null;
    target.togglePrevTrendIcon = null;
    target.trendStatus = null;
    target.trendStatIcon = null;
    target.trendSub = null;
    target.tvKind = null;

    // Detaching the listener stops the icon from calling back into a released panel.
    if (trendStatIconView != null) {
      trendStatIconView.setOnClickListener(null);
      trendStatIconView = null;
    }
  }
}
