/*
 * ButterKnife binding that fills the game's four room-list view fields and routes clicks on the
 * room-list icon to onIconRoomListClick, after the base squeeze binding has run. unbind reverses
 * this and may be called only once, because a second call throws.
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

public class SevenSeatLongUIVirtualSqueezeBaccaratGame_ViewBinding extends SqueezeBaccaratGame_ViewBinding {
  private SevenSeatLongUIVirtualSqueezeBaccaratGame target;

  private View iconRoomListView;

  public SevenSeatLongUIVirtualSqueezeBaccaratGame_ViewBinding(
      SevenSeatLongUIVirtualSqueezeBaccaratGame target) {
    // Uses the game view itself as the root for looking up child views.
    this(target, target);
  }

  public SevenSeatLongUIVirtualSqueezeBaccaratGame_ViewBinding(
      SevenSeatLongUIVirtualSqueezeBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws IllegalStateException if the view is missing from the layout or
    // has another type.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
    target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
    target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
    iconRoomListView = view;
    // The debouncing listener drops rapid repeat taps, so the strip is not toggled twice by one
    // gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconRoomListClick();
      }
    });
  }

  @Override
  public void unbind() {
    SevenSeatLongUIVirtualSqueezeBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvRoomNumber = null;
    target.icRoomList = null;
    target.layoutRoomList = null;
    target.layoutRoomListItem = null;

    // Removing the listener keeps the icon from holding a reference to the unbound game.
    iconRoomListView.setOnClickListener(null);
    iconRoomListView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
