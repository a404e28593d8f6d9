/*
 * The constructor builds one row for each entry of HANDS: a card strip beside a rank label, both
 * kept in arrays indexed like HANDS. place maps a card position to its hand's strip and can fade
 * the card in. showRank looks up each hand's rank by the HANDS name in a message's content. reset
 * empties every strip and label.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import org.codehaus.jackson.JsonNode;

/**
 * Card panel of bull fight, shown while the video is off: the banker's five cards (positions 1-5)
 * and the player's (6-10), each hand with its bull rank once the "niuniuresult" message arrives.
 */
public class BullFightPanel extends LinearLayout {
    private static final int HAND_SIZE = 5;
    /**
     * The order matters: index 0 takes positions 1 to 5 and the banker rank, and index 1 takes 6
     * to 10 and the player rank.
     */
    private static final String[] HANDS = {"banker", "player"};

    private final LinearLayout[] mCards = new LinearLayout[HANDS.length];
    private final TextView[] mRanks = new TextView[HANDS.length];

    public BullFightPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        for (int hand = 0; hand < HANDS.length; hand++) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            mCards[hand] = new LinearLayout(context);
            mRanks[hand] = new TextView(context);
            mRanks[hand].setTextColor(0xFFFFFFFF);
            // The strip's height is fixed at toPixels(48), and weight 1 gives it the width the
            // rank label leaves.
            row.addView(mCards[hand], new LayoutParams(0, Configuration.toPixels(48), 1));
            row.addView(mRanks[hand]);
            addView(row);
        }
    }

    public void place(int pos, String card, boolean animated) {
        // For example, pos 7 gives (7-1)/5 = 1, the player strip; pos 11 gives 2 and is skipped.
        int hand = (pos - 1) / HAND_SIZE;
        if (hand < 0 || hand >= HANDS.length)
            return;
        FullCardView view = new FullCardView(getContext(), card);
        view.setAdjustViewBounds(true);
        view.setTag(pos);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = Configuration.toPixels(2);
        // Cards are appended in arrival order, not sorted by position.
        mCards[hand].addView(view, lp);
        if (animated) {
            // An animated card starts transparent and fades to full opacity over 300 ms.
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(300).start();
        }
    }

    /**
     * Reads the rank of each hand ("banker", "player": 0 = no bull, 1-9 = bull N, 10 = bull bull).
     */
    public void showRank(Message msg) {
        for (int hand = 0; hand < HANDS.length; hand++) {
            JsonNode rank = msg.content.get(HANDS[hand]);
            // A hand missing from the message keeps whatever rank it showed before.
            if (rank == null)
                continue;
            int value = rank.asInt();
            // For example, 0 shows "No Bull", 7 shows "Bull 7", and 10 or more shows "Bull Bull".
            mRanks[hand].setText(value == 0 ? "No Bull" : value >= 10 ? "Bull Bull" : "Bull " + value);
        }
    }

    public void setVisible(boolean videoMode) {
        // true means the video is shown, so the panel hides; INVISIBLE keeps its space.
        setVisibility(videoMode ? INVISIBLE : VISIBLE);
    }

    public void reset() {
        for (int hand = 0; hand < HANDS.length; hand++) {
            // Clearing the cards and ranks readies both hands for the next round.
            mCards[hand].removeAllViews();
            mRanks[hand].setText("");
        }
    }
}
