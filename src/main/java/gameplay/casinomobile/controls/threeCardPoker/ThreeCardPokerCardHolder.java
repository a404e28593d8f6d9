/*
 * Places up to three card views in fixed horizontal slots 1 to 3 and evaluates the three-card
 * poker hand they form. show adds each card at an offset from setupPosition. That offset depends
 * on the holder's layout width and a card width derived from a dimension resource. getDescription
 * sorts the cards with ThreeCardPokerUtil and tests hand types from strongest to weakest. It then
 * rearranges or dims cards to highlight the hand, may queue a sound, and returns the rank name
 * with a qualified or not-qualified label. cards, positionList, positionIndex, width, height and
 * offset are inherited from FullCardsHolder and shared by these methods.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ThreeCardPokerCardHolder extends FullCardsHolder {

    /**
     * Card size in pixels, fixed in the constructor; show copies it into the inherited width and
     * height when either of those is still zero.
     */
    private int cardHeight = 0;
    private int cardWidth = 0;

    public ThreeCardPokerCardHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCardHeight();
    }

    /**
     * Puts the three given cards into slots 1, 2 and 3 from left to right, whatever slot each was
     * shown in. Callers reorder a hand simply by the order they pass the cards. The first card is
     * always fully opaque, and the second and third drop to 70% alpha when their flag is false. It
     * does nothing if any card or positionList is null, and a missing slot key gives translation
     * 0.
     */
    private void arrangeCard(FullCardView card1, FullCardView card2, boolean showCard2, FullCardView card3, boolean showCard3) {

        if (card1 == null || card2 == null || card3 == null) {
            return;
        }

        if (this.positionList == null)
            return;

        card1.setTranslationX(this.positionList.containsKey(1) ? this.positionList.get(1) : 0);
        card1.setAlpha(1);

        card2.setTranslationX(this.positionList.containsKey(2) ? this.positionList.get(2) : 0);
        card2.setAlpha(showCard2 ? 1 : 0.7f);

        card3.setTranslationX(this.positionList.containsKey(3) ? this.positionList.get(3) : 0);
        card3.setAlpha(showCard3 ? 1 : 0.7f);

    }

    /**
     * Width is 70% of height; for example, a 200 px height gives (int) 140.0 = 140 px width.
     */
    private void initCardHeight() {
        this.cardHeight = this.getResources().getDimensionPixelSize(R.dimen.tcp_card_holder_height);
        this.cardWidth = (int) (this.cardHeight * 0.7f);
    }

    /**
     * Queues at most one sound: cardSound for the player side, backgroundSound otherwise, and a
     * null id queues nothing. Nothing is queued when play is false or
     * Configuration.isGoodRoadShowing() returns true.
     */
    private void playSound(boolean player, boolean play, Integer cardSound, Integer backgroundSound) {
        if (!play)
            return;
        if (Configuration.isGoodRoadShowing())
            return;
        if (player) {
            if (cardSound != null) {
                SoundManager.append(cardSound);
            }
        } else {
            if (backgroundSound != null) {
                SoundManager.append(backgroundSound);
            }
        }
    }

    @Override
    protected void animateCard(int position, int offset, int topMargin) {
        if (this.cards == null) return;
        if (this.cards.containsKey(position)) {
            FullCardView card = this.cards.get(position);
            card.setAlpha(1);
        }
    }

    /**
     * Returns null unless slots 1, 2 and 3 all hold cards. Checks run from strongest to weakest
     * and the first match returns. For same-suit cards the order is royal flush, straight flush,
     * then flush. After that come three of a kind, straight, pair and high card. A high-card hand
     * is qualified only when higherThanQueen accepts it, and that is the one case that queues no
     * sound. isPlayer chooses which sound playSound uses, and play decides whether any sound is
     * queued.
     */
    public ThreeCardPokerRank getDescription(boolean isPlayer, boolean play) {
        if (this.cards != null) {
            FullCardView card1 = this.cards.get(1);
            FullCardView card2 = this.cards.get(2);
            FullCardView card3 = this.cards.get(3);
            if (card1 != null && card2 != null && card3 != null) {
                ArrayList<FullCardView> cards = new ArrayList<>(Arrays.asList(card1, card2, card3));
                ArrayList<FullCardView> orderedCard = ThreeCardPokerUtil.sortCardRank(cards);

                // Same-suit cards that are also three of a kind match none of the branches inside,
                // so they fall through to the three-of-a-kind check below.
                if (ThreeCardPokerUtil.isSameSuit(card1, card2, card3)) {
                    if (ThreeCardPokerUtil.isRoyalFlush(orderedCard)) {
                        arrangeCard(orderedCard.get(0), orderedCard.get(1), true, orderedCard.get(2), true);
                        playSound(isPlayer, play, null, R.raw.sfx_3cp_play_bell);
                        return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_royal_flush),
                                Configuration.appContext.getString(R.string.tcp_qualified));
                    } else if (ThreeCardPokerUtil.isStraight(orderedCard)) {
                        // When isStraightBeginAces holds, the card at sorted index 0 moves to the
                        // rightmost slot and the other two shift left.
                        if (ThreeCardPokerUtil.isStraightBeginAces(orderedCard))
                            arrangeCard(orderedCard.get(1), orderedCard.get(2), true, orderedCard.get(0), true);
                        else
                            arrangeCard(orderedCard.get(0), orderedCard.get(1), true, orderedCard.get(2), true);
                        playSound(isPlayer, play, R.raw.sfx_3cp_straight_flush, R.raw.sfx_3cp_play_bell);
                        return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_straight_flush),
                                Configuration.appContext.getString(R.string.tcp_qualified));
                    } else if (!ThreeCardPokerUtil.isThreeOfAKind(orderedCard)) {
                        arrangeCard(orderedCard.get(0), orderedCard.get(1), true, orderedCard.get(2), true);
                        playSound(isPlayer, play, R.raw.sfx_3cp_flush, R.raw.sfx_3cp_play_bell);
                        return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_flush),
                                Configuration.appContext.getString(R.string.tcp_qualified));
                    }
                }

                // No arrangeCard call here, so three of a kind keeps its shown slots and opacity.
                if (ThreeCardPokerUtil.isThreeOfAKind(orderedCard)) {
                    playSound(isPlayer, play, R.raw.sfx_3cp_triples, R.raw.sfx_3cp_play_bell);
                    return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_three_of_kind),
                            Configuration.appContext.getString(R.string.tcp_qualified));
                } else if (ThreeCardPokerUtil.isStraight(orderedCard)) {
                    if (ThreeCardPokerUtil.isStraightBeginAces(orderedCard))
                        arrangeCard(orderedCard.get(1), orderedCard.get(2), true, orderedCard.get(0), true);
                    else
                        arrangeCard(orderedCard.get(0), orderedCard.get(1), true, orderedCard.get(2), true);
                    playSound(isPlayer, play, R.raw.sfx_3cp_straights, R.raw.sfx_3cp_play_bell);
                    return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_straight),
                            Configuration.appContext.getString(R.string.tcp_qualified));
                } else if (ThreeCardPokerUtil.isPair(orderedCard.get(0), orderedCard.get(1))) {
                    arrangeCard(orderedCard.get(0), orderedCard.get(1), true, orderedCard.get(2), false);
                    playSound(isPlayer, play, R.raw.sfx_3cp_pairs, R.raw.sfx_3cp_play_bell);
                    return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_pair),
                            Configuration.appContext.getString(R.string.tcp_qualified));
                } else if (ThreeCardPokerUtil.isPair(orderedCard.get(1), orderedCard.get(2))) {
                    // For a pair at sorted indices 1 and 2, the cards are drawn in the order 1, 2,
                    // 0, with index 0 dimmed.
                    arrangeCard(orderedCard.get(1), orderedCard.get(2), true, orderedCard.get(0), false);
                    playSound(isPlayer, play, R.raw.sfx_3cp_pairs, R.raw.sfx_3cp_play_bell);
                    return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_pair),
                            Configuration.appContext.getString(R.string.tcp_qualified));
                } else {
                    // With no hand, only the first sorted card stays fully opaque and slots 2 and
                    // 3 are dimmed.
                    arrangeCard(orderedCard.get(0), orderedCard.get(1), false, orderedCard.get(2), false);
                    if (ThreeCardPokerUtil.higherThanQueen(orderedCard)) {
                        playSound(isPlayer, play, null, R.raw.sfx_3cp_play_bell);
                        return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_high_card),
                                Configuration.appContext.getString(R.string.tcp_qualified));
                    } else {
                        return new ThreeCardPokerRank(Configuration.appContext.getString(R.string.tcp_high_card),
                                Configuration.appContext.getString(R.string.tcp_not_qualified));
                    }
                }
            }
        }
        return null;
    }

    /**
     * True when cards is null or no slot from 1 to 3 holds a card; a card in any one slot makes it
     * false.
     */
    public boolean isEmptyCards() {
        if (this.cards != null) {
            FullCardView card1 = this.cards.get(1);
            FullCardView card2 = this.cards.get(2);
            FullCardView card3 = this.cards.get(3);
            return card1 == null && card2 == null && card3 == null;
        }
        return true;
    }

    /**
     * True only when all three slots are filled, which is the condition getDescription needs to
     * evaluate a hand.
     */
    public boolean isThreeCards() {
        if (this.cards != null) {
            FullCardView card1 = this.cards.get(1);
            FullCardView card2 = this.cards.get(2);
            FullCardView card3 = this.cards.get(3);
            return card1 != null && card2 != null && card3 != null;
        }
        return false;
    }

    @Override
    protected void setupPosition() {
        int totalWidth = getLayoutParams().width;

        this.positionList = new Hashtable<>();
        this.positionList.put(positionIndex.get(0), totalWidth / 2 - ((this.width * 3) / 2));
        this.positionList.put(positionIndex.get(1), totalWidth / 2 - this.width / 2);
        this.positionList.put(positionIndex.get(2), totalWidth / 2 + this.width / 2);
    }

    @Override
    protected void show(final int pos, String card, final long delay) {
        if (this.cards.containsKey(pos)) {
            FullCardView oldCard = this.cards.get(pos);
            this.removeView(oldCard);
        }

        FullCardView cardView = new FullCardView(this.getContext(), card, "profile_card_full");
        cardView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        if (this.width == 0 || this.height == 0) {
            cardView.measure(0, 0);

            this.width = cardWidth;
            this.offset = 0;
            this.height = cardHeight;
        }

        this.setupPosition();

        cardView.setTranslationX(this.positionList.get(pos));
        cardView.setAlpha(delay > 0 ? 0 : 1);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);

        this.addView(cardView, layoutParams);

        this.cards.put(pos, cardView);

        if (delay > 0)
            this.postDelayed(new Runnable() {
                public void run() {
                    animateCard(pos, 0, 0);
                }
            }, delay);
    }

    /**
     * Shows the first three entries in slots 1 to 3 with no delay; extra entries are ignored, and
     * a shorter array leaves the other slots as they were.
     */
    public void showCards(String[] cards) {
        for (int index = 0; index < cards.length; index += 1) {
            if (index <= 2) this.show(index + 1, cards[index], 0);
        }
    }
}
