/*
 * Binds a roulette results row's total label by id. unbind clears it, and a repeat call throws.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$RouletteRow_ViewBinding implements Unbinder {
  private RowResultsPanel.RouletteRow target;

  public RowResultsPanel$RouletteRow_ViewBinding(RowResultsPanel.RouletteRow target) {
    this(target, target);
  }

  public RowResultsPanel$RouletteRow_ViewBinding(RowResultsPanel.RouletteRow target, View source) {
    this.target = target;

    // A layout without a TextView with id total_label makes this lookup throw.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.RouletteRow target = this.target;
    // target is null after the first unbind, so the check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
  }
}
