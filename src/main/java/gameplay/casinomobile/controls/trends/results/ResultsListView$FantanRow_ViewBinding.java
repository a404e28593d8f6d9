/*
 * Binds a Fantan result row's round label, element label and dice image from its layout, and
 * clears the three fields on unbind.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$FantanRow_ViewBinding implements Unbinder {
  private ResultsListView.FantanRow target;

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target) {
    // The row is both the target and the search root here.
    this(target, target);
  }

  public ResultsListView$FantanRow_ViewBinding(ResultsListView.FantanRow target, View source) {
    this.target = target;

    // Views are looked up in field order; the first missing id throws and stops the rest.
    target.roundLabel = Utils.findRequiredViewAsType(source, R.id.round_label, "field 'roundLabel'", TextView.class);
    target.elementLabel = Utils.findRequiredViewAsType(source, R.id.element_label, "field 'elementLabel'", TextView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.dice, "field 'dice'", ImageView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.FantanRow target = this.target;
    // Throws when unbind has already run, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roundLabel = null;
    target.elementLabel = null;
    target.dice = null;
  }
}
