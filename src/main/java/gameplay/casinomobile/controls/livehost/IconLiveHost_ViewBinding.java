/*
 * Binds the live-host icon's image, its online and offline labels and its root layout by id, and
 * nulls them in unbind.
 */
package gameplay.casinomobile.controls.livehost;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class IconLiveHost_ViewBinding implements Unbinder {
  private IconLiveHost target;

  /**
   * Searches the icon view itself, so IconLiveHost must be a View containing these four ids.
   */
  public IconLiveHost_ViewBinding(IconLiveHost target) {
    this(target, target);
  }

  public IconLiveHost_ViewBinding(IconLiveHost target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws, with the field name
    // in the message.
    target.imLiveHost = Utils.findRequiredViewAsType(source, R.id.im_live_host, "field 'imLiveHost'", ImageView.class);
    target.tvLiveHostOnline = Utils.findRequiredViewAsType(source, R.id.tv_live_host_online, "field 'tvLiveHostOnline'", TextView.class);
    target.tvLiveHostOffline = Utils.findRequiredViewAsType(source, R.id.tv_live_host_offline, "field 'tvLiveHostOffline'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IconLiveHost target = this.target;
    // A repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imLiveHost = null;
    target.tvLiveHostOnline = null;
    target.tvLiveHostOffline = null;
    target.mainLayout = null;
  }
}
