/*
 * Binds the virtual roulette spin view into a VirtualSuperRouletteGame after the parent binding
 * has bound the base game's views, and clears it on unbind before the parent clears its own.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualRouletteSpin;

public class VirtualSuperRouletteGame_ViewBinding extends SuperRouletteGame_ViewBinding {
  private VirtualSuperRouletteGame target;

  public VirtualSuperRouletteGame_ViewBinding(VirtualSuperRouletteGame target) {
    // The game view itself is the root searched for the bound view.
    this(target, target);
  }

  public VirtualSuperRouletteGame_ViewBinding(VirtualSuperRouletteGame target, View source) {
    super(target, source);

    this.target = target;

    target.virtualSpin = Utils.findRequiredViewAsType(source, R.id.virtual_dices, "field 'virtualSpin'", VirtualRouletteSpin.class);
  }

  @Override
  public void unbind() {
    VirtualSuperRouletteGame target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is nulled before anything else, so a second unbind fails at the check above instead
    // of unbinding the parent twice.
    this.target = null;

    target.virtualSpin = null;

    super.unbind();
  }
}
