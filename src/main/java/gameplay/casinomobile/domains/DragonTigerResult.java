package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;

/**
 * result holds one flag per dragon tiger bet: the flag at index i is the outcome of bet tag
 * i + 1 (see DragonTigerTypes), so "1001000" is a dragon win with an odd dragon card.
 */
public class DragonTigerResult extends FlagResult {
    private static final int DRAGON = 0;
    private static final int TIGER = 1;
    private static final int TIE = 2;
    private static final int DRAGON_ODD = 3;
    private static final int TIGER_ODD = 4;
    private static final int DRAGON_EVEN = 5;
    private static final int TIGER_EVEN = 6;

    public DragonTigerResult() {
    }

    public DragonTigerResult(String result) {
        super(result);
    }

    /**
     * The rank of the hand's card: ace 1 up to king 13.
     */
    public static int getCardPoint(String[] cards) {
        int point = 0;
        for (String code : cards) {
            point += new Card(code).getValue();
        }
        return point;
    }

    public boolean isDragon() {
        return is(DRAGON);
    }

    public boolean isTiger() {
        return is(TIGER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isDragonOdd() {
        return is(DRAGON_ODD);
    }

    public boolean isTigerOdd() {
        return is(TIGER_ODD);
    }

    public boolean isDragonEven() {
        return is(DRAGON_EVEN);
    }

    public boolean isTigerEven() {
        return is(TIGER_EVEN);
    }

    @Override
    public boolean red() {
        return isDragon();
    }

    @Override
    public boolean blue() {
        return isTiger();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public String pearlText(Context context) {
        return sideText(context, R.string.dragon_short, R.string.tiger_short);
    }

    @Override
    public void annouceResult() {
        announceSide("sfx_dragon_wins", "sfx_tiger_wins");
    }
}
