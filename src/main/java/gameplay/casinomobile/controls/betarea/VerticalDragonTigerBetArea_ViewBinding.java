/*
 * Binds the Dragon Tiger bet area's six spot views and its dragon card holder from a root view,
 * and clears them again on unbind. Construction fails if any id is missing or has the wrong type,
 * and unbind may run only once per instance.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class VerticalDragonTigerBetArea_ViewBinding
implements Unbinder {
    private VerticalDragonTigerBetArea target;

    /**
     * Searches inside the bet area itself for its bound views.
     */
    public VerticalDragonTigerBetArea_ViewBinding(VerticalDragonTigerBetArea target) {
        this(target, target);
    }

    public VerticalDragonTigerBetArea_ViewBinding(VerticalDragonTigerBetArea target, View source) {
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
        VerticalDragonTigerBetArea target = this.target;
        // Throws on a repeated unbind, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target field is cleared before the views, so a later call fails the null check even
        // though the local copy still nulls each field here.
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
