/*
 * Wires a SevenSeatFabulous4BetArea to its layout: the constructor finds the three bet images and
 * the player card holder under a source view and stores them in the target's fields, and unbind()
 * clears those fields again.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SevenSeatFabulous4BetArea_ViewBinding implements Unbinder {
  private SevenSeatFabulous4BetArea target;

  public SevenSeatFabulous4BetArea_ViewBinding(SevenSeatFabulous4BetArea target) {
    // With no separate source view given, the bet area itself is searched for the child views.
    this(target, target);
  }

  public SevenSeatFabulous4BetArea_ViewBinding(SevenSeatFabulous4BetArea target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted field name is used in that error message.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    SevenSeatFabulous4BetArea target = this.target;
    // A second unbind() fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.cardsHolderPlayer = null;
  }
}
