/*
 * Fills the seven view fields of a SevenSeatDragonTigerBetArea from its view tree through Butter
 * Knife, and clears them again on unbind.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SevenSeatDragonTigerBetArea_ViewBinding implements Unbinder {
    private SevenSeatDragonTigerBetArea target;

    /**
     * Uses the bet area itself as the root in which to search for the views.
     */
    public SevenSeatDragonTigerBetArea_ViewBinding(SevenSeatDragonTigerBetArea target) {
        this(target, target);
    }

    /**
     * Each lookup must find a view of the given type under source; the quoted field name labels
     * the error when a view is missing or of another type.
     */
    public SevenSeatDragonTigerBetArea_ViewBinding(SevenSeatDragonTigerBetArea target, View source) {
        this.target = target;

        target.betDragon = Utils.findRequiredViewAsType(source, R.id.bet_dragon, "field 'betDragon'", ImageView.class);
        target.betTiger = Utils.findRequiredViewAsType(source, R.id.bet_tiger, "field 'betTiger'", ImageView.class);
        target.betDragonOdd = Utils.findRequiredViewAsType(source, R.id.bet_dragonodd, "field 'betDragonOdd'", ImageView.class);
        target.betDragonEven = Utils.findRequiredViewAsType(source, R.id.bet_dragoneven, "field 'betDragonEven'", ImageView.class);
        target.betTigerOdd = Utils.findRequiredViewAsType(source, R.id.bet_tigerodd, "field 'betTigerOdd'", ImageView.class);
        target.betTigerEven = Utils.findRequiredViewAsType(source, R.id.bet_tigereven, "field 'betTigerEven'", ImageView.class);
        target.cardsHolderDragon = Utils.findRequiredViewAsType(source, R.id.card_holder_dragon, "field 'cardsHolderDragon'", BetareaCardsHolder.class);
    }

    @Override
    public void unbind() {
        SevenSeatDragonTigerBetArea target = this.target;
        // A second unbind throws, since target is cleared on the first. The fields are then nulled
        // so the bet area no longer holds its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betDragon = null;
        target.betTiger = null;
        target.betDragonOdd = null;
        target.betDragonEven = null;
        target.betTigerOdd = null;
        target.betTigerEven = null;
        target.cardsHolderDragon = null;
    }
}
