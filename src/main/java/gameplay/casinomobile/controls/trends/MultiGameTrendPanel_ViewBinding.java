/*
 * Connects MultiGameTrendPanel to its layout by finding the scroll container and the trend board
 * by id and storing them in its fields. The board must be a MultiGameTrendBoard for the typed
 * lookup to succeed. unbind nulls both fields and the held panel, and it throws on a second call.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiGameTrendPanel_ViewBinding implements Unbinder {
  private MultiGameTrendPanel target;

  public MultiGameTrendPanel_ViewBinding(MultiGameTrendPanel target) {
    this(target, target);
  }

  public MultiGameTrendPanel_ViewBinding(MultiGameTrendPanel target, View source) {
    this.target = target;

    target.trendsContainer = Utils.findRequiredViewAsType(source, R.id.trends_container, "field 'trendsContainer'", HorizontalScrollView.class);
    target.trendBoard = Utils.findRequiredViewAsType(source, R.id.trend_board, "field 'trendBoard'", MultiGameTrendBoard.class);
  }

  @Override
  public void unbind() {
    MultiGameTrendPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendsContainer = null;
    target.trendBoard = null;
  }
}
