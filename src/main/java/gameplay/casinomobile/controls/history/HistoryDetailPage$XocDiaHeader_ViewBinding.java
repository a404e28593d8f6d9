/*
 * Binds the total label and four dice images of a xoc-dia result header by id and clears them
 * again in unbind. It is the only header here with a fourth die view (dice4).
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$XocDiaHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.XocDiaHeader target;

  /**
   * The header itself is the view searched, so it must be a View holding total_label and dice1 to
   * dice4.
   */
  public HistoryDetailPage$XocDiaHeader_ViewBinding(HistoryDetailPage.XocDiaHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$XocDiaHeader_ViewBinding(HistoryDetailPage.XocDiaHeader target, View source) {
    this.target = target;

    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    // dice4 must exist in the layout, so a layout with only three dice fails here.
    target.dice4 = Utils.findRequiredViewAsType(source, R.id.dice4, "field 'dice4'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.XocDiaHeader target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalLabel = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.dice4 = null;
  }
}
