/*
 * Binds RouletteRowResultsPanel's history list by id under a source view and clears it on unbind.
 * The lookup throws when the view is absent or is not a RecyclerView.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class RouletteRowResultsPanel_ViewBinding implements Unbinder {
  private RouletteRowResultsPanel target;

  public RouletteRowResultsPanel_ViewBinding(RouletteRowResultsPanel target) {
    this(target, target);
  }

  public RouletteRowResultsPanel_ViewBinding(RouletteRowResultsPanel target, View source) {
    this.target = target;

    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RouletteRowResultsPanel target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
