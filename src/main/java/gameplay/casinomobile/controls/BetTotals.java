package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gameplay.casinomobile.controls.textfields.DecimalField;

import java.math.BigDecimal;

/**
 * The confirmed bet total and the pending total (chips placed but not yet confirmed) of a bet
 * summary. The pending total is shown only while it is above zero.
 */
public abstract class BetTotals extends LinearLayout {
    protected DecimalField pending;

    private BigDecimal mTotalBet = BigDecimal.ZERO;
    private BigDecimal mTotalPending = BigDecimal.ZERO;

    protected BetTotals(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the confirmed bet total.
     */
    protected abstract void showBet(BigDecimal total);

    public void addBet(BigDecimal value) {
        mTotalBet = mTotalBet.add(value);
        showBet(mTotalBet);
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
        pending.setDecimal(value);
        pending.setVisibility(value.compareTo(BigDecimal.ZERO) > 0 ? VISIBLE : INVISIBLE);
    }

    public BigDecimal getTotalBet() {
        return mTotalBet;
    }

    public BigDecimal getTotalPending() {
        return mTotalPending;
    }

    /**
     * Clears the bet and pending totals.
     */
    public void reset() {
        mTotalBet = BigDecimal.ZERO;
        showBet(mTotalBet);
        resetPending();
    }
}
