/*
 * ButterKnife binding for PointCounter. The constructor looks up R.id.point in the source view and
 * assigns it to the target's point field. unbind clears that field and forgets the target, so a
 * second unbind is rejected.
 */
package gameplay.casinomobile.controls.basic.pointCounter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class PointCounter_ViewBinding implements Unbinder {
  private PointCounter target;

  public PointCounter_ViewBinding(PointCounter target) {
    this(target, target);
  }

  public PointCounter_ViewBinding(PointCounter target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout has no R.id.point or it is not a
    // TextView, rather than leaving point null.
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
  }

  @Override
  public void unbind() {
    PointCounter target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the field
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point = null;
  }
}
