/*
 * Portrait roulette view with a video strip of fixed height at the top. setupPortraitLayout does
 * three things: it sizes the video to 0.625 of its width, centres the desk inside that strip, and
 * works out the room left for the bet area. scaleBetArea then switches the bet area between full
 * size and a shrunk copy placed under the video. The shrunk state is used whenever betting is not
 * open and video is on. startBet, stopBet and finish call scaleBetArea after the base class acts,
 * and toggleVideo does so when a toggle button is bound, so the layout follows each state change.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class FixedVideoSuperRouletteGame extends SuperRouletteGame {

    /**
     * Null until the first scaleBetArea pass, so that pass always applies; true marks the
     * full-size layout and false the shrunk one, letting repeat calls in the same state return
     * without touching the view.
     */
    private Boolean isBetAreaZoom = null;
    private int timer_field = 0;

    public FixedVideoSuperRouletteGame(final Context context, final int tableId) {
        super(context, tableId);
    }

    private void scaleBetArea() {
        // Nothing is done until the sizes are known; setupPortraitLayout sets all three and then
        // calls this method itself.
        if (betarea_width == 0 || betarea_height == 0 || screen_width == 0) return;
        if (betArea == null || videoPlayer == null) return;

        // Shrink the bet area below the video while betting is closed and the video is shown
        if (gameInfo.status != GameInfo.START_BET && mPlayer.showVideo) {
            // Already shrunk, so the call returns instead of reapplying the same transform.
            if(isBetAreaZoom != null && !isBetAreaZoom) return;

            // Target height is the bet area minus the video strip, adjusted by the top offset and
            // four button margins, taken as a fraction of the full height; e.g. betarea_height
            // 1000, screen_width 1080 (video 675), offset 40 and margin 10 give (1000 - 675 + 40 -
            // 40) / 1000 = 0.325.
            final float scale = (betarea_height - (int)(screen_width * 0.625f) +
                    getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 4) / (float)betarea_height;

            // Pivot at the top-left corner, so scaling shrinks toward it and the translations
            // below place the result.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            // Centres the shrunk width: with width 1000 and scale 0.325 the shift is (1000 - 325)
            // / 2 = 337.5.
            betArea.setTranslationX((betarea_width - betarea_width * scale) / 2);
            // Moves the top down to the bottom of the video strip, less the same offset that
            // entered the scale.
            betArea.setTranslationY((0.625f * screen_width) - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port));

            isBetAreaZoom = false;
        } else {
            // Betting open or video off: restore scale 1 and zero offsets, returning early if
            // already in that state.
            if(isBetAreaZoom != null && isBetAreaZoom) return;

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(1);
            betArea.setScaleY(1);
            betArea.setTranslationX(0);
            betArea.setTranslationY(0);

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
        // Reads measured sizes, so it only gives useful numbers after the views have been laid
        // out.
        timer_field = findViewById(R.id.time_field).getHeight();
        // Height used by the time field, summary and trends panel; on long screens the placeholder
        // height is added as well.
        int miss = timer_field + 0 + summary.getHeight() + trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();
        if (Configuration.isLongHeightScreen(getContext())) {
            miss += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        int remain_bet_area = getHeight() - miss;

        // Video height is fixed at 0.625 of the player width, e.g. 1080 gives 675; the same params
        // go to the placeholder Space when the layout has one.
        int video_height = (int) (videoPlayer.getWidth() * 0.625f);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        videoParams.height = video_height;
        Space videoContainer = findViewById(R.id.video_placeholder_port);
        if (videoContainer != null) {
            videoContainer.setLayoutParams(videoParams);
        }
        RelativeLayout.LayoutParams deskLayoutParams = (RelativeLayout.LayoutParams)desk.getLayoutParams();
        // The desk takes 70% of the width and of the video height and is shifted by 15% of each,
        // which centres it in the strip; 1080 x 675 gives 756 x 472 moved by 162 and 101.25.
        deskLayoutParams.width = (int) (screen_width * 0.7);
        deskLayoutParams.height = (int)(video_height * 0.7);
        desk.setLayoutParams(deskLayoutParams);
        desk.setTranslationX((float)(screen_width* 0.3 / 2));
        desk.setTranslationY((float)(video_height * 0.3 / 2));
        // Viewport width is 1.8 times the video height, e.g. 1215 for 675, in that example wider
        // than the 1080 view.
        videoPlayer.setViewport(0, 0, (int)(video_height * 1.8f), video_height);
        videoPlayer.setLayoutParams(videoParams);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);
        // resizeBetArea runs first on the new bounds; scaleBetArea then applies the
        // state-dependent transform on top of it.
        resizeBetArea();
        scaleBetArea();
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
        return R.layout.fragment_fixed_video_super_roulette;
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }
}
