/*
 * Lays out a portrait roulette table with a video strip above the bet area. The bet area moves
 * between its natural size and a shrunk copy under the video. setupPortraitLayout measures the
 * panels, sizes the video, desk and placeholder, and sets betarea_width and betarea_height. It
 * then calls resizeBetArea and scaleBetArea. startBet, stopBet, finish and toggleVideo rescale
 * afterwards. The bet area keeps scale 1 with no offset while betting is open or the video is off;
 * otherwise it shrinks to fit below the video.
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

public class FixedVideoRouletteGame extends RouletteGame {

    /**
     * Stays null until the first placement. Later calls in the same mode return early, even if the
     * sizes changed.
     */
    private Boolean isBetAreaZoom = null; /* true when the bet area fills its panel, false when shrunk below the video */
    private int timer_field = 0;

    public FixedVideoRouletteGame(Context context, int roomId) {
        super(context, roomId);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_fixed_video_roulette;
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    private void scaleBetArea() {
        // Zero sizes mean setupPortraitLayout has not measured the view yet.
        if (betarea_width == 0 || betarea_height == 0 || screen_width == 0
                || betArea == null || videoPlayer == null) {
            return;
        }

        // Shrunk mode applies when betting is not open and the video shows, the exact opposite of
        // the zoomed test in the sicbo and fish-prawn-crab tables.
        if (gameInfo.status != GameInfo.START_BET && mPlayer.showVideo) {
            if (isBetAreaZoom != null && !isBetAreaZoom) {
                return; //no need to change
            }
            // The height left below a video taken as 0.625 of the screen width, plus the top
            // offset, less four button margins. For example, a panel of 1200, a video of 675, an
            // offset of 40 and margins of 4x16 give 501, so the scale is 0.4175.
            float newHeight = betarea_height - (int) (screen_width * 0.625f);
            newHeight += getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port);
            newHeight -= getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 4;
            float newScale = newHeight / (float)betarea_height;
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(newScale);
            betArea.setScaleY(newScale);
            // Centres the shrunk width within betarea_width.
            betArea.setTranslationX((betarea_width - betarea_width * newScale) / 2);
            // The top sits at the video's bottom edge, raised by the same top offset that was
            // added to newHeight.
            betArea.setTranslationY(screen_width * 0.625f - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port));

            isBetAreaZoom = false;
        } else {
            if (isBetAreaZoom != null && isBetAreaZoom) {
                return; //no need to change
            }
            // Zoomed mode resets to identity, leaving the size and position that resizeBetArea and
            // the layout gave the view.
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
    protected void setupPortraitLayout() {
        timer_field = findViewById(R.id.time_field).getHeight();
        int height = 0;
        height = timer_field;
        height += summary.getHeight() + trendsPanel.getHeight();
        screen_width = getWidth();
        screen_height = getHeight();
        // Here video_height is taken from the video player's own width, while scaleBetArea uses
        // screen_width * 0.625.
        int video_height;
        if(Configuration.isLongHeightScreen(getContext())){
            height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        // Holds the free height first; the padding is taken off further down.
        betarea_height = getHeight() - height;

        video_height = (int) (videoPlayer.getWidth() * 0.625f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = video_height;

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(layoutParams);
        }

        // The desk is 70% of the video box, offset by 15% per axis, so it is centred.
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        p.width = (int)(screen_width * 0.7);
        p.height = (int)(video_height * 0.7);
        desk.setLayoutParams(p);
        desk.setTranslationX((float) (screen_width * 0.3 / 2));
        desk.setTranslationY((float) (video_height * 0.3 / 2));

        // The viewport is 1.8 times the video height in width.
        videoPlayer.setViewport(0, 0, (int)(1.8f * video_height), video_height);
        videoPlayer.setLayoutParams(layoutParams);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = betarea_height - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);
        // resizeBetArea runs first, so scaleBetArea works from the resized view.
        resizeBetArea();
        scaleBetArea();
    }
    @Override
    public void startBet(){
        super.startBet();
        scaleBetArea();
    }

    @Override
    public void stopBet(){
        super.stopBet();
        scaleBetArea();
    }

    @Override
    protected void toggleVideo(boolean isShow) {
        if (isShow) {
            videoPlayer.stop();
            videoPlayer.play(gameInfo.videoUri());
            videoPlayer.setVisibility(View.VISIBLE);
            CommonUtils.showView(layoutGameMode, View.VISIBLE);
        } else {
            videoPlayer.novideo();
            videoPlayer.setVisibility(View.INVISIBLE);
            CommonUtils.showView(layoutGameMode, View.GONE);
        }

        mPlayer.showVideo = isShow;
        // Net result: the desk shows only when the video is off and the status is STOP_BET.
        desk.setVisibility(mPlayer.showVideo ? View.INVISIBLE : View.VISIBLE);
        if(!mPlayer.showVideo){
            desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
        }

        // Without a toggle button the method returns before rescaling.
        if(videoToggleButton == null) return;
        if(isShow)
            videoToggleButton.setImageResource(R.drawable.btn_video_on);
        else
            videoToggleButton.setImageResource(R.drawable.btn_video_off);
        scaleBetArea();
    }
}
