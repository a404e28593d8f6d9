/*
 * Right-hand panel for the good-road screen that reuses LeftPanelEx with its own layout and keeps
 * the inherited chips picker hidden until it is toggled. afterInitialize and hideChipsPicker both
 * make the picker INVISIBLE, and toggleChipsPicker switches it between VISIBLE and INVISIBLE. Each
 * of these checks for null first, so a layout without a picker is tolerated.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.LeftPanelEx;

public class GoodRoadRightPanel extends LeftPanelEx {
  public GoodRoadRightPanel(Context context) {
    super(context);
  }

  @Override
  protected void afterInitialize() {
    ViewGroup chipsPicker = this.chipsPicker;
    if (chipsPicker != null) {
      chipsPicker.setVisibility(INVISIBLE);
    }
  }

  public void hideChipsPicker() {
    ViewGroup chipsPicker = this.chipsPicker;
    if (chipsPicker != null) {
      chipsPicker.setVisibility(INVISIBLE);
    }
  }

  public GoodRoadRightPanel(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodRoadRightPanel(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GoodRoadRightPanel(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected int getLayout() {
    return R.layout.view_good_road_right_panel;
  }

  @Override
  protected void toggleChipsPicker() {
    ViewGroup chipsPicker = this.chipsPicker;
    if (chipsPicker != null) {
      // Any state other than VISIBLE, including GONE, becomes VISIBLE.
      chipsPicker.setVisibility(chipsPicker.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
    }
  }
}
