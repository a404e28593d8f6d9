/*
 * Lays out a super sicbo control for portrait screens, with a video area 0.625 times the view
 * width tall and a bet area that moves between two placements. setupPortraitLayout measures the
 * timer, summary and trends heights, keeps the video height and leftover height in fields, sizes
 * the placeholder, video and dice views, then calls scaleBetArea. startBet, stopBet and finish run
 * the base handling and then scaleBetArea. scaleBetArea compares gameInfo.status with a
 * three-state flag, so each placement happens once per phase change. Completion of a sound in the
 * "speak" state resumes the video.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;

import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventSoundOnCompletion;
import gameplay.casinomobile.utils.Configuration;

/**
 * Virtual Super Sicbo game control whose video stream has a fixed size in portrait mode.
 */
public class FixedVideoVirtualSuperSicboGame extends VirtualSuperSicboGame {

    /**
     * An optional binding, so it may be null, and scaleBetArea then skips.
     */
    @BindView(R.id.dice_container)
    RelativeLayout diceContainer;
    /**
     * Null before any placement, true after the betting placement and false after the other.
     * Same-phase calls return early without applying recomputed sizes.
     */
    private Boolean isBetAreaZoom = null;
    /**
     * Set by setupPortraitLayout. While these stay 0, scaleBetArea does nothing.
     */
    private int video_height = 0;
    private int remain_bet_area = 0;
    private int timer_field = 0;

    /**
     * Constructor.
     *
     * @param context   The context.
     * @param gameCode  The specific game code for this game.
     */
    public FixedVideoVirtualSuperSicboGame(Context context, int gameCode) {
        super(context, gameCode);
    }

    @Override
    protected void setupPortraitLayout()
    {
        // getHeight() is 0 until layout, so this method needs a measured view.
        timer_field = findViewById(R.id.time_field).getHeight();
        // Height unavailable to the bet area: the timer, the summary and the trends panel.
        int exception_height = timer_field + 0 + summary.getHeight() + trendsPanel.getHeight();
        screen_width = this.getWidth();
        screen_height = this.getHeight();

        // For example, a width of 1080 gives 675.
        video_height = (int) (screen_width * 0.625f);

        // Long screens subtract the good-road placeholder from the bet budget and from
        // screen_height.
        if(Configuration.isLongHeightScreen(getContext())){
            exception_height = exception_height + getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height = screen_height - getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // Based on the unreduced getHeight(), so the placeholder counts once. For example, 1920 -
        // 600 = 1320.
        remain_bet_area = this.getHeight() - exception_height;

        // This one LayoutParams object is shared by the placeholder, the player and the dice view,
        // which all get video_height.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = video_height;

        Space spaceview = (Space)findViewById(R.id.video_placeholder_port);
        if(spaceview != null)
            spaceview.setLayoutParams(layoutParams);

        // The viewport is twice the height in width, for example 1350 by 675.
        videoPlayer.setViewport(0, 0, video_height * 2, video_height);
        videoPlayer.setLayoutParams(layoutParams);

        virtualDices.setLayoutParams(layoutParams);

        // The bet box is the screen width and the leftover height, each less a portrait padding.
        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = remain_bet_area - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);

        // Scaling happens before the view is made visible.
        scaleBetArea();
        betArea.setVisibility(VISIBLE);
    }

    /**
     * show is ignored: the video and dice stay visible and the desk hidden.
     */
    @Override
    protected void toggleVideo(boolean show) {
        videoPlayer.setVisibility(VISIBLE);
        desk.setVisibility(INVISIBLE);
        virtualDices.setVisibility(VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fixed_video_virtual_super_sicbo;
    }

    @Override
    protected String getBetFrom() {
        return "long_android";
    }

    private void scaleBetArea()
    {
        // An early return leaves the flag unchanged, so the placement is retried on a later call.
        if(betarea_width == 0 || betarea_height == 0 || screen_width == 0 || video_height == 0 || remain_bet_area == 0 || diceContainer == null || betArea == null || videoPlayer == null)
            return;

        RelativeLayout.LayoutParams diceContainerPrams = (RelativeLayout.LayoutParams) diceContainer.getLayoutParams();

        // Betting open: fit the box, anchor to the bottom, and raise the dice container.
        if (gameInfo.status == GameInfo.START_BET)
        {
            if(isBetAreaZoom != null && isBetAreaZoom == true)
                return;

            diceContainerPrams.topMargin = Configuration.toPixels(10);
            diceContainer.setLayoutParams(diceContainerPrams);

            // Takes the smaller ratio so both dimensions fit. For example, 1000/800 = 1.25 and
            // 1200/1000 = 1.2, so 1.2 is used.
            float scaleHeight = (float) betarea_width / betArea.getWidth();
            float scaleVertical = (float) betarea_height / betArea.getHeight();
            float scaleRatio = Math.min(scaleHeight, scaleVertical);

            float scaleWidth = (float) betArea.getWidth() * scaleRatio;

            // A top-left pivot lets the translations place the scaled corner directly.
            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scaleRatio);
            betArea.setScaleY(scaleRatio);
            // Centres the scaled width within the screen width less the left offset.
            betArea.setTranslationX((screen_width - (float) getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - scaleWidth) / 2);
            // The scaled bottom edge lands at remain_bet_area + timer_field, minus the bottom
            // padding and two button margins.
            betArea.setTranslationY( remain_bet_area + timer_field - ((float) betArea.getHeight() * scaleRatio) - (float)getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) - ((float)getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2) );

            isBetAreaZoom = true;
        }
        else
        {
            // Every status other than START_BET takes this branch.
            if(isBetAreaZoom != null && isBetAreaZoom == false)
                return;

            // The dice container overlaps the video bottom by Configuration.toPixels(50).
            diceContainerPrams.topMargin = video_height - Configuration.toPixels(50);
            diceContainer.setLayoutParams(diceContainerPrams);

            //calculate proper scale
            float availBAHeight = (float) (remain_bet_area + timer_field - video_height - (float)getResources().getDimensionPixelOffset(R.dimen.bet_area_bottom_padding) - ((float)getResources().getDimensionPixelOffset(R.dimen.right_panel_main_button_margin) * 2));
            float scale_ratio = (availBAHeight / (float)betArea.getHeight());

            betArea.setPivotX(0);
            betArea.setPivotY(0);
            betArea.setScaleX(scale_ratio);
            betArea.setScaleY(scale_ratio);
            betArea.setTranslationX((screen_width - (float) getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - (float)betArea.getWidth() * scale_ratio) / 2);
            // The top edge is placed at the video's bottom.
            betArea.setTranslationY(video_height);

            isBetAreaZoom = false;
        }
    }

    @Override
    public void startBet()
    {
        // The placement reflects gameInfo.status after the base handling.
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
        // Only "speak" resumes playback, after switching to "idle".
        if (videoStatus.equals("speak")) {
            videoStatus = "idle";
            this.playVideo();
        }
    }
}
