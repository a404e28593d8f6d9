/*
 * Binds four card holders and their four labels of a three-pictures result header, one pair per
 * numbered position, and clears all eight fields in unbind. Each CardsHolder pN_cards pairs with
 * the TextView pN_cards_label by id, for N from 1 to 4.
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$ThreepicturesHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.ThreepicturesHeader target;

  /**
   * The header is used as its own source, so it must be a View that contains all eight ids.
   */
  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(HistoryDetailPage.ThreepicturesHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$ThreepicturesHeader_ViewBinding(HistoryDetailPage.ThreepicturesHeader target, View source) {
    this.target = target;

    // Lookups run in order. The first missing or mistyped id throws and leaves the later fields
    // unset.
    target.p1_cards = Utils.findRequiredViewAsType(source, R.id.p1_cards, "field 'p1_cards'", CardsHolder.class);
    target.p2_cards = Utils.findRequiredViewAsType(source, R.id.p2_cards, "field 'p2_cards'", CardsHolder.class);
    target.p3_cards = Utils.findRequiredViewAsType(source, R.id.p3_cards, "field 'p3_cards'", CardsHolder.class);
    target.p4_cards = Utils.findRequiredViewAsType(source, R.id.p4_cards, "field 'p4_cards'", CardsHolder.class);
    target.p1_cards_label = Utils.findRequiredViewAsType(source, R.id.p1_cards_label, "field 'p1_cards_label'", TextView.class);
    target.p2_cards_label = Utils.findRequiredViewAsType(source, R.id.p2_cards_label, "field 'p2_cards_label'", TextView.class);
    target.p3_cards_label = Utils.findRequiredViewAsType(source, R.id.p3_cards_label, "field 'p3_cards_label'", TextView.class);
    target.p4_cards_label = Utils.findRequiredViewAsType(source, R.id.p4_cards_label, "field 'p4_cards_label'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.ThreepicturesHeader target = this.target;
    // Clearing target before the fields makes any later unbind throw rather than repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.p1_cards = null;
    target.p2_cards = null;
    target.p3_cards = null;
    target.p4_cards = null;
    target.p1_cards_label = null;
    target.p2_cards_label = null;
    target.p3_cards_label = null;
    target.p4_cards_label = null;
  }
}
