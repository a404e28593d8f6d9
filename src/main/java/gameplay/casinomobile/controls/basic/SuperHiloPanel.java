/*
 * Keeps the cards placed in the shoe twice: as lowercase codes, which is7available() scans, and as
 * card views added at the front of the row, with older ones dimmed. reset() empties both, so
 * counting starts again.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

/**
 * The cards of the current super hi-lo shoe, newest first. The 7 bet ("X") is open only while a 7
 * is still left in the shoe (one deck, four sevens).
 */
public class SuperHiloPanel extends LinearLayout {
    private static final int SEVENS_PER_SHOE = 4;

    private final ArrayList<String> mCards = new ArrayList<>();

    public SuperHiloPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void place(int pos, String card, boolean animated) {
        // Lowercased only for storage; the digit test in is7available does not depend on case.
        mCards.add(card.toLowerCase());
        FullCardView view = new FullCardView(getContext(), card);
        view.setAdjustViewBounds(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.rightMargin = Configuration.toPixels(2);
        // Index 0 puts the newest card first, and the loop below dims every older card to 60
        // percent.
        addView(view, 0, lp);
        for (int i = 1; i < getChildCount(); i++)
            getChildAt(i).setAlpha(0.6f);
        if (animated) {
            // The card fades in only when asked; without animation it appears at once.
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(300).start();
        }
    }

    public boolean is7available() {
        int sevens = 0;
        for (String card : mCards) {
            // The rank is the second character, so a code like h7 counts; codes shorter than two
            // characters are skipped.
            if (card.length() > 1 && card.charAt(1) == '7')
                sevens++;
        }
        // Three sevens seen keep the bet open; the fourth closes it.
        return sevens < SEVENS_PER_SHOE;
    }

    public void reset() {
        mCards.clear();
        removeAllViews();
    }
}
