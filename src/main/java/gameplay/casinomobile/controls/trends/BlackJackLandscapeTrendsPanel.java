package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The landscape panel of the blackjack table: like the portrait RowResultsPanel, it shows the
 * banker's final points of the latest rounds.
 */
public class BlackJackLandscapeTrendsPanel extends RowResultsPanel {
    public BlackJackLandscapeTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
