/*
 * Binds only the delete and play buttons of the many-alert row holder, and clears both again on
 * unbind.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class GoodRoadReminderAdapter$ItemManyAlertHolder_ViewBinding implements Unbinder {
  private GoodRoadReminderAdapter.ItemManyAlertHolder target;

  public GoodRoadReminderAdapter$ItemManyAlertHolder_ViewBinding(GoodRoadReminderAdapter.ItemManyAlertHolder target, View source) {
    this.target = target;

    // The view at icon_delete must be an ImageButton, while the one at btn_play may be any
    // ImageView; either mismatch throws and names the field.
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", ImageButton.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoodRoadReminderAdapter.ItemManyAlertHolder target = this.target;
    // The null check makes a repeated unbind fail loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconDelete = null;
    target.btnPlay = null;
  }
}
