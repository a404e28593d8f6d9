package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;

/**
 * result has one character per piece, four pieces, '1' for a red face and '0' for a white one,
 * e.g. "1101" is three red. An odd count of red is odd; 0 or 1 red is small, 3 or 4 big, and 2
 * neither. is() takes ODD 0, EVEN 1, SMALL 2, BIG 3, and 4 + n for exactly n red.
 */
public class XocDiaResult extends TableResult {
    private static final int ODD = 0;
    private static final int EVEN = 1;
    private static final int SMALL = 2;
    private static final int BIG = 3;
    private static final int RED0 = 4;

    public int numberRed;

    public XocDiaResult() {
    }

    public XocDiaResult(String result) {
        super(result);
        for (int i = 0; i < result.length(); i++) {
            if (result.charAt(i) == '1') numberRed++;
        }
    }

    public boolean isOdd() {
        return numberRed % 2 == 1;
    }

    public boolean isEven() {
        return numberRed % 2 == 0;
    }

    public boolean isSmall() {
        return numberRed <= 1;
    }

    public boolean isBig() {
        return numberRed >= 3;
    }

    @Override
    public boolean is(int index) {
        switch (index) {
            case ODD:
                return isOdd();
            case EVEN:
                return isEven();
            case SMALL:
                return isSmall();
            case BIG:
                return isBig();
            default:
                return index - RED0 == numberRed;
        }
    }

    /**
     * subType 1 colours by even/odd, any other by big/small; two red is then green.
     */
    @Override
    public boolean red() {
        return subType == TrendsCalculator.TREND_SUB_ODD_EVEN ? isEven() : isBig();
    }

    @Override
    public boolean blue() {
        return subType == TrendsCalculator.TREND_SUB_ODD_EVEN ? isOdd() : isSmall();
    }

    @Override
    public boolean green() {
        return !red() && !blue();
    }

    @Override
    public String pearlText(Context context) {
        if (subType == TrendsCalculator.TREND_SUB_ODD_EVEN) {
            return context.getString(isEven() ? R.string.even_short : R.string.odd_short);
        }
        if (isBig()) return context.getString(R.string.big_short);
        if (isSmall()) return context.getString(R.string.small_short);
        return String.valueOf(numberRed);
    }

    @Override
    public void annouceResult() {
        SoundManager.appendWithStringID("sfx_xocdia_red" + numberRed);
    }
}
