/*
 * Connects SevenSeatVirtualDragonTigerGame's room views and room-list click handler through
 * ButterKnife, on top of the views bound by DragonTigerGame_ViewBinding. The constructor fills the
 * four view fields and attaches the click listener. unbind clears them and then lets the parent
 * release its own bindings; it may run only once per instance.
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

public class SevenSeatVirtualDragonTigerGame_ViewBinding extends DragonTigerGame_ViewBinding {
    private SevenSeatVirtualDragonTigerGame target;

    private View layoutIconRoomList;

    public SevenSeatVirtualDragonTigerGame_ViewBinding(SevenSeatVirtualDragonTigerGame target) {
        // The game view itself is the source searched for child views.
        this(target, target);
    }

    public SevenSeatVirtualDragonTigerGame_ViewBinding(SevenSeatVirtualDragonTigerGame target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or has another type, so the layout must contain
        // all four views.
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
        target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
        target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);

        layoutIconRoomList = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
        // The debouncing listener ignores a tap that follows too closely on another, so a double
        // tap does not open and close the strip at once.
        layoutIconRoomList.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconRoomListClick();
            }
        });
    }

    @Override
    public void unbind() {
        SevenSeatVirtualDragonTigerGame target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomNumber = null;
        target.icRoomList = null;
        target.layoutRoomList = null;
        target.layoutRoomListItem = null;

        // Removing the listener stops a late click from reaching a game whose fields are now null.
        layoutIconRoomList.setOnClickListener(null);
        layoutIconRoomList = null;

        super.unbind();
    }
}
