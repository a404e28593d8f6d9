/*
 * Binds ReportDialog's start and end DateFields and its search ImageButton by id from a source
 * view; unbind nulls all three.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.DateField;

public class ReportDialog_ViewBinding implements Unbinder {
  private ReportDialog target;

  public ReportDialog_ViewBinding(ReportDialog target, View source) {
    this.target = target;

    // All three lookups are required: a missing id or wrong view type throws, so the dialog never
    // holds a null field from here.
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", DateField.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", DateField.class);
    target.searchButton = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'searchButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ReportDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind stops at the check instead of
    // nulling twice.
    this.target = null;

    target.startDate = null;
    target.endDate = null;
    target.searchButton = null;
  }
}
