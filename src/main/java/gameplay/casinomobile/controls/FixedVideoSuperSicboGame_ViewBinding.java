/*
 * Attaches the optional dice_container view to FixedVideoSuperSicboGame after the base binding has
 * run, and clears it on unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoSuperSicboGame_ViewBinding extends SuperSicboGame_ViewBinding {
  private FixedVideoSuperSicboGame target;

  public FixedVideoSuperSicboGame_ViewBinding(FixedVideoSuperSicboGame target) {
    // Uses the target view itself as the lookup source.
    this(target, target);
  }

  public FixedVideoSuperSicboGame_ViewBinding(FixedVideoSuperSicboGame target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookup: a missing view leaves diceContainer null instead of failing.
    target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixedVideoSuperSicboGame target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Own field is cleared before the base class clears its bindings.
    target.diceContainer = null;

    super.unbind();
  }
}
