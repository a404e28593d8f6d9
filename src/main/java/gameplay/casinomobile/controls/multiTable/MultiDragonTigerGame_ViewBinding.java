/*
 * Binds the dragon tiger game's card holder, its backdrop image and the dragon and tiger point
 * counters from a source view, after the parent binding has bound the shared multi-game fields.
 * unbind clears only these four fields before passing up to the parent. It throws on a second
 * call, because the stored target is already null by then.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCardHolder;

public class MultiDragonTigerGame_ViewBinding extends MultiGameItem_ViewBinding {
  private MultiDragonTigerGame target;

  public MultiDragonTigerGame_ViewBinding(MultiDragonTigerGame target) {
    // The game view itself is the root searched for its child views.
    this(target, target);
  }

  public MultiDragonTigerGame_ViewBinding(MultiDragonTigerGame target, View source) {
    super(target, source);

    this.target = target;

    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", GoodRoadCardHolder.class);
    target.cardHolderBg = Utils.findRequiredViewAsType(source, R.id.card_holder_bg, "field 'cardHolderBg'", ImageView.class);
    target.dragonCounter = Utils.findRequiredViewAsType(source, R.id.dragon_counter, "field 'dragonCounter'", PointCounter.class);
    target.tigerCounter = Utils.findRequiredViewAsType(source, R.id.tiger_counter, "field 'tigerCounter'", PointCounter.class);
  }

  @Override
  public void unbind() {
    MultiDragonTigerGame target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsHolder = null;
    target.cardHolderBg = null;
    target.dragonCounter = null;
    target.tigerCounter = null;

    super.unbind();
  }
}
