/*
 * Baccarat betting surface that registers its ten bound bet views as bet types and inserts a
 * full-size chip container into the inherited main layout. It resizes that container to the layout
 * on each changed layout pass. When a round result arrives, highlight records a win entry for the
 * round and sets each bet's button state from the matching result check. Chip placement for banker
 * and player bets gets a dimension margin, but only while the player card holder is visible.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

/**
 * Bet Area for Baccarat game
 */
public class BaccaratBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_b_natural8)
    public ImageView betBNatural8;
    @BindView(R.id.bet_b_natural9)
    public ImageView betBNatural9;
    @BindView(R.id.bet_p_natural8)
    public ImageView betPNatural8;
    @BindView(R.id.bet_p_natural9)
    public ImageView betPNatural9;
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
    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;

    public BaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The superclass constructor runs before this assignment, so any code it triggers sees
        // chipSize before the 35 or 40 set here.
        if (Configuration.landscapeOrientation(context)) {
            chipSize = 35;
        } else {
            chipSize = 40;
        }
    }

    @Override
    protected int getBetTypeChipsMargin(String betType) {
        // A margin applies only when both conditions hold: for example a tie bet, or a banker bet
        // while the card holder is hidden, gets 0.
        if (cardsHolderPlayer.getVisibility() == VISIBLE
                && (TextUtils.equals(betType, BaccaratTypes.BANKER) || TextUtils.equals(betType, BaccaratTypes.PLAYER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        } else {
            return 0;
        }
    }

    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_baccarat_betarea");
    }

    @Override
    public void highlight(GameResult gameResult) {
        // The cast fails with ClassCastException for any result that is not a BaccaratResult, and
        // each call replaces betWin with a fresh entry for this round.
        BaccaratResult result = (BaccaratResult) gameResult;
        betWin = new BetWin(result.roundId);
        setButtonState("1", result.isBanker(), true);
        setButtonState("2", result.isPlayer(), true);
        setButtonState("3", result.isTie(), true);
        setButtonState("4", result.isBankerPair(), true);
        setButtonState("5", result.isPlayerPair(), true);
        // The string codes are passed exactly as paired here: banker naturals use 8 and 10, player
        // naturals 9 and 11, so the codes do not follow call order.
        setButtonState("8", result.isBankerNatural8(), true);
        setButtonState("10", result.isBankerNatural9(), true);
        setButtonState("9", result.isPlayerNatural8(), true);
        setButtonState("11", result.isPlayerNatural9(), true);
        setButtonState("12", result.isSuperSixPlus(), true);
    }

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
            // With seven children the holder goes in at index 3, so the last four children are
            // drawn above it; with fewer than four it is appended last and drawn on top of
            // everything.
            int ind = mainLayout.getChildCount();
            if (ind >= 4){
                // put the chips holder below the control buttons holder
                ind-=4;
            }
            mainLayout.addView(chipsHolder,ind, chipsHolderParams);
            // Calling layout directly gives the new holder the main layout's current bounds at
            // once instead of waiting for the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {

            // This branch only resizes the existing holder, so it expects the isInit pass to have
            // created chipsHolder first.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            this.initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
