/*
 * Adds room and seat handling to a squeeze baccarat table. Callbacks from the parent class
 * (joinroomsuccess, roomlist, roombetinfo, roombetsucceed) update currentRoom, currentSeat,
 * roomList, roomBetMsg and sevenSeatItemInfo, and pass room bet totals to a
 * SevenSeatBaccaratBetArea. A collapsible horizontal strip lists the rooms; tapping another room
 * sends an enterroom message through mClient. Room data is shown only once joinroomsuccess has set
 * a currentRoom above 0 that matches the incoming messages. With opposite betting configured, the
 * accepted bet types are also narrowed while betting is open.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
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
import gameplay.casinomobile.controls.betarea.SevenSeatBaccaratBetArea;
import gameplay.casinomobile.controls.custom.SevenSeatRoomItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatSqueezeBaccaratGame extends SqueezeBaccaratGame {

    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;

    /**
     * Stays 0 until joinroomsuccess runs; addRoomList draws nothing while it is 0, and room bet
     * messages are matched against it.
     */
    private int currentRoom = 0;
    /**
     * Seat from the last joinroomsuccess, passed to the bet area with every room bet update.
     */
    private int currentSeat = 0;

    /**
     * Latest roombetinfo message, kept so it can be applied later when joinroomsuccess sets
     * currentRoom to its room.
     */
    private Message roomBetMsg;

    /**
     * Built from roomBetMsg by setRoomBetInfo and dropped on a room change; roombetsucceed applies
     * single bets only while it is non-null.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;

    /**
     * Last non-null list passed to roomlist; each usable entry holds two ints, the first compared
     * against currentRoom as a room number.
     */
    private int[][] roomList;


    public SevenSeatSqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    /**
     * Rebuilds the strip from roomList: the current room is put first with no click handler, and
     * other rooms follow in the order left by CommonUtils.sortSevenSeatRoomList and are clickable.
     * Entries that are null or not two ints long are skipped. Example: with currentRoom 3 and
     * entries {1,7},{3,5},{4,2}, the strip shows room 3 then room 4, and room 1 is dropped because
     * 7 is not below 7.
     */
    private void addRoomList() {
        if (currentRoom > 0 && roomList != null) {
            // Clearing first keeps repeated roomlist replies from stacking duplicate items.
            layoutRoomListItem.removeAllViews();
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (int[] room : roomList) {
                if (room != null && room.length == 2) {
                    boolean enabledRoom = room[0] == currentRoom;
                    if (enabledRoom) {
                        // 将本房间插入至第一位
                        SevenSeatRoomItem roomItem = new SevenSeatRoomItem(getContext(), room, enabledRoom);
                        layoutRoomListItem.addView(roomItem, 0);
                    } else {
                        // Other rooms are listed only when their second value is below 7; the
                        // current room is shown whatever that value is.
                        if (room[1] < 7) {
                            SevenSeatRoomItem roomItem = new SevenSeatRoomItem(getContext(), room, enabledRoom);
                            roomItem.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
                                @Override
                                public void onRoomClick(int roomNo) {
                                    enterRoom(roomNo);
                                }
                            });
                            layoutRoomListItem.addView(roomItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends an enterroom message for this table only when the target differs from currentRoom and
     * the summary total bet is zero or less. currentRoom itself changes later, in joinroomsuccess.
     * After sending, the strip is collapsed and the arrow reset to match the closed state used by
     * onIconRoomListClick.
     */
    private void enterRoom(int roomNo) {
        if (mPlayer != null && mPlayer.currentGame != null &&
                roomNo != currentRoom && summary != null &&
                layoutRoomList != null && icRoomList != null &&
                summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
            Message msg = Message.create("enterroom");
            msg.content.put("table", mPlayer.currentGame.tableId);
            msg.content.put("room", roomNo);
            mClient.send(msg);
            layoutRoomList.setVisibility(View.GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        }
    }

    /**
     * Sends a roomlist request for the current table, and its result comes back through roomlist.
     * mPlayer.currentGame must already be set.
     */
    private void requestRoomList() {
        Message message = Message.create("roomlist");
        message.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(message);
    }

    /**
     * Applies roomBetMsg only when it belongs to currentRoom. A new SevenSeatItemInfo is built
     * each time, so bets merged in earlier by roombetsucceed are replaced by the full message.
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

    /**
     * With opposite betting on and status START_BET, a stake on only one of BANKER or PLAYER
     * removes the other side. Example: banker 100 and player 0 gives BANKER, TIE, PLAYER_PAIR,
     * BANKER_PAIR, SUPER6. Stakes on both sides or on neither, or any other status, fall through
     * to the full list of six types.
     */
    @Override
    protected ArrayList<String> getAcceptBets() {
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<String>(Arrays.asList(
                        BaccaratTypes.BANKER, BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            } else if (player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<String>(Arrays.asList(
                        BaccaratTypes.PLAYER, BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            }
        }
        return new ArrayList<String>(Arrays.asList(
                BaccaratTypes.PLAYER, BaccaratTypes.BANKER, BaccaratTypes.TIE,
                BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
    }

    /**
     * Dropping the info on a room change keeps an old room's totals from taking roombetsucceed
     * updates. currentRoom must be set before requestRoomList and setRoomBetInfo: setRoomBetInfo
     * matches roomBetMsg against it, and addRoomList needs it above 0.
     */
    @Override
    protected void joinroomsuccess(int roomNo, int seatNo) {
        if (roomNo != currentRoom) sevenSeatItemInfo = null;
        currentRoom = roomNo;
        currentSeat = seatNo;
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    /**
     * Toggles the room strip and asks for a fresh list every time it opens. The arrow shows down
     * while the strip is open and up while it is closed.
     */
    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (layoutRoomList.getVisibility() == View.VISIBLE) {
            layoutRoomList.setVisibility(View.GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        } else {
            requestRoomList();
            layoutRoomList.setVisibility(View.VISIBLE);
            icRoomList.setImageResource(R.drawable.arrow_down);
        }
    }

    /**
     * Reveals the card at the event's position and hides the squeeze card, passing 1000L and true.
     * It moves to the next squeeze card only while enableSqueeze is set.
     */
    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard eventOpenCard) {
        revealCard(eventOpenCard.getPos());
        hideSqueezeCard(1000L, true);
        if (enableSqueeze) nextSqueezeCard();

    }

    /**
     * The message is stored before it is applied, so it is kept until its room is joined.
     */
    @Override
    protected void roombetinfo(Message msg) {
        roomBetMsg = msg;
        setRoomBetInfo();
    }

    /**
     * Merges one bet update into the existing room info. It is ignored when no full room info has
     * been built yet or when the message is for another room.
     */
    @Override
    protected void roombetsucceed(Message msg) {
        if (betArea instanceof SevenSeatBaccaratBetArea) {
            if (msg != null && sevenSeatItemInfo != null && msg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo.setRoomBet(msg);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    /**
     * A null list is ignored, so the last known roomList stays.
     */
    @Override
    protected void roomlist(int[][] msg) {
        if (msg != null) {
            roomList = msg;
            addRoomList();
        }
    }

    /**
     * Moves the room-list icon to the right edge above the trends panel, raised by the bet area
     * height. Example: with bet_area_bottom_padding at 20 px, targetHeight 300 and toPixels(2)
     * giving 4, the bottom margin is 324 px. A targetHeight of 0 or less leaves the icon's layout
     * unchanged.
     */
    @Override
    protected int scaleBetAreaFullWidth(int width) {
        int targetHeight = super.scaleBetAreaFullWidth(width);
        LinearLayout layoutIconRoomList = (LinearLayout) findViewById(R.id.layout_icon_room_list);
        if (targetHeight > 0 && layoutIconRoomList != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            layoutParams.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    + targetHeight + Configuration.toPixels(2);
            layoutParams.rightMargin = Configuration.toPixels(10);
            layoutIconRoomList.setLayoutParams(layoutParams);
        }
        return targetHeight;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_squeeze_baccarat;
    }

    /**
     * betArea must be a SevenSeatBaccaratBetArea, or this cast throws ClassCastException.
     */
    @Override
    protected void setupBetAreas() {
        ba = (SevenSeatBaccaratBetArea) betArea;
        setupBetArea();
    }

    /**
     * This is the same tag the virtual seven-seat table returns.
     */
    @Override
    protected String getBetFrom() {
        return "7s_android";
    }
}
