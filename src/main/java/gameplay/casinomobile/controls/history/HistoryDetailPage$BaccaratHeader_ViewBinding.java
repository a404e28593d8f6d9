/*
 * Wires the five views of a baccarat result header to its fields by resource id and releases them
 * again. The constructor looks each view up in source and casts it to the field's type, and unbind
 * clears every field. Banker fields take the right-hand ids (right_cards, banker_point) and player
 * fields take the left-hand ones, so the layout must carry all five ids.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$BaccaratHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BaccaratHeader target;

  /**
   * Uses the header itself as the view tree to search, so the header must be a View that already
   * holds these child ids.
   */
  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$BaccaratHeader_ViewBinding(HistoryDetailPage.BaccaratHeader target, View source) {
    this.target = target;

    target.bankerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'bankerCards'", CardsHolder.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
    target.bankerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'bankerPoint'", TextView.class);
    target.playerPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'playerPoint'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.BaccaratHeader target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCards = null;
    target.playerCards = null;
    target.bankerPoint = null;
    target.playerPoint = null;
    target.dice = null;
  }
}
