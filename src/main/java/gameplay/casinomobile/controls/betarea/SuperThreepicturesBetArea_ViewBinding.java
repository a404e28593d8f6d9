/*
 * Binds the eight bet-area fields of a SuperThreepicturesBetArea to views found by resource id
 * under a source view, and sets them back to null on unbind. The one-argument constructor uses the
 * target itself as the search root. A binding can be unbound only once, because unbind drops its
 * own reference to the target.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SuperThreepicturesBetArea_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards means the binding has already been cleared.
   */
  private SuperThreepicturesBetArea target;

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target) {
    this(target, target);
  }

  public SuperThreepicturesBetArea_ViewBinding(SuperThreepicturesBetArea target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or its view has another type, the constructor
    // throws, and the quoted field name appears in the message.
    target.betPlayerwin = Utils.findRequiredViewAsType(source, R.id.bet_playerwin, "field 'betPlayerwin'", ImageView.class);
    target.betBankerwin = Utils.findRequiredViewAsType(source, R.id.bet_bankerwin, "field 'betBankerwin'", ImageView.class);
    target.betPlayerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_player_pairplus, "field 'betPlayerPairplus'", ImageView.class);
    target.betPlayer3pictures = Utils.findRequiredViewAsType(source, R.id.bet_player_3pictures, "field 'betPlayer3pictures'", ImageView.class);
    target.betBanker3pictures = Utils.findRequiredViewAsType(source, R.id.bet_banker_3pictures, "field 'betBanker3pictures'", ImageView.class);
    target.betBankerPairplus = Utils.findRequiredViewAsType(source, R.id.bet_banker_pairplus, "field 'betBankerPairplus'", ImageView.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuperThreepicturesBetArea target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayerwin = null;
    target.betBankerwin = null;
    target.betPlayerPairplus = null;
    target.betPlayer3pictures = null;
    target.betBanker3pictures = null;
    target.betBankerPairplus = null;
    target.cardsHolderPlayer = null;
    target.betTie = null;
  }
}
