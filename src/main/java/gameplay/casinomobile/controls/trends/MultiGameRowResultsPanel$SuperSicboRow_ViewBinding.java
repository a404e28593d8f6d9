/*
 * Connects a SuperSicboRow to its layout, filling its background container and its total, detail
 * and payout labels from views found by id. unbind clears those fields and releases the row; a
 * second call throws IllegalStateException.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiGameRowResultsPanel$SuperSicboRow_ViewBinding implements Unbinder {
  private MultiGameRowResultsPanel.SuperSicboRow target;

  public MultiGameRowResultsPanel$SuperSicboRow_ViewBinding(
      MultiGameRowResultsPanel.SuperSicboRow target) {
    this(target, target);
  }

  public MultiGameRowResultsPanel$SuperSicboRow_ViewBinding(
      MultiGameRowResultsPanel.SuperSicboRow target, View source) {
    this.target = target;

    // These fields must be filled during binding, because the row's constructor styles them right
    // after it binds.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiGameRowResultsPanel.SuperSicboRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.tvTotal = null;
    target.tvDetail = null;
    target.tvSuperPayout = null;
  }
}
