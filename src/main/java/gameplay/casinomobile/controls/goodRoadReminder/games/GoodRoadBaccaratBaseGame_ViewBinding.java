/*
 * Binds the baccarat base game's card holder and two point counters on top of what
 * GoodRoadGame_ViewBinding binds. The constructor lets the parent bind first and then looks up the
 * three required views. unbind clears them and only then hands over to the parent's unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.view.View;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;

public class GoodRoadBaccaratBaseGame_ViewBinding extends GoodRoadGame_ViewBinding {
  private GoodRoadBaccaratBaseGame target;

  public GoodRoadBaccaratBaseGame_ViewBinding(GoodRoadBaccaratBaseGame target) {
    // The game is itself the view that is searched, so its own hierarchy must supply all the ids.
    this(target, target);
  }

  public GoodRoadBaccaratBaseGame_ViewBinding(GoodRoadBaccaratBaseGame target, View source) {
    super(target, source);

    this.target = target;

    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", GoodRoadCardHolder.class);
    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
  }

  @Override
  public void unbind() {
    GoodRoadBaccaratBaseGame target = this.target;
    // This check runs before super.unbind, so a repeated call fails here without reaching the
    // parent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsHolder = null;
    target.bankerCounter = null;
    target.playerCounter = null;

    super.unbind();
  }
}
