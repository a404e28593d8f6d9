/*
 * Fills the number and payout text fields of HistorySuperSicboSuperNumberItem from its layout.
 * unbind nulls them and can run only once. The single-argument constructor passes the item as both
 * target and source, because the row inflates its content into itself.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistorySuperSicboSuperNumberItem_ViewBinding implements Unbinder {
  private HistorySuperSicboSuperNumberItem target;

  public HistorySuperSicboSuperNumberItem_ViewBinding(HistorySuperSicboSuperNumberItem target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  public HistorySuperSicboSuperNumberItem_ViewBinding(HistorySuperSicboSuperNumberItem target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'tvNumber'", TextView.class);
    target.tvPayout = Utils.findRequiredViewAsType(source, R.id.payout, "field 'tvPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    HistorySuperSicboSuperNumberItem target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvPayout = null;
  }
}
