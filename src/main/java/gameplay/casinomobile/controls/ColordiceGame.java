/*
 * Runs a three-dice colour game. It builds results from server nodes, shows the dice on the desk
 * holder and as images in dice_place_1 to dice_place_3, and hides both on reset. Most layout hooks
 * fall through to the superclass only in landscape. In portrait, setupPortraitLayout (called from
 * enter) sizes the video, dice desk and bet area itself. Desk visibility then follows the betting
 * phase and the video toggle. Trends are split into a current-shoe list and a list of up to 15
 * recent results. Pool meters show the share between bet types "A1" and "A2".
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.ColordiceDices;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.games.ColordiceTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Colordice Game.
 */
public class ColordiceGame extends GameWithDice {

    /**
     * The same object as desk, cast once so that dice-specific calls such as show, clear and
     * waiting can be made.
     */
    private ColordiceDices holder;
    @BindView(R.id.pool_meter_small)
    public DonutProgress smallPoolMeter;
    @BindView(R.id.pool_meter_big)
    public DonutProgress bigPoolMeter;
    @BindView(R.id.pool_amount_small)
    public TextView smallPoolAmount;
    @BindView(R.id.pool_amount_big)
    public TextView bigPoolAmount;
    @BindView(R.id.layout_game_mode)
    LinearLayout layoutGameMode;
    /**
     * Found only in landscape and null in portrait, so every use checks it.
     */
    private ResultsPanel resultsPanel;

    public RelativeLayout cardsPanel;

    /**
     * Target size of the portrait bet area, computed in setupPortraitLayout before scaling.
     */
    protected int betarea_width = 0;
    protected int betarea_height = 0;

    public ColordiceGame(Context context, int tid) {
        super(context, tid);
        // Casts betArea and desk once so later calls reach the colordice-specific methods.
        ba = ((ColordiceBetArea) betArea);
        holder = (ColordiceDices) desk;

        if (!Configuration.landscapeOrientation()) {
            // In portrait the bet area stays hidden until setupPortraitLayout has scaled and
            // positioned it.
            ba.setVisibility(View.INVISIBLE);
        }
    }

    private void hideDices() {
        for (int i = 1; i <= 3; i++) {
            // Views are found by composed id names, and a layout lacking one of them is skipped.
            ImageView view = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (view != null) view.setVisibility(View.GONE);
        }
    }

