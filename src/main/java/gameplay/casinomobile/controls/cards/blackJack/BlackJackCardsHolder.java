/*
 * Holds one blackjack hand as FullCardView children and recomputes its point label after every
 * change. add places each new card by its index, reset empties the hand, and setTxtPoint attaches
 * the label, which may be absent. Subclasses can change the card spacing, the split flag passed to
 * the point count, and isDealer.
 */
package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * A blackjack hand: cards fanned from the left, each overlapping the previous one, and the hand's
 * point shown on the attached label.
 */
public class BlackJackCardsHolder extends RelativeLayout {
    protected ArrayList<FullCardView> cards = new ArrayList<>();
    protected TextView txtPoint;
    protected boolean isDealer = false;

    public BlackJackCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void add(String card, boolean isMine, boolean animated) {
        FullCardView view = new FullCardView(getContext(), card);
        view.isMine = isMine;
        view.setAdjustViewBounds(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The offset uses the count before adding, so the first card sits at 0 and the third at 28
        // dp.
        lp.leftMargin = cards.size() * Configuration.toPixels(cardOffset());
        cards.add(view);
        addView(view, lp);
        // New cards fade in over 300 ms.
        if (animated) {
            view.setAlpha(0);
            view.animate().alpha(1).setDuration(300).start();
        }
        updatePoint();
    }

    protected int cardOffset() {
        return 14;
    }

    protected boolean isSplitHand() {
        return false;
    }

    protected void updatePoint() {
        if (txtPoint == null)
            return;
        // An empty hand shows a blank point rather than calling the counter.
        if (cards.isEmpty()) {
            txtPoint.setText("");
            return;
        }
        // Keys are 1-based positions in deal order.
        Hashtable<Integer, FullCardView> byPos = new Hashtable<>();
        for (int i = 0; i < cards.size(); i++)
            byPos.put(i + 1, cards.get(i));
        txtPoint.setTextColor(0xFFFFFFFF);
        txtPoint.setText(CommonUtils.countBlackJackPoint(byPos, isSplitHand(), isDealer));
    }

    public void setTxtPoint(TextView txtPoint) {
        this.txtPoint = txtPoint;
        // Attaching a label shows the current point at once.
        updatePoint();
    }

    public void reset() {
        cards.clear();
        removeAllViews();
        updatePoint();
    }
}
