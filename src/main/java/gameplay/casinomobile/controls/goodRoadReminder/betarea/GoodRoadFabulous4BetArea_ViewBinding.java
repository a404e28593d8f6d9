/*
 * Binds the seven bet-spot ImageViews of the Fabulous 4 good-road bet area by id, and clears them
 * on unbind; unlike the baccarat area, it binds no payout texts.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadFabulous4BetArea_ViewBinding implements Unbinder {
  private GoodRoadFabulous4BetArea target;

  public GoodRoadFabulous4BetArea_ViewBinding(GoodRoadFabulous4BetArea target) {
    // With only the target given, the search runs through the area's own view tree.
    this(target, target);
  }

  public GoodRoadFabulous4BetArea_ViewBinding(GoodRoadFabulous4BetArea target, View source) {
    this.target = target;

    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    // The two Fabulous 4 spots come on top of the five shared baccarat ids, so the layout needs
    // bet_banker_fabulous4 and bet_player_fabulous4 as ImageViews, or binding throws.
    target.betBankerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_banker_fabulous4, "field 'betBankerFabulous4'", ImageView.class);
    target.betPlayerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_player_fabulous4, "field 'betPlayerFabulous4'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadFabulous4BetArea target = this.target;
    // A repeated unbind throws here instead of nulling an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the area drop its spots, and nothing may use these fields after unbind.
    target.betPlayer = null;
    target.betBanker = null;
    target.betTie = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betBankerFabulous4 = null;
    target.betPlayerFabulous4 = null;
  }
}
