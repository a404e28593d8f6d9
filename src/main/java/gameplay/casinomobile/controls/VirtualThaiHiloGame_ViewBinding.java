/*
 * Attaches the virtual dice view to a VirtualThaiHiloGame on top of the Thai Hilo bindings made by
 * the superclass, and on unbind clears that field before letting the superclass clear its own.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.VirtualSicboDices;

public class VirtualThaiHiloGame_ViewBinding extends ThaiHiloGame_ViewBinding {
  private VirtualThaiHiloGame target;

  public VirtualThaiHiloGame_ViewBinding(VirtualThaiHiloGame target) {
    this(target, target);
  }

  public VirtualThaiHiloGame_ViewBinding(VirtualThaiHiloGame target, View source) {
    super(target, source);

    this.target = target;

    target.virtualDices = Utils.findRequiredViewAsType(source, R.id.virtual_dices, "field 'virtualDices'", VirtualSicboDices.class);
  }

  @Override
  public void unbind() {
    VirtualThaiHiloGame target = this.target;
    // The target is nulled on the first unbind, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.virtualDices = null;

    super.unbind();
  }
}
