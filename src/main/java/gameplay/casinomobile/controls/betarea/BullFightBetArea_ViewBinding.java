/*
 * Butter Knife binding for BullFightBetArea. It fills the blue bull, red bull and tie spots, ten
 * numbered bull spots, and the double and super bull spots from ids under source, all as
 * ImageViews. unbind() nulls the same fifteen fields.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BullFightBetArea_ViewBinding implements Unbinder {
  private BullFightBetArea target;

  public BullFightBetArea_ViewBinding(BullFightBetArea target) {
    // The bet area itself is the root searched for the ids.
    this(target, target);
  }

  public BullFightBetArea_ViewBinding(BullFightBetArea target, View source) {
    this.target = target;

    // Each id must exist and be an ImageView, or the lookup fails and names the quoted field.
    target.betBlueBull = Utils.findRequiredViewAsType(source, R.id.bet_blue_bull, "field 'betBlueBull'", ImageView.class);
    target.betRedBull = Utils.findRequiredViewAsType(source, R.id.bet_red_bull, "field 'betRedBull'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    // The spots betBull_1 to betBull_10 map one to one onto the ids bet_bull_1 to bet_bull_10.
    target.betBull_1 = Utils.findRequiredViewAsType(source, R.id.bet_bull_1, "field 'betBull_1'", ImageView.class);
    target.betBull_2 = Utils.findRequiredViewAsType(source, R.id.bet_bull_2, "field 'betBull_2'", ImageView.class);
    target.betBull_3 = Utils.findRequiredViewAsType(source, R.id.bet_bull_3, "field 'betBull_3'", ImageView.class);
    target.betBull_4 = Utils.findRequiredViewAsType(source, R.id.bet_bull_4, "field 'betBull_4'", ImageView.class);
    target.betBull_5 = Utils.findRequiredViewAsType(source, R.id.bet_bull_5, "field 'betBull_5'", ImageView.class);
    target.betBull_6 = Utils.findRequiredViewAsType(source, R.id.bet_bull_6, "field 'betBull_6'", ImageView.class);
    target.betBull_7 = Utils.findRequiredViewAsType(source, R.id.bet_bull_7, "field 'betBull_7'", ImageView.class);
    target.betBull_8 = Utils.findRequiredViewAsType(source, R.id.bet_bull_8, "field 'betBull_8'", ImageView.class);
    target.betBull_9 = Utils.findRequiredViewAsType(source, R.id.bet_bull_9, "field 'betBull_9'", ImageView.class);
    target.betBull_10 = Utils.findRequiredViewAsType(source, R.id.bet_bull_10, "field 'betBull_10'", ImageView.class);
    target.betDoubleBull = Utils.findRequiredViewAsType(source, R.id.bet_double_bull, "field 'betDoubleBull'", ImageView.class);
    target.betSuperBull = Utils.findRequiredViewAsType(source, R.id.bet_super_bull, "field 'betSuperBull'", ImageView.class);
  }

  @Override
  public void unbind() {
    BullFightBetArea target = this.target;
    // Calling unbind twice throws, as target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the bet area keeps no reference to its views after unbinding.
    target.betBlueBull = null;
    target.betRedBull = null;
    target.betTie = null;
    target.betBull_1 = null;
    target.betBull_2 = null;
    target.betBull_3 = null;
    target.betBull_4 = null;
    target.betBull_5 = null;
    target.betBull_6 = null;
    target.betBull_7 = null;
    target.betBull_8 = null;
    target.betBull_9 = null;
    target.betBull_10 = null;
    target.betDoubleBull = null;
    target.betSuperBull = null;
  }
}
