/*
 * Binds the four bet images of ThreeCardPokerVirtualBetArea by id, each checked to be an
 * ImageView, and nulls them on unbind, which may run only once.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ThreeCardPokerVirtualBetArea_ViewBinding implements Unbinder {
  private ThreeCardPokerVirtualBetArea target;

  // The target view itself serves as the root for the id lookups.
  public ThreeCardPokerVirtualBetArea_ViewBinding(ThreeCardPokerVirtualBetArea target) {
    this(target, target);
  }

  public ThreeCardPokerVirtualBetArea_ViewBinding(ThreeCardPokerVirtualBetArea target, View source) {
    this.target = target;

    // Throws IllegalStateException when an id is missing or its view is not an ImageView.
    target.betPairPlus = Utils.findRequiredViewAsType(source, R.id.bet_pair_plus, "field 'betPairPlus'", ImageView.class);
    target.betAnte = Utils.findRequiredViewAsType(source, R.id.bet_ante, "field 'betAnte'", ImageView.class);
    target.bet6CardBonus = Utils.findRequiredViewAsType(source, R.id.bet_6_card_bonus, "field 'bet6CardBonus'", ImageView.class);
    target.betPlay = Utils.findRequiredViewAsType(source, R.id.bet_play, "field 'betPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreeCardPokerVirtualBetArea target = this.target;
    // A repeated unbind fails because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPairPlus = null;
    target.betAnte = null;
    target.bet6CardBonus = null;
    target.betPlay = null;
  }
}
