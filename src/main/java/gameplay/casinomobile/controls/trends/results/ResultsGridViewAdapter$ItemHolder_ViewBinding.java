/*
 * Binds the views of an ItemHolder: the constructor finds the total label, payout label and
 * flipper layout in the item view by id and stores them in the holder's fields. unbind clears
 * those fields and may run only once per binding.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsGridViewAdapter$ItemHolder_ViewBinding implements Unbinder {
  private ResultsGridViewAdapter.ItemHolder target;

  public ResultsGridViewAdapter$ItemHolder_ViewBinding(ResultsGridViewAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.payout = Utils.findRequiredViewAsType(source, R.id.payout, "field 'payout'", TextView.class);
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ResultsGridViewAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.payout = null;
    target.flipper = null;
  }
}
