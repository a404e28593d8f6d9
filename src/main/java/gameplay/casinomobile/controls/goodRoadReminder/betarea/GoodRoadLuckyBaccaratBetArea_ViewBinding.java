/*
 * Binds the five baccarat bet-spot ImageViews of the Lucky Baccarat good-road area by id, and
 * clears them on unbind; it binds no text views.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadLuckyBaccaratBetArea_ViewBinding implements Unbinder {
  private GoodRoadLuckyBaccaratBetArea target;

  public GoodRoadLuckyBaccaratBetArea_ViewBinding(GoodRoadLuckyBaccaratBetArea target) {
    // Binds against the area's own children.
    this(target, target);
  }

  public GoodRoadLuckyBaccaratBetArea_ViewBinding(GoodRoadLuckyBaccaratBetArea target, View source) {
    this.target = target;

    // The same five ids as the plain baccarat area are required, each as an ImageView, or
    // construction throws and names the field.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadLuckyBaccaratBetArea target = this.target;
    // Throws on a second unbind, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betPlayerPair = null;
    target.betBanker = null;
    target.betBankerPair = null;
    target.betTie = null;
  }
}
