/*
 * Connects the bet area's annotated fields to views in its inflated hierarchy and later detaches
 * them. The constructor looks up every view by id under a root view, checks its type and stores it
 * in the target's field. unbind clears the stored target and nulls every field, so the bet area no
 * longer references its views. Each binding instance may be unbound only once.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class VerticalBaccaratSuper98BetArea_ViewBinding
implements Unbinder {
    /**
     * Held only between binding and unbind; null marks the bindings as cleared.
     */
    private VerticalBaccaratSuper98BetArea target;

    /**
     * Uses the bet area itself as the root to search, since it is the view that holds its own
     * layout.
     */
    public VerticalBaccaratSuper98BetArea_ViewBinding(VerticalBaccaratSuper98BetArea target) {
        this(target, target);
    }

    /**
     * Each lookup fails with an exception if the id is missing under source or the view is not of
     * the given class, and the quoted field name appears in that message. The fields are public or
     * package-visible, which lets this class in the same package assign them directly.
     */
    public VerticalBaccaratSuper98BetArea_ViewBinding(VerticalBaccaratSuper98BetArea target, View source) {
        this.target = target;
        target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
        target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
        target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
        target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
        target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
        target.betSuperSix = Utils.findRequiredViewAsType(source, R.id.bet_super_six_plus, "field 'betSuperSix'", ImageView.class);
        target.betPlayerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_superpayout_text, "field 'betPlayerSuperPayoutText'", TextView.class);
        target.betBankerSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_superpayout_text, "field 'betBankerSuperPayoutText'", TextView.class);
        target.betTieSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_superpayout_text, "field 'betTieSuperPayoutText'", TextView.class);
        target.betTiePayoutText = Utils.findRequiredViewAsType(source, R.id.bet_tie_payout_text, "field 'betTiePayoutText'", TextView.class);
        target.betPlayerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_superpayout_text, "field 'betPlayerPairSuperPayoutText'", TextView.class);
        target.betPlayerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_player_pair_payout_text, "field 'betPlayerPairPayoutText'", TextView.class);
        target.betBankerPairSuperPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_superpayout_text, "field 'betBankerPairSuperPayoutText'", TextView.class);
        target.betBankerPairPayoutText = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair_payout_text, "field 'betBankerPairPayoutText'", TextView.class);
        target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the views can still be nulled
        // after this.target is reset.
        VerticalBaccaratSuper98BetArea target = this.target;
        // A second unbind finds null here and throws instead of silently repeating the work.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling every view field, including the card holder, drops the bet area's references to
        // its views.
        target.betPlayer = null;
        target.betTie = null;
        target.betBanker = null;
        target.betPlayerPair = null;
        target.betBankerPair = null;
        target.betSuperSix = null;
        target.betPlayerSuperPayoutText = null;
        target.betBankerSuperPayoutText = null;
        target.betTieSuperPayoutText = null;
        target.betTiePayoutText = null;
        target.betPlayerPairSuperPayoutText = null;
        target.betPlayerPairPayoutText = null;
        target.betBankerPairSuperPayoutText = null;
        target.betBankerPairPayoutText = null;
        target.cardsHolderPlayer = null;
    }
}
