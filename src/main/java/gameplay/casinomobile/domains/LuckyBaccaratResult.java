package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per letter of the lucky baccarat bet tags (see LuckyBaccaratTypes): the
 * flag at index i is the outcome of the bet tagged 'A' + i, so the string runs from A to Z and
 * letters that are no bet stay '0'.
 */
public class LuckyBaccaratResult extends FlagResult {
    public static int BANKER_BLACK = 'E' - 'A';
    public static int BANKER_RED = 'F' - 'A';
    public static int PLAYER_BLACK = 'G' - 'A';
    public static int PLAYER_RED = 'H' - 'A';
    public static int PLAYER_123 = 'L' - 'A';
    public static int PLAYER_456 = 'M' - 'A';
    public static int PLAYER_789 = 'N' - 'A';
    public static int BANKER_123 = 'O' - 'A';
    public static int BANKER_456 = 'P' - 'A';
    public static int BANKER_789 = 'Q' - 'A';
    public static int LUCKY6 = 'R' - 'A';
    public static int TIE_123 = 'X' - 'A';
    public static int TIE_456 = 'Y' - 'A';
    public static int TIE_789 = 'Z' - 'A';

    public LuckyBaccaratResult() {
    }

    public LuckyBaccaratResult(String result) {
        super(result);
    }

    public boolean isBanker() {
        return is('A' - 'A');
    }

    public boolean isPlayer() {
        return is('B' - 'A');
    }

    public boolean isTie() {
        return is('C' - 'A');
    }

    public boolean isPlayerPair() {
        return is('S' - 'A');
    }

    public boolean isBankerPair() {
        return is('T' - 'A');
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
