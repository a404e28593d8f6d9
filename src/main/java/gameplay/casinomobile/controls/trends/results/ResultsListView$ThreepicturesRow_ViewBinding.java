/*
 * Binds a Threepictures result row's three player labels and dealer label from its layout, and
 * clears them on unbind.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ResultsListView$ThreepicturesRow_ViewBinding implements Unbinder {
  private ResultsListView.ThreepicturesRow target;

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target) {
    // Searches the row itself for the four labels.
    this(target, target);
  }

  public ResultsListView$ThreepicturesRow_ViewBinding(ResultsListView.ThreepicturesRow target, View source) {
    this.target = target;

    // All four are looked up as TextViews; a missing id throws before the later fields are set.
    target.player1 = Utils.findRequiredViewAsType(source, R.id.player1, "field 'player1'", TextView.class);
    target.player2 = Utils.findRequiredViewAsType(source, R.id.player2, "field 'player2'", TextView.class);
    target.player3 = Utils.findRequiredViewAsType(source, R.id.player3, "field 'player3'", TextView.class);
    target.dealer = Utils.findRequiredViewAsType(source, R.id.dealer, "field 'dealer'", TextView.class);
  }

  @Override
  public void unbind() {
    ResultsListView.ThreepicturesRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws.
    this.target = null;

    // From here on the row's label fields are null, so row code must not touch them after unbind.
    target.player1 = null;
    target.player2 = null;
    target.player3 = null;
    target.dealer = null;
  }
}
