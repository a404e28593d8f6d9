/*
 * Binds the room-strip views of SevenSeatVirtualBaccaratGame and the click on its room-list icon,
 * on top of what BaccaratGame_ViewBinding binds. The constructor fills the target's fields from
 * the source view. unbind clears those fields and the listener, then calls the parent's unbind.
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

public class SevenSeatVirtualBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {

    private SevenSeatVirtualBaccaratGame target;

    private View viewIconRoomList;

    /**
     * Uses the game view itself as the source to search.
     */
    public SevenSeatVirtualBaccaratGame_ViewBinding(SevenSeatVirtualBaccaratGame target) {
        this(target, target);
    }

    /**
     * The parent binds first. Each lookup here is required, so a layout missing any of these ids
     * fails at this point. Clicks go through a debouncing listener to onIconRoomListClick.
     */
    public SevenSeatVirtualBaccaratGame_ViewBinding(final SevenSeatVirtualBaccaratGame target, View source) {
        super(target, source);

        this.target = target;

        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
        target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
        target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);

        viewIconRoomList = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
        viewIconRoomList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconRoomListClick();
            }
        });
    }

    /**
     * Works only once: a second call finds target null and throws. This class's own bindings are
     * cleared before super.unbind runs.
     */
    @Override
    public void unbind() {
        SevenSeatVirtualBaccaratGame target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomNumber = null;
        target.icRoomList = null;
        target.layoutRoomList = null;
        target.layoutRoomListItem = null;

        viewIconRoomList.setOnClickListener(null);
        viewIconRoomList = null;

        super.unbind();
    }
}
