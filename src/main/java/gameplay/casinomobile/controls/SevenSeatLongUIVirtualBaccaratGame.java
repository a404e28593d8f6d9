/*
 * Adds seven-seat room handling to the long-layout virtual baccarat table: a strip of joinable
 * rooms, room switching, and display of the other seats' bets. Server callbacks drive the flow.
 * joinroomsuccess records room and seat, requests the room list and reapplies any stored bet
 * snapshot. roomlist rebuilds the strip, roombetinfo stores a full snapshot, and roombetsucceed
 * patches it with single bets. Incremental updates are only shown after a snapshot for the current
 * room has arrived. A room switch is only requested while the total bet is zero. A
 * sound-completion handler also moves the video from its speaking state back to idle.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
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
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatLongUIVirtualBaccaratGame extends NormalLongUIVirtualBaccaratGame {
    /**
     * Each entry is [room number, occupant count]. Entries that are null or not of length 2 are
     * skipped when drawing.
     */
    private int roomList[][];//房间列表 ,[i][0]是房间号,[i][1]是房间人数
    private Message roomBetMsg;//房间内投注信息
    private int currentSeat = 0;// 当前位置
    /**
     * 0 means no room has been joined yet, and the strip is not drawn in that state.
     */
    private int currentRoom = 0;// 当前房号
    /**
     * Null until a bet snapshot for the current room is applied, and reset when joining a
     * different room. roombetsucceed ignores broadcasts while it is null.
     */
    private SevenSeatItemInfo sevenSeatItemInfo;

    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.ic_room_list)
    ImageView icRoomList;
    @BindView(R.id.layout_room_list)
    HorizontalScrollView layoutRoomList;
    @BindView(R.id.layout_room_list_item)
    LinearLayout layoutRoomListItem;

    public SevenSeatLongUIVirtualBaccaratGame(Context context, int gameType) {
        super(context, gameType);
    }

    // 添加房间列表
    private void addRoomList() {
        // removeAllViews makes each room-list reply replace the strip rather than add to it.
        if (currentRoom > 0 && roomList != null) {
            layoutRoomListItem.removeAllViews();
            // The sort works in place, but the current room is always inserted at index 0.
            // Example: with currentRoom 2 and entries [2,6], [4,7], [8,3], room 2 appears first,
            // room 8 follows, and room 4 is omitted since 7 is not below 7.
            CommonUtils.sortSevenSeatRoomList(roomList);
            for (final int[] i : roomList) {
                if (i == null || i.length != 2) continue;
                boolean isCurrentRoom = i[0] == currentRoom;
                if (isCurrentRoom) {//添加当前房间要放到最左侧
                    SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), i, isCurrentRoom);
                    // The current room is drawn without a click handler.
                    layoutRoomListItem.addView(item, 0);
                } else if (i[1] < 7) {//人数小于7的房间才显示
                    SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), i, isCurrentRoom);
                    item.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
                        @Override
                        public void onRoomClick(int roomNumber) {
                            enterRoom(roomNumber);
                        }
                    });
                    layoutRoomListItem.addView(item);
                }
            }
        }
    }

    //进入房间
    private void enterRoom(int roomNumber) {
        // The request is sent here, but currentRoom only changes once joinroomsuccess confirms the
        // move.
        if (mPlayer == null || mPlayer.currentGame == null) return;
        //若进入的是当前房间，返回
        if (roomNumber != currentRoom) {
            if (summary == null || layoutRoomList == null || icRoomList == null)
                return;
            // A zero total sends the request and collapses the strip. A positive total ignores the
            // tap and leaves the strip open.
            if (summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {//没有投注时才能切换房间
                Message msg = Message.create("enterroom");
                msg.content.put("table", mPlayer.currentGame.tableId);
                msg.content.put("room", roomNumber);
                mClient.send(msg);
                layoutRoomList.setVisibility(GONE);
                icRoomList.setImageResource(R.drawable.arrow_up);
            }
        }
    }

    // 请求房间列表
    private void requestRoomList() {
        // Answered through roomlist. It is sent on each join and each time the strip opens.
        Message msg = Message.create("roomlist");
        msg.content.put("table", mPlayer.currentGame.tableId);
        mClient.send(msg);
    }

    // 设置房间内全部投注信息
    private void setRoomBetInfo() {
        // Replaces sevenSeatItemInfo with a fresh copy of the snapshot, so earlier incremental bet
        // updates are lost each time it runs.
        if (!(betArea instanceof SevenSeatBaccaratBetArea))
            return;
        // A snapshot for a different room stays stored, and it is applied if a later join makes
        // that room current.
        if (roomBetMsg == null || roomBetMsg.content.get("room").asInt() != currentRoom)
            return;// 房间信息错误
        sevenSeatItemInfo = new SevenSeatItemInfo();
        sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
        ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
    }

    @Override
    protected String getBetFrom() {
        // Tag sent as the bet source for this client type.
        return "7s_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_seven_seat_virtual_normal_long_ui_baccarat;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        ArrayList<String> betList;
        // With opposite betting on and betting open, staking only banker or only player removes
        // the other side. The pair and SUPER6 options stay in every case. Example: player 50 and
        // banker 0 gives PLAYER, TIE, both pairs and SUPER6.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankAmount = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal playerAmount = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (bankAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0)
                betList = new ArrayList<>(Arrays.asList(
                        BaccaratTypes.BANKER,
                        BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR,
                        BaccaratTypes.BANKER_PAIR,
                        BaccaratTypes.SUPER6));
            else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankAmount.compareTo(BigDecimal.ZERO) == 0)
                betList = new ArrayList<>(Arrays.asList(
                        BaccaratTypes.PLAYER,
                        BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR,
                        BaccaratTypes.BANKER_PAIR,
                        BaccaratTypes.SUPER6));
            else
                betList = new ArrayList<>(Arrays.asList(
                        BaccaratTypes.PLAYER,
                        BaccaratTypes.BANKER,
                        BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR,
                        BaccaratTypes.BANKER_PAIR,
                        BaccaratTypes.SUPER6));
        } else {
            betList = new ArrayList<>(Arrays.asList(
                    BaccaratTypes.PLAYER,
                    BaccaratTypes.BANKER,
                    BaccaratTypes.TIE,
                    BaccaratTypes.PLAYER_PAIR,
                    BaccaratTypes.BANKER_PAIR,
                    BaccaratTypes.SUPER6));
        }
        return betList;
    }

    @Override
    protected void joinroomsuccess(int roomNumber, int seatNumber) {//进房成功
        // The comparison needs the old currentRoom, and setRoomBetInfo needs the new one. That is
        // why the reset comes first and the reapply comes after the update.
        if (roomNumber != currentRoom) sevenSeatItemInfo = null;
        currentRoom = roomNumber;
        currentSeat = seatNumber;
        requestRoomList();
        setRoomBetInfo();
        tvRoomNumber.setText(String.valueOf(currentRoom));
    }

    @OnClick(R.id.layout_icon_room_list)
    public void onIconRoomListClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // Each opening asks for a fresh list, and the strip refreshes when the reply arrives.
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
    @Subscribe
    public void onSoundCompletion(EventSoundOnCompletion event){
        // While audio is held, a finished sound leaves the video state untouched.
        if (isholdOnAudio){
            return;
        }
        // videoStatus is set to idle before playVideo, so playVideo sees the idle state.
        if(videoStatus.equals("speak")){
            videoStatus = "idle" ;
            playVideo();
        }
    }

    @Override
    protected void roombetinfo(Message msg) {//房间投注信息
        // Kept whatever its room, so a later join to that room can use it.
        roomBetMsg = msg;
        setRoomBetInfo();
    }

    @Override
    protected void roombetsucceed(Message msg) {//房间内投注广播
        if (!(betArea instanceof SevenSeatBaccaratBetArea))
            return;
        // Ignored until a snapshot exists, and for broadcasts from other rooms.
        if (msg != null && sevenSeatItemInfo != null && msg.content.get("room").asInt() == currentRoom) {
            sevenSeatItemInfo.setRoomBet(msg);
            ((SevenSeatBaccaratBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
        }
    }

    @Override
    protected void roomlist(int[][] rooms) {
        // A null list keeps the previous one and the strip as drawn.
        if (rooms != null) {
            roomList = rooms;
            addRoomList();
        }
    }

    @Override
    protected int scaleBetAreaFullWidth(int fullWidth) {
        // Puts the room-list icon above the trends panel at the right edge, raised by the scaled
        // bet-area height. Example: a padding of 20px, a width of 280 and
        // Configuration.toPixels(2) of 4 give a bottom margin of 304px. A width of 0 or less keeps
        // the old placement.
        int width = super.scaleBetAreaFullWidth(fullWidth);
        LinearLayout layout		= (LinearLayout)findViewById(R.id.layout_icon_room_list);
        if (width > 0 && layout != null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) + width + Configuration.toPixels(2);
            lp.rightMargin = Configuration.toPixels(10);
            layout.setLayoutParams(lp);
        }
        return width;
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws unless betArea is a SevenSeatBaccaratBetArea. ba has to be assigned
        // before setupBetArea uses it.
        ba = ((SevenSeatBaccaratBetArea) betArea);
        setupBetArea();
    }
}
