/*
 * Binds the 7 Up good-road area's player, banker, tie and super7 ImageViews by id, and clears them
 * on unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadSevenUpBetArea_ViewBinding implements Unbinder {
  private GoodRoadSevenUpBetArea target;

  public GoodRoadSevenUpBetArea_ViewBinding(GoodRoadSevenUpBetArea target) {
    // The area searches its own children.
    this(target, target);
  }

  public GoodRoadSevenUpBetArea_ViewBinding(GoodRoadSevenUpBetArea target, View source) {
    this.target = target;

    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    // bet_super7 takes the place of the pair spots of the baccarat areas, and the layout must hold
    // it as an ImageView.
    target.betSuper7 = Utils.findRequiredViewAsType(source, R.id.bet_super7, "field 'betSuper7'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadSevenUpBetArea target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After nulling, the area holds no reference to these four spots.
    target.betPlayer = null;
    target.betBanker = null;
    target.betTie = null;
    target.betSuper7 = null;
  }
}
