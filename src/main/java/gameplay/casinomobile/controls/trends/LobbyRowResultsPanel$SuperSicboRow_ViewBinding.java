/*
 * Binds the four TextView fields of a SuperSicboRow to the views with matching ids inside a source
 * view, and clears them again in unbind. The one-argument constructor uses the row itself as the
 * source. Utils.findRequiredViewAsType fails at bind time when a view is missing or has the wrong
 * type.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Provides unbinding from butter knife
 */
public class LobbyRowResultsPanel$SuperSicboRow_ViewBinding implements Unbinder {

  /**
   * Set by the constructor. Set to null by unbind, which is how a second unbind is detected.
   */
  private LobbyRowResultsPanel.SuperSicboRow target;

  public LobbyRowResultsPanel$SuperSicboRow_ViewBinding(LobbyRowResultsPanel.SuperSicboRow target) {
    this(target, target);
  }

  public LobbyRowResultsPanel$SuperSicboRow_ViewBinding(LobbyRowResultsPanel.SuperSicboRow target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel.SuperSicboRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind fails at the check above.
    this.target = null;

    target.tvResult = null;
    target.tvTotal = null;
    target.tvDetail = null;
    target.tvSuperPayout = null;
  }
}
