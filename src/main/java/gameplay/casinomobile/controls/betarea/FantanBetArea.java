/*
 * Builds the fan tan bet area on the super fan tan layout. The first initLayout call finds the
 * bead panel and the eight bet spots, registers each spot, and lays a chips holder over the main
 * layout. Later calls only stretch that holder to the main layout's size. highlight() marks each
 * spot won or lost for a result and starts a BetWin for its round.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.FantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;

/**
 * Fan tan bet area: fans 1-4 ("F1".."F4"), odd/even ("A1"/"A2"), small/big ("G1"/"G2") and the bead
 * board. It shares the fan tan table layout of the super game and leaves its super payout labels
 * empty.
 */
public class FantanBetArea extends BetAreaOptimize {
    public FantanPanel beadPanel;

    public FantanBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_super_fantan_betarea;
    }

    @Override
    public void initLayout(int width_, int height_, Boolean isNotInitialized) {
        // After the first set-up only the chips holder is resized; the spots are not registered
        // again.
        if (!isNotInitialized) {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            return;
        }
        beadPanel = (FantanPanel) findViewById(R.id.bead_panel);
        int[] bets = {R.id.fantan_fan1, R.id.fantan_fan2, R.id.fantan_fan3, R.id.fantan_fan4,
                R.id.fantan_odd, R.id.fantan_even, R.id.fantan_big, R.id.fantan_small};
        for (int id : bets) {
            addBetType((ImageView) findViewById(id));
        }
        // The holder spans the whole main layout, so chips can be placed over any spot.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
        chipsHolder = new RelativeLayout(getContext());
        mainLayout.addView(chipsHolder, lp);
        chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }

    @Override
    protected void onLayoutHandler(boolean userSelect, int dl, int dt, int dr, int db) {
        // Only layouts flagged userSelect record the new size and refit the chips holder.
        if (userSelect) {
            width = dr - dl;
            height = db - dt;
            initLayout(width, height, false);
        }
    }

    @Override
    public void highlight(GameResult result_) {
        FantanResult result = (FantanResult) result_;
        // A fresh BetWin on each call ties the win marks to this result's round.
        betWin = new BetWin(result.roundId);
        for (int i = 1; i <= 4; ++i) {
            // Fan i is tested with the constant i + 1, so F1 asks result.is(2) and F4 asks
            // result.is(5).
            setButtonState("F" + i, result.is(i + 1), true);
        }
        setButtonState("A1", result.is(FantanResult.ODD), true);
        setButtonState("A2", result.is(FantanResult.EVEN), true);
        setButtonState("G1", result.small(), true);
        setButtonState("G2", result.big(), true);
    }
}
