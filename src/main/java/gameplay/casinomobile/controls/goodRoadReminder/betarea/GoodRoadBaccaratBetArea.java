/*
 * Shows the clickable baccarat bets in a result view and marks which bets a finished round won,
 * with normal or super payout labels beside them. highlight casts the GameResult to
 * BaccaratResult, hands each outcome flag to setButtonState, then calls showSuper98Payout.
 * showPayout stores its argument in isSuperPayoutVisible and flips every payout label, and
 * showSuper98Payout only refines those labels once that flag is true. initLayout must run once
 * with initChipHolder true, which creates chipsHolder, before onLayoutHandler re-lays it out with
 * false. setLayoutStudio swaps button backgrounds and the payout flag colour per studio.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadBaccaratBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;

    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;

    @BindView(R.id.bet_banker)
    public ImageView betBanker;

    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    /**
     * Pair and tie bets each have a normal and a super label, and the code shows one and hides the
     * other; player and banker have only a super label.
     */
    @BindView(R.id.bet_player_superpayout_text)
    public TextView betPlayerSuperPayoutText;
    @BindView(R.id.bet_player_pair_superpayout_text)
    public TextView betPlayerPairSuperPayoutText;
    @BindView(R.id.bet_player_pair_payout_text)
    public TextView betPlayerPairPayoutText;
    @BindView(R.id.bet_banker_superpayout_text)
    public TextView betBankerSuperPayoutText;
    @BindView(R.id.bet_banker_pair_superpayout_text)
    public TextView betBankerPairSuperPayoutText;
    @BindView(R.id.bet_banker_pair_payout_text)
    public TextView betBankerPairPayoutText;
    @BindView(R.id.bet_tie_payout_text)
    public TextView betTiePayoutText;
    @BindView(R.id.bet_tie_superpayout_text)
    public TextView betTieSuperPayoutText;

    /**
     * Hidden by setLayoutStudio when showBetAreaInfo is true; otherwise recoloured for a few
     * studio IDs.
     */
    @BindView(R.id.payout_flag)
    TextView payoutFlag;

    /**
     * Written only by showPayout; while false, showSuper98Payout returns without touching any
     * label.
     */
    private boolean isSuperPayoutVisible = false;

    public GoodRoadBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned after super(...) returns, so it replaces any value the base constructor left in
        // chipSize.
        chipSize = 35;
    }

    /**
     * Narrows the super labels to the bets that actually qualified. For example, with banker pair
     * true and player pair false, the banker pair super label shows and its normal label hides,
     * while player pair shows its normal label instead.
     */
    private void showSuper98Payout(BaccaratResult baccaratResult) {
        if (!isSuperPayoutVisible) {
            return;
        }

        showView(betBankerPairSuperPayoutText, baccaratResult.isBankerPair());
        showView(betPlayerPairSuperPayoutText, baccaratResult.isPlayerPair());
        showView(betBankerPairPayoutText, !baccaratResult.isBankerPair());
        showView(betPlayerPairPayoutText, !baccaratResult.isPlayerPair());

        // A player win that is not a natural, or a natural on a losing side, hides the player
        // super label; no normal player label exists to take its place.
        if (baccaratResult.isPlayer() && baccaratResult.isPlayerNaturalFromCards()) {
            showView(betPlayerSuperPayoutText, true);
        } else {
            showView(betPlayerSuperPayoutText, false);
        }

        if (baccaratResult.isBanker() && baccaratResult.isBankerNaturalFromCards()) {
            showView(betBankerSuperPayoutText, true);
        } else {
            showView(betBankerSuperPayoutText, false);
        }

        // Tie swaps between its two labels, so exactly one tie label stays visible.
        if (baccaratResult.isTieOnNatural()) {
            showView(betTieSuperPayoutText, true);
            showView(betTiePayoutText, false);
        } else {
            showView(betTieSuperPayoutText, false);
            showView(betTiePayoutText, true);
        }
    }

    @Override
    public void highlight(GameResult gameResult) {
        // Any GameResult that is not a BaccaratResult makes this cast throw ClassCastException.
        BaccaratResult baccaratResult = (BaccaratResult)gameResult;
        // Every key is sent its flag on each call, false included, so a button set by an earlier
        // round also receives the new round's value.
        setButtonState("1", baccaratResult.isBanker());
        setButtonState("2", baccaratResult.isPlayer());
        setButtonState("3", baccaratResult.isTie());
        setButtonState("4", baccaratResult.isBankerPair());
        setButtonState("5", baccaratResult.isPlayerPair());

        // Runs after the button states and changes nothing unless showPayout(true) was called
        // before.
        showSuper98Payout(baccaratResult);
    }

    @Override
    public void initLayout(int width, int height, Boolean initChipHolder) {
        // The width and height arguments are not read; all sizes come from mainLayout. The first
        // call registers the five bet views in this order, then adds a full-size chipsHolder on
        // top of mainLayout.
        if (initChipHolder) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            chipsHolder = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            mainLayout.addView(chipsHolder, relparams);
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        } else {
            // Re-lays out the existing holder only, so it needs chipsHolder to be set already by a
            // call with initChipHolder true.
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
        // Skips passes where the bounds did not change, so the chip holder is only resized when
        // mainLayout's size may have moved.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Player pair and banker pair reuse the player and banker backgrounds. When showBetAreaInfo is
     * false, only studio IDs 2, 3, 5 and 10 recolour payoutFlag; any other ID keeps its current
     * colour.
     */
    public void setLayoutStudio( Integer studioID, boolean showBetAreaInfo) {

        int idPlayer = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_player", studioID);
        betPlayer.setBackgroundResource(idPlayer);
        betPlayerPair.setBackgroundResource(idPlayer);

        int idTie = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_tie", studioID);
        betTie.setBackgroundResource(idTie);

        int idBanker = Configuration.getStudioAsset("drawable", "betarea_btn_bg_baccarat_banker", studioID);
        betBanker.setBackgroundResource(idBanker);
        betBankerPair.setBackgroundResource(idBanker);

        if(showBetAreaInfo){
            payoutFlag.setVisibility(INVISIBLE);
        }else {

            // studioID is an Integer and is unboxed here, so a null ID throws
            // NullPointerException.
            if(studioID == 2){
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_green));
            }
            else if(studioID == 3)
            {
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme3));
            }else if(studioID == 5) {
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme5));
            }else if(studioID == 10)
            {
                payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme_virtual));
            }
        }
    }

    @Override
    public void showPayout(Boolean betSuperPayouts) {
        // With true, every super label shows and the pair and tie normal labels hide; with false,
        // the reverse, and the player and banker super labels simply hide.
        isSuperPayoutVisible = betSuperPayouts;
        showView(betPlayerSuperPayoutText, betSuperPayouts);
        showView(betBankerSuperPayoutText, betSuperPayouts);

        showView(betPlayerPairSuperPayoutText, betSuperPayouts);
        showView(betPlayerPairPayoutText, !betSuperPayouts);

        showView(betBankerPairSuperPayoutText, betSuperPayouts);
        showView(betBankerPairPayoutText, !betSuperPayouts);

        showView(betTieSuperPayoutText, betSuperPayouts);
        showView(betTiePayoutText, !betSuperPayouts);
    }

    /**
     * Null views are ignored, and hidden views use INVISIBLE so they keep their space in the
     * layout.
     */
    private void showView(View view, Boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_baccarat_betarea;
    }
}
