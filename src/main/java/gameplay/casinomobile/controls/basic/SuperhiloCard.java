package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperHiloResult;

/**
 * Virtual desk of super hi-lo: the card drawn this round (part 1 of the result's "prev#current"
 * cards). clear() hides it until the next result; reset() starts a new shoe.
 */
public class SuperhiloCard extends RelativeLayout {
    private FullCardView mCard;

    public SuperhiloCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(GameResult result) {
        String[] cards = ((SuperHiloResult) result).cards.split("#");
        reset();
        if (cards.length < 2 || cards[1].length() < 2)
            return;
        mCard = new FullCardView(getContext(), cards[1]);
        mCard.setAdjustViewBounds(true);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(mCard, lp);
        mCard.setAlpha(0);
        mCard.animate().alpha(1).setDuration(300).start();
    }

    public void clear() {
        if (mCard != null)
            mCard.setAlpha(0.5f);
    }

    public void reset() {
        removeAllViews();
        mCard = null;
    }
}
