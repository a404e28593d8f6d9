/*
 * Connects a LobbyTrendCountItem's pearl, icon and count fields to the child views with matching
 * ids, and sets them back to null on unbind. The item's ButterKnife.bind(this) call reaches this
 * binder.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;

public class LobbyTrendCount$LobbyTrendCountItem_ViewBinding implements Unbinder {
  private LobbyTrendCount.LobbyTrendCountItem target;

  public LobbyTrendCount$LobbyTrendCountItem_ViewBinding(LobbyTrendCount.LobbyTrendCountItem target) {
    // The item is itself a view, so its own hierarchy is searched.
    this(target, target);
  }

  public LobbyTrendCount$LobbyTrendCountItem_ViewBinding(LobbyTrendCount.LobbyTrendCountItem target, View source) {
    this.target = target;

    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", CircularTextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyTrendCount.LobbyTrendCountItem target = this.target;
    // Clearing the target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.icon = null;
    target.count = null;
  }
}
