/*
 * Butter Knife binding for VirtualSicboDices: it looks up the main layout, three dice place images
 * and three dice images by id under source, and unbind() nulls all seven.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VirtualSicboDices_ViewBinding implements Unbinder {
  private VirtualSicboDices target;

  public VirtualSicboDices_ViewBinding(VirtualSicboDices target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  public VirtualSicboDices_ViewBinding(VirtualSicboDices target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    // Place i and dice i use the ids virtual_dice_place_i and virtual_dice_i, and each must exist
    // as an ImageView.
    target.dicePlace1 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_place_1, "field 'dicePlace1'", ImageView.class);
    target.dicePlace2 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_place_2, "field 'dicePlace2'", ImageView.class);
    target.dicePlace3 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_place_3, "field 'dicePlace3'", ImageView.class);
    target.dice1 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_1, "field 'dice1'", ImageView.class);
    target.dice2 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_2, "field 'dice2'", ImageView.class);
    target.dice3 = Utils.findRequiredViewAsType(source, R.id.virtual_dice_3, "field 'dice3'", ImageView.class);
  }

  @Override
  public void unbind() {
    VirtualSicboDices target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to the bound children.
    target.mainLayout = null;
    target.dicePlace1 = null;
    target.dicePlace2 = null;
    target.dicePlace3 = null;
    target.dice1 = null;
    target.dice2 = null;
    target.dice3 = null;
  }
}
