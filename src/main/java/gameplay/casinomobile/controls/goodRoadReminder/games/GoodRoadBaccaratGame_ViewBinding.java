/*
 * Extends the base game binding with the game's logo and dice ImageViews, bound from the
 * super98_logo and super98_dice ids.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadBaccaratGame_ViewBinding extends GoodRoadBaccaratBaseGame_ViewBinding {
  private GoodRoadBaccaratGame target;

  public GoodRoadBaccaratGame_ViewBinding(GoodRoadBaccaratGame target) {
    this(target, target);
  }

  public GoodRoadBaccaratGame_ViewBinding(GoodRoadBaccaratGame target, View source) {
    // The base fields are bound first, so a failure there stops construction before these two
    // lookups run.
    super(target, source);

    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.dice = null;

    // This class clears its own fields before delegating, and a repeated unbind throws here before
    // the base is reached.
    super.unbind();
  }
}
