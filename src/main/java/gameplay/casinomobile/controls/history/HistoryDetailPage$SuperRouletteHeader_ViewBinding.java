/*
 * Binds the result text and the payout container of a super-roulette result header, and nulls both
 * in unbind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperRouletteHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperRouletteHeader target;

  /**
   * The header is its own source View, so it must contain result_icon and ll_payout.
   */
  public HistoryDetailPage$SuperRouletteHeader_ViewBinding(HistoryDetailPage.SuperRouletteHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperRouletteHeader_ViewBinding(HistoryDetailPage.SuperRouletteHeader target, View source) {
    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
    // llPayout is bound as a LinearLayout, so this lookup throws if ll_payout in the layout is
    // another view type.
    target.llPayout = Utils.findRequiredViewAsType(source, R.id.ll_payout, "field 'llPayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SuperRouletteHeader target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.llPayout = null;
  }
}
