/*
 * Adds seven-seat rooms to the virtual Dragon Tiger table: a strip of rooms that can be shown or
 * hidden, the current room number, and bet info for each room passed into the bet area. The
 * callbacks joinroomsuccess, roomlist, roombetinfo and roombetsucceed update currentRoom,
 * currentSeat, roomList, roomBetMsg and sevenSeatItemInfo. requestRoomList and enterRoom send
 * "roomlist" and "enterroom" messages through mClient. Room bet info reaches the bet area only for
 * messages whose "room" matches currentRoom. A switch to another room is refused while any bet is
 * placed.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.betarea.SevenSeatDragonTigerBetArea;
import gameplay.casinomobile.controls.custom.SevenSeatRoomItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatVirtualDragonTigerGame extends VirtualDragonTigerGame {

    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    /**
     * Zero until a room is joined; addRoomList builds nothing while it stays zero.
     */
    private int currentRoom = 0;
    private int currentSeat = 0;
    /**
     * Entries are read as pairs: index 0 is the room number compared with currentRoom, and index 1
     * is the value tested against 7. Entries of any other shape are skipped.
     */
    private int[][] roomList;
    /**
     * Last room bet info message, kept so it can be applied again after a later join if its room
     * matches.
     */
    private Message roomBetMsg;
    /**
     * Built from roomBetMsg and then updated by each roombetsucceed. Null means there is no bet
     * info for currentRoom yet, so incremental updates are dropped.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;

    public SevenSeatVirtualDragonTigerGame(Context context, int kind) {
        super(context, kind);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_virtual_dragontiger;
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Toggles the room strip. Opening it first asks for a fresh list, so the strip is rebuilt
        // when the reply arrives through roomlist.
        if (layoutRoomList.getVisibility() == View.VISIBLE) {
            layoutRoomList.setVisibility(View.GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        } else {
            requestRoomList();
            layoutRoomList.setVisibility(View.VISIBLE);
            icRoomList.setImageResource(R.drawable.arrow_down);
        }
    }

    @Override
    protected void joinroomsuccess(int room, int seat) {
        // Dropping the info on a room change makes roombetsucceed ignore updates until info for
        // the new room is applied, so bets from the old room are never merged in.
        if (room != currentRoom) sevenSeatItemInfo = null;
        this.currentRoom = room;
        this.currentSeat = seat;
        // Refreshes the strip and reapplies any cached bet info now that currentRoom is set. A
        // roombetinfo that arrived before the join is used here if it names this room.
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @Override
    protected void roomlist(int[][] rl) {
        // A null list keeps the previous one and leaves the strip unchanged.
        if (rl != null) {
            this.roomList = rl;
            addRoomList();
        }
    }

    private void requestRoomList() {
        Message msg = Message.create("roomlist");
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    @Override
    protected void roombetsucceed(Message msg) {
        // Merges an incremental room bet update into the existing info and redraws the bet area.
        // Updates for another room, or updates that arrive before any info exists, are ignored.
        if ((betArea instanceof SevenSeatDragonTigerBetArea) && msg != null
                && sevenSeatItemInfo != null && msg.content.get("room").asInt() == currentRoom) {
            sevenSeatItemInfo.setRoomBet(msg);
            ((SevenSeatDragonTigerBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
        }
    }

    @Override
    protected void roombetinfo(final Message msg) {
        roomBetMsg = msg;
        setRoomBetInfo();
    }

    private void setRoomBetInfo() {
        // The room check discards cached info from a room the player has left.
        if ((betArea instanceof SevenSeatDragonTigerBetArea) && roomBetMsg != null
                && roomBetMsg.content.get("room").asInt() == currentRoom) {
            // A new object is built each time, so a full info message replaces any incremental
            // updates merged before.
            sevenSeatItemInfo = new SevenSeatItemInfo();
            sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
            ((SevenSeatDragonTigerBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
        }
    }

    private void addRoomList() {
        // Rebuilds the strip from scratch after sorting. The current room is inserted at index 0,
        // so it stays first whatever the sort order, and only other rooms get a click handler. For
        // example, with currentRoom 3 and entries {3,5},{4,7},{5,2}: room 3 goes first, room 4 is
        // skipped, and room 5 is appended and clickable.
        if (currentRoom > 0 && roomList != null) {
            layoutRoomListItem.removeAllViews();
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (int[] room : roomList) {
                if (room != null && room.length == 2) {
                    boolean isCurrentRoom = room[0] == currentRoom;
                    if (isCurrentRoom) {
                        final SevenSeatRoomItem itemView = new SevenSeatRoomItem(getContext(), room, isCurrentRoom);
                        layoutRoomListItem.addView(itemView, 0);
                    } else {
                        // other rooms are only listed while they still have a free seat
                        if (room[1] < 7) {
                            final SevenSeatRoomItem itemView = new SevenSeatRoomItem(getContext(), room, isCurrentRoom);
                            itemView.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
                                @Override
                                public void onRoomClick(int room) {
                                    enterRoom(room);
                                }
                            });
                            layoutRoomListItem.addView(itemView);
                        }
                    }
                }
            }
        }
    }

    private void enterRoom(int room) {
        // A switch is sent only when a different room is chosen and the round's total bet is zero
        // or less, so a player with chips down stays put. The strip is closed right after sending.
        if (mPlayer != null && mPlayer.currentGame != null && room != currentRoom
                && summary != null && layoutRoomList != null && icRoomList != null
                && summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
            Message msg = Message.create("enterroom");
            msg.content.put("table", mPlayer.currentGame.tableId);
            msg.content.put("room", room);
            mClient.send(msg);
            layoutRoomList.setVisibility(View.GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        }
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // A fixed set of six bet types that does not depend on bets already placed.
        return new ArrayList<>(Arrays.asList(DragonTigerTypes.DRAGON, DragonTigerTypes.TIGER,
                DragonTigerTypes.DRAGON_EVEN, DragonTigerTypes.DRAGON_ODD, DragonTigerTypes.TIGER_EVEN, DragonTigerTypes.TIGER_ODD));
    }

    @Override
    protected int scaleBetAreaFullWidth(int width) {
        int height = super.scaleBetAreaFullWidth(width);
        // This local is the room-list icon container, a LinearLayout, and it shadows the
        // HorizontalScrollView field of the same name.
        LinearLayout layoutRoomList = (LinearLayout) findViewById(R.id.layout_icon_room_list);
        if (height > 0 && layoutRoomList != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Lifts the icon above the bet area. For example, a bet area height of 300, a padding
            // of 20 and toPixels(2) giving 4 put its bottom margin at 324 pixels. Nothing changes
            // when the height is zero or less.
            params.bottomMargin = height + getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) + Configuration.toPixels(2);
            params.rightMargin = Configuration.toPixels(10);
            layoutRoomList.setLayoutParams(params);
        }
        return height;
    }

    @Override
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // While audio is held, nothing resumes; otherwise the end of a "speak" clip returns the
        // video to idle and starts it again.
        if (isHoldOnAudio) return;
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";
            playVideo();
        }
    }

    @Override
    protected String getBetFrom() {
        return "7s_android";
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if the bet area from the layout is not a
        // SevenSeatDragonTigerBetArea.
        ba = (SevenSeatDragonTigerBetArea) betArea;
        setupBetArea();
    }
}
