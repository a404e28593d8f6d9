/*
 * Shows the five Lucky Baccarat bets for a good road view and marks a finished round's winners.
 * highlight casts the GameResult to LuckyBaccaratResult and sends each outcome flag to
 * setButtonState under the letter keys "A", "B", "C", "T" and "S" instead of digits. initLayout
 * with true registers the bets and adds chipsHolder over mainLayout, and onLayoutHandler
 * afterwards re-lays out only that holder when the bounds change.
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
import gameplay.casinomobile.domains.LuckyBaccaratResult;

public class GoodRoadLuckyBaccaratBetArea extends BetAreaOptimize {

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

    public GoodRoadLuckyBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult gameResult) {
        // Any other GameResult type throws ClassCastException here.
        LuckyBaccaratResult luckyBaccaratResult = (LuckyBaccaratResult)gameResult;
        // These letter keys are the values passed to setButtonState, so changing one changes which
        // key that flag is sent under.
        setButtonState("A", luckyBaccaratResult.isBanker());
        setButtonState("B", luckyBaccaratResult.isPlayer());
        setButtonState("C", luckyBaccaratResult.isTie());
        setButtonState("T", luckyBaccaratResult.isBankerPair());
        setButtonState("S", luckyBaccaratResult.isPlayerPair());
    }

    @Override
    public void initLayout(int width, int height, Boolean initChipHolder) {
        if (initChipHolder) {
            // Registers banker, player, tie, banker pair and player pair, the same order as the
            // keys in highlight.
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
            // Relies on chipsHolder being created by an earlier call with true.
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_lucky_baccarat_betarea;
    }
}
