/*
 * Binds the optional dice_container view into diceContainer after the superclass bindings. unbind
 * clears that field before the superclass fields. It throws IllegalStateException if called again.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoFishPrawnCrabGame_ViewBinding extends FishPrawnCrabGame_ViewBinding {
  private FixedVideoFishPrawnCrabGame target;

  public FixedVideoFishPrawnCrabGame_ViewBinding(FixedVideoFishPrawnCrabGame target) {
    this(target, target);
  }

  public FixedVideoFishPrawnCrabGame_ViewBinding(FixedVideoFishPrawnCrabGame target, View source) {
    super(target, source);

    this.target = target;

    target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixedVideoFishPrawnCrabGame target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diceContainer = null;

    super.unbind();
  }
}
