package gameplay.casinomobile.controls.cards.blackJack;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banker's hand in the small card panel shown beside the video in portrait.
 */
public class BlackJackSmallFullCardsHolder extends BlackJackFullCardsHolder {
    public BlackJackSmallFullCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int cardOffset() {
        return 8;
    }
}
