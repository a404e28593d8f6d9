/*
 * Adds SuperHiloGame's two pool meters and two pool amount labels to the dice-game bindings. The
 * constructor lets GameWithDice_ViewBinding bind its views first, then looks up these four by id.
 * unbind clears the four before calling the superclass unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class SuperHiloGame_ViewBinding extends GameWithDice_ViewBinding {
  private SuperHiloGame target;

  public SuperHiloGame_ViewBinding(SuperHiloGame target) {
    // The game view is its own source, so the lookups search its children.
    this(target, target);
  }

  public SuperHiloGame_ViewBinding(SuperHiloGame target, View source) {
    super(target, source);

    // This typed reference is separate from the one the superclass keeps, and each unbind clears
    // its own.
    this.target = target;

    target.bankerPoolMeter = Utils.findRequiredViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolMeter = Utils.findRequiredViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findRequiredViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findRequiredViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperHiloGame target = this.target;
    // On a repeated unbind this throws before super.unbind() is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerPoolMeter = null;
    target.playerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    super.unbind();
  }
}
