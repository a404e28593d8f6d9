/*
 * Looks up a DragonTigerGame's counters, cards panel, card holders and pool views in the source
 * view on construction, and nulls them on unbind before the parent Game binding clears its share.
 * The counters, panel and holders are required, so a layout missing one fails binding, while the
 * four pool views are optional and may be left null, which is why updatePool checks them.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class DragonTigerGame_ViewBinding extends Game_ViewBinding {
  private DragonTigerGame target;

  public DragonTigerGame_ViewBinding(DragonTigerGame target) {
    this(target, target);
  }

  public DragonTigerGame_ViewBinding(DragonTigerGame target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw when the id is absent or the view is of another type; the error text
    // names the field.
    target.dragonCounter = Utils.findRequiredViewAsType(source, R.id.dragon_counter, "field 'dragonCounter'", PointCounter.class);
    target.tigerCounter = Utils.findRequiredViewAsType(source, R.id.tiger_counter, "field 'tigerCounter'", PointCounter.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.cardsHolderDragon = Utils.findRequiredViewAsType(source, R.id.card_holder_dragon, "field 'cardsHolderDragon'", BetareaCardsHolder.class);
    target.cardsHolderTiger = Utils.findRequiredViewAsType(source, R.id.card_holder_tiger, "field 'cardsHolderTiger'", BetareaCardsHolder.class);
    // Optional lookups return null instead, so layouts without pool meters still bind.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
  }

  @Override public void unbind() {
    DragonTigerGame target = this.target;
    // Only one unbind per binding is allowed; target is cleared first so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragonCounter = null;
    target.tigerCounter = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.cardsHolderDragon = null;
    target.cardsHolderTiger = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    // The parent binding is cleared after this class's fields.
    super.unbind();
  }
}
