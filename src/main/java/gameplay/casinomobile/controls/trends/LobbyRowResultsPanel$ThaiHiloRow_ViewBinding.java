/*
 * Binds a ThaiHiloRow's result text, three result images and payout text to the views with
 * matching ids inside a source view, and sets them back to null in unbind. With one argument the
 * row is its own source. A missing view or a view of the wrong type makes findRequiredViewAsType
 * fail during construction. A second unbind throws IllegalStateException because target is already
 * null.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Provides unbinding from butter knife
 */
public class LobbyRowResultsPanel$ThaiHiloRow_ViewBinding implements Unbinder {

  /**
   * Non-null only between construction and the first unbind.
   */
  private LobbyRowResultsPanel.ThaiHiloRow target;

  public LobbyRowResultsPanel$ThaiHiloRow_ViewBinding(LobbyRowResultsPanel.ThaiHiloRow target) {
    this(target, target);
  }

  public LobbyRowResultsPanel$ThaiHiloRow_ViewBinding(LobbyRowResultsPanel.ThaiHiloRow target, View source) {
    this.target = target;

    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.imageResult1 = Utils.findRequiredViewAsType(source, R.id.image_result1, "field 'imageResult1'", ImageView.class);
    target.imageResult2 = Utils.findRequiredViewAsType(source, R.id.image_result2, "field 'imageResult2'", ImageView.class);
    target.imageResult3 = Utils.findRequiredViewAsType(source, R.id.image_result3, "field 'imageResult3'", ImageView.class);
    target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel.ThaiHiloRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the null check.
    this.target = null;

    target.tvResult = null;
    target.imageResult1 = null;
    target.imageResult2 = null;
    target.imageResult3 = null;
    target.tvSuperPayout = null;
  }
}
