/*
 * Binds the super98 dice and logo images on top of the baccarat base bindings. On unbind it clears
 * them before handing off to the parent, and a second unbind throws because the stored target is
 * then null.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiBaccaratGame_ViewBinding extends MultiBaccaratBaseGame_ViewBinding {
  private MultiBaccaratGame target;

  public MultiBaccaratGame_ViewBinding(MultiBaccaratGame target) {
    // The game view itself is the lookup root.
    this(target, target);
  }

  public MultiBaccaratGame_ViewBinding(MultiBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
  }

  @Override
  public void unbind() {
    MultiBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dice = null;
    target.logo = null;

    super.unbind();
  }
}
