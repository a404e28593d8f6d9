/*
 * Connects the Super98 seven-seat game view to its layout. The parent binding runs first, then
 * this class finds the room number label, room icon, room strip and strip item container, and
 * stores them on the target. Clicks on the room icon container go to onIconRoomListClick through a
 * debouncing listener. unbind clears these fields and the listener before calling the parent, and
 * calling it twice throws because the target is already null.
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

public class SevenSeatBaccaratSuper98Game_ViewBinding extends BaccaratSuper98Game_ViewBinding {
    private SevenSeatBaccaratSuper98Game target;

    private View layoutIconRoomList;

    public SevenSeatBaccaratSuper98Game_ViewBinding(SevenSeatBaccaratSuper98Game target) {
        // The game view serves as its own root for the view lookups.
        this(target, target);
    }

    public SevenSeatBaccaratSuper98Game_ViewBinding(final SevenSeatBaccaratSuper98Game target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup fails if the view is absent or has a different type.
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
        target.icRoomList = Utils.findRequiredViewAsType(source, R.id.ic_room_list, "field 'icRoomList'", ImageView.class);
        target.layoutRoomList = Utils.findRequiredViewAsType(source, R.id.layout_room_list, "field 'layoutRoomList'", HorizontalScrollView.class);
        target.layoutRoomListItem = Utils.findRequiredViewAsType(source, R.id.layout_room_list_item, "field 'layoutRoomListItem'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.layout_icon_room_list, "method 'onIconRoomListClick'");
        // Kept in a field only so that unbind can detach the click listener.
        layoutIconRoomList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onIconRoomListClick();
            }
        });

    }

    @Override
    public void unbind() {
        SevenSeatBaccaratSuper98Game target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRoomNumber = null;
        target.icRoomList = null;
        target.layoutRoomList = null;
        target.layoutRoomListItem = null;

        layoutIconRoomList.setOnClickListener(null);
        layoutIconRoomList = null;

        // Called last, so the parent's bindings are released after this class has cleared the room
        // views.
        super.unbind();
    }
}
