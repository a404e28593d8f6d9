package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.controls.RightPanelEx;

/**
 * The bet buttons (cancel, confirm, undo, rebet) centred under a good-road or multi-table game. It
 * stays in the centre, so its switch button is hidden.
 */
public class GoodRoadCenterPanel extends RightPanelEx {
    public GoodRoadCenterPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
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
