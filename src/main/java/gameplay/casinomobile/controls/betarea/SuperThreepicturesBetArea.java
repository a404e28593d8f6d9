/*
 * Bet area for a player, banker and tie game with pair-plus and three-picture side bets. Seven
 * buttons bound by ButterKnife are registered on the first initLayout, and highlight sets each one
 * from the result. The chip layer is inserted below the last four children of the main layout, and
 * it is resized whenever the layout changes.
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
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

public class SuperThreepicturesBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_playerwin)
    public ImageView betPlayerwin;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    @BindView(R.id.bet_bankerwin)
    public ImageView betBankerwin;

    @BindView(R.id.bet_player_pairplus)
    public ImageView betPlayerPairplus;

    @BindView(R.id.bet_banker_pairplus)
    public ImageView betBankerPairplus;

    @BindView(R.id.bet_player_3pictures)
    public ImageView betPlayer3pictures;

    @BindView(R.id.bet_banker_3pictures)
    public ImageView betBanker3pictures;

    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;

    @Override
    protected int getBetTypeChipsMargin(String betType) {
        // Chips on the player and banker main bets are offset only while the player card holder is
        // visible.
        if(cardsHolderPlayer.getVisibility() == VISIBLE &&
                (TextUtils.equals(betType, "P1") || TextUtils.equals(betType, "B1"))
                )  {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        }
        return 0;
    }

    @Override
    public void highlight(GameResult result) {
        // A fresh BetWin for the round is made before the seven button states are set from the
        // result.
        SuperThreepicturesResult rs = (SuperThreepicturesResult)result;
        betWin = new BetWin(rs.roundId);
        setButtonState("P1", rs.player(), true);
        setButtonState("P2", rs.playerPairPlus(), true);
        setButtonState("P3", rs.playerThreePicture(), true);
        setButtonState("B1", rs.banker(), true);
        setButtonState("B2", rs.bankerPairPlus(), true);
        setButtonState("B3", rs.bankerThreePicture(), true);
        setButtonState("BP", rs.tie(), true);
    }

    @Override
    public void initLayout(int width, int height, Boolean isFirst) {
        if (isFirst) {
            addBetType(betPlayerwin);
            addBetType(betPlayer3pictures);
            addBetType(betPlayerPairplus);

            addBetType(betTie);

            addBetType(betBankerwin);
            addBetType(betBanker3pictures);
            addBetType(betBankerPairplus);

            RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(this.mainLayout.getWidth(), this.mainLayout.getHeight());
            chipsHolder = new RelativeLayout(this.getContext());
            // With six children, chips go in at index 2, so the last four children draw above
            // them. With fewer than four children, chips are appended on top.
            int index = this.mainLayout.getChildCount();
            if(index >= 4) index = index - 4;
            this.mainLayout.addView(chipsHolder, index, lParams);
            chipsHolder.layout(0,0,this.mainLayout.getWidth(),this.mainLayout.getHeight());
        }
        else {
            chipsHolder.layout(0,0,this.mainLayout.getWidth(),this.mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // The chip layer is resized only when the layout really changed.
        if(changed) {
            initLayout(mainLayout.getWidth(),mainLayout.getHeight(), false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_threepictures_betarea;
    }

    public SuperThreepicturesBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Chip size is set to 35 in landscape and 40 in portrait.
        if (Configuration.landscapeOrientation(context)) {
            chipSize = 35;
        } else {
            chipSize = 40;
        }
    }
}
