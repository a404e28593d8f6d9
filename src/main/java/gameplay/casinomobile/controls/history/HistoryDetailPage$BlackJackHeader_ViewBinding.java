/*
 * Looks up the card-row container inside a BlackJackHeader by id once its layout is inflated and
 * stores it in listCard. unbind nulls that field and the stored target, so calling it twice throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HistoryDetailPage$BlackJackHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.BlackJackHeader target;

  public HistoryDetailPage$BlackJackHeader_ViewBinding(HistoryDetailPage.BlackJackHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$BlackJackHeader_ViewBinding(HistoryDetailPage.BlackJackHeader target,
      View source) {
    this.target = target;

    target.listCard = Utils.findRequiredViewAsType(source, R.id.list_card_item, "field 'listCard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.BlackJackHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listCard = null;
  }
}
