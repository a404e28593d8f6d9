/*
 * Shows the dragon, tie and tiger bets for a good road view and marks a finished round's winners.
 * highlight casts the GameResult to DragonTigerResult and hands each flag to setButtonState under
 * keys "1" to "3". initLayout with true registers the three bets and builds chipsHolder over
 * mainLayout, and onLayoutHandler later only re-lays that holder out when the bounds change.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;

public class GoodRoadDragonTigerBetArea extends BetAreaOptimize {

    @BindView(R.id.bet_dragon)
    public ImageView betDragon;

    @BindView(R.id.bet_tiger)
    public ImageView betTiger;

    @BindView(R.id.bet_tie)
    public ImageView betTie;

    public GoodRoadDragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 35;
    }

    @Override
    public void highlight(GameResult gameResult) {
        // A GameResult of any other type makes this cast throw ClassCastException.
        DragonTigerResult dragonTigerResult = (DragonTigerResult)gameResult;
        setButtonState("1", dragonTigerResult.isDragon());
        setButtonState("2", dragonTigerResult.isTiger());
        setButtonState("3", dragonTigerResult.isTie());
    }

    @Override
    public void initLayout(int width, int height, Boolean initChipHolder) {
        if (initChipHolder) {
            // Registration order is dragon, tie, tiger, which differs from the key order used in
            // highlight.
            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);
            chipsHolder = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams relparams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            mainLayout.addView(chipsHolder, relparams);
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        } else {
            // Needs chipsHolder to exist already from a call with true.
            chipsHolder.layout(0,0,mainLayout.getWidth(),mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b){
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    protected int getLayout() {
        return R.layout.view_good_road_dragon_tiger_betarea;
    }
}