    private void showDices(GameResult rst) {
        ColordiceResult r = (ColordiceResult) rst;
        // Place i shows die i-1, so place 1 gets the result's first die.
        for (int i = 1; i <= 3; i++) {
            ImageView view = (ImageView) findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (view != null) {
                // Set picture for dice
                int resourceId = getResources().getIdentifier("colordice_dice" + r.getDice(i - 1), "drawable", getContext().getPackageName());
                view.setImageResource(resourceId);
                view.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void commitSucceed(GameResult rst) {
        super.commitSucceed(rst);

        holder.show(rst);
        showDices(rst);

        // In portrait the desk is hidden again after the result is shown, leaving the dice images
        // visible.
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tid) {
        return new GameInfo(new ColordiceTypes(), tid, 7);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_colordice;
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        // The "cards" text both builds the result and is stored in its cards field.
        ColordiceResult rst = new ColordiceResult(node.get("cards").asText());
        rst.table = gameInfo.tableId;
        rst.roundId = node.get("roundid").asInt();
        rst.shoe = node.get("shoe").asInt();
        rst.round = node.get("round").asInt();
        rst.result = node.get("result").asText();
        rst.cards = node.get("cards").asText();
        return rst;
    }

    @Override
    public void enter() {
        super.enter();

        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    protected void onVideoInit(RelativeLayout.LayoutParams params, int left, int top) {
        // Keeps the video action layout at the top-right corner of the video: x is the video's
        // left edge plus its width minus the action layout's own width.
        if (layoutVideoAction != null && videoPlayer != null) {
            layoutVideoAction.setY(top);
            layoutVideoAction.setX(left + params.width - layoutVideoAction.getWidth());
        }
    }

    @Override
    protected void onVideoMove(float left, float top) {
        if (layoutVideoAction != null && videoPlayer != null) {
            layoutVideoAction.setY(top);
            layoutVideoAction.setX(left + videoPlayer.getWidth() - layoutVideoAction.getWidth());
        }
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams params, float scale) {
        // The guard skips scaling before video sizes are known. The viewport width is 1.2 times
        // the scaled width, the same ratio setupPortraitLayout uses.
        if (videoPlayer != null && video_width > 0 && video_height > 0 && scale > 0) {
            videoPlayer.setViewport(0, 0, (int) (video_width*scale*1.2f), (int) (video_height*scale));
        }
    }

    @Override
    public void resetCounter() {
        // Clears both dice displays: the desk holder and the three dice images.
        holder.clear(); /*dices display*/
        hideDices(); /*dices display*/
    }

    /**
     * Empty override, so the superclass video resize never runs for this game.
     */
    @Override
    protected void resizeVideo(Boolean orientationChanged) {

    }

    @Override
    protected void resizeVirtualDesk(Boolean orientationChanged) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(orientationChanged);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        }
        else {
            ba.initLayout(0, 0, false);
        }
    }

    @Override
    public void setGameInfo(GameInfo ginfo) {
        super.setGameInfo(ginfo);
        if (resultsPanel != null)
            resultsPanel.setGameInfo(ginfo);
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel()
    {
        if (Configuration.landscapeOrientation()) {
            super.setupLeftPanel();
        }
        else {
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    /**
     * Reads measured view heights, so views must already be laid out. y0 first sums the heights of
     * the time field, summary and trends panel, plus the good-road placeholder on tall screens, to
     * find the height left for the bet area. It is then reused as the video's top offset.
     */
    protected void setupPortraitLayout() {
        int y0 = 0;
        y0 += findViewById(R.id.time_field).getHeight();
        y0 += summary.getHeight();
        y0 += trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            y0 += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int remainHeight = getHeight() - y0;

        // Video player
        RelativeLayout.LayoutParams videoParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The video takes 70% of the width at a 0.625 ratio. On a 1080-pixel width that gives 756
        // x 472.
        video_width = (int) (getWidth() * 0.7);
        video_height = (int) (video_width * 0.625f);
        // The video is centred horizontally: (1080 - 756) / 2 = 162.
        int x0 = (screen_width - video_width) / 2;
        y0 = getResources().getDimensionPixelOffset(R.dimen.colordice_video_y_port);
        videoParams.width = video_width;
        videoParams.height = video_height;
        videoPlayer.setViewport(0, 0, (int) (video_width*1.2f), video_height);
        videoPlayer.setLayoutParams(videoParams);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(x0);
        videoPlayer.setTranslationY(y0);
        onVideoInit(videoParams, x0, y0);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // Dice Holder
        RelativeLayout.LayoutParams diceParams = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        // The dice desk takes the video's size and position, so it covers the same area when the
        // video is off.
        diceParams.width = video_width;
        diceParams.height = video_height;
        desk.setLayoutParams(diceParams);
        desk.setTranslationX((screen_width - video_width)/2);
        desk.setTranslationY(getResources().getDimensionPixelOffset(R.dimen.colordice_video_y_port));

        // Bet area
        betarea_width = (int) screen_width - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_padding_width_port);
        betarea_height = remainHeight - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_padding_height_port);

        // The smaller factor keeps the whole bet area inside the target box. A 900 x 600 target
        // with a natural 1200 x 600 area gives scaleX 0.75 and scaleY 1.0, so the scale is 0.75.
        float scaleX = betarea_width / (float) betArea.getWidth();
        float scaleY = betarea_height / (float) betArea.getHeight();
        float scale = Math.min(scaleX, scaleY);

        float betareaWidth = betArea.getWidth() * scale;
        // A top-left pivot makes the translations below place the scaled area's top-left corner.
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(scale);
        betArea.setScaleY(scale);
        betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_offset_left_port) - betareaWidth)/2.0f);
        // The bet area's bottom sits above the usable screen bottom by the top-offset dimension.
        betArea.setTranslationY(screen_height - (betArea.getHeight() * scale + getResources().getDimensionPixelOffset(R.dimen.colordice_betarea_offset_top_port)));
        betArea.setVisibility(VISIBLE);
    }

