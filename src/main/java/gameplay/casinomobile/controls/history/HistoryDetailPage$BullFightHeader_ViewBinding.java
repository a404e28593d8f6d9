/*
 * Binds the two card holders of a bull-fight result header and clears them on unbind: player cards
 * come from left_cards and banker cards from right_cards.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$BullFightHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BullFightHeader target;

  /**
   * Searches the header's own view tree, which requires the header to be a View.
   */
  public HistoryDetailPage$BullFightHeader_ViewBinding(HistoryDetailPage.BullFightHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$BullFightHeader_ViewBinding(HistoryDetailPage.BullFightHeader target, View source) {
    this.target = target;

    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.BullFightHeader target = this.target;
    // target is nulled after the first call, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerCards = null;
    target.bankerCards = null;
  }
}
