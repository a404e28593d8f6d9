package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The acting blackjack seat's decision timer, placed over that seat.
 */
public class BackJackPlayerCountdown extends Countdown {
    public BackJackPlayerCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The first tick of a turn sets the full ring.
     */
    @Override
    public void tick(int time) {
        if (time > mMaximum || mTick <= 0) {
            mMaximum = time;
        }
        super.tick(time);
    }
}
