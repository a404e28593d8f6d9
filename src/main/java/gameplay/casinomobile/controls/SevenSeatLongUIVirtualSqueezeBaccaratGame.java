/*
 * Adds seven-seat room handling to the long-layout virtual squeeze baccarat table: a toggleable
 * horizontal strip lists rooms, and tapping one sends an "enterroom" request. Server callbacks
 * (joinroomsuccess, roombetinfo, roombetsucceed, roomlist) update the shared state in currentRoom,
 * currentSeat, roomList, roomBetMsg and sevenSeatItemInfo, then push room bet info into the
 * seven-seat bet area. A join must succeed before the strip can be drawn, because addRoomList does
 * nothing while currentRoom is 0. The class also narrows the accepted bet types when opposite
 * betting is on, moves the room-list icon above the trends panel, and resumes video or squeezing
 * after sound and card events.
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
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatLongUIVirtualSqueezeBaccaratGame extends NormalLongUIVirtualSqueezeBaccaratGame {
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    /**
     * Stays 0 until the first joinroomsuccess, and addRoomList draws nothing until then.
     */
    private int currentRoom = 0;
    /**
     * Last list received in roomlist. Each entry is read as a pair: item[0] is matched against
     * currentRoom, and item[1] must be below 7 for another room to be listed.
     */
    private int[][] roomList;
    /**
     * Latest room bet message, cached even when it is for another room so that setRoomBetInfo can
     * apply it after a later join.
     */
    private Message roomBetMsg;
    /**
     * Built from roomBetMsg for the current room and set to null on a room change, so
     * roombetsucceed skips updates until fresh room info arrives.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;
    private int currentSeat = 0;

    public SevenSeatLongUIVirtualSqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_virtual_long_ui_squeeze_baccarat;
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Opening the strip first asks the server for a fresh list. The reply comes back through
        // roomlist, which rebuilds the items, and the arrow icon shows whether the strip is open.
        if (layoutRoomList.getVisibility() == View.VISIBLE) {
            layoutRoomList.setVisibility(View.GONE);
            icRoomList.setImageResource(R.drawable.arrow_up);
        } else {
            requestRoomList();
            layoutRoomList.setVisibility(View.VISIBLE);
            icRoomList.setImageResource(R.drawable.arrow_down);
        }
    }

    private void requestRoomList() {
        // The reply is handled asynchronously in roomlist(int[][]). Expects mPlayer.currentGame to
        // be non-null.
        Message msg = Message.create("roomlist");
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    private void addRoomList() {
        // Rebuilds the strip. The current room is inserted at index 0 so it always comes first and
        // gets no click handler, and entries that are null or not of length 2 are skipped. With
        // currentRoom 2 and entries {1,2}, {2,5}, {3,7}: room 2 goes first, room 1 is appended
        // with a handler, and room 3 is dropped because 7 is not below 7.
        if (currentRoom > 0 && roomList != null) {
            layoutRoomListItem.removeAllViews();
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (int[] item : roomList) {
                if (item != null && item.length == 2) {
                    boolean isCurrent = item[0] == currentRoom;
                    if (isCurrent) {
                        SevenSeatRoomItem itemView = new SevenSeatRoomItem(getContext(), item, true);
                        layoutRoomListItem.addView(itemView, 0);
                    } else if (item[1] < 7) {
                        SevenSeatRoomItem itemView = new SevenSeatRoomItem(getContext(), item, false);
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

    // Switching rooms is only allowed while no bet has been placed.
    private void enterRoom(int room) {
        // Requests for the room already joined, or with missing player or views, are ignored. The
        // strip closes at once, but currentRoom changes only when joinroomsuccess arrives.
        if (mPlayer != null && mPlayer.currentGame != null && room != currentRoom) {
            if (summary != null && layoutRoomList != null && icRoomList != null) {
                if (summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
                    Message msg = Message.create("enterroom");
                    msg.content.put("table", mPlayer.currentGame.tableId);
                    msg.content.put("room", room);
                    mClient.send(msg);
                    layoutRoomList.setVisibility(View.GONE);
                    icRoomList.setImageResource(R.drawable.arrow_up);
                }
            }
        }
    }

    @Override
    protected void joinroomsuccess(int room, int seat) {
        // Clearing the info on a room change stops roombetsucceed from applying bets to the old
        // room's data.
        if (room != currentRoom) {
            sevenSeatItemInfo = null;
        }
        currentRoom = room;
        currentSeat = seat;
        // Refreshes the strip for the new room and reapplies any cached roomBetMsg, which takes
        // effect only if that message names the room just joined.
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @Override
    protected void roombetinfo(Message message) {
        // Cached before the room check inside setRoomBetInfo, so info that arrives ahead of the
        // join is not lost.
        roomBetMsg = message;
        setRoomBetInfo();
    }

    @Override
    protected void roombetsucceed(Message message) {
        // Works only after roombetinfo has built sevenSeatItemInfo. Bets reported for any room
        // other than currentRoom are ignored.
        if (betArea instanceof SevenSeatBaccaratBetArea && message != null && sevenSeatItemInfo != null) {
            if (message.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo.setRoomBet(message);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected void roomlist(int[][] roomlist) {
        // A null list is ignored and the previously received list is kept.
        if (roomlist != null) {
            roomList = roomlist;
            addRoomList();
        }
    }

    @Override
    protected String getBetFrom() {
        return "7s_android";
    }

    @Override
    protected int scaleBetAreaFullWidth(int fullWidth) {
        // The base class computes the width first. Positive widths then place the icon container
        // right-aligned above the trends panel. For example, a 20 px padding, a width of 300 and 2
        // units that convert to 4 px give a 324 px bottom margin. The width is returned unchanged.
        fullWidth = super.scaleBetAreaFullWidth(fullWidth);
        LinearLayout leftLayout = (LinearLayout) findViewById(R.id.layout_icon_room_list);
        if (fullWidth > 0 && leftLayout != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) + fullWidth + Configuration.toPixels(2);
            params.rightMargin = Configuration.toPixels(10);
            leftLayout.setLayoutParams(params);
        }
        return fullWidth;
    }

    private void setRoomBetInfo() {
        // A new SevenSeatItemInfo replaces the old one each time, so the bet area is rebuilt from
        // the full message. Messages for other rooms, or a bet area of another type, leave it
        // untouched.
        if (betArea instanceof SevenSeatBaccaratBetArea && roomBetMsg != null) {
            if (roomBetMsg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo = new SevenSeatItemInfo();
                sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
                ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // Only a finished "speak" phase returns the video to idle and restarts playback. Other
        // states are left as they are.
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";
            playVideo();
        }
    }

    @Override
    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        // Reveals the card at the event's position and hides the squeeze card. The next card is
        // squeezed only when squeezing is enabled.
        revealCard(event.getPos());
        hideSqueezeCard(1000L, true);
        if (enableSqueeze) {
            nextSqueezeCard();
        }
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // When opposite betting is on and betting is open, a stake on only one of banker or player
        // removes the other side. For example, banker 100 and player 0 drops PLAYER. Both sides
        // staked, or neither, falls through to all six types.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            } else if (player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
            }
        }
        return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.BANKER, BaccaratTypes.TIE, BaccaratTypes.PLAYER_PAIR, BaccaratTypes.BANKER_PAIR, BaccaratTypes.SUPER6));
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException if the layout's bet area is not a
        // SevenSeatBaccaratBetArea.
        ba = (SevenSeatBaccaratBetArea) betArea;
        setupBetArea();
    }
}
