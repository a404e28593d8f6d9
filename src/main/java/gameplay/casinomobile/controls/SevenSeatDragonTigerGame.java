/*
 * Adds a room picker and per-room bet display to the dragon tiger table. Server callbacks
 * (joinroomsuccess, roomlist, roombetinfo, roombetsucceed) update currentRoom, currentSeat,
 * roomList, roomBetMsg and sevenSeatItemInfo, and the room bet info is then pushed into the
 * seven-seat dragon tiger bet area. Opening the room list asks the server for fresh data, and
 * tapping another room sends "enterroom" only while no bet is placed. Nothing is listed until a
 * join succeeds, because currentRoom starts at 0.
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

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.betarea.SevenSeatDragonTigerBetArea;
import gameplay.casinomobile.controls.custom.SevenSeatRoomItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class SevenSeatDragonTigerGame extends DragonTigerGame {
	/**
	 * Last room list received, sorted in place by addRoomList; usable entries hold exactly two
	 * ints, with the room id first.
	 */
	private int[][] roomList;
	/**
	 * Stays 0 until joinroomsuccess, which keeps the room list empty until then.
	 */
	private int currentRoom = 0;
	@BindView(R.id.ic_room_list)
	ImageView icRoomList;
	@BindView(R.id.layout_room_list)
	HorizontalScrollView layoutRoomList;
	@BindView(R.id.layout_room_list_item)
	LinearLayout layoutRoomListItem;
	@BindView(R.id.tv_room_number)
	TextView tvRoomNumber;
	private int currentSeat = 0;
	/**
	 * Rebuilt from each matching roomBetMsg and cleared when the room changes, so bets from
	 * another room are never merged in.
	 */
	private SevenSeatItemInfo sevenSeatItemInfo;
	/**
	 * Latest room bet message, kept so that a later join can still apply it.
	 */
	private Message roomBetMsg;

	public SevenSeatDragonTigerGame(Context context, int layoutId) {
		super(context, layoutId);
	}

	/**
	 * Example: currentRoom 2 and sorted list [[1,4],[2,6],[3,7]] gives room 2 first, then room 1,
	 * and room 3 is dropped.
	 */
	private void addRoomList() {
		if (currentRoom > 0 && roomList != null) {
			layoutRoomListItem.removeAllViews();
			CommonUtils.sortSevenSeatRoomList(roomList);
			for (int[] roomInfo : roomList) {
				if (roomInfo != null && roomInfo.length == 2) {
					boolean current = roomInfo[0] == currentRoom;
					if (current) {
						SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), roomInfo, current);
						// Index 0 keeps the current room first; it has no click listener.
						layoutRoomListItem.addView(item, 0);
					} else {
						// other rooms are listed only while they still have a free seat
						if (roomInfo[1] < 7) {
							SevenSeatRoomItem item = new SevenSeatRoomItem(getContext(), roomInfo, current);
							item.setOnRoomClick(new SevenSeatRoomItem.OnRoomItemClick() {
								@Override
								public void onRoomClick(int roomId) {
									enterRoom(roomId);
								}
							});
							layoutRoomListItem.addView(item);
						}
					}
				}
			}
		}
	}

	/**
	 * Ignores the tap when the game is unknown, the room is already current, or any bet is on the
	 * table. currentRoom changes later, in joinroomsuccess.
	 */
	private void enterRoom(int roomId) {
		if (mPlayer != null && mPlayer.currentGame != null&&roomId!=currentRoom) {
			if (summary != null && layoutRoomList != null && icRoomList != null) {
				if (summary.getTotalBet().compareTo(BigDecimal.ZERO) <= 0) {
					Message message = Message.create("enterroom");
					message.content.put("table", mPlayer.currentGame.tableId);
					message.content.put("room", roomId);
					mClient.send(message);
					layoutRoomList.setVisibility(GONE);
					icRoomList.setImageResource(R.drawable.arrow_up);
				}
			}

		}
	}

	/**
	 * Needs mPlayer.currentGame to be set; the server's reply arrives through roomlist.
	 */
	private void requestRoomList() {
		Message message = Message.create("roomlist");
		message.content.put("table", mPlayer.currentGame.tableId);
		mClient.send(message);
	}

	/**
	 * Uses the stored message only when its "room" equals currentRoom, replacing any earlier info.
	 */
	private void setRoomBetInfo() {
		if (betArea instanceof SevenSeatDragonTigerBetArea) {
			if (roomBetMsg != null && roomBetMsg.content.get("room").asInt() == currentRoom) {
				sevenSeatItemInfo = new SevenSeatItemInfo();
				sevenSeatItemInfo.setRoomBetInfo(roomBetMsg.content);
				((SevenSeatDragonTigerBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_seven_seat_dragontiger;
	}

	@Override
	protected ArrayList<String> getAcceptBets() {
		return new ArrayList<String>(Arrays.asList(DragonTigerTypes.DRAGON, 
				DragonTigerTypes.TIGER, DragonTigerTypes.DRAGON_EVEN,
				DragonTigerTypes.DRAGON_ODD, DragonTigerTypes.TIGER_EVEN,
				DragonTigerTypes.TIGER_ODD));
	}

	@OnClick(R.id.layout_icon_room_list)
	public void onIconRoomListClick() {
		SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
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
	protected void setupBetAreas() {
		// The cast throws if the bet area is not the seven-seat dragon tiger type; ba is set
		// before setupBetArea.
		ba = (SevenSeatDragonTigerBetArea) betArea;
		setupBetArea();
	}

	@Override
	protected int scaleBetAreaFullWidth(int width) {
		int betAreaHeight = super.scaleBetAreaFullWidth(width);
		LinearLayout layoutRoom = (LinearLayout) findViewById(R.id.layout_icon_room_list);
		if (betAreaHeight > 0 && layoutRoom != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ABOVE, R.id.trends_panel);
			params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			params.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) + betAreaHeight + Configuration.toPixels(2);
			params.rightMargin = Configuration.toPixels(10);
			layoutRoom.setLayoutParams(params);
		}
		return betAreaHeight;
	}

	@Override
	protected void joinroomsuccess(int roomId, int seatId) {
		if (roomId != currentRoom) {
			sevenSeatItemInfo = null;
		}
		currentRoom = roomId;
		currentSeat = seatId;
		requestRoomList();
		setRoomBetInfo();
		tvRoomNumber.setText(String.valueOf(currentRoom));
	}

	@Override
	protected void roombetinfo(Message roomBetMsg) {
		this.roomBetMsg = roomBetMsg;
		setRoomBetInfo();
	}

	@Override
	protected void roombetsucceed(Message roomBetMsg) {
		if (betArea instanceof SevenSeatDragonTigerBetArea && roomBetMsg != null && sevenSeatItemInfo != null) {
			if (roomBetMsg.content.get("room").asInt() == currentRoom) {
				sevenSeatItemInfo.setRoomBet(roomBetMsg);
				((SevenSeatDragonTigerBetArea) betArea).setRoomBetInfo(sevenSeatItemInfo, gameInfo, currentSeat);
			}
		}
	}

	@Override
	protected void roomlist(int[][] roomList) {
		if (roomList != null) {
			this.roomList = roomList;
			addRoomList();
		}
	}

	@Override
	protected String getBetFrom() {
		return "7s_android";
	}
}
