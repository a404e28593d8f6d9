/*
 * Looks up SevenSeatRoomItem's four bound views by id in the source view and assigns them to its
 * fields, failing on a missing or mistyped view; unbind() clears them.
 */
package gameplay.casinomobile.controls.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenSeatRoomItem_ViewBinding implements Unbinder {
  private SevenSeatRoomItem target;

  /**
   * Uses the item as its own source, since the item inflates its layout into itself.
   */
  public SevenSeatRoomItem_ViewBinding(SevenSeatRoomItem target) {
    this(target, target);
  }

  public SevenSeatRoomItem_ViewBinding(SevenSeatRoomItem target, View source) {
    this.target = target;

    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.imRoom = Utils.findRequiredViewAsType(source, R.id.im_room, "field 'imRoom'", ImageView.class);
    target.roomIndex = Utils.findRequiredViewAsType(source, R.id.room_index, "field 'roomIndex'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  /**
   * Can run once: a second call throws IllegalStateException because target is nulled first.
   */
  @Override
  public void unbind() {
    SevenSeatRoomItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.imRoom = null;
    target.roomIndex = null;
    target.tvNumber = null;
  }
}
