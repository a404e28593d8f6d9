/*
 * Connects MultiGameRowResultsPanel to its layout by finding the histories container by id and
 * storing it in historiesList. unbind nulls that field and the held panel, and it throws
 * IllegalStateException on a second call.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiGameRowResultsPanel_ViewBinding implements Unbinder {
  private MultiGameRowResultsPanel target;

  public MultiGameRowResultsPanel_ViewBinding(MultiGameRowResultsPanel target) {
    this(target, target);
  }

  public MultiGameRowResultsPanel_ViewBinding(MultiGameRowResultsPanel target, View source) {
    this.target = target;

    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultiGameRowResultsPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
