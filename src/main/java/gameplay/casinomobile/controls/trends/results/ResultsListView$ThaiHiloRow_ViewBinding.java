/*
 * Connects a ThaiHiloRow's eight view fields, including three per-die payout labels, to the
 * children of a source view by resource id, and later sets them back to null. Passing only the row
 * uses the row itself as the source, which suits rows that inflate their layout into themselves.
 * Each lookup requires the id to exist with the stated type, so the Thai hi-lo row layout must
 * contain all three payout labels.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ThaiHiloRow_ViewBinding implements Unbinder {
  private ResultsListView.ThaiHiloRow target;

  public ResultsListView$ThaiHiloRow_ViewBinding(ResultsListView.ThaiHiloRow target) {
    this(target, target);
  }

  public ResultsListView$ThaiHiloRow_ViewBinding(ResultsListView.ThaiHiloRow target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.tvSuperPayout1 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout1, "field 'tvSuperPayout1'", TextView.class);
    target.tvSuperPayout2 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout2, "field 'tvSuperPayout2'", TextView.class);
    target.tvSuperPayout3 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout3, "field 'tvSuperPayout3'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ThaiHiloRow target = this.target;
    // A second unbind throws, because the target reference is cleared right after this check and
    // the fields are then released so the row no longer holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.mainLayout = null;
    target.tvSuperPayout1 = null;
    target.tvSuperPayout2 = null;
    target.tvSuperPayout3 = null;
  }
}
