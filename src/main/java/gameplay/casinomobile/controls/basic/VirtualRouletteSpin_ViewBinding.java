/*
 * Connects VirtualRouletteSpin's @BindView fields to views: ButterKnife.bind(this) finds this
 * class by name, and the constructor looks up each id in the source view and assigns it to the
 * target.
 */
package gameplay.casinomobile.controls.basic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VirtualRouletteSpin_ViewBinding implements Unbinder {
  private VirtualRouletteSpin target;

  public VirtualRouletteSpin_ViewBinding(VirtualRouletteSpin target) {
    this(target, target);
  }

  public VirtualRouletteSpin_ViewBinding(VirtualRouletteSpin target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking any id fails at construction.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
    target.spinLayout = Utils.findRequiredViewAsType(source, R.id.spin_layout, "field 'spinLayout'", RelativeLayout.class);
    target.imgFrame = Utils.findRequiredViewAsType(source, R.id.img_frame, "field 'imgFrame'", ImageView.class);
    target.imgWheel = Utils.findRequiredViewAsType(source, R.id.img_wheel, "field 'imgWheel'", ImageView.class);
    target.imgBall = Utils.findRequiredViewAsType(source, R.id.img_ball, "field 'imgBall'", ImageView.class);
  }

  @Override
  public void unbind() {
    VirtualRouletteSpin target = this.target;
    // A second unbind() throws; the first clears the target and all five fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.spinLayout = null;
    target.imgFrame = null;
    target.imgWheel = null;
    target.imgBall = null;
  }
}
