/*
 * Binds VirtualRouletteGame's virtualSpin to the view with id virtual_dices on top of the roulette
 * bindings. unbind clears that field before the parent unbinds, and a second unbind throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualRouletteSpin;

public class VirtualRouletteGame_ViewBinding extends RouletteGame_ViewBinding {
  private VirtualRouletteGame target;

  public VirtualRouletteGame_ViewBinding(VirtualRouletteGame target) {
    // The target itself serves as the root view for the lookup.
    this(target, target);
  }

  public VirtualRouletteGame_ViewBinding(VirtualRouletteGame target, View source) {
    super(target, source);

    this.target = target;

    target.virtualSpin = Utils.findRequiredViewAsType(source, R.id.virtual_dices, "field 'virtualSpin'", VirtualRouletteSpin.class);
  }

  @Override
  public void unbind() {
    VirtualRouletteGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virtualSpin = null;
    
    super.unbind();
  }
}
