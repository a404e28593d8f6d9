/*
 * Binds the single result view of a roulette result header. resultIcon is bound as a TextView, and
 * unbind nulls it.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$RouletteHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.RouletteHeader target;

  /**
   * The header itself is searched for result_icon, so it must be a View.
   */
  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$RouletteHeader_ViewBinding(HistoryDetailPage.RouletteHeader target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.RouletteHeader target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
  }
}
