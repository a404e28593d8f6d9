/*
 * Binds the panel's histories LinearLayout into historiesList and releases it on unbind; the panel
 * itself is the search root when no other view is given.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RowResultsPanel_ViewBinding implements Unbinder {
  private RowResultsPanel target;

  public RowResultsPanel_ViewBinding(RowResultsPanel target) {
    this(target, target);
  }

  public RowResultsPanel_ViewBinding(RowResultsPanel target, View source) {
    this.target = target;

    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RowResultsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so any further unbind throws.
    this.target = null;

    target.historiesList = null;
  }
}
