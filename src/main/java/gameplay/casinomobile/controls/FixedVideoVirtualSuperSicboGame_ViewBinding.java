/*
 * Binds the dice container for the fixed-video super sicbo control, extending the parent bindings.
 * The optional lookup leaves the field null when the layout has no dice_container, and
 * scaleBetArea accepts that. unbind clears this field before the parent's bindings, and calling
 * unbind twice throws IllegalStateException because target is already null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoVirtualSuperSicboGame_ViewBinding extends VirtualSuperSicboGame_ViewBinding {
  private FixedVideoVirtualSuperSicboGame target;

  public FixedVideoVirtualSuperSicboGame_ViewBinding(FixedVideoVirtualSuperSicboGame target) {
    this(target, target);
  }

  public FixedVideoVirtualSuperSicboGame_ViewBinding(FixedVideoVirtualSuperSicboGame target, View source) {
    super(target, source);

    this.target = target;

    target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixedVideoVirtualSuperSicboGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diceContainer = null;

    super.unbind();
  }
}
