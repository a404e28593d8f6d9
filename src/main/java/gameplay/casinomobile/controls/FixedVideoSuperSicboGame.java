/*
 * Portrait sic bo view with a video strip whose height is 0.625 of the view width.
 * setupPortraitLayout stores that height and the space left for betting, then sizes the desk, the
 * video and the bet area bounds. After that it calls scaleBetArea and shows the bet area.
 * scaleBetArea switches between a bet area fitted to its bounds and a shrunk one under the video,
 * and it moves the dice container to match. In both states the bet area's bottom edge lands on the
 * same line. startBet, stopBet and finish re-run it after the base class acts, as does toggleVideo
 * when a toggle button is bound.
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

public class FixedVideoSuperSicboGame extends SuperSicboGame {

    /**
     * Optional binding that stays null if the layout has no dice_container, in which case
     * scaleBetArea does nothing.
     */
    @BindView(R.id.dice_container) RelativeLayout diceContainer;

    /**
     * Null until the first scaleBetArea pass, so that pass always applies; true marks the fitted
     * layout and false the shrunk one.
     */
    private Boolean isBetAreaZoom = null;
    /**
     * Both sizes are set only by setupPortraitLayout; while they are still zero, scaleBetArea
     * returns at once.
     */
    private int video_height = 0;
    private int remain_bet_area = 0;
    private int timer_field = 0;

    public FixedVideoSuperSicboGame(final Context context, final int tableId) {
        super(context, tableId);
    }

    private void scaleBetArea() {
        if (betarea_width == 0 || betarea_height == 0 || screen_width == 0 || video_height == 0 || remain_bet_area == 0) return;
        if (diceContainer == null || betArea == null || videoPlayer == null) return;

        // The dice container's top margin is changed along with the bet area state.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) diceContainer.getLayoutParams();
        // Shrink the bet area below the video while betting is closed and the video is shown
        if (gameInfo.status != GameInfo.START_BET && mPlayer.showVideo) {
            if(isBetAreaZoom != null && !isBetAreaZoom) return;

            // The dice container sits Configuration.toPixels(50) above the bottom of the video
            // strip.
            lp.topMargin = video_height - Configuration.toPixels(50);
            diceContainer.setLayoutParams(lp);

            // Fits the unscaled height into the band from the video bottom down to the shared
            // bottom line (remain_bet_area + timer_field, less the bottom padding and two button
            // margins); e.g. remain 1400, timer 60, video 675, padding 20, margin 10 and height
            // 900 give (1460 - 675 - 40) / 900, about 0.83.
            float scale = (remain_bet_area + timer_field - video_height
                    - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2) / (float)betArea.getHeight();
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            // Centres the scaled width within the screen width less the left offset dimension.
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - betArea.getWidth() * scale) / 2);
            // The top starts at the video bottom, so with the scale above the bottom edge lands on
            // the shared line.
            betArea.setTranslationY(video_height);

            isBetAreaZoom = false;
        } else {
            if(isBetAreaZoom != null && isBetAreaZoom) return;

            lp.topMargin = Configuration.toPixels(10);
            diceContainer.setLayoutParams(lp);

            // Uniform fit into the bounds: a 1000 x 600 area with bounds 980 x 1300 gives
            // min(0.98, 2.17) = 0.98, so width limits it.
            float scale = Math.min((float)betarea_width/betArea.getWidth(), (float)betarea_height/betArea.getHeight());
            float container_width = betArea.getWidth() * scale;
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - container_width) / 2);
            // Puts the scaled bottom edge on the same line used by the shrunk state, keeping the
            // bet area bottom-aligned.
            betArea.setTranslationY(remain_bet_area + timer_field - betArea.getHeight()*scale
                    - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2);

            isBetAreaZoom = true;
        }
    }

    @Override
    public void finish() {
        super.finish();
        scaleBetArea();
    }

    @Override
    protected void setupPortraitLayout(){
        // Reads measured sizes, so it is only meaningful after layout.
        timer_field = findViewById(R.id.time_field).getHeight();
        int miss = timer_field + 0 + summary.getHeight() + trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();
        // Video height comes from the view width here, e.g. 1080 gives 675.
        video_height = (int) (screen_width * 0.625f);
        if (Configuration.isLongHeightScreen(getContext())) {
            miss += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        remain_bet_area = getHeight() - miss;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        lp.width = (int)(screen_width * 0.7);
        lp.height = (int)(video_height * 0.7);
        desk.setLayoutParams(lp);
        // Shifts the desk by 15% of each dimension so the 70% desk sits centred in the video
        // strip.
        desk.setTranslationX((float)(screen_width * 0.3 / 2));
        desk.setTranslationY((float)(video_height * 0.3 / 2));

        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        videoParams.height = video_height;
        Space videoContainer = findViewById(R.id.video_placeholder_port);
        if (videoContainer != null) {
            videoContainer.setLayoutParams(videoParams);
        }
        // Viewport width is 1.8 times the video height.
        videoPlayer.setViewport(0, 0, (int)(video_height * 1.8f), video_height);
        videoPlayer.setLayoutParams(videoParams);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);
        // There is no separate resize step; scaleBetArea alone fits the bet area to betarea_width
        // and betarea_height.
        scaleBetArea();

        // Shown only after the first scale pass has been attempted.
        betArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void startBet() {
        super.startBet();
        scaleBetArea();
    }

    @Override
    public void stopBet() {
        super.stopBet();
        scaleBetArea();
    }

    @Override
    protected void toggleVideo(final boolean show) {
        if (show) {
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(View.VISIBLE);
            CommonUtils.showView(layoutGameMode, View.VISIBLE);
        } else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(View.INVISIBLE);
            CommonUtils.showView(layoutGameMode, View.GONE);
        }
        mPlayer.showVideo = show;
        // With video on, the desk is hidden; with video off, it is shown only while the status is
        // STOP_BET.
        desk.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        if (!mPlayer.showVideo) {
            desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
        }

        if (videoToggleButton != null) {
            if (show) {
                videoToggleButton.setImageResource(R.drawable.btn_video_on);
            } else {
                videoToggleButton.setImageResource(R.drawable.btn_video_off);
            }
            scaleBetArea();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_video_super_sicbo;
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }
}
