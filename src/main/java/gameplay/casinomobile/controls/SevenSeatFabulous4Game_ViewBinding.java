/*
 * Connects the room-list views in the layout to the game's fields and routes taps on the room-list
 * icon to onIconRoomListClick. unbind reverses this by clearing the fields and the listener, then
 * hands off to the parent binding.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SevenSeatFabulous4Game_ViewBinding extends Fabulous4Game_ViewBinding {
  private SevenSeatFabulous4Game target;

  private View layoutIconRoomList;

  public SevenSeatFabulous4Game_ViewBinding(SevenSeatFabulous4Game target) {
    // With the one-argument form, the game view itself is the root searched for the bound views.
    this(target, target);
  }

  public SevenSeatFabulous4Game_ViewBinding(final SevenSeatFabulous4Game target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The quoted text names
    // the field in that error.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
    target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
    target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);

    View iconRoomList = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
    this.layoutIconRoomList = iconRoomList;
    // The debouncing listener ignores taps that arrive in quick succession, so the strip is not
    // toggled twice.
    iconRoomList.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onIconRoomListClick();
      }
    });
  }

  @Override
  public void unbind() {
    SevenSeatFabulous4Game target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNumber = null;
    target.icRoomList = null;
    target.layoutRoomList = null;
    target.layoutRoomListItem = null;

    // Removing the listener drops the anonymous class's reference to the game.
    this.layoutIconRoomList.setOnClickListener(null);
    this.layoutIconRoomList = null;

    super.unbind();
  }
}
