package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;

/**
 * A baccarat-like result whose first three flags are banker, player and tie: banker is red,
 * player blue and tie green.
 */
abstract class BankerPlayerResult extends FlagResult {

    BankerPlayerResult() {
    }

    BankerPlayerResult(String result) {
        super(result);
    }

    public boolean isBanker() {
        return is(0);
    }

    public boolean isPlayer() {
        return is(1);
    }

    public boolean isTie() {
        return is(2);
    }

    /** False in the games that have no pair bet. */
    boolean isBankerPair() {
        return false;
    }

    boolean isPlayerPair() {
        return false;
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

    /**
     * A banker pair marks the pearl above, a player pair below.
     */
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
        return sideText(context, R.string.banker_short, R.string.player_short);
    }

    @Override
    public void annouceResult() {
        announceSide("sfx_banker_wins", "sfx_player_wins");
    }
}
