/*
 * The same bet area with the zoom layout and chip size 45, set after the parent constructor has
 * set 40 and registered its areas.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.R;

public class ThreeCardPokerVirtualZoomBetArea extends ThreeCardPokerVirtualBetArea {
  public ThreeCardPokerVirtualZoomBetArea(Context context, AttributeSet attrs) {
    super(context, attrs);
    chipSize = 45;
  }

  @Override
  protected int getLayout() {
    return R.layout.view_three_card_poker_virtual_zoom_betarea;
  }
}
