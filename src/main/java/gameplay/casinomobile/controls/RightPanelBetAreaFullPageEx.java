/*
 * Right-panel variant that uses its own layout and hides the switch button. It adds a menu toggle
 * button: a tap plays a sound and asks the listener to show the menu, and a long press is
 * forwarded to onMenuLongPress. switchTo is overridden with an empty body, so this panel never
 * changes sides.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

public class RightPanelBetAreaFullPageEx extends RightPanelEx {
    public ImageView btnToggleMenu;

    public RightPanelBetAreaFullPageEx(Context context) {
        super(context);
    }

    public RightPanelBetAreaFullPageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightPanelBetAreaFullPageEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RightPanelBetAreaFullPageEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called from the base constructor, so it must not depend on fields of this subclass.
     */
    @Override
    protected int getLayout() {
        return R.layout.view_right_panel_bet_area_full_page_ex;
    }

    @Override
    protected void afterInitialize() {
        if (switchButton != null) {
            switchButton.setVisibility(View.GONE);
        }

        btnToggleMenu = (ImageView) findViewById(R.id.btn_toggle_menu);

        if (btnToggleMenu != null && buttonGroup != null) {
            btnToggleMenu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                    showMenu();
                }
            });

            btnToggleMenu.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);

                    onMenuLongPress(v);

                    return true;
                }
            });
        }
    }

    @Override
    public void switchTo(boolean isRight) {
    }
}
