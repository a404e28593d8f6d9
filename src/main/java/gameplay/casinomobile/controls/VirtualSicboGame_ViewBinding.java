/*
 * Butter Knife binding for the virtual sic bo game: the constructor runs the parent's bindings
 * before looking up the dice view, and unbind clears this class's field before the parent clears
 * its own.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualSicboDices;

/**
 * Adds the virtualDices view on top of the bindings made by SicboGame_ViewBinding.
 */
public class VirtualSicboGame_ViewBinding extends SicboGame_ViewBinding {
  private VirtualSicboGame target;

  public VirtualSicboGame_ViewBinding(VirtualSicboGame target) {
    this(target, target);
  }

  public VirtualSicboGame_ViewBinding(VirtualSicboGame target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a
    // VirtualSicboDices.
    target.virtualDices = Utils.findRequiredViewAsType(source, R.id.virtual_dices, "field 'virtualDices'", VirtualSicboDices.class);
  }

  @Override
  public void unbind() {
    VirtualSicboGame target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first makes any second unbind throw instead of clearing twice.
    this.target = null;

    target.virtualDices = null;

    super.unbind();
  }
}
