/*
 * Binds a roulette result row's round label and its black, red and green labels from its layout,
 * and clears all four on unbind.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$RouletteRow_ViewBinding implements Unbinder {
  private ResultsListView.RouletteRow target;

  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target) {
    // Passes the row as the search root too.
    this(target, target);
  }

  /**
   * Every id must exist in source as a TextView, or the lookup throws naming the field.
   */
  public ResultsListView$RouletteRow_ViewBinding(ResultsListView.RouletteRow target, View source) {
    this.target = target;

    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.blackLabel = Utils.findRequiredViewAsType(source, R.id.black_label, "field 'blackLabel'", TextView.class);
    target.redLabel = Utils.findRequiredViewAsType(source, R.id.red_label, "field 'redLabel'", TextView.class);
    target.greenLabel = Utils.findRequiredViewAsType(source, R.id.green_label, "field 'greenLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.RouletteRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a later unbind throws rather than clearing twice.
    this.target = null;

    target.roundLabel = null;
    target.blackLabel = null;
    target.redLabel = null;
    target.greenLabel = null;
  }
}
