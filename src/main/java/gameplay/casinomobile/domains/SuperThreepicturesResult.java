package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;

/**
 * result holds one flag per super three pictures bet, in the order P1, P2, P3, B1, B2, B3, BP
 * (player, player pair plus, player three pictures, banker, banker pair plus, banker three
 * pictures, tie; see SuperThreepicturesTypes). cards is "player#banker", two characters per card.
 */
public class SuperThreepicturesResult extends FlagResult {
    private static final int PLAYER = 0;
    private static final int PLAYER_PAIR_PLUS = 1;
    private static final int PLAYER_THREE_PICTURE = 2;
    private static final int BANKER = 3;
    private static final int BANKER_PAIR_PLUS = 4;
    private static final int BANKER_THREE_PICTURE = 5;
    private static final int TIE = 6;

    public SuperThreepicturesResult() {
    }

    public SuperThreepicturesResult(String result) {
        super(result);
    }

    /**
     * The hand's label, as ThreepicturesResult.stringify gives it.
     */
    public static String getPoint(String[] cards) {
        return ThreepicturesResult.label(cards, true);
    }

    public boolean player() {
        return is(PLAYER);
    }

    public boolean playerPairPlus() {
        return is(PLAYER_PAIR_PLUS);
    }

    public boolean playerThreePicture() {
        return is(PLAYER_THREE_PICTURE);
    }

    public boolean banker() {
        return is(BANKER);
    }

    public boolean bankerPairPlus() {
        return is(BANKER_PAIR_PLUS);
    }

    public boolean bankerThreePicture() {
        return is(BANKER_THREE_PICTURE);
    }

    public boolean tie() {
        return is(TIE);
    }

    @Override
    public boolean red() {
        return banker();
    }

    @Override
    public boolean blue() {
        return player();
    }

    @Override
    public boolean green() {
        return tie();
    }

    @Override
    public String pearlText(Context context) {
        return sideText(context, R.string.banker_short, R.string.player_short);
    }

    @Override
    public void annouceResult() {
        announceSide("sfx_banker_wins", "sfx_player_wins");
    }
}
