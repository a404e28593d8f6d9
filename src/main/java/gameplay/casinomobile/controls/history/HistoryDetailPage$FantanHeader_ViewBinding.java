/*
 * Binds the fan image, the total label and the dice image of a fan-tan result header by id, and
 * nulls them again in unbind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$FantanHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.FantanHeader target;

  /**
   * Passing the header as both target and source means the header must itself be the View that
   * contains fan, total_label and dice.
   */
  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$FantanHeader_ViewBinding(HistoryDetailPage.FantanHeader target, View source) {
    this.target = target;

    target.fan = Utils.findRequiredViewAsType(source, R.id.fan, "field 'fan'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.FantanHeader target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fan = null;
    target.totalLabel = null;
    target.dice = null;
  }
}
