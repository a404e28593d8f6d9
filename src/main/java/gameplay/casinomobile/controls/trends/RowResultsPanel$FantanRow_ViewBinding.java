/*
 * Binds a fantan results row's total label and fan image by id. unbind clears both and can run
 * only once.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel$FantanRow_ViewBinding implements Unbinder {
  private RowResultsPanel.FantanRow target;

  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target) {
    this(target, target);
  }

  public RowResultsPanel$FantanRow_ViewBinding(RowResultsPanel.FantanRow target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    // The field fan is bound to the id "fan", and a missing view fails with an error naming it.
    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel.FantanRow target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.fan = null;
  }
}
