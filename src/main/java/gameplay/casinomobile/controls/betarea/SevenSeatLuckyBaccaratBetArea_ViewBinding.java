/*
 * Wires a SevenSeatLuckyBaccaratBetArea to its layout. The constructor looks up the six bet images
 * and the player card holder under a source view and assigns them to the target's fields. unbind()
 * drops the target and nulls those fields, so the views are no longer held through the bet area.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SevenSeatLuckyBaccaratBetArea_ViewBinding implements Unbinder {
  private SevenSeatLuckyBaccaratBetArea target;

  public SevenSeatLuckyBaccaratBetArea_ViewBinding(SevenSeatLuckyBaccaratBetArea target) {
    // The bet area itself serves as the root in which the child views are found.
    this(target, target);
  }

  public SevenSeatLuckyBaccaratBetArea_ViewBinding(SevenSeatLuckyBaccaratBetArea target,
      View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw, naming the quoted field in
    // the message.
    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betLucky6 = Utils.findRequiredViewAsType(source, R.id.bet_lucky6, "field 'betLucky6'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    SevenSeatLuckyBaccaratBetArea target = this.target;
    // Calling unbind() twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same seven fields assigned in the constructor, cleared so the bet area stops
    // referencing its views.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betLucky6 = null;
    target.betBankerPair = null;
    target.cardsHolderPlayer = null;
  }
}
