package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The landscape trend-road panel of the dice and roulette games, beside their results panel. It
 * shows the roads of TrendsPanel; SuperFantanDiceTrendsPanel adds the fan road to it.
 */
public class DiceTrendsPanel extends TrendsPanel {
    public DiceTrendsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
