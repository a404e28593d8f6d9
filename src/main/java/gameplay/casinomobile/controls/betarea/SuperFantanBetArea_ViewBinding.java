/*
 * Binds the SuperFantanBetArea bead panel and the normal and super payout labels for fans 1 to 4
 * from a view tree, and clears them on unbind. The constructor must run after the tree is
 * inflated, since every lookup is required. unbind may be called once and leaves the area holding
 * no view references.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;

public class SuperFantanBetArea_ViewBinding implements Unbinder {
  private SuperFantanBetArea target;

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target) {
    // The area is both the target and the tree searched.
    this(target, target);
  }

  public SuperFantanBetArea_ViewBinding(SuperFantanBetArea target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its error when the id is missing or the view
    // has another type.
    target.beadPanel = Utils.findRequiredViewAsType(source, R.id.bead_panel, "field 'beadPanel'", SuperFantanPanel.class);
    // Each fan has two labels: its normal payout, then its super payout.
    target.fantanFan1PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_payout_text, "field 'fantanFan1PayoutText'", TextView.class);
    target.fantanFan1SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan1_super_payout_text, "field 'fantanFan1SuperPayoutText'", TextView.class);
    target.fantanFan2PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_payout_text, "field 'fantanFan2PayoutText'", TextView.class);
    target.fantanFan2SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan2_super_payout_text, "field 'fantanFan2SuperPayoutText'", TextView.class);
    target.fantanFan3PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_payout_text, "field 'fantanFan3PayoutText'", TextView.class);
    target.fantanFan3SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan3_super_payout_text, "field 'fantanFan3SuperPayoutText'", TextView.class);
    target.fantanFan4PayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_payout_text, "field 'fantanFan4PayoutText'", TextView.class);
    target.fantanFan4SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.fantan_fan4_super_payout_text, "field 'fantanFan4SuperPayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperFantanBetArea target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the area must not touch these fields until it is bound again.
    target.beadPanel = null;
    target.fantanFan1PayoutText = null;
    target.fantanFan1SuperPayoutText = null;
    target.fantanFan2PayoutText = null;
    target.fantanFan2SuperPayoutText = null;
    target.fantanFan3PayoutText = null;
    target.fantanFan3SuperPayoutText = null;
    target.fantanFan4PayoutText = null;
    target.fantanFan4SuperPayoutText = null;
  }
}
