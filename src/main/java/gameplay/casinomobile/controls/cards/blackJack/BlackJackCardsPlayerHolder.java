package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.cards.FullCardView;

import java.util.ArrayList;

/**
 * A player's hand at one seat. A hand of exactly two cards may be split once: the second card moves
 * to the seat's split holder. Two cards of the same rank make a pair (for the pair side bet).
 */
public class BlackJackCardsPlayerHolder extends BlackJackCardsHolder {
    public boolean isMine = false;
    private boolean mSplit = false;

    public BlackJackCardsPlayerHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void add(String card, boolean isMine, boolean animated) {
        if (cards.isEmpty())
            this.isMine = isMine;
        super.add(card, isMine, animated);
    }

    /**
     * The card moved here by a split: this holder is the second hand of a split seat.
     */
    public void add(String card, boolean isMine) {
        mSplit = true;
        add(card, isMine, true);
    }

    public ArrayList<FullCardView> getCards() {
        return cards;
    }

    public int getCountCards() {
        return cards.size();
    }

    public void highlight(boolean on) {
        setAlpha(on ? 1f : 0.85f);
        setSelected(on);
    }

    /**
     * The opening two cards, before any split or hit.
     */
    public boolean isReadyToSplit() {
        return !mSplit && cards.size() == 2;
    }

    public boolean isSplit() {
        return mSplit;
    }

    public boolean isNotSplitAndPair() {
        return !mSplit && cards.size() >= 2 && cards.get(0).getRank().equals(cards.get(1).getRank());
    }

    public void setIsSplit() {
        mSplit = true;
        updatePoint();
    }

    @Override
    protected boolean isSplitHand() {
        return mSplit;
    }

    /**
     * Takes the second card of a two-card pair off this hand and returns its code; returns "" when
     * the hand cannot be split.
     */
    public String split() {
        if (!isReadyToSplit() || !isNotSplitAndPair())
            return "";
        FullCardView moved = cards.remove(1);
        removeView(moved);
        updatePoint();
        return moved.getCode();
    }

    @Override
    public void reset() {
        mSplit = false;
        isMine = false;
        super.reset();
    }
}
