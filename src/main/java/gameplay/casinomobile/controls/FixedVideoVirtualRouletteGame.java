/*
 * Portrait virtual roulette view that always shows the video and spin views above the bet area.
 * setupPortraitLayout gives the player, the placeholder and virtualSpin one set of params whose
 * height is 0.5625 of the player width. It then derives the bet area bounds and calls
 * resizeBetArea followed by scaleBetArea. scaleBetArea looks only at game status: full size while
 * betting is open, and a shrunk copy under the video otherwise. startBet, stopBet and finish
 * re-run it after the base class acts.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

public class FixedVideoVirtualRouletteGame extends VirtualRouletteGame {

    /**
     * Null until the first scaleBetArea pass; true marks full size and false the shrunk state, so
     * repeat calls return early.
     */
    private Boolean isBetAreaZoom = null;
    private int timer_field = 0;

    public FixedVideoVirtualRouletteGame(final Context context, final int tableId) {
        super(context, tableId);
    }

    private void scaleBetArea() {
        // Does nothing until setupPortraitLayout has set the sizes; that method then calls it
        // itself.
        if (betarea_width == 0 || betarea_height == 0 || screen_width == 0) return;
        if (betArea == null || videoPlayer == null) return;

        // Full-size bet area while betting is open, otherwise shrink it below the video
        if (gameInfo.status == GameInfo.START_BET) {
            if(isBetAreaZoom != null && isBetAreaZoom) return;

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(1);
            betArea.setScaleY(1);
            betArea.setTranslationX(0);
            betArea.setTranslationY(0);

            isBetAreaZoom = true;
        } else {
            if(isBetAreaZoom != null && !isBetAreaZoom) return;

            // The same fraction as a fixed video strip uses, with a video 0.5625 of the width;
            // e.g. height 1000 and width 1080 (607 after truncation), offset 40 and margin 10 give
            // (1000 - 607 + 40 - 40) / 1000 = 0.393.
            float scale = (betarea_height - (int)(screen_width * 0.5625f) +
                    getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 4) / (float)betarea_height;

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            // Centres the shrunk width: width 1000 at scale 0.393 shifts by (1000 - 393) / 2 =
            // 303.5.
            betArea.setTranslationX((betarea_width - betarea_width * scale) / 2);
            // Places the top at the video bottom, 607.5 for width 1080, less the top offset.
            betArea.setTranslationY((0.5625f * screen_width) - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port));

            isBetAreaZoom = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        scaleBetArea();
    }

    @Subscribe
    @Override
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // Only a sound finishing while the status is "speak" sets it to idle and restarts the
        // video; other completions are ignored.
        if ( (videoStatus.equals("speak")) ) {
            videoStatus = "idle";
            playVideo();
        }
    }

    @Override
    protected void setupPortraitLayout(){
        timer_field = findViewById(R.id.time_field).getHeight();
        int miss = timer_field + 0 + summary.getHeight() + trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();
        if (Configuration.isLongHeightScreen(getContext())) {
            miss += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        int remain_bet_area = getHeight() - miss;

        int video_width = videoPlayer.getWidth();
        // E.g. width 1080 gives 607, and the viewport covers exactly the player size.
        int video_height = (int) (video_width * 0.5625f);
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        videoParams.height = video_height;
        Space videoContainer = findViewById(R.id.video_placeholder_port);
        if (videoContainer != null) {
            videoContainer.setLayoutParams(videoParams);
        }
        videoPlayer.setViewport(0, 0, video_width, video_height);
        videoPlayer.setLayoutParams(videoParams);
        // virtualSpin shares the player's params, so it fills the same strip, and it is scaled
        // with factor 1.
        virtualSpin.setLayoutParams(videoParams);
        virtualSpin.scale(videoParams, 1f);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);
        // resizeBetArea runs first on the new bounds, and scaleBetArea then applies the
        // status-dependent transform.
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
        // Ignores show: the video and spin always stay visible and the desk stays hidden.
        videoPlayer.setVisibility(View.VISIBLE);
        desk.setVisibility(View.INVISIBLE);
        virtualSpin.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_video_virtual_roulette;
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

}
