/*
 * Binds a counter item's pearl image and count label from its item view into the holder, and drops
 * both on unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TrendCounterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TrendCounterAdapter.ItemHolder target;

  /**
   * This is the only constructor, so the caller must pass the item view to search; the holder is
   * never used as the root.
   */
  public TrendCounterAdapter$ItemHolder_ViewBinding(TrendCounterAdapter.ItemHolder target, View source) {
    this.target = target;

    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", ImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    TrendCounterAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.count = null;
  }
}
