/*
 * Adds room handling for seven seats on top of the virtual squeeze baccarat table. When the server
 * confirms a join, joinroomsuccess records the room and seat, asks for the room list and redraws
 * the room-bet display. The server callbacks roombetinfo, roombetsucceed and roomlist store their
 * data in roomBetMsg, sevenSeatItemInfo and roomList, which setRoomBetInfo and addRoomList turn
 * into bet-area figures and a horizontal strip of room tiles. Tapping a tile asks to change room
 * only while nothing is bet, and the corner icon shows or hides the strip. With opposite betting
 * on, getAcceptBets can also narrow the bet types on offer.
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
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatVirtualSqueezeBaccaratGame extends VirtualSqueezeBaccaratGame {

    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    /**
     * Rows from the server. addRoomList uses only rows of length two, reading item[0] as the room
     * number and comparing item[1] against 7.
     */
    private int[][] roomList;
    /**
     * Stays 0 until a join succeeds, and addRoomList draws nothing while it is 0.
     */
    private int currentRoom = 0;
    private int currentSeat = 0;
    /**
     * Kept even when it names another room, so bet info that arrives before the join confirmation
     * can still be applied once currentRoom matches.
     */
    private Message roomBetMsg;
    /**
     * Base that roombetsucceed adds to. It is null until setRoomBetInfo builds it from a message
     * for the current room.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;

    public SevenSeatVirtualSqueezeBaccaratGame(Context context, int gameType) {
        super(context, gameType);
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if the inflated bet area is of any other type.
        ba = (SevenSeatBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected String getBetFrom() {
        return "7s_android";
    }

    @Override
    protected void joinroomsuccess(int roomNo, int seatNo) {
        // Drops the old room's totals so that a later bet update is never added onto them.
        // setRoomBetInfo rebuilds the totals if roomBetMsg already names the new room.
        if (roomNo != currentRoom) sevenSeatItemInfo = null;
        currentRoom = roomNo;
        currentSeat = seatNo;
        // currentRoom is set first because both the list drawing and setRoomBetInfo compare
        // against it.
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @Override
    protected void roombetinfo(Message msg) {
        roomBetMsg = msg;
        setRoomBetInfo();
    }

    @Override
    protected void roombetsucceed(Message msg) {
        // An update is applied only when a base from setRoomBetInfo exists and the message is for
        // the current room. Any other update is dropped, not queued.
        if (betArea instanceof SevenSeatBaccaratBetArea && msg != null && sevenSeatItemInfo != null) {
            if (msg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo.setRoomBet(msg);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected void roomlist(int[][] roomList) {
        // A null list keeps the previous one and its tiles.
        if (roomList != null) {
            this.roomList = roomList;
            addRoomList();
        }
    }

    @Override
    protected int scaleBetAreaFullWidth(int viewWidth) {
        // Moves the room-list icon above the trends panel at the right edge, lifted by the
        // bet-area size, the padding and two converted units. For example, 300 px plus 20 px
        // padding gives 320 px plus that small gap.
        int betAreaFullWidth = super.scaleBetAreaFullWidth(viewWidth);
        LinearLayout layoutIconRoomList = (LinearLayout) findViewById(R.id.layout_icon_room_list);
        if (betAreaFullWidth > 0 && layoutIconRoomList != null) {
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            int tp2 = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding);
            lp2.bottomMargin = betAreaFullWidth + tp2 + Configuration.toPixels(2);
            lp2.rightMargin = Configuration.toPixels(10);
            layoutIconRoomList.setLayoutParams(lp2);
        }
        return betAreaFullWidth;
    }

    @Override
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion ev) {
        // The video restarts only after the "speak" sound ends, and any other state is left as it
        // is.
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";
            playVideo();
        }
    }

    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard ev) {
        // Order matters: the card is revealed, its squeeze view is hidden after 1000, and only
        // then does the next card open for squeezing.
        revealCard(ev.getPos());
        hideSqueezeCard(1000, true);
        if (enableSqueeze) nextSqueezeCard();
    }

    private void addRoomList() {
        boolean isCurrentRoom, isNormalRoom;
        // Waits until a room is joined and a list has arrived. The strip is emptied and rebuilt on
        // every call.
        if (currentRoom > 0 && roomList != null) {
            layoutRoomListItem.removeAllViews();
            // Sorts the list in place, but the current room is still inserted at index 0 below, so
            // it always comes first.
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (int[] item : roomList) {
                if (item != null && item.length == 2) {
                    if (item[0] == currentRoom) {
                        isCurrentRoom = true;
                        isNormalRoom = false;
                    } else {
                        isCurrentRoom = false;
                        // only rooms that still have a free seat can be entered
                        isNormalRoom = item[1] < 7;
                    }
                    // Example with currentRoom 3: from [[3,7],[5,2],[8,7]], room 3 is shown first
                    // with no click handler, room 5 is clickable, and room 8 is left out.
                    if (isCurrentRoom) {
                        SevenSeatRoomItem roomView = new SevenSeatRoomItem(getContext(), item, isCurrentRoom);
                        layoutRoomListItem.addView(roomView, 0);
                    } else if (isNormalRoom) {
                        SevenSeatRoomItem roomView = new SevenSeatRoomItem(getContext(), item, isCurrentRoom);
                        roomView.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
                            @Override
                            public void onRoomClick(int roomNo) {
                                // Goes through enterRoom, which checks the bet total again at
                                // click time.
                                enterRoom(roomNo);
                            }
                        });
                        layoutRoomListItem.addView(roomView);
                    }
                }
            }
        }
    }

    private void setRoomBetInfo() {
        if (betArea instanceof SevenSeatBaccaratBetArea) {
            // Ignores a message for another room. A fresh object replaces any totals built up
            // earlier by roombetsucceed.
            if (roomBetMsg != null && roomBetMsg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo = new SevenSeatItemInfo();
                sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    private void enterRoom(int roomNo) {
        // Does nothing if there is no game, the room is the same, a view is missing or confirmed
        // bets exceed zero. For example, a total of 50 sends nothing and gives no feedback.
        if (mPlayer != null && mPlayer.currentGame != null) {
            if (roomNo != currentRoom && summary != null && layoutRoomList != null && icRoomList != null) {
                if (summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
                    Message message = Message.create("enterroom");
                    message.content.put("table", mPlayer.currentGame.tableId);
                    message.content.put("room", roomNo);
                    mClient.send(message);
                    // Closes the strip as the icon does. The room itself changes only when the
                    // server answers through joinroomsuccess.
                    layoutRoomList.setVisibility(View.GONE);
                    icRoomList.setImageResource(R.drawable.arrow_up);
                }
            }
        }
    }

    private void requestRoomList() {
        Message msg = Message.create("roomlist");
        // mPlayer.currentGame is read without a null check, so callers must have a current game.
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_virtual_squeeze_baccarat;
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Opening the strip always asks for a fresh list, and the roomlist callback then redraws
        // the tiles.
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
    protected ArrayList<String> getAcceptBets() {
        // Once chips are on only one of banker or player, the other side is left out. For example,
        // banker 100 and player 0 returns the list without PLAYER. If both sides or neither side
        // have chips, or outside START_BET, all six types are returned.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerAmount = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal playerAmount = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            } else {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            }
        } else {
            return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
        }
    }

}
