/*
 * Assigns HeaderViewEx's six annotated view fields from children found by id, and clears them
 * again on unbind. ButterKnife.bind(this) in HeaderViewEx creates it with the view as both target
 * and source.
 */
package gameplay.casinomobile.controls.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class HeaderViewEx_ViewBinding implements Unbinder {
  private HeaderViewEx target;

  public HeaderViewEx_ViewBinding(HeaderViewEx target) {
    this(target, target);
  }

  public HeaderViewEx_ViewBinding(HeaderViewEx target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is absent or has the wrong view type; the quoted
    // field name goes into that error message.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.customNickname = Utils.findRequiredViewAsType(source, R.id.customNickname, "field 'customNickname'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.vipLevel = Utils.findRequiredViewAsType(source, R.id.vip_level, "field 'vipLevel'", ImageView.class);
    target.vipLabel = Utils.findRequiredViewAsType(source, R.id.vip_level_label, "field 'vipLabel'", TextView.class);
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", RelativeLayout.class);
  }

  /**
   * One-shot: target is cleared first, so a second call throws IllegalStateException, and nulling
   * the fields drops the view references.
   */
  @Override
  public void unbind() {
    HeaderViewEx target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.customNickname = null;
    target.avatar = null;
    target.vipLevel = null;
    target.vipLabel = null;
    target.layoutInfo = null;
  }
}
