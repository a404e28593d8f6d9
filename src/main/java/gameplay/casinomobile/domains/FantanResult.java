package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per outcome, indexed by the constants below: odd, even, fan 1 to 4,
 * small, big and tie (the total-point bet), e.g. "100100100" is fan 3, odd and small. cards holds
 * the counted values joined by '#' (a single number will do); their sum is the total, and the
 * total modulo 4 is the fan, with 0 read as 4. Everything is read from the two fields when asked,
 * because SuperFantanResult sets only result.
 */
public class FantanResult extends FlagResult {
    public static int ODD = 0;
    public static int EVEN = 1;
    public static int FAN1 = 2;
    public static int FAN2 = 3;
    public static int FAN3 = 4;
    public static int FAN4 = 5;
    private static final int SMALL = 6;
    private static final int BIG = 7;
    private static final int TIE = 8;

    public FantanResult() {
    }

    public FantanResult(String result) {
        super(result);
    }

    public boolean odd() {
        return is(ODD);
    }

    public boolean even() {
        return is(EVEN);
    }

    public boolean small() {
        return is(SMALL);
    }

    public boolean big() {
        return is(BIG);
    }

    public boolean tie() {
        return is(TIE);
    }

    public int getTotalValue() {
        int total = 0;
        for (String value : cards.split("#")) {
            total += Integer.parseInt(value.trim());
        }
        return total;
    }

    public int fan() {
        int fan = getTotalValue() % 4;
        return fan == 0 ? 4 : fan;
    }

    @Override
    public boolean red() {
        return big();
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public boolean green() {
        return tie();
    }

    @Override
    public String pearlText(Context context) {
        if (big()) return context.getString(R.string.big_short);
        if (small()) return context.getString(R.string.small_short);
        return context.getString(R.string.sf_42);
    }

    @Override
    public void annouceResult() {
        SoundManager.appendWithStringID("sfx_fan" + fan());
    }
}
