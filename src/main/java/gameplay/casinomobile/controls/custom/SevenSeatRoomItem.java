/*
 * Room tile showing a room number and an occupancy out of 7, inflated from
 * view_seven_seat_room_item. The constructor fills the texts and makes the tile tappable, and a
 * listener set later through setOnRoomClick receives the room number.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class SevenSeatRoomItem extends LinearLayout {
    private OnRoomItemClick onRoomClick;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.im_room)
    ImageView imRoom;
    @BindView(R.id.room_index)
    TextView roomIndex;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    public interface OnRoomItemClick {
        void onRoomClick(int room);
    }

    /**
     * room is {room number, occupants}, so {3, 5} shows "3" and "5/7"; null or any other length
     * leaves the layout's texts and adds no tap handler. isActive only swaps in the active icon.
     */
    public SevenSeatRoomItem(Context context, final int[] room, boolean isActive) {
        super(context);
        inflate(context, R.layout.view_seven_seat_room_item, this);
        ButterKnife.bind(this);

        if (room != null && room.length == 2) {
            roomIndex.setText(String.valueOf(room[0]));
            tvNumber.setText(room[1] + "/7");
            mainLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so it may be set after construction; while
                    // it is null, taps are ignored.
                    if (onRoomClick != null) {
                        onRoomClick.onRoomClick(room[0]);
                    }
                }
            });
        }

        if (isActive) {
            imRoom.setImageResource(R.drawable.icon_room_active);
        }
    }

    public void setOnRoomClick(OnRoomItemClick onRoomClick) {
        this.onRoomClick = onRoomClick;
    }
}
