/*
 * Binds the seven views that SevenSeatBaccaratBetArea declares with @BindView. The second
 * constructor fills those fields from a source view, and unbind clears them and the target again.
 * ButterKnife's findRequiredViewAsType fails if an id is missing or has the wrong type, and its
 * message names the field.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class SevenSeatBaccaratBetArea_ViewBinding implements Unbinder {
    private SevenSeatBaccaratBetArea target;

    public SevenSeatBaccaratBetArea_ViewBinding(SevenSeatBaccaratBetArea target) {
        // Uses the bet area itself as the view to search, for when it holds its own layout.
        this(target, target);
    }

    public SevenSeatBaccaratBetArea_ViewBinding(SevenSeatBaccaratBetArea target, View source) {
        this.target = target;

        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
        target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
        target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
        target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    }

    @Override
    public void unbind() {
        SevenSeatBaccaratBetArea target = this.target;
        // unbind works once per binding; a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field stops the area from keeping views alive once it is unbound.
        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betPlayerPair = null;
        target.betBankerPair = null;
        target.betSuperSix = null;
        target.cardsHolderPlayer = null;
    }
}
