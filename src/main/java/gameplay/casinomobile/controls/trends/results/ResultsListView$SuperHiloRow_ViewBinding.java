/*
 * Binds a SuperHilo result row's odd-even, hi-lo and count labels and its card holder from its
 * layout, and nulls all four on unbind.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;

public class ResultsListView$SuperHiloRow_ViewBinding implements Unbinder {
  private ResultsListView.SuperHiloRow target;

  /**
   * The row doubles as the search root.
   */
  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target) {
    this(target, target);
  }

  /**
   * The card holder must be a CardsHolder view in the layout; a missing view or another type makes
   * the lookup throw, naming the field.
   */
  public ResultsListView$SuperHiloRow_ViewBinding(ResultsListView.SuperHiloRow target, View source) {
    this.target = target;

    target.oddevenLabel = Utils.findRequiredViewAsType(source, R.id.odd_even_label, "field 'oddevenLabel'", TextView.class);
    target.hiloLabel = Utils.findRequiredViewAsType(source, R.id.hi_lo_label, "field 'hiloLabel'", TextView.class);
    target.countLabel = Utils.findRequiredViewAsType(source, R.id.count_label, "field 'countLabel'", TextView.class);
    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    ResultsListView.SuperHiloRow target = this.target;
    // Throws if the bindings were already cleared, so unbind runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oddevenLabel = null;
    target.hiloLabel = null;
    target.countLabel = null;
    target.cardHolder = null;
  }
}
