/*
 * Bet-area button panel built on a FrameLayout. It inflates the layout returned by getLayout,
 * looks up its buttons and sends their clicks to a single RightPanelListener. Any button can be
 * missing from a subclass layout, so almost every access is null-checked; switchTo is the
 * exception. Helper methods play a sound and show a pressed image for 100 ms, enable or hide the
 * four betting actions, show a count-down, and move the button group between the left and right
 * edges.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.CommonUtils;

public class RightPanelEx extends FrameLayout implements View.OnClickListener {
    protected LinearLayout buttonGroup;
    protected LinearLayout layoutConfirm;
    protected LinearLayout mainButtons;
    protected ImageView cancelButton;
    protected ImageView confirmButton;
    protected ImageView switchButton;
    protected ImageView limitButton;
    protected ImageView historyButton;
    protected ImageView undoButton;
    protected ImageView rebetButton;
    protected ImageView changeTableButton;
    protected TextView tvCountDown;

    /**
     * The side the button group is on at present; it starts on the right. switchTo compares
     * against it to skip requests that change nothing.
     */
    public boolean isRight = true;

    /**
     * May be null, in which case every click is ignored.
     */
    private RightPanelListener listener;

    public RightPanelEx(Context context) {
        super(context);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RightPanelEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected int getLayout() {
        return R.layout.view_right_panel_ex;
    }

    /**
     * Every constructor calls this, so getLayout and afterInitialize run before any subclass field
     * initialisers. Each lookup returns null when the chosen layout does not contain that id.
     * After inflation, click listeners are attached only to the buttons that were found.
     */
    private void init(Context context) {
        inflate(context, getLayout(), this);

        switchButton = (ImageView) findViewById(R.id.btn_switch);
        historyButton = (ImageView) findViewById(R.id.btn_history);
        limitButton = (ImageView) findViewById(R.id.btn_limit);
        cancelButton = (ImageView) findViewById(R.id.btn_cancel);
        undoButton = (ImageView) findViewById(R.id.btn_undo);
        changeTableButton = (ImageView) findViewById(R.id.btn_change_table);
        confirmButton = (ImageView) findViewById(R.id.btn_confirm);
        rebetButton = (ImageView) findViewById(R.id.btn_rebet);

        buttonGroup = (LinearLayout) findViewById(R.id.button_group);
        mainButtons = (LinearLayout) findViewById(R.id.main_buttons);

        tvCountDown = (TextView) findViewById(R.id.tv_count_down);

        layoutConfirm = (LinearLayout) findViewById(R.id.layout_confirm);

        if (switchButton != null)
            switchButton.setOnClickListener(this);

        if (historyButton != null)
            historyButton.setOnClickListener(this);

        if (limitButton != null)
            limitButton.setOnClickListener(this);

        if (cancelButton != null)
            cancelButton.setOnClickListener(this);

        if (undoButton != null)
            undoButton.setOnClickListener(this);

        if (changeTableButton != null) {
            changeTableButton.setOnClickListener(this);
        }

        if (confirmButton != null)
            confirmButton.setOnClickListener(this);

        if (rebetButton != null) {
            rebetButton.setOnClickListener(this);
        }

        afterInitialize();
    }

    /**
     * Affects only cancel, undo, rebet and confirm; switch, history, limit and change-table stay
     * enabled.
     */
    private void toggleControls(boolean enable) {
        if (cancelButton != null) {
            cancelButton.setEnabled(enable);
        }

        if (undoButton != null) {
            undoButton.setEnabled(enable);
        }

        if (rebetButton != null) {
            rebetButton.setEnabled(enable);
        }

        if (confirmButton != null) {
            confirmButton.setEnabled(enable);
        }
    }

    /**
     * Default hook that hides the switch button; subclasses replace it to set up their own views.
     */
    protected void afterInitialize() {
        if (switchButton != null) {
            switchButton.setVisibility(View.GONE);
        }
    }

    /**
     * Feedback that callers trigger separately from onClick: a sound plus the pressed image, which
     * is swapped back 100 ms later through this view's message queue. The null check is repeated
     * inside the runnable because the field is read again when it runs.
     */
    public void onButtonCancelActions() {
        if (cancelButton != null) {
            SoundManager.play(R.raw.sfx_clear_undo_click);
            cancelButton.setImageResource(R.drawable.btn_cancel_on);

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (cancelButton != null) {
                        cancelButton.setImageResource(R.drawable.btn_cancel_off);
                    }
                }
            }, 100);
        }
    }

    public void onButtonConfirmActions() {
        if (confirmButton != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            confirmButton.setImageResource(R.drawable.btn_confirm_on);

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (confirmButton != null) {
                        confirmButton.setImageResource(R.drawable.btn_confirm_off);
                    }
                }
            }, 100);
        }
    }

    public void onButtonRebetActions() {
        if (rebetButton != null) {
            SoundManager.play(R.raw.sfx_rebet);
            rebetButton.setImageResource(R.drawable.btn_rebet_on);
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rebetButton != null) {
                        rebetButton.setImageResource(R.drawable.btn_rebet_off);
                    }
                }
            }, 100);
        }
    }

    public void onButtonUndoActions() {
        if (undoButton != null) {
            SoundManager.play(R.raw.sfx_clear_undo_click);
            undoButton.setImageResource(R.drawable.btn_undo_on);
            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (undoButton != null) {
                        undoButton.setImageResource(R.drawable.btn_undo_off);
                    }
                }
            }, 100);
        }
    }

    /**
     * Only history, limit and change-table play a sound here, and only when a listener is set.
     * Cancel, undo, rebet and confirm just forward the click; their sound comes from the
     * onButton...Actions helpers.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_switch:
                if (listener != null)
                    listener.onSwitchClick(v);
                return;
            case R.id.btn_history:
                if (listener != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    listener.onHistoryClick(v);
                }
                return;
            case R.id.btn_limit:
                if (listener != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    listener.onLimitClick(v);
                }
                return;
            case R.id.btn_cancel:
                if (listener != null)
                    listener.onCancelClick(v);
                return;
            case R.id.btn_undo:
                if (listener != null)
                    listener.onUndoClick(v);
                return;
            case R.id.btn_change_table:
                if (listener != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    listener.onChangeTableClick(v);
                }
                return;
            case R.id.btn_rebet:
                if (listener != null)
                    listener.onRebetClick(v);
                return;
            case R.id.btn_confirm:
                if (listener != null)
                    listener.onConfirmClick(v);
                return;
            default:
                return;
        }
    }

    public void onMenuLongPress(View v) {
        if (listener != null) {
            listener.onMenuLongPressed(v);
        }
    }

    /**
     * Does not call the superclass, so the panel's own enabled state is left as it was; only the
     * four betting buttons change.
     */
    @Override
    public void setEnabled(boolean enabled) {
        toggleControls(enabled);
    }

    public void setListener(RightPanelListener listener) {
        this.listener = listener;
    }

    /**
     * INVISIBLE keeps each button's space, so the rest of the layout does not move when the
     * buttons are hidden.
     */
    public void showMainButton(boolean visible) {
        if (cancelButton != null) {
            cancelButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (undoButton != null) {
            undoButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (rebetButton != null) {
            rebetButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (confirmButton != null) {
            confirmButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }

        if (layoutConfirm != null) {
            layoutConfirm.setVisibility(visible? View.VISIBLE : View.INVISIBLE);
        }
    }

    public void showMenu() {
        if (listener != null) {
            listener.onShowMenu();
        }
    }

    public void showTimer(int seconds) {
        CommonUtils.setCountDownTimer(tvCountDown, seconds);
    }

    /**
     * Requires buttonGroup's parent to be a RelativeLayout, and switchButton, buttonGroup and
     * mainButtons to be present. Moving to the left also reverses the order of mainButtons with
     * RTL direction, and shows the icon for switching back to the right. setLayoutParams
     * re-applies the changed rules so the group moves; the side is recorded only after that.
     */
    public void switchTo(boolean isRight) {
        if (this.isRight == isRight) return;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) buttonGroup.getLayoutParams();

        if (!isRight) {
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            mainButtons.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
            switchButton.setImageResource(R.drawable.btn_switch_right);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            mainButtons.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
            switchButton.setImageResource(R.drawable.btn_switch_left);
        }

        buttonGroup.setLayoutParams(params);
        this.isRight = isRight;
    }

    /**
     * Callbacks for the panel's buttons. Every method except onShowMenu receives the view that was
     * tapped or long-pressed.
     */
    public interface RightPanelListener {
        void onCancelClick(View v);

        void onChangeTableClick(View v);

        void onConfirmClick(View v);

        void onHistoryClick(View v);

        void onLimitClick(View v);

        void onMenuLongPressed(View v);

        void onRebetClick(View v);

        void onShowMenu();

        void onSwitchClick(View v);

        void onUndoClick(View v);
    }
}
