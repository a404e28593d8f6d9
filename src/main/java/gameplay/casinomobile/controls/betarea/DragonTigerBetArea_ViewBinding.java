/*
 * Fills the dragon-tiger bet area's view fields from a source view and clears them again. Each
 * field is found by resource id and cast to its declared type with findRequiredViewAsType. unbind
 * nulls every field and the stored target, so a second unbind throws IllegalStateException.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class DragonTigerBetArea_ViewBinding implements Unbinder {
  private DragonTigerBetArea target;

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target) {
    // The bet area is itself a View, so it serves as the root searched for each id.
    this(target, target);
  }

  public DragonTigerBetArea_ViewBinding(DragonTigerBetArea target, View source) {
    this.target = target;

    target.betDragonOdd = Utils.findRequiredViewAsType(source, R.id.bet_dragonodd, "field 'betDragonOdd'", ImageView.class);
    target.betDragonEven = Utils.findRequiredViewAsType(source, R.id.bet_dragoneven, "field 'betDragonEven'", ImageView.class);
    target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
    target.betTigerOdd = Utils.findRequiredViewAsType(source, R.id.bet_tigerodd, "field 'betTigerOdd'", ImageView.class);
    target.betTigerEven = Utils.findRequiredViewAsType(source, R.id.bet_tigereven, "field 'betTigerEven'", ImageView.class);
    target.cardsHolderDragon = Utils.findRequiredViewAsType(source, R.id.card_holder_dragon, "field 'cardsHolderDragon'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    DragonTigerBetArea target = this.target;
    // The target reference works as a flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betDragonOdd = null;
    target.betDragonEven = null;
    target.betDragon = null;
    target.betTie = null;
    target.betTiger = null;
    target.betTigerOdd = null;
    target.betTigerEven = null;
    target.cardsHolderDragon = null;
  }
}
