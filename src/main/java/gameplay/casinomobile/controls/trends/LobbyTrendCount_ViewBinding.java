/*
 * Binds the LinearLayout that holds a lobby trend count's counters. unbind clears it and may run
 * only once.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyTrendCount_ViewBinding implements Unbinder {
  private LobbyTrendCount target;

  public LobbyTrendCount_ViewBinding(LobbyTrendCount target) {
    this(target, target);
  }

  public LobbyTrendCount_ViewBinding(LobbyTrendCount target, View source) {
    this.target = target;

    // This fails with an error naming counterList when the id is absent.
    target.counterList = Utils.findRequiredViewAsType(source, R.id.counterList, "field 'counterList'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LobbyTrendCount target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counterList = null;
  }
}
