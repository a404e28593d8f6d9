/*
 * Butter Knife binding for BaccaratSuper98BetArea. From the ids under source it fills the natural
 * 8 and 9 bet spots and the player, tie, banker, pair and super six spots. It also fills, for most
 * of them, a normal and a super payout text. unbind() sets every one of these fields back to null,
 * so the bet area no longer holds the views.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BaccaratSuper98BetArea_ViewBinding implements Unbinder {
  private BaccaratSuper98BetArea target;

  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target) {
    // The bet area itself is the root searched for the ids.
    this(target, target);
  }

  public BaccaratSuper98BetArea_ViewBinding(BaccaratSuper98BetArea target, View source) {
    this.target = target;

    // The banker and player natural 8 and 9 spots are ImageViews with ids bet_b_natural8 through
    // bet_p_natural9.
    target.betBNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural8, "field 'betBNatural8'", ImageView.class);
    target.betBNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural9, "field 'betBNatural9'", ImageView.class);
    target.betPNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural8, "field 'betPNatural8'", ImageView.class);
    target.betPNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural9, "field 'betPNatural9'", ImageView.class);
    // Normal payout labels: one per natural spot, plus a shared natural label,
    // bet_natural_payout_text.
    target.betBankerNatural8PayoutText = Utils.findRequiredViewAsType(source, R.id.bet_b_natural_8_payout_text, "field 'betBankerNatural8PayoutText'", TextView.class);
    target.betBankerNatural9PayoutText = Utils.findRequiredViewAsType(source, R.id.bet_b_natural_9_payout_text, "field 'betBankerNatural9PayoutText'", TextView.class);
    target.betPlayerNatural8PayoutText = Utils.findRequiredViewAsType(source, R.id.bet_p_natural_8_payout_text, "field 'betPlayerNatural8PayoutText'", TextView.class);
    target.betPlayerNatural9PayoutText = Utils.findRequiredViewAsType(source, R.id.bet_p_natural_9_payout_text, "field 'betPlayerNatural9PayoutText'", TextView.class);
    target.betNaturalPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_natural_payout_text, "field 'betNaturalPayoutText'", TextView.class);
    // The super payout labels use the same ids with superpayout in place of payout, again with one
    // shared natural label.
    target.betBankerNatural8SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_b_natural_8_superpayout_text, "field 'betBankerNatural8SuperPayoutText'", TextView.class);
    target.betBankerNatural9SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_b_natural_9_superpayout_text, "field 'betBankerNatural9SuperPayoutText'", TextView.class);
    target.betPlayerNatural8SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_p_natural_8_superpayout_text, "field 'betPlayerNatural8SuperPayoutText'", TextView.class);
    target.betPlayerNatural9SuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_p_natural_9_superpayout_text, "field 'betPlayerNatural9SuperPayoutText'", TextView.class);
    target.betNaturalSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_natural_superpayout_text, "field 'betNaturalSuperPayoutText'", TextView.class);
    // Main bet spots, looked up as ImageViews; changing one of these views to another type in the
    // layout makes the lookup fail.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    // The field betSuperSix reads the view with id bet_super_six_plus, so the layout must keep
    // that id.
    target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
    // Both pair spots get a normal and a super label. Player, banker and tie get super labels, and
    // tie also gets a normal one.
    target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
  }

  @Override
  public void unbind() {
    BaccaratSuper98BetArea target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; a field added above must also be cleared
    // here.
    target.betBNatural8 = null;
    target.betBNatural9 = null;
    target.betPNatural8 = null;
    target.betPNatural9 = null;
    target.betBankerNatural8PayoutText = null;
    target.betBankerNatural9PayoutText = null;
    target.betPlayerNatural8PayoutText = null;
    target.betPlayerNatural9PayoutText = null;
    target.betNaturalPayoutText = null;
    target.betBankerNatural8SuperPayoutText = null;
    target.betBankerNatural9SuperPayoutText = null;
    target.betPlayerNatural8SuperPayoutText = null;
    target.betPlayerNatural9SuperPayoutText = null;
    target.betNaturalSuperPayoutText = null;
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;
    target.betBankerPairPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerSuperPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betTieSuperPayoutText = null;
    target.betTiePayoutText = null;
  }
}
