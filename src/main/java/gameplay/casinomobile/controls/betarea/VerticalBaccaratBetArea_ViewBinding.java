/*
 * Fills VerticalBaccaratBetArea's six bet image fields and its player cards holder with views
 * found by id under a source view, and nulls them on unbind. All seven lookups are required, so a
 * layout missing any of these ids fails at bind time instead of leaving a field null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class VerticalBaccaratBetArea_ViewBinding implements Unbinder {
  private VerticalBaccaratBetArea target;

  public VerticalBaccaratBetArea_ViewBinding(VerticalBaccaratBetArea target) {
    // With no separate source, the area itself is the root searched for the ids.
    this(target, target);
  }

  public VerticalBaccaratBetArea_ViewBinding(VerticalBaccaratBetArea target, View source) {
    this.target = target;

    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
    // The cards holder must be bound, because the chip margin logic reads its visibility.
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    VerticalBaccaratBetArea target = this.target;
    // Unbinding works only once. The target reference is cleared before the fields, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betBankerPair = null;
    target.betSuperSix = null;
    target.cardsHolderPlayer = null;
  }
}
