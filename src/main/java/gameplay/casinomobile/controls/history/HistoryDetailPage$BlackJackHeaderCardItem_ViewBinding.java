/*
 * Wires a BlackJackHeaderCardItem's title label, result label and card strip from its inflated
 * layout by resource id, and releases them again on unbind. The one-argument constructor searches
 * the item itself, so it must run after the layout is inflated into it. unbind nulls target before
 * the fields, so a second call finds null and throws IllegalStateException.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class HistoryDetailPage$BlackJackHeaderCardItem_ViewBinding implements Unbinder {
  private HistoryDetailPage.BlackJackHeaderCardItem target;

  public HistoryDetailPage$BlackJackHeaderCardItem_ViewBinding(
      HistoryDetailPage.BlackJackHeaderCardItem target) {
    this(target, target);
  }

  public HistoryDetailPage$BlackJackHeaderCardItem_ViewBinding(
      HistoryDetailPage.BlackJackHeaderCardItem target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.result_icon, "field 'resultIcon'", TextView.class);
    target.playerCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'playerCards'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.BlackJackHeaderCardItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.resultIcon = null;
    target.playerCards = null;
  }
}
