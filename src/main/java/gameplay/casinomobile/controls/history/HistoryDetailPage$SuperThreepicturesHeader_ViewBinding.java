/*
 * Binds the banker and player card holders and point labels of a super three-pictures result
 * header by id, and clears them in unbind. Banker takes the right-hand and banker ids and player
 * takes the left-hand and player ids, the same four ids the baccarat header binds.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperThreepicturesHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperThreepicturesHeader target;

  /**
   * The header doubles as the view tree searched, so it must be a View holding all four ids.
   */
  public HistoryDetailPage$SuperThreepicturesHeader_ViewBinding(HistoryDetailPage.SuperThreepicturesHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperThreepicturesHeader_ViewBinding(HistoryDetailPage.SuperThreepicturesHeader target, View source) {
    this.target = target;

    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'bankerPoint'", TextView.class);
    target.playerPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'playerPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SuperThreepicturesHeader target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCards = null;
    target.playerCards = null;
    target.bankerPoint = null;
    target.playerPoint = null;
  }
}
