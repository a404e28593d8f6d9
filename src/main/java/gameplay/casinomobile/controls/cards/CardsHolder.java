package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import gameplay.casinomobile.utils.Configuration;

/**
 * A row of face-up cards, e.g. one hand in the bet history. show() replaces the whole row.
 */
public class CardsHolder extends LinearLayout {

    public CardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Empty or missing codes are skipped.
     */
    public void show(String[] cardCodes) {
        removeAllViews();
        if (cardCodes == null)
            return;
        for (String code : cardCodes) {
            if (code == null || code.length() < 2)
                continue;
            FullCardView card = new FullCardView(getContext(), code);
            card.setAdjustViewBounds(true);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            lp.rightMargin = Configuration.toPixels(2);
            addView(card, lp);
        }
    }
}
