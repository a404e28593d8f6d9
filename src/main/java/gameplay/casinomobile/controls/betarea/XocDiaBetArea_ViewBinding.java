/*
 * Binds the eight XocDiaBetArea bet spots from a view tree: odd, even, small, big, and the
 * red-count spots for none, one, three and four red. Unbind nulls them all and may run only once.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class XocDiaBetArea_ViewBinding implements Unbinder {
  private XocDiaBetArea target;

  public XocDiaBetArea_ViewBinding(XocDiaBetArea target) {
    // The area is also the tree that is searched.
    this(target, target);
  }

  public XocDiaBetArea_ViewBinding(XocDiaBetArea target, View source) {
    this.target = target;

    // Every spot is required and must be an ImageView, or binding fails with an error naming the
    // field.
    target.betOdd = Utils.findRequiredViewAsType(source, R.id.bet_odd, "field 'betOdd'", ImageView.class);
    target.betEven = Utils.findRequiredViewAsType(source, R.id.bet_even, "field 'betEven'", ImageView.class);
    target.betSmall = Utils.findRequiredViewAsType(source, R.id.bet_small, "field 'betSmall'", ImageView.class);
    target.betBig = Utils.findRequiredViewAsType(source, R.id.bet_big, "field 'betBig'", ImageView.class);
    target.betNoneRed = Utils.findRequiredViewAsType(source, R.id.bet_none_red, "field 'betNoneRed'", ImageView.class);
    target.betOneRed = Utils.findRequiredViewAsType(source, R.id.bet_one_red, "field 'betOneRed'", ImageView.class);
    target.betThreeRed = Utils.findRequiredViewAsType(source, R.id.bet_three_red, "field 'betThreeRed'", ImageView.class);
    target.betFourRed = Utils.findRequiredViewAsType(source, R.id.bet_four_red, "field 'betFourRed'", ImageView.class);
  }

  @Override
  public void unbind() {
    XocDiaBetArea target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the area holds no references to its spots.
    target.betOdd = null;
    target.betEven = null;
    target.betSmall = null;
    target.betBig = null;
    target.betNoneRed = null;
    target.betOneRed = null;
    target.betThreeRed = null;
    target.betFourRed = null;
  }
}
