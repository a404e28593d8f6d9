/*
 * Drives a vertical baccarat bet area with six betting spots and switchable payout labels. A
 * caller turns the alternate payout mode on or off through showPayout, which records the choice in
 * isSuperPayoutVisible. highlight later marks the winning spots from a BaccaratResult and, only
 * while that mode is on, narrows the alternate labels to the outcomes that earned them. initLayout
 * must first run with isInitLayout true to register the spots and insert the chips layer, and each
 * later layout change re-positions that layer through onLayoutHandler. Chips on the banker and
 * player spots get an extra margin while the player card holder is visible.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class VerticalBaccaratSuper98BetArea extends BetAreaOptimize {
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_super_six_plus)
    public ImageView betSuperSix;
    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;

    /**
     * Only its visibility is read, to decide the chip margin for the banker and player spots.
     */
    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;

    /**
     * Set by showPayout and read by showSuper98Payout; it stays false until showPayout is called,
     * so highlight leaves the payout labels unchanged by default.
     */
    private boolean isSuperPayoutVisible = false;

    public VerticalBaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Overrides the base chip size after the base constructor has finished.
        chipSize = 40;
    }

    /**
     * Each pair of labels is flipped in opposite directions, so for the pairs and the tie exactly
     * one of the super and normal texts is visible; player and banker have only a super label,
     * which is hidden when isVisible is false.
     */
    @Override
    public void showPayout(Boolean isVisible) {
        isSuperPayoutVisible = isVisible;
        showView(betPlayerSuperPayoutText, isVisible);
        showView(betBankerSuperPayoutText, isVisible);
        showView(betPlayerPairSuperPayoutText, isVisible);
        showView(betPlayerPairPayoutText, !isVisible);
        showView(betBankerPairSuperPayoutText, isVisible);
        showView(betBankerPairPayoutText, !isVisible);
        showView(betTieSuperPayoutText, isVisible);
        showView(betTiePayoutText, !isVisible);
    }

    /**
     * Called from highlight with the round result. Example: a tie where isTieOnNatural is true
     * shows the tie super label and hides the normal one, while a banker win without a natural
     * hides the banker super label.
     */
    private void showSuper98Payout(BaccaratResult result) {
        if (!isSuperPayoutVisible) return;
        showView(betBankerPairSuperPayoutText, result.isBankerPair());
        showView(betPlayerPairSuperPayoutText, result.isPlayerPair());
        showView(betBankerPairPayoutText, !result.isBankerPair());
        showView(betPlayerPairPayoutText, !result.isPlayerPair());

        // The player super label needs both a player win and a natural from the cards; either one
        // alone hides it.
        if (result.isPlayer() && result.isPlayerNaturalFromCards()) {
            showView(betPlayerSuperPayoutText, true);
        } else {
            showView(betPlayerSuperPayoutText, false);
        }
        if (result.isBanker() && result.isBankerNaturalFromCards()) {
            showView(betBankerSuperPayoutText, true);
        } else {
            showView(betBankerSuperPayoutText, false);
        }
        if (result.isTieOnNatural()) {
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        } else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);
        }
    }


    /**
     * INVISIBLE rather than GONE keeps each label's space, so the layout does not shift when
     * labels toggle; null views are skipped without error.
     */
    private void showView(View view, Boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns the configured pixel margin only for the banker and player codes, and only while the
     * player card holder is visible; every other code, or a hidden holder, gets 0.
     */
    @Override
    protected int getBetTypeChipsMargin(String betCode) {
        if ((cardsHolderPlayer.getVisibility() == View.VISIBLE) &&
                (TextUtils.equals(betCode, BaccaratTypes.BANKER) || TextUtils.equals(betCode, BaccaratTypes.PLAYER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        } else {
            return 0;
        }
    }

    /**
     * Resolves the layout resource by name through the studio asset lookup instead of a fixed
     * R.layout id.
     */
    @Override
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_vertical_super98_betarea");
    }

    /**
     * The cast throws ClassCastException for any other result type. A fresh BetWin for the round
     * is created before any spot is set, and each bet code is paired with its result test, e.g.
     * code "1" with isBanker and "12" with isSuperSixPlus.
     */
    @Override
    public void highlight(GameResult result) {
        BaccaratResult baccaratResult = (BaccaratResult) result;
        betWin = new BetWin(baccaratResult.roundId);
        setButtonState("1", baccaratResult.isBanker(), true);
        setButtonState("2", baccaratResult.isPlayer(), true);
        setButtonState("3", baccaratResult.isTie(), true);
        setButtonState("4", baccaratResult.isBankerPair(), true);
        setButtonState("5", baccaratResult.isPlayerPair(), true);
        setButtonState("12", baccaratResult.isSuperSixPlus(), true);
        // Runs last, so the payout labels reflect this round after the spot states are set.
        showSuper98Payout(baccaratResult);
    }

    @Override
    public void initLayout(final int width, final int height, Boolean isInitLayout) {
        if (isInitLayout) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betSuperSix);
            RelativeLayout.LayoutParams betAreaLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            // The chips layer is inserted before the last four children, so those four are drawn
            // above the chips. Example: 10 children gives index 6, while with 3 children the index
            // stays 3 and the layer is appended on top.
            int childCount = mainLayout.getChildCount();
            if (childCount >= 4) {
                childCount = childCount - 4;
            }
            mainLayout.addView(chipsHolder, childCount, betAreaLayoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only a real size or position change re-lays the chips layer, and this path never
        // re-registers bet types.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

}
