/*
 * Finds the dealer and player card holders and their rank labels in a ThreeCardPokerHeader by id.
 * The holders are typed as ThreeCardPokerCardHolder and the labels as TextView, and a missing or
 * mistyped view throws when the header binds. unbind nulls all four fields and the target, so it
 * can run once and throws IllegalStateException if repeated.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardHolder;

public class HistoryDetailPage$ThreeCardPokerHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.ThreeCardPokerHeader target;

  public HistoryDetailPage$ThreeCardPokerHeader_ViewBinding(
      HistoryDetailPage.ThreeCardPokerHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$ThreeCardPokerHeader_ViewBinding(
      HistoryDetailPage.ThreeCardPokerHeader target, View source) {
    this.target = target;

    // The holders must be ThreeCardPokerCardHolder, not plain views, because the header calls
    // showCards, isThreeCards and getDescription on them right after binding.
    target.cardHolderDealer = Utils.findRequiredViewAsType(source, R.id.card_holder_dealer, "field 'cardHolderDealer'", ThreeCardPokerCardHolder.class);
    target.cardHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardHolderPlayer'", ThreeCardPokerCardHolder.class);
    target.playerPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'playerPoint'", TextView.class);
    target.dealerPoint = Utils.findRequiredViewAsType(source, R.id.dealer_point, "field 'dealerPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.ThreeCardPokerHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolderDealer = null;
    target.cardHolderPlayer = null;
    target.playerPoint = null;
    target.dealerPoint = null;
  }
}
