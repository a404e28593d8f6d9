/*
 * Turns a sic bo result string of dice digits into three dice, their total and the derived flags
 * (triple, doubles, big, small, odd, even). The constructor computes every flag once, and the
 * getters only read them back. The colour methods turn those flags into trend colours according to
 * the inherited subType, and pearlText gives the matching short label. annouceResult queues sounds
 * through SoundManager, and a separate green counter is reset by init and raised by
 * increaseGreenCount.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

public class SicboResult extends GameResult {

    public String result;

    @JsonProperty("roundid")
    public long  roundId;
    public int   shoe;
    public int   table;
    public int   round;
    public int   total = 0;
    public String cards;
    public ArrayList<Integer> dices;
    protected Boolean odd = false;
    protected Boolean even = false;
    protected Boolean big = false;
    protected Boolean small = false;
    protected Boolean doubles = false;
    protected Boolean triple = false;
    protected int     doubleDice = 0;
    protected int     tripleDice = 0;
    
    /**
     * Green counter for trend drawing; the constructor leaves it alone, so it starts at zero until
     * increaseGreenCount is called.
     */
    private int mGreenCount;
    
    @Override
    public void init() {
        mGreenCount = 0;
    }

    public int doubleDice() {
    	return doubleDice;
    }
    
    public int tripleDice() {
    	return tripleDice;
    }
    
    /**
     * Each character of result must be a decimal digit, or parseInt throws, and at least three are
     * needed because dice 0 to 2 are read below; for "356" dices becomes [3,5,6] and total 14.
     */
    public SicboResult(String result) {
        this.result = result;

        dices = new ArrayList<Integer>();

        total = 0;
        for (int i = 0; i < result.length(); i++) {
            int score = Integer.parseInt("" + result.charAt(i));
            dices.add(score);
            total += score;
        }

        // Triple is decided first, and doubles is only evaluated when it is false, so a triple
        // never also counts as doubles.
        triple = dices.get(0) == dices.get(1) && dices.get(1) == dices.get(2);

        if(triple) {
        	tripleDice = dices.get(0);
        }
        else {
        	doubles = dices.get(0) == dices.get(1)
        			|| dices.get(1) == dices.get(2)
        			|| dices.get(0) == dices.get(2);
        }
        
        if(doubles) {
        	// For 3,5,3 the first test matches through dice 0 and 2, giving doubleDice 3; for
        	// 5,3,3 it falls through to the dice 1 and 2 test, also giving 3.
        	if (dices.get(0) == dices.get(1) || dices.get(0) == dices.get(2)) {
        		doubleDice = dices.get(0);
        	}
        	else if (dices.get(1) == dices.get(2)) {
        		doubleDice = dices.get(1);
        	}
        }
        
        // A triple clears big, small, odd and even, so 4,4,4 (total 12) sets none of them; any
        // other roll sets exactly one of big or small (split at 10/11) and exactly one of odd or
        // even.
        big = !triple && total > 10;
        small = !triple && total < 11;

        if (!triple) {
            if (total % 2 == 0) {
                even = true;
            } else {
                odd = true;
            }
        }
    }

    public Boolean even() {
    	return even;
    }
    
    public Boolean odd() {
    	return odd;
    }
    
    public Boolean big() {
    	return big;
    }
    
    public Boolean small() {
    	return small;
    }
    
    public Boolean triple() {
    	return triple;
    }
    
    public Boolean doubles() {
    	return doubles;
    }
    
    @Override
    public long roundId() {
        return roundId;
    }

    public SicboResult() {

    }

    public int getDice(int index) {
        return dices.get(index);
    }

    @Override
    public boolean green() {
        return triple();
    }

    /**
     * In odd/even mode red means even; in every other subType it means big, so a triple is never
     * red.
     */
    @Override
    public boolean red() {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            return even();
        } else {
            return big();
        }
    }

    @Override
    public boolean blue() {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            return odd();
        } else {
            return small();
        }
    }

    /**
     * Only colours are compared, so different rolls of the same category match, e.g. 1,2,3 and
     * 1,1,4 are both small and not triple.
     */
    @Override
    public boolean equals(Trendable res) {
        return res != null && res instanceof SicboResult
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

    @Override
    public void annouceResult() {
        // A non-triple is always big or small, so the else branch plays the small sound only for
        // totals of 10 or less.
        if (this.triple()) {
            SoundManager.appendWithStringID("sfx_triple" + tripleDice);
        } else {
            SoundManager
                    .appendWithStringID("sfx_point" + String.valueOf(dices.get(0)));
            SoundManager
                    .appendWithStringID("sfx_point" + String.valueOf(dices.get(1)));
            SoundManager
                    .appendWithStringID("sfx_point" + String.valueOf(dices.get(2)));

            if (this.big()) {
                SoundManager.append(R.raw.sfx_big);
            } else {
                SoundManager.append(R.raw.sfx_small);
            }
        }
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

        // The tie and triple labels are reached only for a triple, the one case where neither flag
        // of the pair is set.
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            if (odd())
                return context.getString(R.string.odd_short);
            else if (even())
                return context.getString(R.string.even_short);
            else
                return context.getString(R.string.tie_short);
        } else {
            if (big())
                return context.getString(R.string.big_short);
            else if (small())
                return context.getString(R.string.small_short);
            else
                return context.getString(R.string.triple_short);
        }
    }
}
