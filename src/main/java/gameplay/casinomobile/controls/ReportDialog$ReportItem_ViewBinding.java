/*
 * Binds a ReportItem's label text and DecimalField amount by id, and unbind nulls them.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DecimalField;

public class ReportDialog$ReportItem_ViewBinding implements Unbinder {
  private ReportDialog.ReportItem target;

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target) {
    // The item is itself the view, so the one-argument form searches its own children.
    this(target, target);
  }

  public ReportDialog$ReportItem_ViewBinding(ReportDialog.ReportItem target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here instead of leaving the field null.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    ReportDialog.ReportItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the null check above.
    this.target = null;

    target.label = null;
    target.amount = null;
  }
}