    @Override
    protected void setupRightPanel()
    {
        if (Configuration.landscapeOrientation()) {
            super.setupRightPanel();
        }
        else {
            rightPanel = (RightPanelFullPageEx) findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        }
        else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> rst) {
        RoundResults<GameResult> shoe_rst = new RoundResults<GameResult>();
        shoe_rst.table = rst.table;
        shoe_rst.value = new ArrayList<GameResult>();
        RoundResults<GameResult> recent_rst = new RoundResults<GameResult>();
        recent_rst.table = rst.table;
        recent_rst.value = new ArrayList<GameResult>();

        // Recent results are the first 15 entries in the received order, or fewer if the list is
        // shorter.
        int cnt = (rst.value.size() > 15) ? 15 : rst.value.size();
        for (int i=0; i < cnt; i++) {
            recent_rst.add(rst.value.get(i));
        }

        // Walks from the first entry and adds each result from the current shoe through head. It
        // stops after the first entry whose round is 1, and that entry is still checked.
        for (int i = 0; i < rst.value.size(); i++) {
            ColordiceResult r = (ColordiceResult) rst.value.get(i);

            if (r.shoe == gameInfo.shoeIndex) {
                shoe_rst.head(rst.value.get(i));
            }

            if (r.round == 1) {
                break;
            }
        }

        // Landscape shows the current-shoe list, while portrait shows the recent list.
        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(shoe_rst);
        }
        else {
            trendsPanel.show(recent_rst);
        }

        if (resultsPanel != null) {
            resultsPanel.show(recent_rst);
        }
    }

    @Override
    protected String getPlayerBetType() {
        // These two bet types feed the small and big pool meters in updatePool.
        return "A1";
    }

    @Override
    protected String getBankerBetType() {
        return "A2";
    }

    @Override
    public void startBet() {
        super.startBet();

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        holder.waiting();

        // In portrait the desk appears during the no-betting phase only when the video is off.
        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(showVideo);
        }
        else {
            if (showVideo) {
                // The stream is stopped before it plays again, so toggling on always restarts it.
                videoPlayer.stop();
                videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(View.VISIBLE);

                hideStaticVideo();
                CommonUtils.showView(layoutGameMode, View.VISIBLE);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(View.INVISIBLE);
                showStaticVideo();
                CommonUtils.showView(layoutGameMode, View.GONE);
            }

            mPlayer.showVideo = showVideo;
            desk.setVisibility(showVideo? View.INVISIBLE : View.VISIBLE);

            // When the video is off, the desk visibility set above is replaced: the desk shows
            // only in the STOP_BET state.
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? VISIBLE : INVISIBLE);
            }

            if (layoutVideoAction != null && !showVideo) {
                layoutVideoAction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void updatePool(float playerAmount, float bankerAmount) {
        // The meters and amounts are optional views, and the update is skipped if any one is
        // missing.
        if (smallPoolMeter == null || bigPoolMeter == null || smallPoolAmount == null || bigPoolAmount == null)    return;
        float total = playerAmount + bankerAmount;
        // Each share is rounded on its own: 300 and 700 give 30% and 70%.
        int playerPercent = Math.round(playerAmount/total * 100);
        int bankerPercent = Math.round(bankerAmount/total * 100);
        smallPoolMeter.setProgress(playerPercent);
        smallPoolMeter.setText(playerPercent+"%");
        bigPoolMeter.setProgress(-1*bankerPercent);
        bigPoolMeter.setText(bankerPercent+"%");
        smallPoolAmount.setText(currencyFormatK(playerAmount));
        bigPoolAmount.setText(currencyFormatK(bankerAmount));
    }
}
