/*
 * Binds the three dice images and the total label of a sic-bo result header by id and nulls them
 * in unbind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$SicboHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SicboHeader target;

  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target) {
    this(target, target);
  }

  /**
   * source is the view tree that is searched. Each required lookup throws if its id is absent or
   * the view has another type, so an exception stops binding at the first missing view.
   */
  public HistoryDetailPage$SicboHeader_ViewBinding(HistoryDetailPage.SicboHeader target, View source) {
    this.target = target;

    target.dice1 = Utils.findRequiredViewAsType(source, R.id.dice1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.dice2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.dice3, "field 'dice3'", ImageView.class);
    target.totalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'totalLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SicboHeader target = this.target;
    // unbind works only once: target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
    target.totalLabel = null;
  }
}
