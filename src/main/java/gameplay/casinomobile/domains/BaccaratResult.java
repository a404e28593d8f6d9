package gameplay.casinomobile.domains;

/**
 * result holds one flag per baccarat bet: the flag at index i is the outcome of bet tag i + 1
 * (see BaccaratTypes), so "100100000000" is a banker win with a banker pair. cards, when set, is
 * "player#banker" in dealing order, two characters per card.
 */
public class BaccaratResult extends BankerPlayerResult {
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
}
