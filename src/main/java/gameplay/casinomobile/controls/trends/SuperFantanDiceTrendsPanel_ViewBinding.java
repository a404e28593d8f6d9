/*
 * Extends the base trends-panel binding with the fan icon, its container, and a click handler on
 * the container that calls onTrendFanTanClick. The base constructor runs first, so inherited views
 * are bound before these. unbind clears this class's fields and listener before passing on to the
 * base unbind.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperFantanDiceTrendsPanel_ViewBinding extends TrendsPanel_ViewBinding {
  private SuperFantanDiceTrendsPanel target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View layoutIconTrendFanView;

  public SuperFantanDiceTrendsPanel_ViewBinding(SuperFantanDiceTrendsPanel target) {
    this(target, target);
  }

  public SuperFantanDiceTrendsPanel_ViewBinding(final SuperFantanDiceTrendsPanel target, View source) {
    super(target, source);

    this.target = target;

    target.iconTrendFanTan = Utils.findRequiredViewAsType(source, R.id.icon_trend_fan, "field 'iconTrendFanTan'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_icon_trend_fan, "field 'layoutIconTrendFan' and method 'onTrendFanTanClick'");
    target.layoutIconTrendFan = Utils.castView(view, R.id.layout_icon_trend_fan, "field 'layoutIconTrendFan'", LinearLayout.class);
    layoutIconTrendFanView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrendFanTanClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuperFantanDiceTrendsPanel target = this.target;
    // A repeat call throws, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconTrendFanTan = null;
    target.layoutIconTrendFan = null;

    layoutIconTrendFanView.setOnClickListener(null);
    layoutIconTrendFanView = null;

    // Base bindings are released last, after this class has dropped its own.
    super.unbind();
  }
}
