/*
 * Looks up the four SevenUpBetArea bet spots (player, tie, banker, super 7) in a view tree, stores
 * them in its fields and nulls them on unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenUpBetArea_ViewBinding implements Unbinder {
  private SevenUpBetArea target;

  public SevenUpBetArea_ViewBinding(SevenUpBetArea target) {
    // With no separate source, the area itself is the tree searched.
    this(target, target);
  }

  public SevenUpBetArea_ViewBinding(SevenUpBetArea target, View source) {
    this.target = target;

    // A missing id, or a view that is not an ImageView, fails here with the field name in the
    // error.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betSuper7 = Utils.findRequiredViewAsType(source, R.id.bet_super7, "field 'betSuper7'", ImageView.class);
  }

  @Override
  public void unbind() {
    SevenUpBetArea target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betSuper7 = null;
  }
}
