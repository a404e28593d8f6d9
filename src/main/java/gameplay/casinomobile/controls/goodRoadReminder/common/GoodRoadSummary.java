package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.textfields.DecimalField;

import java.math.BigDecimal;

/**
 * Bet summary of a good-road or multi-table game: the round code ("shoe - round"), the confirmed
 * bet total and, while above zero, the pending total.
 */
public class GoodRoadSummary extends LinearLayout {
    private final TextView mGameCode;
    private final DecimalField mBet;
    private final DecimalField mPending;

    private BigDecimal mTotalBet = BigDecimal.ZERO;
    private BigDecimal mTotalPending = BigDecimal.ZERO;

    public GoodRoadSummary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mGameCode = new TextView(context);
        mGameCode.setTextColor(0xFFFFFFFF);
        mBet = new DecimalField(context);
        mBet.setTextColor(0xFFFFFFFF);
        mPending = new DecimalField(context);
        mPending.setTextColor(0xFFFFFFFF);
        mPending.setAlpha(0.6f);
        addView(mGameCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mBet);
        addView(mPending);
        reset();
    }

    public void setGameCode(String code) {
        mGameCode.setText(code);
    }

    public void addBet(BigDecimal value) {
        mTotalBet = mTotalBet.add(value);
        mBet.setDecimal(mTotalBet);
    }

    public void addPending(BigDecimal value) {
        setPending(mTotalPending.add(value));
    }

    public void subtractPending(BigDecimal value) {
        setPending(mTotalPending.subtract(value));
    }

    public void resetPending() {
        setPending(BigDecimal.ZERO);
    }

    private void setPending(BigDecimal value) {
        mTotalPending = value;
        mPending.setDecimal(value);
        mPending.setVisibility(value.compareTo(BigDecimal.ZERO) > 0 ? VISIBLE : INVISIBLE);
    }

    public BigDecimal getTotalBet() {
        return mTotalBet;
    }

    public BigDecimal getTotalPending() {
        return mTotalPending;
    }

    public void reset() {
        mTotalBet = BigDecimal.ZERO;
        mBet.setDecimal(mTotalBet);
        resetPending();
    }
}
