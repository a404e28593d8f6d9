package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.R;

/**
 * Bet-control panel spanning the full page width in portrait (dice and roulette games). It never
 * changes sides, so its switch button is hidden.
 */
public class RightPanelFullPageEx extends RightPanelEx {
    public RightPanelFullPageEx(Context context) {
        super(context);
    }

    public RightPanelFullPageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_right_panel_bet_area_full_page_ex;
    }

    @Override
    protected void afterInitialize() {
        if (switchButton != null) {
            switchButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void switchTo(boolean isRight) {
    }
}
