/*
 * Builds its own row of three white text views in code, and passes the confirmed total to mBet
 * through showBet.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import gameplay.casinomobile.controls.BetTotals;
import gameplay.casinomobile.controls.textfields.DecimalField;

import java.math.BigDecimal;

/**
 * Bet summary of a good-road or multi-table game: the round code ("shoe - round"), the confirmed
 * bet total and, while above zero, the pending total.
 */
public class GoodRoadSummary extends BetTotals {
    private final TextView mGameCode;
    private final DecimalField mBet;

    public GoodRoadSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mGameCode = new TextView(context);
        mGameCode.setTextColor(0xFFFFFFFF);
        mBet = new DecimalField(context);
        mBet.setTextColor(0xFFFFFFFF);
        // pending comes from BetTotals and is filled here, before reset(), so that any pending
        // update reset triggers finds a view in place.
        pending = new DecimalField(context);
        pending.setTextColor(0xFFFFFFFF);
        // At 60% opacity, the pending amount reads as fainter than the confirmed one.
        pending.setAlpha(0.6f);
        // Zero width with weight 1 lets the game code take all the leftover width, pushing both
        // totals to the right end.
        addView(mGameCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mBet);
        addView(pending);
        reset();
    }

    public void setGameCode(String code) {
        mGameCode.setText(code);
    }

    @Override
    protected void showBet(BigDecimal total) {
        mBet.setDecimal(total);
    }
}
