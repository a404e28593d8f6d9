/*
 * Binds RouletteResultsPanel's clock and history grid to views found under a source view, and
 * releases them on unbind. Each lookup throws if the id is missing or the view has the wrong type.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.textfields.TimeField;

public class RouletteResultsPanel_ViewBinding implements Unbinder {
  private RouletteResultsPanel target;

  public RouletteResultsPanel_ViewBinding(RouletteResultsPanel target) {
    // The panel itself is the root searched for the ids.
    this(target, target);
  }

  public RouletteResultsPanel_ViewBinding(RouletteResultsPanel target, View source) {
    this.target = target;

    target.serverTime = Utils.findRequiredViewAsType(source, R.id.time_field, "field 'serverTime'", TimeField.class);
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.histories, "field 'historiesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RouletteResultsPanel target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverTime = null;
    target.historiesList = null;
  }
}
