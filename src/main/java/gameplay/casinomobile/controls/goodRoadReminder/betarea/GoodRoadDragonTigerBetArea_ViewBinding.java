/*
 * Fills the three bet image fields of a GoodRoadDragonTigerBetArea from a view tree and clears
 * them again on unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadDragonTigerBetArea_ViewBinding implements Unbinder {
  private GoodRoadDragonTigerBetArea target;

  public GoodRoadDragonTigerBetArea_ViewBinding(GoodRoadDragonTigerBetArea target) {
    // Uses the target itself as the view root to search.
    this(target, target);
  }

  public GoodRoadDragonTigerBetArea_ViewBinding(GoodRoadDragonTigerBetArea target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of the wrong type fails here instead of
    // leaving a null field.
    target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadDragonTigerBetArea target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betDragon = null;
    target.betTie = null;
    target.betTiger = null;
  }
}
