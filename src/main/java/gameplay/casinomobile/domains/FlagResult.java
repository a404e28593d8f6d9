package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * A result whose string holds one '0'/'1' flag per outcome, as in ThreeCardPokerResult. Each
 * game fixes which outcome each index stands for; a flag past the end of the string is off.
 */
abstract class FlagResult extends TableResult {

    FlagResult() {
    }

    FlagResult(String result) {
        super(result);
    }

    @Override
    public boolean is(int index) {
        return index >= 0 && index < result.length() && result.charAt(index) == '1';
    }

    /**
     * The pearl text of a game whose trend is one side (red), the other (blue) or a tie.
     */
    String sideText(Context context, int redText, int blueText) {
        if (red()) return context.getString(redText);
        if (blue()) return context.getString(blueText);
        return context.getString(R.string.tie_short);
    }

    /**
     * Announces the winning side of such a game, or the tie.
     */
    void announceSide(String redSound, String blueSound) {
        if (red()) {
            SoundManager.appendWithStringID(redSound);
        } else if (blue()) {
            SoundManager.appendWithStringID(blueSound);
        } else if (green()) {
            SoundManager.appendWithStringID("sfx_tie");
        }
    }
}
