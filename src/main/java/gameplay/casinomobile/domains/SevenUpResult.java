package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per seven up bet: the flag at index i is the outcome of bet tag i + 1
 * (see SevenUpTypes), so "1001" is a banker win with a super 7. is() takes the same indices.
 */
public class SevenUpResult extends FlagResult {
    private static final int BANKER = 0;
    private static final int PLAYER = 1;
    private static final int TIE = 2;
    private static final int SUPER7 = 3;

    public SevenUpResult() {
    }

    public SevenUpResult(String result) {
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

    public boolean isSuper7() {
        return is(SUPER7);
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
