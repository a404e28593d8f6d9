/*
 * Builds a casino table's left control panel from an inflated layout and reports its taps to one
 * LeftPanelListener set through setListener. Every constructor runs init, which inflates the
 * layout from getLayout, finds whichever buttons and chips picker that layout has, wires them,
 * then calls afterInitialize; subclasses change the layout and startup through these two
 * overrides. Picking a chip stores a new Chip in selectedChip, marks it in the picker, passes its
 * value to the listener, copies its image onto the selection button and toggles the picker.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPicker;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.utils.Configuration;

public class LeftPanelEx extends FrameLayout implements View.OnClickListener {

    public interface LeftPanelListener {
        void onHistoryClick(View view);
        void onLimitClick(View view);
        void onChipSelected(View v, Double value);
    }

    private ImageView historyButton;
    private ImageView limitButton;
    public ChipsPicker chipsPicker;
    public ImageView chipSelectionButton;
    public Chip selectedChip;
    private LeftPanelListener listener;
    /**
     * Side the chips picker is aligned to; it starts true, so switchTo(true) does nothing until
     * the panel has been switched right once.
     */
    public boolean isLeft = true;

    public LeftPanelEx(Context context) {
        super(context);
        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LeftPanelEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // init runs inside this class's constructor, so subclass overrides of getLayout and
        // afterInitialize execute before any subclass field initializers would.
        inflate(context, getLayout(), this); // adding layout to this view
        historyButton = (ImageView) findViewById(R.id.btn_history);
        limitButton = (ImageView) findViewById(R.id.btn_limit);
        chipsPicker = findViewById(R.id.chips_picker);
        chipSelectionButton = findViewById(R.id.chipSelection);

        if (historyButton != null) {
            historyButton.setOnClickListener(this);
        }
        if (limitButton != null) {
            limitButton.setOnClickListener(this);
        }

        if (chipsPicker != null) {
            chipsPicker.setOnChipClickListener(new ChipsPicker.ChipClickListener() {
                @Override
                public void onClick(final Chip chip) {
                    // selectedChip is assigned before the listener call and setChipSelection, both
                    // of which read it; the value is copied into a fresh Chip rather than keeping
                    // the picker's view.
                    selectedChip = new Chip(getContext(), chip.value.doubleValue());
                    chipsPicker.selectChip(chip.getTag().toString());
                    chip.showBackground(true);
                    SoundManager.play(R.raw.sfx_chip_selected);
                    if (listener != null) {
                        listener.onChipSelected(chip, selectedChip.value.doubleValue());
                    }
                    setChipSelection();
                    // In the base class this closes the picker only in landscape.
                    toggleChipsPicker();
                }
            });
        }

        if (chipSelectionButton != null) {
            chipSelectionButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.play(R.raw.sfx_chip_selected);
                    toggleChipsPicker();
                }
            });
        }

        afterInitialize();
    }

    /**
     * Copies the selected chip's drawable onto the selection button; selectedChip must be
     * non-null, and both callers assign it first.
     */
    private void setChipSelection() {
        if (chipSelectionButton != null) {
            chipSelectionButton.setImageDrawable(selectedChip.getDrawable());
        }
    }

    /**
     * enable or disable view buttons
     * @param enable new enabled state
     */
    private void toggleControls(boolean enable) {
        if (historyButton != null) {
            historyButton.setEnabled(enable);
        }
        if (limitButton != null) {
            limitButton.setEnabled(true); // limit button always stays enabled
        }
        if (chipsPicker != null) {
            chipsPicker.setEnabled(enable);
        }
    }

    /**
     * Runs last in init, after the views are looked up, so overrides can rely on chipsPicker being
     * found.
     */
    protected void afterInitialize() {
        // in landscape the chips picker starts hidden
        if (chipsPicker != null && Configuration.landscapeOrientation(getContext())){
            chipsPicker.setVisibility(INVISIBLE);
        }
    }

    protected int getLayout() {
        return R.layout.view_left_panel_ex;
    }

    @Override
    public void onClick(View view) {

        // Only the history and limit buttons use this listener; the sound plays only when a
        // listener is set, so with none a tap is silent and ignored.
        switch (view.getId()) {
            case R.id.btn_history:
                if (listener != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    listener.onHistoryClick(view);
                }
                break;
            case R.id.btn_limit:
                if (listener != null) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    listener.onLimitClick(view);
                }
                break;
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // The FrameLayout implementation is not called, so this view's own enabled flag is
        // unchanged and only child controls are toggled.
        toggleControls(enable);
    }

    public void setListener(LeftPanelListener listener) {
        this.listener = listener;
    }

    /**
     * The picker is searched by the value's text form, so a value of 25 becomes the tag "25.0".
     */
    public void setSelectedChip(Double value) {
        selectedChip = new Chip(getContext(), value);
        if (chipsPicker != null) {
            chipsPicker.selectChip(value.toString());
        }
        setChipSelection();
    }

    public void switchTo(boolean isLeft) {
        // if switched between left and right - location of chips picker should change
        if (this.isLeft != isLeft && chipsPicker != null) {
            // The cast requires the picker's parent to be a RelativeLayout; the opposite rule is
            // removed first so left and right alignment never both hold.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chipsPicker.getLayoutParams();

            if (!isLeft) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            } else {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            }

            chipsPicker.setLayoutParams(layoutParams);

            this.isLeft = isLeft;
        }
    }

    /**
     * show/hide chips picker
     */
    protected void toggleChipsPicker() {
        // Outside landscape the picker's visibility is left untouched.
        if (chipsPicker != null && Configuration.landscapeOrientation(getContext())) {
            chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
        }
    }
}
