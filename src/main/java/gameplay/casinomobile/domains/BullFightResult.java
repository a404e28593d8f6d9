package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;

/**
 * result holds one flag per letter of the bull fight bet tags (see BullFightTypes): the flag at
 * index i is the outcome of the bet tagged 'A' + i, from A to X; letters that are no bet stay
 * '0'. BULL_1 .. BULL_10 index the winning hand's bull value.
 */
public class BullFightResult extends FlagResult {
    public static int BULL_1 = 'D' - 'A';
    public static int BULL_2 = 'E' - 'A';
    public static int BULL_3 = 'F' - 'A';
    public static int BULL_4 = 'G' - 'A';
    public static int BULL_5 = 'H' - 'A';
    public static int BULL_6 = 'J' - 'A';
    public static int BULL_7 = 'K' - 'A';
    public static int BULL_8 = 'M' - 'A';
    public static int BULL_9 = 'N' - 'A';
    public static int BULL_10 = 'O' - 'A';

    public BullFightResult() {
    }

    public BullFightResult(String result) {
        super(result);
    }

    public boolean isRedBull() {
        return is('A' - 'A');
    }

    public boolean isBlueBull() {
        return is('B' - 'A');
    }

    public boolean isTie() {
        return is('C' - 'A');
    }

    public boolean isDoubleBull() {
        return is('P' - 'A');
    }

    public boolean isSuperBull() {
        return is('X' - 'A');
    }

    @Override
    public boolean red() {
        return isRedBull();
    }

    @Override
    public boolean blue() {
        return isBlueBull();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public String pearlText(Context context) {
        return sideText(context, R.string.red_short, R.string.black_short);
    }

    @Override
    public void annouceResult() {
        announceSide("sfx_red_wins", "sfx_blue_wins");
    }
}
