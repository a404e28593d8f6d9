/*
 * Binds a counter row holder's pearl and count views, found by id under source. unbind drops them
 * and can run only once.
 */
package gameplay.casinomobile.controls.stats;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class StatCounterAdapter$ItemHolder_ViewBinding implements Unbinder {
  private StatCounterAdapter.ItemHolder target;

  public StatCounterAdapter$ItemHolder_ViewBinding(StatCounterAdapter.ItemHolder target, View source) {
    this.target = target;

    // If a view is missing, the lookup fails with an error that names the field in this string.
    target.pearl = Utils.findRequiredViewAsType(source, R.id.pearl, "field 'pearl'", CircularTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    StatCounterAdapter.ItemHolder target = this.target;
    // A second unbind throws here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pearl = null;
    target.count = null;
  }
}
