/*
 * Binds an ItemPrimaryHolder's total and payout labels from its item view by id, and unbind sets
 * them back to null.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsGridViewAdapter$ItemPrimaryHolder_ViewBinding implements Unbinder {
  private ResultsGridViewAdapter.ItemPrimaryHolder target;

  public ResultsGridViewAdapter$ItemPrimaryHolder_ViewBinding(ResultsGridViewAdapter.ItemPrimaryHolder target,
      View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.payout = Utils.findRequiredViewAsType(source, R.id.payout, "field 'payout'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsGridViewAdapter.ItemPrimaryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the IllegalStateException above instead of
    // clearing twice.
    this.target = null;

    target.totalLabel = null;
    target.payout = null;
  }
}
