/*
 * Maps a fantan result onto the trend colours red, blue and green, switching between odd/even and
 * big/small by the inherited subType. Green is derived as a tie, meaning neither red nor blue
 * holds under the current subType, and pearlText picks its label by the same rule. A green counter
 * is reset by init and raised by increaseGreenCount.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;

public class SuperFantanResult extends FantanResult {

    private int mGreenCount;
    
    /**
     * Only result is stored; the odd, even, big and small checks come from the parent class.
     */
    public SuperFantanResult(String result) {
        this.result = result;
    }

    public SuperFantanResult() {
    }

    @Override
    public boolean green() {
        // Green has no flag of its own, so whether a result is green can change when subType
        // changes.
        return isTie();
    }

    @Override
    public boolean red() {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN)
            return even();
        else
            return big();
        }

    @Override
    public boolean blue() {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN)
            return odd();
        else
            return small();
    }

    /**
     * Equality looks only at the three colours, so any two ties match each other.
     */
    @Override
    public boolean equals(Trendable res) {
        return res != null && res instanceof SuperFantanResult
                && red() == res.red() && blue() == res.blue()
                && green() == res.green();
    }

    @Override
    public boolean hasUpper() {
        return false;
    }

    @Override
    public boolean hasLower() {
        return false;
    }

    public boolean isTie() {
        return !red() && !blue();
    }

    @Override
    public void init() {
        mGreenCount = 0;
    }

    @Override
    public int greenCount() {
        return mGreenCount;
    }

    @Override
    public void increaseGreenCount() {
        mGreenCount++;
    }

    @Override
    public String pearlText(Context context) {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            if (odd())
                return context.getString(R.string.odd_short);
            else if (even())
                return context.getString(R.string.even_short);
            else
                return context.getString(R.string.tie_short);
        } else {
            // The last branch, using the sf_42 label, is taken when the result is neither big nor
            // small.
            if (big())
                return context.getString(R.string.big_short);
            else if (small())
                return context.getString(R.string.small_short);
            else
                return context.getString(R.string.sf_42);
        }
	}
}
