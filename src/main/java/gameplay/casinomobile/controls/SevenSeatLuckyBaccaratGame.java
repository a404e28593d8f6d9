/*
 * Adds seven-seat room handling to the lucky baccarat table: a toggleable strip lists joinable
 * rooms, and tapping one asks the server to switch rooms. Server callbacks (joinroomsuccess,
 * roombetinfo, roombetsucceed, roomlist) update the shared state in currentRoom, currentSeat,
 * roomList, roomBetMsg and sevenSeatItemInfo, and feed room bets into the
 * SevenSeatLuckyBaccaratBetArea. The strip stays empty until a join has set currentRoom above 0.
 * The class also narrows the accepted bet types when opposite betting is on and places the
 * room-list icon above the trends panel.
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

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.betarea.SevenSeatLuckyBaccaratBetArea;
import gameplay.casinomobile.controls.custom.SevenSeatRoomItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatLuckyBaccaratGame extends LuckyBaccaratGame {
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    /**
     * Stays 0 until joinroomsuccess, which blocks addRoomList from drawing.
     */
    private int currentRoom = 0;
    /**
     * Pairs from the server. item[0] is compared with currentRoom, and item[1] must be below 7 for
     * another room to be shown.
     */
    private int[][] roomList;
    /**
     * Kept regardless of which room it names, so a join that arrives later can still apply it.
     */
    private Message roomBetMsg;
    /**
     * Set to null when the room changes, and rebuilt only by setRoomBetInfo.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;
    private int currentSeat = 0;

    public SevenSeatLuckyBaccaratGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_lucky_baccarat;
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Opening requests a new list, whose reply rebuilds the items through roomlist. The arrow
        // shows the open or closed state.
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
        Message msg = Message.create("roomlist");
        // Needs mPlayer.currentGame set. The answer arrives asynchronously in roomlist.
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    private void addRoomList() {
        // The current room goes to index 0 without a click handler. Other rooms are added only
        // when item[1] < 7, and malformed entries are skipped. With currentRoom 5 and entries
        // {4,6}, {5,3}, {6,7}: room 5 is first, room 4 follows, and room 6 is left out.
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
        // Ignores the room already joined. currentRoom changes only on the later joinroomsuccess,
        // not here.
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
        // Prevents bets from the previous room being merged into stale room info.
        if (room != currentRoom) {
            sevenSeatItemInfo = null;
        }
        currentRoom = room;
        currentSeat = seat;
        // Refreshes the list and reapplies the cached room bet message for the new room.
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @Override
    protected void roombetinfo(Message message) {
        // Stored before filtering, so a message for a room not yet joined can be used after the
        // join.
        roomBetMsg = message;
        setRoomBetInfo();
    }

    @Override
    protected void roombetsucceed(Message message) {
        // Requires info from an earlier roombetinfo, and updates only for the current room.
        if (betArea instanceof SevenSeatLuckyBaccaratBetArea && message != null && sevenSeatItemInfo != null) {
            if (message.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo.setRoomBet(message);
                ((SevenSeatLuckyBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected void roomlist(int[][] roomlist) {
        // Null replies leave the stored list unchanged.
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
        // After the base class computes the width, a positive value pins the icon container above
        // the trends panel at the right edge, with its bottom margin set to padding + width + 2
        // converted units.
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
        // Each call replaces sevenSeatItemInfo with one rebuilt from the whole message, but only
        // for the current room and a seven-seat lucky bet area.
        if (betArea instanceof SevenSeatLuckyBaccaratBetArea && roomBetMsg != null) {
            if (roomBetMsg.content.get("room").asInt() == currentRoom) {
                sevenSeatItemInfo = new SevenSeatItemInfo();
                sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
                ((SevenSeatLuckyBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
            }
        }
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // With opposite betting on during START_BET, a stake on only banker hides PLAYER, and a
        // stake on only player hides BANKER. Both lists keep TIE, LUCKY6 and the pairs. Otherwise
        // six literal type codes are returned.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal banker = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
            BigDecimal player = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
            if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(LuckyBaccaratTypes.BANKER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.LUCKY6, LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR));
            } else if (player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(LuckyBaccaratTypes.PLAYER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.LUCKY6, LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR));
            }
        }
        return new ArrayList<>(Arrays.asList("A", "B", "C", "S", "R", "T"));
    }

    @Override
    protected void setupBetAreas() {
        // Throws ClassCastException unless betArea is a SevenSeatLuckyBaccaratBetArea.
        ba = (SevenSeatLuckyBaccaratBetArea) betArea;
        setupBetArea();
    }
}
