/*
 * Binds the dice container for the fixed-video sicbo control on top of the parent bindings. The
 * lookup is optional, so a layout without dice_container leaves the field null, which scaleBetArea
 * tolerates. unbind clears the field before the parent's, and a second unbind throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoVirtualSicboGame_ViewBinding extends VirtualSicboGame_ViewBinding {
  private FixedVideoVirtualSicboGame target;

  public FixedVideoVirtualSicboGame_ViewBinding(FixedVideoVirtualSicboGame target) {
    this(target, target);
  }

  public FixedVideoVirtualSicboGame_ViewBinding(FixedVideoVirtualSicboGame target, View source) {
    super(target, source);

    this.target = target;

    target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixedVideoVirtualSicboGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diceContainer = null;

    super.unbind();
  }
}
