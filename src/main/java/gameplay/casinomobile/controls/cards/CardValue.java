package gameplay.casinomobile.controls.cards;

/**
 * A card code read the way FullCardView reads it, without a view: first character the suit, second
 * the rank, lower-cased, "t" meaning 10.
 */
public class CardValue {
    private final String mSuit;
    private final String mRank;

    public CardValue(String code) {
        String lower = code.toLowerCase();
        mSuit = String.valueOf(lower.charAt(0));
        String rank = String.valueOf(lower.charAt(1));
        mRank = rank.equals("t") ? "10" : rank;
    }

    public String getRank() {
        return mRank;
    }

    /**
     * Drawable name of the face, e.g. "full_card_10h".
     */
    public String getCardDrawable() {
        return "full_card_" + mRank + mSuit;
    }
}
