/*
 * Binds the total label of a blackjack results row by id. unbind clears it, and a second call
 * throws.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$BlackJackRow_ViewBinding implements Unbinder {
  private RowResultsPanel.BlackJackRow target;

  public RowResultsPanel$BlackJackRow_ViewBinding(RowResultsPanel.BlackJackRow target) {
    this(target, target);
  }

  public RowResultsPanel$BlackJackRow_ViewBinding(RowResultsPanel.BlackJackRow target, View source) {
    this.target = target;

    // The field totalLabel is bound to the id total_label, so the layout must contain a TextView
    // with that id.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.BlackJackRow target = this.target;
    // target is null after the first unbind, so this rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
  }
}
