/*
 * Lays out a portrait sicbo table with a video strip above the bet area, sized at 0.625 of the
 * width. The bet area moves between two placements. setupPortraitLayout measures the panels, sizes
 * the video, desk and placeholder, and stores the sizes in fields that scaleBetArea reads.
 * startBet, stopBet, finish and toggleVideo rescale afterwards. The bet area fills its panel while
 * betting is open or the video is off; otherwise it shrinks into the space under the video, and
 * the dice container moves with it.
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

public class FixedVideoSicboGame extends SicboGame {

    @BindView(R.id.dice_container)
    RelativeLayout diceContainer;

    /**
     * Stays null until the first placement. A later call in the same mode returns early, so new
     * sizes apply only when the mode flips.
     */
    private Boolean isBetAreaZoom = null; /* true when the bet area fills its panel, false when shrunk below the video */
    private int video_height = 0;
    /**
     * The height left after summary, trends and any placeholder; unlike the fish-prawn-crab table,
     * no timer height is taken off here.
     */
    private int remain_bet_area = 0;

    public FixedVideoSicboGame(Context context, int roomId) {
        super(context, roomId);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_fixed_video_sicbo;
    }

    private void scaleBetArea() {
        // Zero sizes mean the view was not measured yet, and diceContainer is bound as optional,
        // so nothing happens until every value is ready.
        if ( betarea_width == 0 || betarea_height == 0 || screen_width == 0
                || video_height == 0 || remain_bet_area == 0
            || diceContainer == null || betArea == null || videoPlayer == null) {
            return;
        }

        RelativeLayout.LayoutParams diceContainerLayoutParams = (RelativeLayout.LayoutParams) diceContainer.getLayoutParams();

        if (gameInfo.status == GameInfo.START_BET || !mPlayer.showVideo) {
            if (isBetAreaZoom != null && isBetAreaZoom) {
                return; //no need to change
            }
            diceContainerLayoutParams.topMargin = Configuration.toPixels(10);
            diceContainer.setLayoutParams(diceContainerLayoutParams);
            // Uniform fit. For example, a 1000x500 area in a 900x600 panel gives min(0.9, 1.2) =
            // 0.9, so it becomes 900x450.
            float ratio = Math.min((float) betarea_width / betArea.getWidth(), (float) betarea_height / betArea.getHeight());
            float newWidth = ratio * betArea.getWidth();
            // The top-left pivot makes the translations place the scaled top-left edge.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(ratio);
            betArea.setScaleY(ratio);
            // Centres the scaled width within the screen width, less the left offset.
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - newWidth) / 2);
            // Bottom-aligns the scaled area at remain_bet_area, less the bottom padding and two
            // button margins.
            betArea.setTranslationY((remain_bet_area - betArea.getHeight() * ratio
                    - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2));
            isBetAreaZoom = true;
        } else {
            if (isBetAreaZoom != null && !isBetAreaZoom) {
                return; //no need to change
            }
            // Moves the dice container to toPixels(50) above the video's bottom edge.
            diceContainerLayoutParams.topMargin = video_height - Configuration.toPixels(50);
            diceContainer.setLayoutParams(diceContainerLayoutParams);
            /*CAlculate scale*/
            float scale = (float)(remain_bet_area - video_height
                    - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2)/ betArea.getHeight();
            // The scale computed above fills the height from the video's bottom down to that same
            // lower limit. For example, a limit of 1800, a 675 video and 75 of padding over a
            // 600-high area gives 1050/600 = 1.75.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale);
            betArea.setScaleY(scale);
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - (betArea.getWidth() * scale)) / 2);
            // Puts the top edge at the bottom of the video strip.
            betArea.setTranslationY(video_height);
            isBetAreaZoom = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        scaleBetArea();
    }

    @Override
    protected void setupPortraitLayout() {
        int height = 0;
        // The measured heights are 0 before layout, so this must run after measuring.
        height += summary.getHeight() + trendsPanel.getHeight();
        screen_width = getWidth();
        screen_height = getHeight();
        // The video is 0.625 of the width: 1080 wide gives 675.
        video_height = (int) (screen_width * 0.625f);
        // On long screens the good-road placeholder counts as used height and is taken off
        // screen_height.
        if(Configuration.isLongHeightScreen(getContext())){
            height  += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        remain_bet_area = getHeight() - height;
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        // The desk is 70% of the video box, offset by 15% per axis, so it is centred. A 1080x675
        // box gives 756x472 at (162, 101.25).
        p.width = (int)(screen_width * 0.7);
        p.height = (int)(video_height * 0.7);
        desk.setLayoutParams(p);
        desk.setTranslationX((float) (screen_width * 0.3 / 2));
        desk.setTranslationY((float) (video_height * 0.3 / 2));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = video_height;

        // The placeholder and the video share one LayoutParams object, so both take video_height.
        final Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(layoutParams);
        }

        // The viewport width is 1.8 times the height: 675 gives 1215.
        videoPlayer.setViewport(0, 0, (int)(1.8f * video_height), video_height);
        videoPlayer.setLayoutParams(layoutParams);

        // This is the panel that the zoomed ratio in scaleBetArea fits into.
        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);
        scaleBetArea();
        betArea.setVisibility(View.VISIBLE);
    }
    @Override
    public void startBet(){
        // Rescales after the superclass call, so the placement follows the status it leaves.
        super.startBet();
        scaleBetArea();
    }

    @Override
    public void stopBet(){
        super.stopBet();
        scaleBetArea();
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    @Override
    protected void toggleVideo(boolean isShow) {
        // Stops before playing, so showing the video restarts it from gameInfo.videoUri().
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
        // Stored before the desk and scale logic below, which read it.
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
