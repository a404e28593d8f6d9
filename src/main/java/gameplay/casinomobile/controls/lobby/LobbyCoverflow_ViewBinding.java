/*
 * Looks up each LobbyCoverflow view by id in source and stores it in the target's fields, failing
 * if any id is missing or has the wrong type; unbind nulls those same fields.
 */
package gameplay.casinomobile.controls.lobby;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyCoverflow_ViewBinding implements Unbinder {
  private LobbyCoverflow target;

  public LobbyCoverflow_ViewBinding(LobbyCoverflow target) {
    // The target itself serves as the view that is searched.
    this(target, target);
  }

  public LobbyCoverflow_ViewBinding(LobbyCoverflow target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    // The live host tab field is bound to the id btn6.
    target.tabIconLiveHost = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'tabIconLiveHost'", RadioButton.class);
    target.btnMenu = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'btnMenu'", RadioButton.class);
    target.btnMultitable = Utils.findRequiredViewAsType(source, R.id.btn_multitable, "field 'btnMultitable'", RadioButton.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    target.loadingLogo = Utils.findRequiredViewAsType(source, R.id.loading_logo, "field 'loadingLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LobbyCoverflow target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.tabIconLiveHost = null;
    target.btnMenu = null;
    target.btnMultitable = null;
    target.gridView = null;
    target.loadingLayout = null;
    target.loadingLogo = null;
  }
}
