/*
 * Binds LimitSelector's betTypeLimits list and limitPicker spinner by id from a source view, and
 * unbind nulls both.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LimitSelector_ViewBinding implements Unbinder {
  private LimitSelector target;

  public LimitSelector_ViewBinding(LimitSelector target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another type, so a
    // bad layout fails here.
    target.betTypeLimits = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'betTypeLimits'", ListView.class);
    target.limitPicker = Utils.findRequiredViewAsType(source, R.id.limit_picker, "field 'limitPicker'", Spinner.class);
  }

  @Override
  public void unbind() {
    LimitSelector target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betTypeLimits = null;
    target.limitPicker = null;
  }
}
