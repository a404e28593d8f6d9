/*
 * Connects a SuperSicboRow's six view fields to the children of a source view by resource id, and
 * later sets them back to null. The one-argument constructor binds against the row itself, which
 * suits rows that inflate their layout into themselves before binding. Each lookup requires the id
 * to exist with the stated type, so a layout missing one of them fails at bind time rather than
 * later.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$SuperSicboRow_ViewBinding implements Unbinder {
  private ResultsListView.SuperSicboRow target;

  public ResultsListView$SuperSicboRow_ViewBinding(ResultsListView.SuperSicboRow target) {
    this(target, target);
  }

  public ResultsListView$SuperSicboRow_ViewBinding(ResultsListView.SuperSicboRow target,
      View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.SuperSicboRow target = this.target;
    // Unbinding is allowed once: the target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.mainLayout = null;
    target.tvSuperPayout = null;
  }
}
