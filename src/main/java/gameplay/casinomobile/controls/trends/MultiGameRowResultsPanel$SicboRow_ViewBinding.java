/*
 * Connects a SicboRow to its inflated layout by finding the total label and the three dice images
 * by id and storing them in the row's fields. unbind nulls those fields and the held row, and it
 * throws if called a second time.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiGameRowResultsPanel$SicboRow_ViewBinding implements Unbinder {
  private MultiGameRowResultsPanel.SicboRow target;

  public MultiGameRowResultsPanel$SicboRow_ViewBinding(MultiGameRowResultsPanel.SicboRow target) {
    this(target, target);
  }

  public MultiGameRowResultsPanel$SicboRow_ViewBinding(MultiGameRowResultsPanel.SicboRow target,
      View source) {
    this.target = target;

    // Each view must exist with the given type, or the lookup fails.
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiGameRowResultsPanel.SicboRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
