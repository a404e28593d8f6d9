/*
 * Binds seven view fields of the live-host row holder by id and clears them on unbind; unlike the
 * standard row binding, it binds no shoe text, trends panel, title, info button, or squeeze and
 * turbo icons.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadReminderAdapter$ItemLiveHostHolder_ViewBinding implements Unbinder {
  private GoodRoadReminderAdapter.ItemLiveHostHolder target;

  public GoodRoadReminderAdapter$ItemLiveHostHolder_ViewBinding(GoodRoadReminderAdapter.ItemLiveHostHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class here stops binding with an exception that names the
    // field.
    target.table_num = Utils.findRequiredViewAsType(source, R.id.table_num, "field 'table_num'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.game_icon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'game_icon'", ImageView.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", ImageView.class);
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", ImageView.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemLiveHostHolder target = this.target;
    // A second unbind throws here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields release this row's views, so the holder must not use them after unbind.
    target.table_num = null;
    target.container = null;
    target.game_icon = null;
    target.frame = null;
    target.photograph = null;
    target.iconDelete = null;
    target.btnPlay = null;
  }
}
