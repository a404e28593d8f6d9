package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.messages.History;

/**
 * result holds five flags per player hand, then the dealer's pair plus: for hand h (1..3) the
 * flags at (h - 1) * 5 + 0..4 are win, lose, tie, three pictures and pair plus, the outcomes of
 * bet tags B1..B5, C1..C5 and D1..D5 (see ThreepicturesTypes); index 15 is the dealer pair plus
 * (tag A5). cards is "p1#p2#p3#dealer", two characters per card.
 */
public class ThreepicturesResult extends FlagResult {
    private static final int WIN = 0;
    private static final int LOSE = 1;
    private static final int TIE = 2;
    private static final int THREE_PICTURES = 3;
    private static final int PAIR_PLUS = 4;
    private static final int DEALER_PAIR_PLUS = 15;

    public ThreepicturesResult() {
    }

    public ThreepicturesResult(String result) {
        super(result);
    }

    /**
     * The label of one hand given as plain card codes.
     */
    public static String stringify(Context context, String handCards, boolean showPictures) {
        return label(History.parseCards(handCards), showPictures);
    }

    /**
     * Three pictures (jacks, queens, kings) read "3P". Otherwise the point is the last digit of
     * the other cards' sum (a ten counts 0), after the number of pictures when asked, e.g.
     * "1P 7".
     */
    static String label(String[] cards, boolean showPictures) {
        int pictures = 0;
        int point = 0;
        for (String code : cards) {
            int value = new Card(code).getValue();
            if (value > 10) pictures++;
            else point += value;
        }
        if (pictures == 3) return "3P";
        point %= 10;
        if (showPictures && pictures > 0) return pictures + "P " + point;
        return String.valueOf(point);
    }

    /**
     * Winning hands in the player colour, losing ones in the banker colour.
     */
    public int getTextColor(Context context, int player) {
        if (win(player)) return context.getResources().getColor(R.color.player);
        if (lose(player)) return context.getResources().getColor(R.color.banker);
        if (tie(player)) return context.getResources().getColor(R.color.tie);
        return context.getResources().getColor(R.color.white);
    }

    private boolean hand(int hand, int outcome) {
        return is((hand - 1) * 5 + outcome);
    }

    public boolean win(int hand) {
        return hand(hand, WIN);
    }

    public boolean lose(int hand) {
        return hand(hand, LOSE);
    }

    public boolean tie(int hand) {
        return hand(hand, TIE);
    }

    public boolean threePicture(int hand) {
        return hand(hand, THREE_PICTURES);
    }

    public boolean pairPlus(int hand) {
        return hand(hand, PAIR_PLUS);
    }

    public boolean dealerPairPlus() {
        return is(DEALER_PAIR_PLUS);
    }

    /**
     * The three hands play the dealer each, so there is no trend colour.
     */
    @Override
    public boolean red() {
        return false;
    }

    @Override
    public boolean blue() {
        return false;
    }

    @Override
    public boolean green() {
        return false;
    }

    @Override
    public String pearlText(Context context) {
        return null;
    }

    @Override
    public void annouceResult() {
    }
}
