/*
 * Binds the number and payout text views of one super-roulette payout row by id and clears them on
 * unbind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperRoulettePayout_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperRoulettePayout target;

  /**
   * The row object itself is the View searched for tv_number and tv_payout.
   */
  public HistoryDetailPage$SuperRoulettePayout_ViewBinding(HistoryDetailPage.SuperRoulettePayout target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperRoulettePayout_ViewBinding(HistoryDetailPage.SuperRoulettePayout target, View source) {
    this.target = target;

    // Both fields are TextViews. A missing id stops construction with an exception naming the
    // field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPayout = Utils.findRequiredViewAsType(source, R.id.tv_payout, "field 'tvPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SuperRoulettePayout target = this.target;
    // Each binding can be unbound once; the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvPayout = null;
  }
}
