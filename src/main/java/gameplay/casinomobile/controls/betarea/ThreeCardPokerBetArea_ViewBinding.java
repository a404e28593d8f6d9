/*
 * Connects ThreeCardPokerBetArea's four image fields to views found by id under a source view, and
 * clears them again on unbind. The three bet spots use required lookups that fail when the id is
 * missing, while the Play spot uses an optional lookup that can leave the field null.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThreeCardPokerBetArea_ViewBinding implements Unbinder {
  private ThreeCardPokerBetArea target;

  public ThreeCardPokerBetArea_ViewBinding(ThreeCardPokerBetArea target) {
    // With no separate source, the area itself is the root searched for the ids.
    this(target, target);
  }

  public ThreeCardPokerBetArea_ViewBinding(ThreeCardPokerBetArea target, View source) {
    this.target = target;

    target.betPairPlus = Utils.findRequiredViewAsType(source, R.id.bet_pair_plus, "field 'betPairPlus'", ImageView.class);
    target.bet6CardBonus = Utils.findRequiredViewAsType(source, R.id.bet_6_card_bonus, "field 'bet6CardBonus'", ImageView.class);
    target.betAnte = Utils.findRequiredViewAsType(source, R.id.bet_ante, "field 'betAnte'", ImageView.class);
    target.betPlay = Utils.findOptionalViewAsType(source, R.id.bet_play, "field 'betPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThreeCardPokerBetArea target = this.target;
    // Unbinding works only once; the target is dropped first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betPairPlus = null;
    target.bet6CardBonus = null;
    target.betAnte = null;
    target.betPlay = null;
  }
}
