/*
 * Binds the optional dice_container view into diceContainer after the superclass bindings. unbind
 * clears that field before the superclass fields.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoSicboGame_ViewBinding extends SicboGame_ViewBinding {
  private FixedVideoSicboGame target;

  public FixedVideoSicboGame_ViewBinding(FixedVideoSicboGame target) {
    this(target, target);
  }

  public FixedVideoSicboGame_ViewBinding(FixedVideoSicboGame target, View source) {
    super(target, source);

    this.target = target;

    target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FixedVideoSicboGame target = this.target;
    // unbind throws if called a second time, after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diceContainer = null;

    super.unbind();
  }
}
