/*
 * Connects MultiSicboGame's desk field to the virtual_panel view after the parent binding has
 * bound the inherited fields, and nulls it again on unbind.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiSicboGame_ViewBinding extends MultiGameItem_ViewBinding {
  private MultiSicboGame target;

  public MultiSicboGame_ViewBinding(MultiSicboGame target) {
    this(target, target);
  }

  public MultiSicboGame_ViewBinding(MultiSicboGame target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RelativeLayout.
    target.desk = Utils.findRequiredViewAsType(source, R.id.virtual_panel, "field 'desk'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MultiSicboGame target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desk = null;

    super.unbind();
  }
}
