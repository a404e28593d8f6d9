package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per fabulous 4 bet: the flag at index i is the outcome of bet tag i + 1
 * (see Fabulous4Types), so "0100101" is a player win with a player pair and a player fabulous 4.
 */
public class Fabulous4Result extends FlagResult {
    private static final int BANKER = 0;
    private static final int PLAYER = 1;
    private static final int TIE = 2;
    private static final int BANKER_PAIR = 3;
    private static final int PLAYER_PAIR = 4;
    private static final int BANKER_FABULOUS4 = 5;
    private static final int PLAYER_FABULOUS4 = 6;

    public Fabulous4Result() {
    }

    public Fabulous4Result(String result) {
        super(result);
    }

    public boolean isBanker() {
        return is(BANKER);
    }

    public boolean isPlayer() {
        return is(PLAYER);
    }

    public boolean isTie() {
        return is(TIE);
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    public boolean isBankerFabulous4() {
        return is(BANKER_FABULOUS4);
    }

    public boolean isPlayerFabulous4() {
        return is(PLAYER_FABULOUS4);
    }

    @Override
    public boolean red() {
        return isBanker();
    }

    @Override
    public boolean blue() {
        return isPlayer();
    }

    @Override
    public boolean green() {
        return isTie();
    }

    @Override
    public boolean hasUpper() {
        return isBankerPair();
    }

    @Override
    public boolean hasLower() {
        return isPlayerPair();
    }

    @Override
    public String pearlText(Context context) {
        if (isBanker()) return context.getString(R.string.banker_short);
        if (isPlayer()) return context.getString(R.string.player_short);
        return context.getString(R.string.tie_short);
    }

    @Override
    public void annouceResult() {
        if (isBanker()) {
            SoundManager.appendWithStringID("sfx_banker_wins");
        } else if (isPlayer()) {
            SoundManager.appendWithStringID("sfx_player_wins");
        } else if (isTie()) {
            SoundManager.appendWithStringID("sfx_tie");
        }
    }
}
