/*
 * Binds the four views of a super sicbo result cell: the outer layout the cell resizes, the total,
 * the detail text and the payout label. Each lookup throws if an id is missing or names a view of
 * another type. unbind works once, nulls the four fields, and throws on a repeat call.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$SuperSicboRow_ViewBinding implements Unbinder {
  private RowResultsPanel.SuperSicboRow target;

  public RowResultsPanel$SuperSicboRow_ViewBinding(RowResultsPanel.SuperSicboRow target) {
    // The cell itself is the root searched for the ids.
    this(target, target);
  }

  public RowResultsPanel$SuperSicboRow_ViewBinding(RowResultsPanel.SuperSicboRow target, View source) {
    this.target = target;

    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.SuperSicboRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentLayout = null;
    target.tvTotal = null;
    target.tvDetail = null;
    target.tvSuperPayout = null;
  }
}
