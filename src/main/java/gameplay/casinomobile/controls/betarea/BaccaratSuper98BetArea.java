/*
 * Super 98 variant of the baccarat betting surface that adds payout labels in pairs, a regular
 * text and a super text per bet, shown one at a time. showPayout sets the isSuperPayoutVisible
 * flag and switches every label pair at once. highlight sets each bet's button state from the
 * round result and, only if that flag is on, narrows the super texts to the bets the result
 * actually qualifies for. Landscape layouts carry separate labels for each of the four natural
 * bets, while portrait uses one combined natural pair, so both payout methods branch on
 * orientation.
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
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

/**
 * Bet Area for Baccarat game
 */
public class BaccaratSuper98BetArea extends BetAreaOptimize {

    @BindView(R.id.bet_b_natural8)
    public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9)
    public ImageView betBNatural9;
    @BindView(R.id.bet_p_natural8)
    public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9)
    public ImageView betPNatural9;
    @BindView(R.id.bet_b_natural_8_payout_text)
    public TextView betBankerNatural8PayoutText;
    @BindView(R.id.bet_b_natural_9_payout_text)
    public TextView betBankerNatural9PayoutText;
    @BindView(R.id.bet_p_natural_8_payout_text)
    public TextView betPlayerNatural8PayoutText;
    @BindView(R.id.bet_p_natural_9_payout_text)
    public TextView betPlayerNatural9PayoutText;
    @BindView(R.id.bet_natural_payout_text)
    public TextView betNaturalPayoutText;
    @BindView(R.id.bet_b_natural_8_superpayout_text)
    public TextView betBankerNatural8SuperPayoutText;
    @BindView(R.id.bet_b_natural_9_superpayout_text)
    public TextView betBankerNatural9SuperPayoutText;
    @BindView(R.id.bet_p_natural_8_superpayout_text)
    public TextView betPlayerNatural8SuperPayoutText;
    @BindView(R.id.bet_p_natural_9_superpayout_text)
    public TextView betPlayerNatural9SuperPayoutText;
    @BindView(R.id.bet_natural_superpayout_text)
    public TextView betNaturalSuperPayoutText;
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
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;

    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;

    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;

    /**
     * Written only by showPayout and read by showSuper98Payout; it starts false, so results leave
     * the payout labels untouched until showPayout(true) is called.
     */
    private boolean isSuperPayoutVisible = false;

    public BaccaratSuper98BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Configuration.landscapeOrientation(context)) {
            chipSize = 35;
        } else {
            chipSize = 40;
        }
    }

    private void showSuper98Payout(BaccaratResult result) {
        // When super payouts are off, highlight leaves all labels as showPayout last set them.
        if (!isSuperPayoutVisible)
            return;

        // Landscape gives each natural bet its own pair, so a player natural 8 shows only that
        // bet's super text while the other three naturals fall back to their regular text.
        if (Configuration.landscapeOrientation()) {
            showView(betPlayerNatural8SuperPayoutText, result.isPlayerNatural8());
            showView(betPlayerNatural8PayoutText, !result.isPlayerNatural8());
            showView(betPlayerNatural9SuperPayoutText, result.isPlayerNatural9());
            showView(betPlayerNatural9PayoutText, !result.isPlayerNatural9());


            showView(betBankerNatural8SuperPayoutText, result.isBankerNatural8());
            showView(betBankerNatural8PayoutText, !result.isBankerNatural8());
            showView(betBankerNatural9SuperPayoutText, result.isBankerNatural9());
            showView(betBankerNatural9PayoutText, !result.isBankerNatural9());

        } else {
            // Portrait has one shared pair: any of the four naturals switches it to the super
            // text, for example a banker natural 9 alone is enough.
            boolean isNatural = result.isBankerNatural8() || result.isBankerNatural9() ||
                    result.isPlayerNatural8() || result.isPlayerNatural9();
            showView(betNaturalSuperPayoutText, isNatural);
            showView(betNaturalPayoutText, !isNatural);
        }

        showView(betBankerPairSuperPayoutText, result.isBankerPair());
        showView(betPlayerPairSuperPayoutText, result.isPlayerPair());

        showView(betBankerPairPayoutText, !result.isBankerPair());
        showView(betPlayerPairPayoutText, !result.isPlayerPair());

        // Player and banker have no regular label toggled here; their super text shows only when
        // that side both won and had a natural from its cards, otherwise it is hidden outright.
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

        // The tie pair swaps to the super text only for a tie on naturals; a tie without naturals
        // keeps the regular tie label.
        if (result.isTieOnNatural()) {
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        } else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);
        }
    }

    /**
     * INVISIBLE keeps each hidden label's space, so the surrounding layout does not shift when a
     * pair swaps; null views are skipped.
     */
    private void showView(View view, Boolean isVisible) {
        if (view != null) {
            view.setVisibility(isVisible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * Unlike the plain baccarat area, banker and player bets always get the margin here, with no
     * check on a card holder; other bet types get 0.
     */
    @Override
    protected int getBetTypeChipsMargin(String betType) {
        if (TextUtils.equals(betType, BaccaratTypes.BANKER) || TextUtils.equals(betType, BaccaratTypes.PLAYER)) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        } else {
            return 0;
        }
    }

    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_super98_betarea");
    }

    @Override
    public void highlight(GameResult gameResult) {
        BaccaratResult result = (BaccaratResult) gameResult;
        // A non-baccarat result fails on the cast; each call starts a new BetWin for the round.
        betWin = new BetWin(result.roundId);
        setButtonState("1", result.isBanker(), true);
        setButtonState("2", result.isPlayer(), true);
        setButtonState("3", result.isTie(), true);
        setButtonState("4", result.isBankerPair(), true);
        setButtonState("5", result.isPlayerPair(), true);
        setButtonState("8", result.isBankerNatural8(), true);
        setButtonState("10", result.isBankerNatural9(), true);
        setButtonState("9", result.isPlayerNatural8(), true);
        setButtonState("11", result.isPlayerNatural9(), true);
        setButtonState("12", result.isSuperSixPlus(), true);

        // Runs after all button states are set, and does nothing unless showPayout last passed
        // true.
        showSuper98Payout(result);
    }

    /**
     * Same setup as the plain baccarat area: ten bet views registered, then a chips holder sized
     * to the main layout, inserted four children from the end when there are at least four
     * children and appended otherwise.
     */
    public void initLayout(int width, int height, Boolean isInit) {
        if (isInit) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBNatural8);
            addBetType(betBNatural9);
            addBetType(betPNatural8);
            addBetType(betPNatural9);
            addBetType(betSuperSix);

            LayoutParams chipsHolderParams = new LayoutParams(mainLayout.getWidth(),
                    mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            int ind = mainLayout.getChildCount();
            if (ind >= 4){
                // put the chips holder below the control buttons holder
                ind-=4;
            }
            mainLayout.addView(chipsHolder,ind, chipsHolderParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {

            // Only resizes, so the isInit pass must have created chipsHolder.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            this.initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void showPayout(Boolean isVisible) {
        // The flag is stored so a later highlight knows whether to refine the labels per result.
        isSuperPayoutVisible = isVisible;
        // Turning payouts on shows every super text regardless of any result, including player and
        // banker, which have no regular text to hide; turning them off hides all super texts and
        // restores the regular ones.
        showView(betPlayerSuperPayoutText, isVisible);
        showView(betBankerSuperPayoutText, isVisible);
        showView(betPlayerPairSuperPayoutText, isVisible);
        showView(betPlayerPairPayoutText, !isVisible);
        showView(betBankerPairSuperPayoutText, isVisible);
        showView(betBankerPairPayoutText, !isVisible);
        showView(betTieSuperPayoutText, isVisible);
        showView(betTiePayoutText, !isVisible);

        // Uses the same no-argument orientation check as showSuper98Payout, so both switch the
        // same set of labels.
        if (Configuration.landscapeOrientation()) {
            showView(betPlayerNatural8SuperPayoutText, isVisible);
            showView(betPlayerNatural8PayoutText, !isVisible);
            showView(betPlayerNatural9SuperPayoutText, isVisible);
            showView(betPlayerNatural9PayoutText, !isVisible);


            showView(betBankerNatural8SuperPayoutText, isVisible);
            showView(betBankerNatural8PayoutText, !isVisible);
            showView(betBankerNatural9SuperPayoutText, isVisible);
            showView(betBankerNatural9PayoutText, !isVisible);

        } else {
            showView(betNaturalSuperPayoutText, isVisible);
            showView(betNaturalPayoutText, !isVisible);
        }
    }
}
