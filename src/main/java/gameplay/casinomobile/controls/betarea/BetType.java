package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A bet spot of a BetArea; BetArea enables, disables and presses it.
 */
public class BetType extends ImageView {
    public BetType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
