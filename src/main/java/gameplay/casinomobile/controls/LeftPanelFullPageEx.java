/*
 * Full-page variant of the left panel that uses its own layout and keeps the chips picker on a
 * fixed side. The base constructors call getLayout and afterInitialize, so these overrides apply
 * during construction: the picker starts hidden, and each chip-button press or chip pick flips it
 * between visible and invisible in any orientation.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class LeftPanelFullPageEx extends LeftPanelEx {

    public LeftPanelFullPageEx(Context context) {
        super(context);
    }

    @Override
    protected void afterInitialize() {
        if (chipsPicker != null) {
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LeftPanelFullPageEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void switchTo(boolean isLeft) {
        // chips picker position is not switched here
    }

    @Override
    protected int getLayout() {
        return R.layout.view_left_panel_full_page_ex;
    }

    /**
     * show/hide chips picker
     */
    @Override
    protected void toggleChipsPicker() {
        // Unlike the base version, there is no landscape check here.
        if (chipsPicker != null) {
            chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }
}
