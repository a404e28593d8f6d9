/*
 * Butter Knife binding for SicboDices: it sets the container, the total point text, and the
 * progress bar image and text from the ids under source, and unbind() sets them back to null.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SicboDices_ViewBinding implements Unbinder {
  private SicboDices target;

  public SicboDices_ViewBinding(SicboDices target) {
    // The view itself is the root searched for the ids.
    this(target, target);
  }

  public SicboDices_ViewBinding(SicboDices target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is what the
    // error reports otherwise.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.totalPoint = Utils.findRequiredViewAsType(source, R.id.total_point, "field 'totalPoint'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ImageView.class);
    target.progressBarText = Utils.findRequiredViewAsType(source, R.id.progress_bar_text, "field 'progressBarText'", TextView.class);
  }

  @Override
  public void unbind() {
    SicboDices target = this.target;
    // A second unbind is refused, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.totalPoint = null;
    target.progressBar = null;
    target.progressBarText = null;
  }
}
