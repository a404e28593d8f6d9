/*
 * Connects the baccarat bet area's five bet spots and nine text views to its child views by id,
 * and clears them again on unbind. The one-argument constructor binds the area against itself; the
 * two-argument one accepts a different root view.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadBaccaratBetArea_ViewBinding implements Unbinder {
  private GoodRoadBaccaratBetArea target;

  public GoodRoadBaccaratBetArea_ViewBinding(GoodRoadBaccaratBetArea target) {
    // The area passes itself as the source, which works because it is a View whose own children
    // carry these ids.
    this(target, target);
  }

  public GoodRoadBaccaratBetArea_ViewBinding(GoodRoadBaccaratBetArea target, View source) {
    this.target = target;

    // The player, player pair, banker, banker pair and tie spots are looked up as ImageViews; a
    // missing id or a view of the wrong class throws with the quoted field name.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    // Five super-payout texts follow, one per bet spot, but plain payout texts are bound only for
    // the two pairs and the tie, so player and banker have none.
    target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.payoutFlag = Utils.findRequiredViewAsType(source, R.id.payout_flag, "field 'payoutFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRoadBaccaratBetArea target = this.target;
    // Reading the target before clearing it means a second unbind throws rather than repeating the
    // nulling.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are nulled so the area drops its view references after unbind; any later
    // use of them sees null.
    target.betPlayer = null;
    target.betPlayerPair = null;
    target.betBanker = null;
    target.betBankerPair = null;
    target.betTie = null;
    target.betPlayerSuperPayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betBankerPairPayoutText = null;
    target.betTiePayoutText = null;
    target.betTieSuperPayoutText = null;
    target.payoutFlag = null;
  }
}
