/*
 * Binds ThaiHiloPayoutItem's payout TextView by id, throwing if it is missing or mistyped, and
 * clears it on unbind.
 */
package gameplay.casinomobile.controls.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThaiHiloPayoutItem_ViewBinding implements Unbinder {
  private ThaiHiloPayoutItem target;

  public ThaiHiloPayoutItem_ViewBinding(ThaiHiloPayoutItem target) {
    this(target, target);
  }

  public ThaiHiloPayoutItem_ViewBinding(ThaiHiloPayoutItem target, View source) {
    this.target = target;

    target.tvPayout = Utils.findRequiredViewAsType(source, R.id.payout, "field 'tvPayout'", TextView.class);
  }

  /**
   * Can run once; a second call throws because target is nulled first.
   */
  @Override
  public void unbind() {
    ThaiHiloPayoutItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayout = null;
  }
}
