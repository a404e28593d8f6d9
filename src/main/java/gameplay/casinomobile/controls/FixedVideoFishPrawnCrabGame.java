/*
 * Lays out a portrait fish-prawn-crab table with a video strip above the bet area, sized at 0.625
 * of the width. The bet area moves between two placements. setupPortraitLayout measures the panels
 * and sizes the video, desk and placeholder. It stores those sizes in fields that scaleBetArea
 * reads. startBet, stopBet, finish and toggleVideo each call scaleBetArea after their own work.
 * The bet area then fills its panel while betting is open or the video is off; otherwise it
 * shrinks into the space under the video, and the dice container moves with it.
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

public class FixedVideoFishPrawnCrabGame extends FishPrawnCrabGame {

    @BindView(R.id.dice_container)
    RelativeLayout diceContainer;

    /**
     * Stays null until scaleBetArea first applies a placement. After that, a call in the same mode
     * returns early, so new sizes from a later setupPortraitLayout take effect only when the mode
     * flips.
     */
    private Boolean isBetAreaZoom = null; /* true when the bet area fills its panel, false when shrunk below the video */
    private int video_height = 0;
    private int remain_bet_area = 0;
    /**
     * The time field's height is counted as used when remain_bet_area is computed, then added back
     * in scaleBetArea. So the bet area's bottom limit reaches past the timer.
     */
    private int timer_field = 0;

    public FixedVideoFishPrawnCrabGame(Context context, int roomId) {
        super(context, roomId);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_fixed_video_fish_prawn_crab;
    }

    private void scaleBetArea() {
        // A zero size means the view was not measured yet, and diceContainer is bound as optional,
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
            // Uniform fit that keeps the aspect ratio. For example, a 1000x500 bet area in a
            // 900x600 panel gives min(0.9, 1.2) = 0.9, so it becomes 900x450.
            float ratio = Math.min((float) betarea_width / betArea.getWidth(), (float) betarea_height / betArea.getHeight());
            float newWidth = ratio * betArea.getWidth();
            // The pivot is set to the top-left corner so the translations below place the scaled
            // view's top-left edge directly.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(ratio);
            betArea.setScaleY(ratio);

            // Centres the scaled width within the screen width, less the left offset.
            betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - newWidth) / 2);

            // Bottom-aligns the bet area. remain_bet_area + timer_field equals the view height
            // minus summary, trends and any placeholder. The scaled height, the bottom padding and
            // two button margins come off that.
            betArea.setTranslationY((remain_bet_area + timer_field - betArea.getHeight() * ratio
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
            float scale = (float)(remain_bet_area + timer_field - video_height
                    - getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding)
                    - getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2)/ betArea.getHeight();
            // The scale computed above makes the height fill from the video's bottom down to the
            // same lower limit as the zoomed case. For example, a limit of 1800, a 675 video and
            // 75 of padding over a 600-high area gives 1050/600 = 1.75.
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
        // getWidth and getHeight return 0 before layout, so this must run after measuring; the
        // guard in scaleBetArea catches zeros.
        timer_field = findViewById(R.id.time_field).getHeight();
        int height = 0;
        height = timer_field;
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
        // The desk is 70% of the video box, offset by 15% on each axis, so it is centred. A
        // 1080x675 box gives 756x472 at (162, 101.25).
        p.width = (int)(screen_width * 0.7);
        p.height = (int)(video_height * 0.7);
        desk.setLayoutParams(p);
        desk.setTranslationX((float) (screen_width * 0.3 / 2));
        desk.setTranslationY((float) (video_height * 0.3 / 2));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = video_height;

        // The same LayoutParams object goes to the placeholder and the video, so both take
        // video_height.
        final Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(layoutParams);
        }

        // The viewport is 1.8 times as wide as it is tall: a height of 675 gives a width of 1215.
        videoPlayer.setViewport(0, 0, (int)(1.8f * video_height), video_height);
        videoPlayer.setLayoutParams(layoutParams);

        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);
        scaleBetArea();
        betArea.setVisibility(View.VISIBLE);
    }
    @Override
    public void startBet(){
        // Rescales after the superclass call, so the placement follows gameInfo.status and
        // mPlayer.showVideo as the superclass left them.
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
        if (isShow) {
            // Stops before playing, so showing the video restarts it from gameInfo.videoUri().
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

        // Net result: the desk is hidden while the video shows. With the video off, it shows only
        // when the status is STOP_BET.
        desk.setVisibility(mPlayer.showVideo ? View.INVISIBLE : View.VISIBLE);
        if(!mPlayer.showVideo){
            desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
        }

        // With no toggle button the method returns here, and the bet area is not rescaled.
        if(videoToggleButton == null) return;
        if(isShow)
            videoToggleButton.setImageResource(R.drawable.btn_video_on);
        else
            videoToggleButton.setImageResource(R.drawable.btn_video_off);

        scaleBetArea();
    }
}
