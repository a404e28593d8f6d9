/*
 * Dialog that shows one table's good-road game view and feeds server messages into it. newInstance
 * sets the table and limit. onCreateView injects dependencies, resolves the limit and builds the
 * game view for the table's game name. onStart sends "enter" and initialises the view and chips,
 * and onStop sends "exit" and posts EventExitGoodRoadGame. The message handlers keep mHistory and
 * the view in step; every one of them uses mGame, so they need the view to exist between
 * onCreateView and onDestroyView.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.squareup.otto.Bus;

import gameplay.casinomobile.controls.LeftPanelEx;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadFabulous4Game;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadLuckyBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadSevenUpGame;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventExitGoodRoadGame;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import javax.inject.Inject;

public class GoodRoadGameFragment extends DialogFragment {
	public Limit currentLimit;
	@Inject
	Bus mBus;
	@Inject
	Client mClient;
	public GoodRoadGame mGame;
	@Inject
	User mPlayer;
	/**
	 * Round results behind the trend view; null until showTrends or commitsucceed creates it.
	 */
	private RoundResults<GameResult> mHistory;

	private int tableId;
	private long limitId;

	public int getTableId() {
		return tableId;
	}

	/**
	 * Sets the table and limit fields directly on the new instance; onCreateView and onStart read
	 * them.
	 */
	public static GoodRoadGameFragment newInstance(long limitId, int tablenumber) {
		GoodRoadGameFragment f = new GoodRoadGameFragment();
		f.tableId = tablenumber;
		f.limitId = limitId;
		return f;
	}

	public void newShoe() {
		if (mHistory != null && mHistory.value != null)
			mHistory.clear();
		mGame.newShoe();
	}

	/**
	 * Refreshes the game info from a "lastround" message, as the main table does.
	 */
	public void initGameInfo(Message msg) {
		mGame.gameInfo.initWith(msg);
		mGame.setGameInfo(mGame.gameInfo);
	}

	public void betlimit(BetTypeLimit[] value) {
		mGame.gameInfo.betTypeLimits = value;
	}

	public void startbetsucceed(Message message) {
		// The shoe number is compared before it is overwritten below, so a message from a new shoe
		// first resets the game through newShoeFromInfo.
		if (mGame.gameInfo.shoeIndex != message.content.get("shoe").asInt()) {
			mGame.newShoeFromInfo();
		}
		mGame.gameInfo.roundId = message.content.get("roundid").asLong();
		mGame.gameInfo.shoeIndex = message.content.get("shoe").asInt();
		mGame.gameInfo.roundIndex = message.content.get("round").asInt();
		mGame.setGameInfo(mGame.gameInfo);
		mGame.startBet();
	}

	public void rollbacksucceed(Message content) {
		GameResult result = mGame.createResult(content.content);
		// A negative index means no stored round matched, and then neither the game nor the trends
		// are touched. Example: with 10 results, a replacement at index 9 also redoes the rollback
		// and commit on the game, while one at index 4 only redraws the trends.
		int index = mHistory.findAndReplace(result);
		if (index >= 0) {
			Boolean lastGameResult = index == mHistory.value.size() - 1;
			if (lastGameResult) {
				mGame.rollbacksucceed();
				mGame.commitSucceed(result);
			}
			mGame.showTrends(mHistory);
		}

	}

	public void showTrends(Message content) {
		mHistory = mGame.createResults(content);
		mGame.showTrends(mHistory);
	}

	public void setupChips() {
		mGame.rightPanel.chipsPicker.list(currentLimit.chips);
		// A chip remembered for this limit wins; with none stored, the smallest listed chip is
		// selected.
		Double chip = mPlayer.findSelectedChip(currentLimit.id);
		mGame.rightPanel.setSelectedChip(
			chip == null ? mGame.rightPanel.chipsPicker.getSmallestChip() : chip);
	}

	public void commitsucceed(Message content) {
		GameResult result = mGame.createResult(content.content);
		mGame.commitSucceed(result);
		// Creates an empty history for the message's table when no trends have arrived yet, so the
		// first committed round still shows.
		if (mHistory == null || mHistory.value == null) {
			mHistory = new RoundResults<GameResult>();
			mHistory.table = content.tableId();
			mHistory.value = new ArrayList<GameResult>();
		}
		mHistory.add(result);
		mGame.showTrends(mHistory);
	}

	private void enterTable() {
		Message msg = Message.create("enter");
		msg.content.put("table", tableId);
		msg.content.put("limit", limitId);
		mClient.send(msg);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		((BaseActivity) getActivity()).inject(this);
		// Must follow the inject call, because mPlayer is only set there; the chosen limit id is
		// also stored for the table.
		currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
		mPlayer.storeSelectedLimitId(tableId, limitId);
		// The game view type follows the table's configured game name; any other name throws and
		// onCreateView fails.
		if(Configuration.gameName(tableId).equals("baccarat"))
			mGame = new GoodRoadBaccaratGame(getActivity(), tableId);
		else if(Configuration.gameName(tableId).equals("sevenup"))
			mGame = new GoodRoadSevenUpGame(getActivity(), tableId);
		else if(Configuration.gameName(tableId).equals("fabulous4"))
			mGame = new GoodRoadFabulous4Game(getActivity(), tableId);
		else if(Configuration.gameName(tableId).equals("lucky_baccarat"))
			mGame = new GoodRoadLuckyBaccaratGame(getActivity(), tableId);
		else
			throw new IllegalArgumentException(String.format("Table%s is not support.", tableId));
		
		((BaseActivity) getActivity()).inject(mGame);
		// The game view itself becomes the dialog's content, and it has been injected before being
		// returned.
		return mGame;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mGame != null) {
			mGame.exit();
			mGame = null;
		}
		// Dispose
		Runtime.getRuntime().gc();
	}

	@Override
	public void onStart() {
		super.onStart();
		Point size = new Point();
		getActivity().getWindowManager().getDefaultDisplay().getSize(size);
		getDialog().getWindow().setLayout(size.x, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Marks this table as the one shown; onStop resets the marker to -1.
		Configuration.id_good_road_game_showing = tableId;
		SoundManager.stopAll();
		// The enter request is sent before the game view is initialised and the chips are listed
		// from currentLimit.
		enterTable();
		mGame.init();
		setupChips();
	}

	@Override
	public void onStop() {
		super.onStop();
		Configuration.id_good_road_game_showing = -1;
		Message msg = Message.create("exit");
		msg.content.put("table", tableId);
		mClient.send(msg);
		if(mBus != null)
			mBus.post(new EventExitGoodRoadGame(tableId));
	}
}
