/*
 * Binds the bet area's eleven view fields to views found by id in a source view, and unbind sets
 * them back to null. The one-argument constructor uses the bet area itself as the source. Each
 * lookup goes through Butterknife's findRequiredViewAsType, which fails when an id is missing or
 * of another view type, so the layout must contain all eleven ids.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadSicboBetArea_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws IllegalStateException.
   */
  private GoodRoadSicboBetArea target;

  public GoodRoadSicboBetArea_ViewBinding(GoodRoadSicboBetArea target) {
    this(target, target);
  }

  public GoodRoadSicboBetArea_ViewBinding(GoodRoadSicboBetArea target, View source) {
    this.target = target;

    target.betSmall = Utils.findRequiredViewAsType(source, R.id.sicbo_small, "field 'betSmall'", ImageView.class);
    target.betOdd = Utils.findRequiredViewAsType(source, R.id.sicbo_odd, "field 'betOdd'", ImageView.class);
    target.betEven = Utils.findRequiredViewAsType(source, R.id.sicbo_even, "field 'betEven'", ImageView.class);
    target.betBig = Utils.findRequiredViewAsType(source, R.id.sicbo_big, "field 'betBig'", ImageView.class);
    target.betNum1 = Utils.findRequiredViewAsType(source, R.id.sicbo_num1, "field 'betNum1'", ImageView.class);
    target.betNum2 = Utils.findRequiredViewAsType(source, R.id.sicbo_num2, "field 'betNum2'", ImageView.class);
    target.betNum3 = Utils.findRequiredViewAsType(source, R.id.sicbo_num3, "field 'betNum3'", ImageView.class);
    target.betNum4 = Utils.findRequiredViewAsType(source, R.id.sicbo_num4, "field 'betNum4'", ImageView.class);
    target.betNum5 = Utils.findRequiredViewAsType(source, R.id.sicbo_num5, "field 'betNum5'", ImageView.class);
    target.betNum6 = Utils.findRequiredViewAsType(source, R.id.sicbo_num6, "field 'betNum6'", ImageView.class);
    target.payoutFlag = Utils.findRequiredViewAsType(source, R.id.payout_flag, "field 'payoutFlag'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodRoadSicboBetArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at once.
    this.target = null;

    target.betSmall = null;
    target.betOdd = null;
    target.betEven = null;
    target.betBig = null;
    target.betNum1 = null;
    target.betNum2 = null;
    target.betNum3 = null;
    target.betNum4 = null;
    target.betNum5 = null;
    target.betNum6 = null;
    target.payoutFlag = null;
  }
}
