/*
 * Shows a vertical baccarat bet board whose views come from a layout resource. The six bet images
 * are registered as bet types once, and a chips holder is inserted among the main layout's
 * children, then kept at the main layout's size whenever layout changes. highlight marks winning
 * bets by numeric keys for a round. Chips on the banker and player spots get an extra margin while
 * the player cards holder is visible.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class VerticalBaccaratBetArea extends BetAreaOptimize {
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


    public VerticalBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Set after the base constructor has run, so it replaces whatever chip size the base
        // assigned.
        chipSize = 40;
    }

    @Override
    protected int getLayout() {
        // The layout id is resolved by name through Configuration.getStudioAsset, not fixed at
        // build time.
        return Configuration.getStudioAsset("layout", "view_vertical_baccarat_betarea");
    }

    @Override
    public void initLayout(int w, int h, Boolean initial) {
        if (initial) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betSuperSix);

            RelativeLayout.LayoutParams chipsparam = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());

            // With four or more children the holder is inserted four places from the end, so the
            // last four children draw above the chips. For example, 10 children give index 6; with
            // 3 children the index is 3, which appends it.
            int index = mainLayout.getChildCount();
            if (index >= 4)
                index -= 4;
            mainLayout.addView(chipsHolder, index, chipsparam);

            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }



    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void highlight(GameResult result) {
        BaccaratResult baccaratResult = (BaccaratResult) result;
        // Each highlight starts a new BetWin for the round. Keys 1 to 5 take banker, player, tie,
        // banker pair and player pair, and key 12 takes super six plus.
        betWin = new BetWin(baccaratResult.roundId);
        setButtonState("1", baccaratResult.isBanker(), true);
        setButtonState("2", baccaratResult.isPlayer(), true);
        setButtonState("3", baccaratResult.isTie(), true);

        setButtonState("4", baccaratResult.isBankerPair(), true);
        setButtonState("5", baccaratResult.isPlayerPair(), true);
        setButtonState("12", baccaratResult.isSuperSixPlus(), true);

    }

    /**
     * 玩家牌區顯示時，莊/閒下注區的籌碼需額外位移
     */
    @Override
    protected int getBetTypeChipsMargin(String type) {
        // The margin applies only while the player cards holder is visible and the type equals
        // BANKER or PLAYER. TextUtils.equals makes a null type give 0.
        if (cardsHolderPlayer.getVisibility() == View.VISIBLE && (TextUtils.equals(type, BaccaratTypes.BANKER) || TextUtils.equals(type, BaccaratTypes.PLAYER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        } else {
            return 0;
        }
    }
}
