/*
 * Shows seven baccarat bets for a good road view, including a Fabulous 4 bet for each side, and
 * marks which ones a finished round won. highlight casts the GameResult to Fabulous4Result and
 * sends each outcome flag to setButtonState under keys "1" to "7". initLayout must first run with
 * true to register the bets and create chipsHolder over mainLayout; onLayoutHandler then calls it
 * with false to resize that holder after layout changes.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;

public class GoodRoadFabulous4BetArea extends BetAreaOptimize {

    @BindView(R.id.bet_player)
    public ImageView betPlayer;

    @BindView(R.id.bet_banker)
    public ImageView betBanker;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;

    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;

    @BindView(R.id.bet_banker_fabulous4)
    public ImageView betBankerFabulous4;

    @BindView(R.id.bet_player_fabulous4)
    public ImageView betPlayerFabulous4;

    public GoodRoadFabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult gameResult) {
        // Throws ClassCastException if the result is not a Fabulous4Result.
        Fabulous4Result fabulous4Result = (Fabulous4Result)gameResult;
        // Each of the seven keys receives its flag on every call, false included.
        setButtonState("1", fabulous4Result.isBanker());
        setButtonState("2", fabulous4Result.isPlayer());
        setButtonState("3", fabulous4Result.isTie());
        setButtonState("4", fabulous4Result.isBankerPair());
        setButtonState("5", fabulous4Result.isPlayerPair());
        setButtonState("6", fabulous4Result.isBankerFabulous4());
        setButtonState("7", fabulous4Result.isPlayerFabulous4());
    }

    @Override
    public void initLayout(int width, int height, Boolean initChipHolder) {
        if (initChipHolder) {
            // Registers all seven bet views in the same order as the keys in highlight.
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBankerFabulous4);
            addBetType(betPlayerFabulous4);
            chipsHolder = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            mainLayout.addView(chipsHolder, relparams);
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        } else {
            // Only resizes the existing holder, so it needs an earlier call with true.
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
        return R.layout.view_good_road_fabulous4_betarea;
    }
}
