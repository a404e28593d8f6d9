package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A Summary without its label header, for the compact dice-game layouts.
 */
public class SummaryNoHeader extends Summary {
    public SummaryNoHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }
}
