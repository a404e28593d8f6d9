/*
 * Connects SevenSeatBaccaratSuper98BetArea's annotated fields to views in the inflated layout, in
 * the Butter Knife style. The constructor looks up each required id under source and assigns it to
 * the matching field on target. unbind clears the stored target and nulls the same fields, and it
 * can run only once. The bet_super_six_plus view lands in the field betSuperSix.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SevenSeatBaccaratSuper98BetArea_ViewBinding implements Unbinder {
  private SevenSeatBaccaratSuper98BetArea target;

  public SevenSeatBaccaratSuper98BetArea_ViewBinding(SevenSeatBaccaratSuper98BetArea target) {
    // Uses the bet area itself as the root to search for views.
    this(target, target);
  }

  public SevenSeatBaccaratSuper98BetArea_ViewBinding(SevenSeatBaccaratSuper98BetArea target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field in quotes.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);

    target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
    target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
    target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
    target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
    target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
    target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
    target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
    target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);

    // The player card holder is bound as well, because getBetTypeChipsMargin reads its visibility.
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    SevenSeatBaccaratSuper98BetArea target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target before the fields are nulled, so a second unbind fails even though
    // the fields are already cleared.
    this.target = null;

    // Nulls every bound field so the bet area no longer holds these views.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;

    target.betPlayerSuperPayoutText = null;
    target.betBankerSuperPayoutText = null;
    target.betTieSuperPayoutText = null;
    target.betTiePayoutText = null;
    target.betPlayerPairSuperPayoutText = null;
    target.betPlayerPairPayoutText = null;
    target.betBankerPairSuperPayoutText = null;
    target.betBankerPairPayoutText = null;

    target.cardsHolderPlayer = null;
  }
}
