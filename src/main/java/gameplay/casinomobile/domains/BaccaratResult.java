package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

/**
 * result holds one flag per baccarat bet: the flag at index i is the outcome of bet tag i + 1
 * (see BaccaratTypes), so "100100000000" is a banker win with a banker pair. cards, when set, is
 * "player#banker" in dealing order, two characters per card.
 */
public class BaccaratResult extends FlagResult {
    private static final int BANKER = 0;
    private static final int PLAYER = 1;
    private static final int TIE = 2;
    private static final int BANKER_PAIR = 3;
    private static final int PLAYER_PAIR = 4;
    private static final int BANKER_NATURAL8 = 7;
    private static final int PLAYER_NATURAL8 = 8;
    private static final int BANKER_NATURAL9 = 9;
    private static final int PLAYER_NATURAL9 = 10;
    private static final int SUPER6 = 11;

    public BaccaratResult() {
    }

    public BaccaratResult(String result) {
        super(result);
    }

    /**
     * Baccarat point of a hand: tens and pictures count 0, and only the last digit of the sum
     * counts.
     */
    public static int getCardPoint(String[] cards) {
        int point = 0;
        for (String code : cards) {
            int value = new Card(code).getValue();
            if (value < 10) point += value;
        }
        return point % 10;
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

    public boolean isBankerNatural8() {
        return is(BANKER_NATURAL8);
    }

    public boolean isBankerNatural9() {
        return is(BANKER_NATURAL9);
    }

    public boolean isPlayerNatural8() {
        return is(PLAYER_NATURAL8);
    }

    public boolean isPlayerNatural9() {
        return is(PLAYER_NATURAL9);
    }

    public boolean isSuperSixPlus() {
        return is(SUPER6);
    }

    public boolean isTieOnNatural() {
        return isTie() && (isBankerNatural8() || isBankerNatural9()
                || isPlayerNatural8() || isPlayerNatural9());
    }

    public boolean isPlayerNaturalFromCards() {
        return isNatural(0);
    }

    public boolean isBankerNaturalFromCards() {
        return isNatural(1);
    }

    /**
     * A natural is an 8 or 9 from the first two cards of the hand. False while cards are unknown.
     */
    private boolean isNatural(int hand) {
        if (cards == null) return false;
        String[] hands = cards.split("#");
        if (hands.length <= hand || hands[hand].length() < 4) return false;
        String first = hands[hand].substring(0, 4);
        int point = getCardPoint(new String[]{first.substring(0, 2), first.substring(2, 4)});
        return point >= 8;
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
