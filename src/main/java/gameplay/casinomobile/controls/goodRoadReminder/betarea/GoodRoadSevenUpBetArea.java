/*
 * Shows the four Seven Up bets for a good road view and marks which ones a finished round won.
 * highlight casts the GameResult to SevenUpResult and sends banker, player, tie and super 7 flags
 * to setButtonState under keys "1" to "4". initLayout must first run with true to register the
 * bets and build chipsHolder over mainLayout; onLayoutHandler then resizes only that holder.
 * setLayoutStudio picks a studio-specific background for each button.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadSevenUpBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;

    @BindView(R.id.bet_banker)
    public ImageView betBanker;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    @BindView(R.id.bet_super7)
    public ImageView betSuper7;

    public GoodRoadSevenUpBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult gameResult) {
        // Throws ClassCastException for any result that is not a SevenUpResult.
        SevenUpResult sevenUpResult = (SevenUpResult)gameResult;
        setButtonState("1", sevenUpResult.isBanker());
        setButtonState("2", sevenUpResult.isPlayer());
        setButtonState("3", sevenUpResult.isTie());
        setButtonState("4", sevenUpResult.isSuper7());
    }

    @Override
    public void initLayout(int width, int height, Boolean initChipHolder) {
        // Registers the four bets in the same order as the keys in highlight, then creates and
        // sizes the chip holder.
        if (initChipHolder) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betSuper7);
            chipsHolder = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            mainLayout.addView(chipsHolder, relparams);
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        } else {
            // Only re-lays out the holder, so chipsHolder must already be set by a call with true.
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Banker, player and tie reuse the baccarat drawable names, and super 7 takes the generic
     * "betarea_btn_bg" asset. Unlike the baccarat bet area, it has no payout flag to hide or
     * recolour.
     */
    public void setLayoutStudio( Integer studioID) {

        int idPlayer = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player", studioID);
        betPlayer.setBackgroundResource(idPlayer);

        int idTie = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie", studioID);
        betTie.setBackgroundResource(idTie);

        int idBanker = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker", studioID);
        betBanker.setBackgroundResource(idBanker);

        // The studio ID goes straight to Configuration.getStudioAsset, which returns the resource
        // ID passed to setBackgroundResource.
        int idSuper7 = Configuration.getStudioAsset("drawable", "betarea_btn_bg", studioID);
        betSuper7.setBackgroundResource(idSuper7);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_sevenup_betarea;
    }
}
