/*
 * Adds room and seat handling to a baccarat table view where players sit in numbered rooms. Server
 * callbacks drive the state: joinroomsuccess records the room and seat, asks for the room list and
 * applies any cached room bet info. roomlist redraws the horizontal room strip, while roombetinfo
 * and roombetsucceed build or update the shared SevenSeatItemInfo and push it to the bet area.
 * Tapping a room in the strip sends an enterroom request only while no bet is placed, and the room
 * icon toggles the strip, refreshing the list each time it opens.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.betarea.SevenSeatBaccaratBetArea;
import gameplay.casinomobile.controls.custom.SevenSeatRoomItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatBaccaratGame extends BaccaratGame {

    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    /**
     * Stays zero until the first joinroomsuccess, and addRoomList draws nothing while it is zero.
     */
    private int currentRoom = 0;
    private int currentSeat = 0;
    /**
     * Holds the last room bet info message even when it names another room, so a later join to
     * that room can still apply it.
     */
    private Message roomBetMsg;

    /**
     * Last non-null list passed to roomlist; each entry is expected to hold two ints, the room
     * number first.
     */
    private int[][] roomList;

    /**
     * Built only by setRoomBetInfo and reset to null on a room change, so roombetsucceed has
     * nothing to update until info for the new room arrives.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;

    public SevenSeatBaccaratGame(Context context, int gameId) {
        super(context, gameId);
    }

    /**
     * Clears the strip before adding items, so repeated roomlist replies replace the items instead
     * of stacking them.
     */
    private void addRoomList() {
        if (currentRoom > 0 && roomList != null) {
            layoutRoomListItem.removeAllViews();
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (int[] room : roomList) {
                // Entries that are null or not exactly two ints long are skipped rather than read
                // out of bounds.
                if (room == null || room.length != 2) continue;
                boolean isCurrentRoom = room[0] == currentRoom;
                if (isCurrentRoom) {
                    SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), room, true);
                    // Inserted at index 0 so the player's own room comes first whatever order the
                    // sort left; it gets no click handler.
                    layoutRoomListItem.addView(item, 0);
                } else if (room[1] < 7) {
                    SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), room, false);
                    item.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
                        @Override
                        public void onRoomClick(int room) {
                            enterRoom(room);
                        }
                    });
                    layoutRoomListItem.addView(item);
                }
            }
        }
    }

    /**
     * Only asks the server for the move; currentRoom itself changes when joinroomsuccess is
     * called.
     */
    private void enterRoom(int room) {
        if (mPlayer != null && mPlayer.currentGame != null && room != currentRoom) {
            if (summary != null && layoutRoomList != null && icRoomList != null) {
                // With any bet on the table the request is dropped without notice, so a total bet
                // of 5 keeps the player in the current room.
                if (summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0) {
                    return;
                }
                Message msg = Message.create("enterroom");
                msg.content.put("table", mPlayer.currentGame.tableId);
                msg.content.put("room", room);
                mClient.send(msg);
                // Closes the strip and points the arrow up, the same closed state that
                // onIconRoomListClick sets.
                layoutRoomList.setVisibility(GONE);
                icRoomList.setImageResource(R.drawable.arrow_up);
            }
        }
    }

    private void requestRoomList() {
        Message msg = Message.create("roomlist");
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    /**
     * Replaces sevenSeatItemInfo with a fresh object built from the cached message, discarding
     * updates made by roombetsucceed; a cached message for another room is ignored.
     */
    private void setRoomBetInfo() {
        if (betArea instanceof SevenSeatBaccaratBetArea) {
            if (roomBetMsg != null && roomBetMsg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo = new SevenSeatItemInfo();
                sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // When opposite betting is enabled and bets are open, a stake on one of banker or player
        // removes the other side from the accepted list.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerBet = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal playerBet = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            // With banker 10 and player 0 the list drops PLAYER; with both at zero, or both above
            // zero, control falls through to the full six types.
            if (bankerBet.compareTo(BigDecimal.ZERO) > 0 && playerBet.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            } else if (playerBet.compareTo(BigDecimal.ZERO) > 0 && bankerBet.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            }
        }
        return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.BANKER, BaccaratTypes.TIE
                , BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
    }

    @Override
    protected void joinroomsuccess(int room, int seat) {
        // Drops the old room's info before currentRoom changes, since bets from that room no
        // longer apply.
        if (room != currentRoom) sevenSeatItemInfo = null;
        currentRoom = room;
        currentSeat = seat;
        requestRoomList();
        // Runs after currentRoom is set, so a roombetinfo message cached for the new room passes
        // the room check.
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_baccarat;
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Opening the strip requests a fresh list first, and roomlist fills the strip when the
        // reply arrives; the arrow points down while the strip is open.
        if (layoutRoomList.getVisibility() == VISIBLE) {
            layoutRoomList.setVisibility(GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        } else {
            requestRoomList();
            layoutRoomList.setVisibility(VISIBLE);
            icRoomList.setImageResource(R.drawable.arrow_down);
        }
    }

    @Override
    protected void roombetinfo(Message msg) {
        // Cached before use, so a message for a room not yet joined is still there when
        // joinroomsuccess runs.
        roomBetMsg = msg;
        setRoomBetInfo();
    }

    @Override
    protected void roombetsucceed(Message msg) {
        if (betArea instanceof SevenSeatBaccaratBetArea) {
            // Updates apply only on top of info already built for the current room; messages for
            // other rooms are ignored.
            if (msg != null && sevenSeatItemInfo != null && msg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo.setRoomBet(msg);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected void roomlist(int[][] rooms) {
        // A null list leaves the stored list and the strip unchanged.
        if (rooms != null) {
            roomList = rooms;
            addRoomList();
        }
    }

    /**
     * Keeps the parent's sizing and also moves the room-list icon above the trends panel at the
     * right edge.
     */
    @Override
    protected int scaleBetAreaFullWidth(int orientation) {
        int imageWidth = super.scaleBetAreaFullWidth(orientation);
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_icon_room_list);
        // Skipped when the parent reports no width or the layout has no icon container, leaving
        // the icon where the layout put it.
        if (imageWidth > 0 && layout != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // The margin lifts the icon clear of the bet area image: with padding 12, imageWidth
            // 200 and toPixels(2) giving 4, the margin is 216.
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) + imageWidth + Configuration.toPixels(2);
            layoutParams.rightMargin = Configuration.toPixels(10);
            layout.setLayoutParams(layoutParams);
        }
        return imageWidth;
    }

    @Override
    protected void setupBetAreas() {
        // The cast needs betArea to be a SevenSeatBaccaratBetArea before the shared setupBetArea
        // runs.
        ba = (SevenSeatBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected String getBetFrom() {
        return "7s_android";
    }

}
