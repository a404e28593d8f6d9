/*
 * Portrait live-host baccarat table built on BaccaratGame. It supplies its own layout, a
 * sensor-portrait orientation and a host bet tag, and it narrows the accepted bet types when
 * opposite betting is on. It stretches the bet area to full width and drives the trend panel with
 * a vertical touch listener. When the host leaves this table or reports a status that is not
 * online, it shows a non-cancellable dialog whose OK clears the live-host priority flag and
 * reloads the same table; exit dismisses that dialog. The video toggle swaps between the live-host
 * stream and the card panel.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.VerticalBaccaratBetArea;
import gameplay.casinomobile.controls.custom.VerticalBaccaratTrendOnTouchListener;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.UIUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

public class VerticalBaccaratGame extends BaccaratGame {
	@BindView(R.id.img_toggle_trend)
	ImageView toggleTrend;

	/**
	 * Holds at most one offline dialog; showOfflineDialog closes the previous one before replacing
	 * it, and exit clears it.
	 */
	AlertDialog dialogOffline;

	public VerticalBaccaratGame(Context context, int tableId) {
		super(context, tableId);
	}

	/**
	 * With opposite betting configured, once only one of banker or player has a bet,
	 * the other side is no longer accepted
	 */
	@Override
	protected ArrayList<String> getAcceptBets() {
		// Narrowing applies only while betting is open; in any other status the full list
		// including SUPER6 is returned. Example: banker 100 and player 0 gives banker, tie and
		// both pairs, dropping player and also SUPER6.
		if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
			BigDecimal bankerBet = mActionsManager.placedAmount(BaccaratTypes.BANKER);
			BigDecimal playerBet = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
			// compareTo is used rather than equals, so zero amounts with different scales, such as
			// 0 and 0.00, still count as no bet.
			if (bankerBet.compareTo(BigDecimal.ZERO) > 0 && playerBet.compareTo(BigDecimal.ZERO) == 0)
				return new ArrayList<>(Arrays.asList(BaccaratTypes.BANKER, BaccaratTypes.TIE,
						BaccaratTypes.BANKER_PAIR, BaccaratTypes.PLAYER_PAIR));
			// Bets on both sides, or on neither, fall through to the full list.
			if (playerBet.compareTo(BigDecimal.ZERO) > 0 && bankerBet.compareTo(BigDecimal.ZERO) == 0)
				return new ArrayList<>(Arrays.asList(BaccaratTypes.PLAYER, BaccaratTypes.TIE,
						BaccaratTypes.BANKER_PAIR, BaccaratTypes.PLAYER_PAIR));
		}
		return new ArrayList<>(Arrays.asList(
			BaccaratTypes.BANKER,
			BaccaratTypes.PLAYER,
			BaccaratTypes.TIE,
			BaccaratTypes.BANKER_PAIR,
			BaccaratTypes.PLAYER_PAIR,
			BaccaratTypes.SUPER6));
	}

	@Override
	protected String getBetFrom() {
		// Tag sent as the bet origin for this live-host view.
		return "host_android";
	}

	@Override
	protected boolean isInTableLiveHost() {
		return true;
	}

	@Override
	protected int getLayout() {
		return R.layout.fragment_vertical_baccarat;
	}

	@Override
	public int getOrientation() {
		return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	}

	/**
	 * Convert ui for this mode
	 */

	@Override
	protected void setupPortraitLayout() {
		//@1: force full width
		int height = scaleBetAreaFullWidth(0);
		//@2: set new height for betAreaSpace.
		if (betAreaSpace != null && height > 0) {
			// Applied only when the scaling returned a positive height; a result of 0 leaves
			// betAreaSpace at its layout height.
			RelativeLayout.LayoutParams betAreaSpaceParams = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
			betAreaSpaceParams.height = height;
			betAreaSpace.setLayoutParams(betAreaSpaceParams);
		}
		// getHeight returns 0 if the content has not been laid out yet, and the touch listener
		// then receives that 0.
		int contentHeight = layoutMainContent.getHeight();
		if (trendsPanel instanceof TrendsPanel) {
			// The same listener instance is set on the panel directly and also handed to it as its
			// parent listener.
			VerticalBaccaratTrendOnTouchListener trendOnTouchListener = new VerticalBaccaratTrendOnTouchListener(contentHeight);
			trendsPanel.setOnTouchListener(trendOnTouchListener);
			((TrendsPanel)trendsPanel).setParentListener(trendsPanel, trendOnTouchListener);
		}
	}

	@Override
	protected void setupBetAreas() {
		// Throws ClassCastException if the layout's bet area is not a VerticalBaccaratBetArea.
		ba = (VerticalBaccaratBetArea) betArea;
		setupBetArea();
	}

	@Override
	protected void setupEmoticon() {
		super.setupEmoticon();
		if (emoticonView != null)
			emoticonView.needBackground = true;
	}

	/**
	 * UI listeners
	 */

	@OnClick(R.id.img_toggle_trend)
	public void iconToggleTrendClick() {
		// The icon shows what the next tap will do: open while the panel is hidden, close while it
		// is shown.
		if (trendsPanel == null)
			return;
		// Also update icon
		if (trendsPanel.getVisibility() == View.VISIBLE) {
			// INVISIBLE rather than GONE keeps the panel's space in the layout.
			trendsPanel.setVisibility(View.INVISIBLE);
			toggleTrend.setImageResource(R.drawable.icon_road_open);
		}
		else {
			trendsPanel.setVisibility(View.VISIBLE);
			toggleTrend.setImageResource(R.drawable.icon_road_close);
		}
	}

	@OnClick(R.id.btn_show_game_mode)
	public void btnShowGameModeClick() {
		showGameMode();
	}

	/**
	 * View requires to show normal
	 * @param view
	 */
	@Override
	public void onButtonNormalViewClicked(View view) {
		// The priority flag is cleared before delegating, so the parent handler already sees it
		// false.
		LiveHostUtils.isLiveHostPriority = false;
		super.onButtonNormalViewClicked(view);
	}

	/**
	 * View requires to show seven seat
	 * @param view
	 */
	@Override
	public void onButtonSevenSeatClicked(View view) {
		LiveHostUtils.isLiveHostPriority = false;
		super.onButtonSevenSeatClicked(view);
	}

	@Override
	protected void liveHostLeave(int tableId) {
		super.liveHostLeave(tableId);

		// Only a leave event for the table currently shown opens the dialog.
		if (gameInfo != null && gameInfo.tableId == tableId)
			showOfflineDialog();
	}

	@Override
	protected void livehost(String status) {
		super.livehost(status);

		// Any status not reported as online opens the dialog; if one is already open, it is
		// replaced rather than stacked.
		if (!LiveHostUtils.isLiveHostStatusOnline(status))
			showOfflineDialog();
	}

	public void exit() {
		// The dialog is closed after the parent's exit, so it does not remain on screen after
		// leaving the game.
		super.exit();
		closeOfflineDialog();
	}

	private void showOfflineDialog() {
		closeOfflineDialog();
		dialogOffline = new AlertDialog.Builder(getContext())
			.setMessage(getContext().getResources().getString(R.string.live_host_offline))
			.setPositiveButton(getResources().getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
				@Override public void onClick(DialogInterface dialog, int which) {
					// setCancelable(false) means back and outside taps do not dismiss the dialog,
					// so OK leads here unless exit closes it first.
					goToTableNormal();
				}
			})
		.setCancelable(false)
		.show();
	}

	private void closeOfflineDialog() {
		if (dialogOffline != null && dialogOffline.isShowing())
			dialogOffline.dismiss();
		// Reset even when the dialog was already dismissed, so the field never points at a stale
		// dialog.
		dialogOffline = null;
	}

	private void goToTableNormal() {
		if (gameInfo == null)
			return;
		LiveHostUtils.isLiveHostPriority = false;
		// Reloads the same table id after the live-host priority flag has been cleared.
		changeTable(gameInfo.tableId, true);
	}

	@Override
	public void showToast(String text) {
		// Toasts are suppressed while good-road is showing and when no context is available.
		if (Configuration.isGoodRoadShowing())
			return;
		final Context context = getContext();
		if (context == null)
			return;

		// The vertical offset is computed from the bet area and the good-road placeholder, and the
		// toast is anchored to the top at that offset.
		int top = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, context);
		final Toast toast = Toast.makeText(getContext(), text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, top);
		toast.show();
	}

	/**
	 * Left empty so the parent's video background setup is skipped for this layout.
	 */
	@Override
	protected void setupVideoBackground() {
		//override, do nothing
		return;
	}

	@Override
	protected void toggleVideo(boolean showVideo) {
		if (videoPlayer == null)
			return;
		if (showVideo) {
			// Stops any current playback before starting the live-host stream chosen from the
			// table id and the host schedule.
			videoPlayer.stop();
			this.videoPlayer.play(LiveHostUtils.getLiveHostVideoUrl(gameInfo.tableId, mPlayer.hostSchedule));
			this.videoPlayer.setVisibility(View.VISIBLE);
			videoToggleButton.setImageResource(R.drawable.btn_video_on);
		} else {
			videoPlayer.novideo();
			this.videoPlayer.setVisibility(View.INVISIBLE);
			videoToggleButton.setImageResource(R.drawable.btn_video_off);
		}
		// The choice is stored on mPlayer.showVideo.
		mPlayer.showVideo = showVideo;

		// With video on, the cards panel hides and the player and banker card holders show; with
		// video off it is the reverse.
		cardsPanel.setVisibility(showVideo ?     View.INVISIBLE : View.VISIBLE);
		cardsHolderPlayer.setVisibility( showVideo ?  View.VISIBLE :     View.INVISIBLE);
		cardsHolderBanker.setVisibility( showVideo ?  View.VISIBLE :     View.INVISIBLE);

	}
}
