/*
 * Binds a sub-trend item's two text labels, the spacer text view and the main layout from its item
 * view into the holder. Unbind nulls all four so the holder stops referencing them.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TrendSubAdapter$ItemHolder_ViewBinding implements Unbinder {
  private TrendSubAdapter.ItemHolder target;

  /**
   * The item view must hold all four ids as the listed types, or the lookup throws an exception
   * naming the field.
   */
  public TrendSubAdapter$ItemHolder_ViewBinding(TrendSubAdapter.ItemHolder target, View source) {
    this.target = target;

    target.textFirst = Utils.findRequiredViewAsType(source, R.id.textFirst, "field 'textFirst'", TextView.class);
    target.textSecond = Utils.findRequiredViewAsType(source, R.id.textSecond, "field 'textSecond'", TextView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TrendSubAdapter.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textFirst = null;
    target.textSecond = null;
    target.space = null;
    target.mainLayout = null;
  }
}
