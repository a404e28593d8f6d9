/*
 * Connects the seven-seat game's room-list views and icon click handler, after the squeeze
 * baccarat binding has connected the inherited views. The constructor fills the four view fields
 * and attaches the click listener. unbind undoes this in turn and then defers to the parent
 * binding.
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

public class SevenSeatVirtualSqueezeBaccaratGame_ViewBinding extends SqueezeBaccaratGame_ViewBinding {
  private SevenSeatVirtualSqueezeBaccaratGame target;

  private View layoutIconRoomListView;

  public SevenSeatVirtualSqueezeBaccaratGame_ViewBinding(SevenSeatVirtualSqueezeBaccaratGame target) {
    // Uses the game view itself as the root for finding child views.
    this(target, target);
  }

  public SevenSeatVirtualSqueezeBaccaratGame_ViewBinding(final SevenSeatVirtualSqueezeBaccaratGame target,
      View source) {
    // The parent binding runs first, so its inherited fields are set before these.
    super(target, source);

    this.target = target;

    // Each lookup fails at construction if the id is missing or of another type, instead of
    // leaving a null field.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
    target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
    target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
    layoutIconRoomListView = view;
    // Butterknife's debouncing listener drops a repeat click that arrives while one is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconRoomListClick();
      }
    });
  }

  @Override
  public void unbind() {
    SevenSeatVirtualSqueezeBaccaratGame target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNumber = null;
    target.icRoomList = null;
    target.layoutRoomList = null;
    target.layoutRoomListItem = null;

    // Removes the listener so the view no longer holds the game through the closure.
    layoutIconRoomListView.setOnClickListener(null);
    layoutIconRoomListView = null;

    super.unbind();
  }
}
