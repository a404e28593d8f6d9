/*
 * Landscape bet-area variant of the left panel. The base constructors inflate the layout named by
 * getLayout and then call afterInitialize, so both overrides here take effect during construction.
 * The chips picker starts hidden, switchTo leaves its side alone, and the chip button shows or
 * hides the picker in any orientation.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class LeftPanelBetAreaFullPageLandEx extends LeftPanelEx {

    public LeftPanelBetAreaFullPageLandEx(Context context) {
        super(context);
    }

    @Override
    protected void afterInitialize() {
        // Runs inside the base constructor and hides the picker without the orientation check the
        // base class makes.
        if (chipsPicker != null) {
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    public LeftPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftPanelBetAreaFullPageLandEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void switchTo(boolean isLeft) {
        // this is landscape, do nothing
    }

    @Override
    protected int getLayout() {
        return R.layout.view_left_panel_bet_area_full_page_land_ex;
    }

    /**
     * show/hide chips picker
     */
    @Override
    protected void toggleChipsPicker() {
        if (chipsPicker != null) {
            chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }

}
