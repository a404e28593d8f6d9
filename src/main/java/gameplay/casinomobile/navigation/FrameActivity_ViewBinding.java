/*
 * Binds the views of the FrameActivity layout into the activity's fields and clears them again.
 * The constructor looks up every view by id and stores it in the matching field on the target.
 * unbind() drops the target reference first and then nulls the same fields, so it can run only
 * once per binding.
 */
package gameplay.casinomobile.navigation;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bottomNavigationView.BottomNavigationViewEx;

public class FrameActivity_ViewBinding implements Unbinder {
  private FrameActivity target;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's inflated content.
   */
  public FrameActivity_ViewBinding(FrameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another type makes ButterKnife throw, which
   * names the field from its description string. The toolbar id is read from the
   * gameplay.casinomobile.isacmyr R class; every other id comes from gameplay.casinomobile.R.
   */
  public FrameActivity_ViewBinding(FrameActivity target, View source) {
    this.target = target;

    target.arrowImage = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'arrowImage'", ImageView.class);
    target.glowImage = Utils.findRequiredViewAsType(source, R.id.img_glow, "field 'glowImage'", ImageView.class);
    target.dimLayout = Utils.findRequiredViewAsType(source, R.id.layout_dim, "field 'dimLayout'", FrameLayout.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.layout_menu, "field 'menuLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, gameplay.casinomobile.isacmyr.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
    target.mainLogo = Utils.findRequiredViewAsType(source, R.id.mainLogo, "field 'mainLogo'", ImageView.class);
    target.bottomNavigationViewEx = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationViewEx'", BottomNavigationViewEx.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before any work, so a second call finds null and
    // throws instead of clearing the fields twice.
    FrameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrowImage = null;
    target.glowImage = null;
    target.dimLayout = null;
    target.menuLayout = null;
    target.toolbar = null;
    target.progressBar = null;
    target.mainTitle = null;
    target.mainLogo = null;
    target.bottomNavigationViewEx = null;
  }
}
