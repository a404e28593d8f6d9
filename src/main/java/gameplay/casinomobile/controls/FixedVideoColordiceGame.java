/*
 * Runs a colour-dice table in portrait with the video fixed at full width across the top and the
 * bet area below it. setupPortraitLayout measures the screen, sizes the desk and video, and stores
 * the sizes that scaleBetArea needs. scaleBetArea switches the bet area between a compact
 * placement under the video and a full-size fit. It is called again after finish, startBet,
 * stopBet and video toggles, so the placement follows the round status and whether video is shown.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class FixedVideoColordiceGame extends ColordiceGame{
    @BindView(R.id.dice_container)
    RelativeLayout diceContainer;

    /**
     * Tri-state: null before the first placement, true in full-size mode, false in compact mode.
     * It lets scaleBetArea skip applying the same mode twice.
     */
    private Boolean isBetAreaZoom = null;
    private int video_height = 0;
    private int remain_bet_area = 0;
    /**
     * Height of the time field, kept because scaleBetArea adds it back to the space it can use.
     */
    private int timer_field = 0;

    public FixedVideoColordiceGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_video_colordice;
    }

    // Shrinks the bet area below the video while it plays outside betting, otherwise fits it into the remaining space
    private void scaleBetArea() {
        // All of these are set by setupPortraitLayout, so the method does nothing before that has
        // run.
        if(betarea_width == 0 || betarea_height == 0 || screen_width == 0 || video_height == 0 || remain_bet_area == 0 || diceContainer == null || betArea == null || videoPlayer == null)
            return;
        RelativeLayout.LayoutParams diceParams = (RelativeLayout.LayoutParams) diceContainer.getLayoutParams();
        // Compact mode applies whenever betting is not open and video is shown. Otherwise the area
        // is fitted at full size.
        if (gameInfo.status != GameInfo.START_BET && mPlayer.showVideo) {
            if (isBetAreaZoom != null && !isBetAreaZoom)
                return;
            diceParams.topMargin = video_height - Configuration.toPixels(50);
            diceContainer.setLayoutParams(diceParams);
            // Scales so the area's height fills the space between the video's bottom and the
            // bottom padding plus two button margins; its translationY is then video_height.
            float scale_rate = (float) (remain_bet_area + timer_field - video_height - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2) / betArea.getHeight();

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale_rate);
            betArea.setScaleY(scale_rate);
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_offset_left_port) - betArea.getWidth() * scale_rate) / 2);
            betArea.setTranslationY(video_height);

            isBetAreaZoom = false;
        } else {
            if (isBetAreaZoom != null && isBetAreaZoom)
                return;
            diceParams.topMargin = Configuration.toPixels(10);
            diceContainer.setLayoutParams(diceParams);
            // Uses the smaller fit ratio, then places the scaled area so its bottom sits above the
            // bottom padding and the two button margins.
            float scale_rate = Math.min(betarea_width / (float) betArea.getWidth(), betarea_height / (float) betArea.getHeight());
            float scaledWidth = betArea.getWidth() * scale_rate;

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale_rate);
            betArea.setScaleY(scale_rate);
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_offset_left_port)  - (scaledWidth)) / 2);
            betArea.setTranslationY(remain_bet_area + timer_field - betArea.getHeight() * scale_rate - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2);

            isBetAreaZoom = true;
        }
    }

    /**
     * Runs after the parent updates the round state, so the placement reflects the new status.
     */
    public void finish() {
        super.finish();
        scaleBetArea();
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    protected void setupPortraitLayout() {
        timer_field = findViewById(R.id.time_field).getHeight();
        int header_height = timer_field + summary.getHeight() + trendsPanel.getHeight();
        screen_width = getWidth();
        screen_height = getHeight();
        // The video takes the full width at a 0.625 ratio: a 1080-wide screen gives a video height
        // of 675.
        video_height = (int) (screen_width * 0.625f);
		if (Configuration.isLongHeightScreen(getContext())) {
			header_height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
			screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
		}
        remain_bet_area = getHeight() - header_height;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        // The desk is 70% of the video box and is offset by 15% on each axis to centre it, for
        // example 162 px across on a 1080-wide screen.
        layoutParams.width = (int) (screen_width * 0.7);
        layoutParams.height = (int) (video_height * 0.7);
        desk.setLayoutParams(layoutParams);
        desk.setTranslationX((float) (screen_width * 0.3) / 2);
        desk.setTranslationY((float) (video_height * 0.3) / 2);

        layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = video_height;
		Space videoSpace = (Space)findViewById(R.id.video_placeholder_port);
		if(videoSpace != null) {
			// The placeholder receives the same params object as the player, so it reserves the
			// video's height in the layout.
			videoSpace.setLayoutParams(layoutParams);
		}

        // The viewport is 1.8 times the video height wide (1215 for 675), independent of the view
        // width.
        videoPlayer.setViewport(0, 0, (int) (video_height * 1.8f) , video_height);
        videoPlayer.setLayoutParams(layoutParams);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_padding_height_port);

        // Placement comes before the area is made visible, so it appears already scaled.
        scaleBetArea();

        betArea.setVisibility(View.VISIBLE);
    }

    public void startBet() {
        super.startBet();
        scaleBetArea();
    }

    public void stopBet() {
        super.stopBet();
        scaleBetArea();
    }

    protected void toggleVideo(boolean showVideo) {
        if(showVideo){
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(View.VISIBLE);
            CommonUtils.showView(layoutGameMode, View.VISIBLE);
        } else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(View.INVISIBLE);
            CommonUtils.showView(layoutGameMode, View.GONE);
        }

        // With video off, the desk is visible only during STOP_BET, which overrides the assignment
        // just above.
        mPlayer.showVideo = showVideo;
        desk.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
        if (!mPlayer.showVideo)
            desk.setVisibility(gameInfo.status != GameInfo.STOP_BET ? View.INVISIBLE : View.VISIBLE);

        if(videoToggleButton != null) {
            if (showVideo)
                videoToggleButton.setImageResource(R.drawable.btn_video_on);
            else
                videoToggleButton.setImageResource(R.drawable.btn_video_off);
            // Video state changes the scaleBetArea mode, but the re-placement runs only when the
            // toggle button exists.
            scaleBetArea();
        }
    }
}
