/*
 * Binds the one card holder of a super hi-lo result header by id and releases it in unbind.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$SuperHiloHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.SuperHiloHeader target;

  /**
   * Uses the header as its own source, so the header must be a View containing the cards id.
   */
  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$SuperHiloHeader_ViewBinding(HistoryDetailPage.SuperHiloHeader target, View source) {
    this.target = target;

    target.cards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cards'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.SuperHiloHeader target = this.target;
    // Throws on a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cards = null;
  }
}
