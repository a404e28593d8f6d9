/*
 * Binds the views of a BaccaratBetArea by id. The constructor looks up each bet image and the
 * player card holder in the source view and stores them in the target's fields. unbind clears
 * those fields and forgets the target, so it can succeed only once.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class BaccaratBetArea_ViewBinding implements Unbinder {
  private BaccaratBetArea target;

  public BaccaratBetArea_ViewBinding(BaccaratBetArea target) {
    // The single-argument form searches the bet area itself for the views.
    this(target, target);
  }

  public BaccaratBetArea_ViewBinding(BaccaratBetArea target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the field description when the id is missing or
    // the view is not of the stated class, so a layout without these ids cannot be bound.
    target.betBNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural8, "field 'betBNatural8'", ImageView.class);
    target.betBNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_b_natural9, "field 'betBNatural9'", ImageView.class);
    target.betPNatural8 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural8, "field 'betPNatural8'", ImageView.class);
    target.betPNatural9 = Utils.findRequiredViewAsType(source, R.id.bet_p_natural9, "field 'betPNatural9'", ImageView.class);
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    BaccaratBetArea target = this.target;
    // target is nulled just below, so a second unbind call reaches this throw instead of repeating
    // the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betBNatural8 = null;
    target.betBNatural9 = null;
    target.betPNatural8 = null;
    target.betPNatural9 = null;
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;
    target.cardsHolderPlayer = null;
  }
}
