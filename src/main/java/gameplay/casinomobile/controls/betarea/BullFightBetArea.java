/*
 * Shows the bull fight bet area: it inflates view_bull_fight_betarea and, on the first initLayout
 * call with init true, registers the fifteen bound image views as bet types and lays a full-size
 * RelativeLayout chip holder over mainLayout. Later layout passes that report a change call
 * initLayout with init false, which only gives the existing holder the current size of mainLayout.
 * That path uses chipsHolder, so the init call has to run before any changed layout pass.
 * highlight turns a BullFightResult into per-code button states through single-letter bet codes.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.GameResult;

public class BullFightBetArea extends BetAreaOptimize {
    /**
     * Each bound view becomes a bet target only once initLayout registers it, and the views are
     * registered in the order declared here.
     */
    @BindView(R.id.bet_blue_bull) public ImageView betBlueBull;
    @BindView(R.id.bet_red_bull) public ImageView betRedBull;
    @BindView(R.id.bet_tie) public ImageView betTie;
    @BindView(R.id.bet_bull_1) public ImageView betBull_1;
    @BindView(R.id.bet_bull_2) public ImageView betBull_2;
    @BindView(R.id.bet_bull_3) public ImageView betBull_3;
    @BindView(R.id.bet_bull_4) public ImageView betBull_4;
    @BindView(R.id.bet_bull_5) public ImageView betBull_5;
    @BindView(R.id.bet_bull_6) public ImageView betBull_6;
    @BindView(R.id.bet_bull_7) public ImageView betBull_7;
    @BindView(R.id.bet_bull_8) public ImageView betBull_8;
    @BindView(R.id.bet_bull_9) public ImageView betBull_9;
    @BindView(R.id.bet_bull_10) public ImageView betBull_10;
    @BindView(R.id.bet_double_bull) public ImageView betDoubleBull;
    @BindView(R.id.bet_super_bull) public ImageView betSuperBull;

    public BullFightBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_bull_fight_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
        // Only a layout pass that changed bounds re-sizes the chip holder, and the size comes from
        // mainLayout rather than from l, t, r and b.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean init) {

        // This branch both registers bet types and adds a child view, so it is meant to run once;
        // the else branch leaves the registrations alone.
        if (init) {
            addBetType(betBlueBull);
            addBetType(betRedBull);
            addBetType(betTie);
            addBetType(betBull_1);
            addBetType(betBull_2);
            addBetType(betBull_3);
            addBetType(betBull_4);
            addBetType(betBull_5);
            addBetType(betBull_6);
            addBetType(betBull_7);
            addBetType(betBull_8);
            addBetType(betBull_9);
            addBetType(betBull_10);
            addBetType(betDoubleBull);
            addBetType(betSuperBull);

            {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
                chipsHolder = new RelativeLayout(getContext());
                mainLayout.addView(chipsHolder, lp);
                // Laying the new holder out at once gives it real bounds before the next layout
                // pass, so chips can be placed on it right away.
                chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            }
        } else chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

    }

    @Override
    public void highlight(GameResult gameResult) {
        // Any other GameResult subtype fails this cast with a ClassCastException.
        BullFightResult bullFightResult = (BullFightResult)gameResult;
        // Code A takes the red bull state and B the blue bull state, while betBlueBull is
        // registered first; the letters jump from H to J and from K to M, and super bull uses X.
        setButtonState("A", bullFightResult.isRedBull());
        setButtonState("B", bullFightResult.isBlueBull());
        setButtonState("C", bullFightResult.isTie());
        setButtonState("D", bullFightResult.is(BullFightResult.BULL_1));
        setButtonState("E", bullFightResult.is(BullFightResult.BULL_2));
        setButtonState("F", bullFightResult.is(BullFightResult.BULL_3));
        setButtonState("G", bullFightResult.is(BullFightResult.BULL_4));
        setButtonState("H", bullFightResult.is(BullFightResult.BULL_5));
        setButtonState("J", bullFightResult.is(BullFightResult.BULL_6));
        setButtonState("K", bullFightResult.is(BullFightResult.BULL_7));
        setButtonState("M", bullFightResult.is(BullFightResult.BULL_8));
        setButtonState("N", bullFightResult.is(BullFightResult.BULL_9));
        setButtonState("O", bullFightResult.is(BullFightResult.BULL_10));
        setButtonState("P", bullFightResult.isDoubleBull());
        setButtonState("X", bullFightResult.isSuperBull());
    }
}
