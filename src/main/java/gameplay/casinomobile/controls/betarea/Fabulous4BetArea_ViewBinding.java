/*
 * Butter Knife binding for Fabulous4BetArea. From ids under source it fills the player card holder
 * and the player, tie and banker spots, together with their pair and fabulous4 spots. unbind()
 * nulls all eight fields.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class Fabulous4BetArea_ViewBinding implements Unbinder {
  private Fabulous4BetArea target;

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target) {
    // The bet area itself is the root searched for the ids.
    this(target, target);
  }

  public Fabulous4BetArea_ViewBinding(Fabulous4BetArea target, View source) {
    this.target = target;

    // Only the player side has a card holder here, bound as a BetareaCardsHolder; the other fields
    // are ImageViews.
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betPlayerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_player_fabulous4, "field 'betPlayerFabulous4'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betBankerFabulous4 = Utils.findRequiredViewAsType(source, R.id.bet_banker_fabulous4, "field 'betBankerFabulous4'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fabulous4BetArea target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound.
    target.cardsHolderPlayer = null;
    target.betPlayer = null;
    target.betPlayerPair = null;
    target.betPlayerFabulous4 = null;
    target.betTie = null;
    target.betBanker = null;
    target.betBankerPair = null;
    target.betBankerFabulous4 = null;
  }
}
