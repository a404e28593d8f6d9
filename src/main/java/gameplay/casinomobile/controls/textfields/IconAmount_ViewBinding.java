/*
 * Binds an IconAmount's icon image and its amount field by id. unbind clears both and can run only
 * once.
 */
package gameplay.casinomobile.controls.textfields;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class IconAmount_ViewBinding implements Unbinder {
  private IconAmount target;

  public IconAmount_ViewBinding(IconAmount target) {
    // The view searches its own hierarchy.
    this(target, target);
  }

  public IconAmount_ViewBinding(IconAmount target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", DecimalField.class);
  }

  @Override
  public void unbind() {
    IconAmount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind throws above.
    this.target = null;

    target.icon = null;
    target.amount = null;
  }
}
