/*
 * Binds the limit row holder's single txtLimit TextView by id, and clears it on unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadLimitAdapter$ItemHolder_ViewBinding implements Unbinder {
  private GoodRoadLimitAdapter.ItemHolder target;

  public GoodRoadLimitAdapter$ItemHolder_ViewBinding(GoodRoadLimitAdapter.ItemHolder target, View source) {
    this.target = target;

    // Throws, naming txtLimit, when the row has no txt_limit view or that view is not a TextView.
    target.txtLimit = Utils.findRequiredViewAsType(source, R.id.txt_limit, "field 'txtLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRoadLimitAdapter.ItemHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLimit = null;
  }
}
