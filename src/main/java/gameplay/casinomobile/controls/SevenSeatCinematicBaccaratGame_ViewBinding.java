/*
 * Binds the room views and the room-icon click of SevenSeatCinematicBaccaratGame after the parent
 * binding has set its own fields. The one-argument constructor uses the game view itself as the
 * lookup root, and each required lookup throws if the layout lacks the id. unbind undoes this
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

public class SevenSeatCinematicBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SevenSeatCinematicBaccaratGame target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View view7f090359;

  public SevenSeatCinematicBaccaratGame_ViewBinding(SevenSeatCinematicBaccaratGame target) {
    this(target, target);
  }

  public SevenSeatCinematicBaccaratGame_ViewBinding(final SevenSeatCinematicBaccaratGame target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
    target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
    target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);
    view7f090359 = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
    // ButterKnife's debouncing listener drops taps that arrive in quick succession, so a double
    // tap does not open and then close the list.
    view7f090359.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconRoomListClick();
      }
    });
  }

  @Override
  public void unbind() {
    SevenSeatCinematicBaccaratGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRoomNumber = null;
    target.icRoomList = null;
    target.layoutRoomList = null;
    target.layoutRoomListItem = null;

    view7f090359.setOnClickListener(null);
    view7f090359 = null;

    super.unbind();
  }
}
