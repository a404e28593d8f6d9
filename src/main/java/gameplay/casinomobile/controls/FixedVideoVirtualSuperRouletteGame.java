/*
 * Lays out a roulette control for portrait screens, with a spin video whose height is 0.5625 of
 * the player's width. While betting is open the bet area is shown at its natural size. Otherwise
 * it shrinks and moves below the video. setupPortraitLayout sizes the placeholder, video and
 * virtual spin, computes the bet box, then calls the inherited resizeBetArea and scaleBetArea.
 * startBet, stopBet and finish re-place the bet area after the base handling, and a three-state
 * flag skips a placement that is already applied.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Space;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

/**
 * Virtual Roulette game control whose video stream has a fixed size in portrait mode.
 */
public class FixedVideoVirtualSuperRouletteGame extends VirtualSuperRouletteGame {

    /**
     * Null before the first placement, true after the natural-size one and false after the shrunk
     * one.
     */
    private Boolean isBetAreaZoom = null;
    private int timer_field = 0;

    /**
     * Constructor.
     *
     * @param context       The context.
     * @param gameCode      The specific game code for this game.
     */
    public FixedVideoVirtualSuperRouletteGame(Context context, int gameCode) {
        super(context, gameCode);
    }

    @Override
    protected void setupPortraitLayout()
    {
        // Read after layout, since heights are 0 before the view is measured.
        timer_field = findViewById(R.id.time_field).getHeight();
        int exception_height = timer_field + 0 + summary.getHeight() + trendsPanel.getHeight();
        screen_width = this.getWidth();
        screen_height = this.getHeight();

        // On long screens the good-road placeholder is taken out of the bet budget and out of
        // screen_height.
        if(Configuration.isLongHeightScreen(getContext())){
            exception_height = exception_height + getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height = screen_height - getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        int remain_bet_area = this.getHeight() - exception_height;

        // Based on the player's current width. For example, 1080 gives 607.
        int spinWidth = videoPlayer.getWidth();
        int spinHeight = (int) (spinWidth * 0.5625f);

        // The same LayoutParams instance goes to the placeholder, the player and the virtual spin,
        // so all share spinHeight.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = spinHeight;

        Space spaceview = (Space)findViewById(R.id.video_placeholder_port);
        if(spaceview != null)
            spaceview.setLayoutParams(layoutParams);

        // The viewport matches the computed size exactly.
        videoPlayer.setViewport(0, 0, spinWidth, spinHeight);
        videoPlayer.setLayoutParams(layoutParams);

        virtualSpin.setLayoutParams(layoutParams);
        virtualSpin.scale(layoutParams, 1.0f);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);

        resizeBetArea();
        scaleBetArea();
    }

    @Override
    protected void toggleVideo(boolean show) {
        videoPlayer.setVisibility(VISIBLE);
        desk.setVisibility(INVISIBLE);
        virtualSpin.setVisibility(VISIBLE);
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_video_virtual_super_roulette;
    }

    private void scaleBetArea()
    {
        // Before layout this returns without setting the flag, so the next phase change still
        // applies.
        if(betarea_width == 0 || betarea_height == 0 || screen_width == 0 || betArea == null || videoPlayer == null)
            return;

        if(gameInfo.status == GameInfo.START_BET)
        {
            if(isBetAreaZoom != null && isBetAreaZoom == true)
                return;

            // Betting open: an identity transform restores the bet area's laid-out size and
            // position.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX((float)1);
            betArea.setScaleY((float)1);
            betArea.setTranslationX(0);
            betArea.setTranslationY(0);

            isBetAreaZoom = true;
        }
        else
        {
            if(isBetAreaZoom != null && isBetAreaZoom == false)
                return;

            //calculate proper scale
            float availBAHeight = (float) (betarea_height - (int) (screen_width * 0.5625f) + getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port) - ((float)getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 4));
            // 573 / 1200 gives about 0.4775.
            float scale_ratio = (availBAHeight / (float)betarea_height);

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale_ratio);
            betArea.setScaleY(scale_ratio);
            // Centres the scaled box within betarea_width. For example, (1000 - 477.5) / 2 =
            // 261.25.
            betArea.setTranslationX((betarea_width - (float)betarea_width * scale_ratio) / 2);
            // Top edge at the video height minus the top offset.
            betArea.setTranslationY(screen_width * 0.5625f - (float) getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port));

            isBetAreaZoom = false;
        }
    }


    @Override
    public void startBet()
    {
        // Placement uses gameInfo.status as left by the base handling.
        super.startBet();
        scaleBetArea();
    }


    @Override
    public void stopBet()
    {
        super.stopBet();
        scaleBetArea();
    }

    @Override
    public void finish() {
        super.finish();
        scaleBetArea();
    }

    @Subscribe
    @Override
    public void onSoundCompletion(EventSoundOnCompletion event) {
        // Only the "speak" state triggers playback, after switching to "idle".
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";

            this.playVideo();
        }
    }
}
