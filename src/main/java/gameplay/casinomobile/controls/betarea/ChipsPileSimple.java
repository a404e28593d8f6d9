package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;

/**
 * The chip stack of one bet spot. Every change of the amounts makes the bet area redraw the chips
 * on the spot.
 */
public class ChipsPileSimple extends ChipsPile {
    private final ImageView mBet;
    private final BetAreaOptimize mBetArea;

    public ChipsPileSimple(ImageView betView, BetAreaOptimize ba) {
        mBet = betView;
        mBetArea = ba;
    }

    public View getBet() {
        return mBet;
    }

    @Override
    protected void changed() {
        if (mBetArea != null && mBet != null) {
            mBetArea.build(this);
        }
    }
}
