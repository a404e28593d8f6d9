/*
 * Binds the lobby panel's histories RecyclerView by id. unbind clears it and may run only once.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel_ViewBinding implements Unbinder {
  private LobbyRowResultsPanel target;

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target) {
    this(target, target);
  }

  public LobbyRowResultsPanel_ViewBinding(LobbyRowResultsPanel target, View source) {
    this.target = target;

    // This throws when the layout has no RecyclerView with this id.
    target.historiesList = Utils.findRequiredViewAsType(source, R.id.historiesList, "field 'historiesList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historiesList = null;
  }
}
