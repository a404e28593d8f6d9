/*
 * Drives the Xoc Dia bet area with eight spots: odd, even, small, big and four red-count spots.
 * highlight sets each spot's state from an XocDiaResult. initLayout registers the spots and adds a
 * chips layer on the first call and only re-positions it afterwards, which onLayoutHandler repeats
 * after layout changes. Unlike the vertical areas, it overrides neither the chip size nor the chip
 * margin, leaving both to the base class.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.utils.Configuration;

public class XocDiaBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_odd)
    public ImageView betOdd;

    @BindView(R.id.bet_even)
    public ImageView betEven;

    @BindView(R.id.bet_small)
    public ImageView betSmall;

    @BindView(R.id.bet_big)
    public ImageView betBig;

    @BindView(R.id.bet_none_red)
    public ImageView betNoneRed;

    @BindView(R.id.bet_one_red)
    public ImageView betOneRed;

    @BindView(R.id.bet_three_red)
    public ImageView betThreeRed;

    @BindView(R.id.bet_four_red)
    public ImageView betFourRed;

    public XocDiaBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_xocdia_betarea");
    }

    @Override
    public void highlight(GameResult result) {
        XocDiaResult xocDiaResult = (XocDiaResult) result;
        betWin = new BetWin(xocDiaResult.roundId);
        setButtonState("O", xocDiaResult.isOdd(), true);
        setButtonState("E", xocDiaResult.isEven(), true);
        setButtonState("S", xocDiaResult.isSmall(), true);
        setButtonState("B", xocDiaResult.isBig(), true);
        setButtonState("R0", xocDiaResult.is(4), true);
        setButtonState("R1", xocDiaResult.is(5), true);
        setButtonState("R3", xocDiaResult.is(7), true);
        setButtonState("R4", xocDiaResult.is(8), true);
    }

    @Override
    public void initLayout(final int width, final int height, Boolean isInitLayout) {
        if (isInitLayout) {
            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betSmall);
            addBetType(betBig);
            addBetType(betNoneRed);
            addBetType(betOneRed);
            addBetType(betThreeRed);
            addBetType(betFourRed);

            RelativeLayout.LayoutParams betAreaLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            // Added without an index, the chips layer becomes the last child and is drawn above
            // every other view in mainLayout.
            mainLayout.addView(chipsHolder, betAreaLayoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            // Needs chipsHolder from an earlier call with isInitLayout true.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
