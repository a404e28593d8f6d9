package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per letter of the super hi-lo bet tags (see SuperHiloTypes): the flag at
 * index i is the outcome of the bet tagged 'A' + i, from A (lo) to X (tie). cards is
 * "previous#current": the cards drawn before, then the card shown, two characters per card.
 */
public class SuperHiloResult extends FlagResult {
    private static final int SMALL = 'A' - 'A';
    private static final int BIG = 'B' - 'A';
    private static final int ODD = 'C' - 'A';
    private static final int EVEN = 'D' - 'A';
    private static final int TIE = 'X' - 'A';

    public SuperHiloResult() {
    }

    public SuperHiloResult(String result) {
        super(result);
    }

    public boolean isSmall() {
        return is(SMALL);
    }

    public boolean isBig() {
        return is(BIG);
    }

    public boolean isOdd() {
        return is(ODD);
    }

    public boolean isEven() {
        return is(EVEN);
    }

    public boolean isTie() {
        return is(TIE);
    }

    /**
     * Lo is red and hi is blue.
     */
    @Override
    public boolean red() {
        return isSmall();
    }

    @Override
    public boolean blue() {
        return isBig();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public String pearlText(Context context) {
        return sideText(context, R.string.super_hilo_lo_short, R.string.super_hilo_hi_short);
    }

    @Override
    public void annouceResult() {
        if (isTie()) {
            SoundManager.appendWithStringID("sfx_tie");
        } else if (isBig()) {
            SoundManager.append(R.raw.sfx_hi);
        } else if (isSmall()) {
            SoundManager.append(R.raw.sfx_lo);
        }
    }
}
