/*
 * ButterKnife binding that assigns the four room-list views into the lucky game and wires the
 * room-list icon to onIconRoomListClick, on top of the LuckyBaccaratGame binding. unbind clears
 * these fields and the listener, then the base ones, and throws if called twice.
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

public class SevenSeatLuckyBaccaratGame_ViewBinding extends LuckyBaccaratGame_ViewBinding {
  private SevenSeatLuckyBaccaratGame target;

  private View iconRoomListView;

  public SevenSeatLuckyBaccaratGame_ViewBinding(SevenSeatLuckyBaccaratGame target) {
    // The game view serves as its own lookup root.
    this(target, target);
  }

  public SevenSeatLuckyBaccaratGame_ViewBinding(SevenSeatLuckyBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    // A missing or wrongly typed view makes the lookup throw IllegalStateException.
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
    target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
    target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
    iconRoomListView = view;
    // Debouncing ignores quick repeat taps on the icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconRoomListClick();
      }
    });
  }

  @Override
  public void unbind() {
    SevenSeatLuckyBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.tvRoomNumber = null;
    target.icRoomList = null;
    target.layoutRoomList = null;
    target.layoutRoomListItem = null;

    // Detaching the listener drops the icon's reference to the game.
    iconRoomListView.setOnClickListener(null);
    iconRoomListView = null;

    super.unbind();
  }
}
