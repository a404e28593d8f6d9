/*
 * Portrait dragon-tiger table for live-host play, built on DragonTigerGame. It limits bets to six
 * types and sizes the bet area and trends panel for a vertical screen. It also keeps at most one
 * offline dialog. When the host leaves this table or reports a status that is not online, a
 * non-cancelable dialog appears. Pressing OK clears LiveHostUtils.isLiveHostPriority and reopens
 * the same table through changeTable. Choosing the normal or seven-seat view also clears that flag
 * before the parent handles the click, and exit dismisses any open dialog.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.VerticalDragonTigerBetArea;
import gameplay.casinomobile.controls.custom.VerticalBaccaratTrendOnTouchListener;
import gameplay.casinomobile.controls.trends.TrendsPanel;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class VerticalDragonTigerGame extends DragonTigerGame {

    /**
     * This field is null when no offline dialog exists, and holds at most one dialog at a time.
     */
    AlertDialog dialogOffline;

    @BindView(R.id.img_toggle_trend)
    ImageView toggleTrend;

    public VerticalDragonTigerGame(Context context, int tableType) {
        super(context, tableType);
    }

    /**
     * The dialog is dismissed only if it is showing, but the reference is always dropped, so a
     * second call does nothing more.
     */
    private void closeOfflineDialog() {
        if (dialogOffline != null && dialogOffline.isShowing()) {
            dialogOffline.dismiss();
        }
        dialogOffline = null;
    }

    /**
     * Without gameInfo there is no table id, so neither the flag nor the table changes.
     */
    private void goToTableNormal() {
        if (gameInfo != null) {
            LiveHostUtils.isLiveHostPriority = false;
            changeTable(gameInfo.tableId, true);
        }
    }

    private void showOfflineDialog() {
        // The old dialog is closed first, so repeated offline events replace the dialog rather
        // than stacking new ones.
        closeOfflineDialog();
        // With setCancelable(false), back and outside taps cannot close the dialog, so the only
        // way out is OK, which always runs goToTableNormal.
        dialogOffline = new AlertDialog.Builder(getContext())
                .setMessage(getContext().getResources().getString(R.string.live_host_offline))
                .setPositiveButton(getResources().getString(R.string.confirm_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToTableNormal();
                    }
                }).setCancelable(false).show();

    }

    @OnClick(R.id.btn_show_game_mode)
    public void btnShowGameModeClick() {
        showGameMode();
    }

    @Override
    public void exit() {
        // The dialog is dismissed after the parent's exit so that it does not stay on screen once
        // the game has left.
        super.exit();
        closeOfflineDialog();
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Only these six bet types are accepted. They are the dragon and tiger bets plus an even
        // and an odd bet for each side.
        return new ArrayList<String>(Arrays.asList(
                DragonTigerTypes.DRAGON,
                DragonTigerTypes.TIGER,
                DragonTigerTypes.DRAGON_EVEN,
                DragonTigerTypes.DRAGON_ODD,
                DragonTigerTypes.TIGER_EVEN,
                DragonTigerTypes.TIGER_ODD
        ));
    }


    @OnClick(R.id.img_toggle_trend)
    public void iconToggleTrendClick() {
        // INVISIBLE keeps the panel's space in the layout. The icon shows "open" while the panel
        // is hidden and "close" while it is shown.
        if (trendsPanel == null) return;

        if (trendsPanel.getVisibility() == View.VISIBLE) {
            trendsPanel.setVisibility(View.INVISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_open);
        } else {
            trendsPanel.setVisibility(View.VISIBLE);
            toggleTrend.setImageResource(R.drawable.icon_road_close);
        }
    }

    @Override
    protected void liveHostLeave(int tableId) {
        super.liveHostLeave(tableId);
        // The dialog shows only when the departing host is on the current table; for other tables,
        // the event only reaches the parent.
        if (gameInfo != null && gameInfo.tableId == tableId) {
            showOfflineDialog();
        }
    }

    @Override
    protected void livehost(String s) {
        super.livehost(s);

        // Every status string that isLiveHostStatusOnline rejects triggers the dialog, so an
        // unknown value counts as offline.
        if (!LiveHostUtils.isLiveHostStatusOnline(s)) {
            showOfflineDialog();
        }
    }

    @Override
    public void onButtonNormalViewClicked(View obj) {
        // The flag is cleared before super runs, so the parent's view switch already sees priority
        // turned off.
        LiveHostUtils.isLiveHostPriority = false;
        super.onButtonNormalViewClicked(obj);
    }

    @Override
    public void onButtonSevenSeatClicked(View obj) {
        LiveHostUtils.isLiveHostPriority = false;
        super.onButtonSevenSeatClicked(obj);
    }

    @Override
    protected void setupBetAreas() {
        // This replaces the parent's setup without calling it. betArea must be a
        // VerticalDragonTigerBetArea, or the cast throws ClassCastException.
        ba = (VerticalDragonTigerBetArea) betArea;
        setupBetArea();
    }


    @Override
    protected void setupEmoticon() {
        super.setupEmoticon();
        if (emoticonView != null) {
            // The flag is set after super.setupEmoticon, which is the call that may create
            // emoticonView.
            emoticonView.needBackground = true;
        }
    }

    @Override
    protected void setupPortraitLayout() {
        // The scaled height is applied only when it is positive; with zero or a negative value the
        // bet area spacer keeps its current height.
        int fullHeight = scaleBetAreaFullWidth(0);
        if (betAreaSpace != null && fullHeight > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) betAreaSpace.getLayoutParams();
            params.height = fullHeight;
            betAreaSpace.setLayoutParams(params);
        }

        // getHeight returns 0 before the view is laid out, so the touch listener gets 0 if this
        // runs too early.
        int height = layoutMainContent.getHeight();

        // The instanceof test also fails when trendsPanel is null, so no listener is attached in
        // that case.
        if (trendsPanel instanceof TrendsPanel) {
            VerticalBaccaratTrendOnTouchListener onTouchListener = new VerticalBaccaratTrendOnTouchListener(height);
            trendsPanel.setOnTouchListener(onTouchListener);
            ((TrendsPanel) trendsPanel).setParentListener(trendsPanel, onTouchListener);
        }
    }

    @Override
    public void showToast(String message) {
        // No toast appears while the good-road view is showing or when the view has no context.
        if (Configuration.isGoodRoadShowing()) return;
        if (getContext() == null) return;

        // Despite the name xOffset, this value is passed as the y offset, so it sets how far below
        // the top the centered toast appears.
        int xOffset = UIUtils.getToastMessageLiveHostTop(ba, goodRoadPlaceHolder, getContext());

        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, xOffset);
        toast.show();
    }

    @Override
    protected void toggleVideo(boolean visible) {
        if (videoPlayer == null) return;

        // Stopping first restarts the stream with a URL built from the table id and host schedule.
        // The cards panel and card holders switch to the opposite visibility of the video, so that
        // either the video with card holders or the cards panel is visible.
        if (visible) {
            videoPlayer.stop();
            videoPlayer.play(LiveHostUtils.getLiveHostVideoUrl(gameInfo.tableId, mPlayer.hostSchedule));
            videoPlayer.setVisibility(View.VISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_on);
        } else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(View.INVISIBLE);
            videoToggleButton.setImageResource(R.drawable.btn_video_off);
        }
        mPlayer.showVideo = visible;
        cardsPanel.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
        cardsHolderDragon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        cardsHolderTiger.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected String getBetFrom() {
        // The returned string labels where bets placed from this view come from.
        return "host_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_vertical_dragon_tiger;
    }

    @Override
    public int getOrientation() {
        return 7;
    }

    @Override
    protected boolean isInTableLiveHost() {
        // This view always reports that it is inside a live-host table.
        return true;
    }

    @Override
    protected void setupVideoBackground() {

    }
}
