/*
 * Landscape form of the full-page bet-area panel. It changes only the layout resource and inherits
 * all behaviour, including the menu toggle button and the disabled side switching.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class RightPanelBetAreaFullPageLandEx extends RightPanelBetAreaFullPageEx {
    public RightPanelBetAreaFullPageLandEx(Context context) {
        super(context);
    }

    public RightPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RightPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The landscape layout should use the same view ids, because the inherited lookups stay null
     * for any id that is missing.
     */
    @Override
    protected int getLayout() {
        return R.layout.view_right_panel_bet_area_full_page_land_ex;
    }
}
