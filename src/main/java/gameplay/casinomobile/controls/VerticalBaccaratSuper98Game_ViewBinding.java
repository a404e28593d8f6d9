/*
 * Connects the vertical Super98 baccarat view to its target after the parent binding has bound the
 * shared views. The trend toggle image is stored in the target's toggleTrend field. Clicks on it
 * go to iconToggleTrendClick, and clicks on the game-mode button go to btnShowGameModeClick, both
 * through debouncing listeners that drop rapid repeat taps. unbind clears this class's field and
 * listeners and then hands off to the parent's unbind.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratSuper98Game_ViewBinding extends BaccaratSuper98Game_ViewBinding {
  private VerticalBaccaratSuper98Game target;

  private View view7f08058f;

  private View view7f080284;

  public VerticalBaccaratSuper98Game_ViewBinding(VerticalBaccaratSuper98Game target) {
    this(target, target);
  }

  public VerticalBaccaratSuper98Game_ViewBinding(final VerticalBaccaratSuper98Game target,
      View source) {
    // The parent binds its views first, so the target's inherited fields are already set before
    // this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_toggle_trend, "field 'toggleTrend' and method 'iconToggleTrendClick'");
    target.toggleTrend = Utils.castView(view, R.id.img_toggle_trend, "field 'toggleTrend'", ImageView.class);
    view7f08058f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iconToggleTrendClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_game_mode, "method 'btnShowGameModeClick'");
    view7f080284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnShowGameModeClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerticalBaccaratSuper98Game target = this.target;
    // A second unbind finds target already null and throws rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toggleTrend = null;

    view7f08058f.setOnClickListener(null);
    view7f08058f = null;
    view7f080284.setOnClickListener(null);
    view7f080284 = null;

    // The parent is released last, after this class has dropped its own references.
    super.unbind();
  }
}
