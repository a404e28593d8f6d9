/*
 * Runs a fish-prawn-crab dice table on top of the shared dice-game screen and adds a separate
 * portrait arrangement. The constructor takes the bet area and desk from the parent. In portrait,
 * the layout hooks inherited from the parent are mostly skipped or reduced, and enter() positions
 * the video, desk and bet area itself. Round flow (startBet, stopBet, commitSucceed, finish) and
 * toggleVideo work together to decide when the static dice desk is visible in portrait. Results
 * come in as JSON nodes, are turned into FishPrawnCrabResult objects, and feed the three dice
 * images and the trend panels.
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
import gameplay.casinomobile.controls.basic.FishPrawnCrabDices;
import gameplay.casinomobile.controls.betarea.FishPrawnCrabBetArea;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.games.FishPrawnCrabTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.node.ObjectNode;

public class FishPrawnCrabGame extends GameWithDice {

    /**
     * Pool views are looked up as optional, so each may be null when the layout lacks it;
     * updatePool checks all four first.
     */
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
     * Target size for the portrait bet area, worked out in setupPortraitLayout before the scale
     * factor is derived from it.
     */
    protected int betarea_width = 0;
    protected int betarea_height = 0;
    /**
     * The desk as a FishPrawnCrabDices; it shows the result, waits between rounds and clears on
     * reset.
     */
    private FishPrawnCrabDices holder;
    public RelativeLayout cardsPanel;
    /**
     * Only found in landscape by setupTrendsPanel, so it stays null in portrait and callers check
     * it.
     */
    private ResultsPanel resultsPanel;

    public FishPrawnCrabGame(Context context, int tableId) {
        super(context, tableId);
        // These casts require the layout to supply FishPrawnCrabBetArea and FishPrawnCrabDices
        // views, or a ClassCastException is thrown here. In portrait the bet area starts hidden,
        // and setupPortraitLayout makes it visible once it has been scaled.
        ba = (FishPrawnCrabBetArea)betArea;
        holder = (FishPrawnCrabDices)desk;
        if(!Configuration.landscapeOrientation(context)){
            ba.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up dice_place_1 to dice_place_3 by resource name and skips any that the layout does
     * not contain.
     */
    private void hideDices(){
        for (int i = 1; i <= 3; i ++){
            ImageView dice = findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (dice == null)continue;
            dice.setVisibility(View.GONE);
        }
    }

    /**
     * Die i gets the drawable built from its value, using a zero-based index: a first die of 4
     * loads "fpc_result_dice4_large".
     */
    private void showDices(final GameResult result){
        FishPrawnCrabResult diceResult = (FishPrawnCrabResult) result;
        for (int i = 1; i <= 3; i ++){
            ImageView dice = findViewById(getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName()));
            if (dice == null)continue;
            dice.setImageResource(getResources().getIdentifier("fpc_result_dice" + diceResult.getDice(i-1) + "_large", "drawable", getContext().getPackageName()));
            dice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void commitSucceed(final GameResult result) {
        // The parent handles the result first. The desk and the large dice images then show the
        // same dice, and in portrait the desk is hidden again so the video area stays clear.
        super.commitSucceed(result);
        holder.show(result);
        showDices(result);
        if(!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int gameId) {
        return new GameInfo(new FishPrawnCrabTypes(), gameId, 16);
    }

    @Override
    public GameResult createResult(ObjectNode value) {
        // Each of the keys result, roundid, shoe, round and cards must be present in the node, or
        // get() yields null and the chained call throws. The table id comes from the current game
        // info rather than the message.
        FishPrawnCrabResult result = new FishPrawnCrabResult(value.get("result").asText());
        result.table = this.gameInfo.tableId;
        result.roundId = value.get("roundid").asInt();
        result.shoe = value.get("shoe").asInt();
        result.round = value.get("round").asInt();
        result.cards = value.get("cards").asText();
        return result;
    }

    @Override
    public void enter() {
        super.enter();
        // Portrait placement needs the measured view sizes, so it runs after the parent's enter().
        if(!Configuration.landscapeOrientation(getContext())) {
            setupPortraitLayout();
        }
    }

    @Override
    public void finish() {
        super.finish();
        if(!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keeps the video action controls aligned with the top-right corner of the video: x = video_x
     * + video width − control width, for example 150 + 700 − 100 = 750.
     */
    protected void onVideoInit(RelativeLayout.LayoutParams layoutParams, int video_x, int video_y)
    {
        if(layoutVideoAction != null && videoPlayer != null) {
            layoutVideoAction.setY(video_y);
            layoutVideoAction.setX(video_x + layoutParams.width - layoutVideoAction.getWidth());
        }
    }

    /**
     * Same right-edge alignment as onVideoInit, but it follows the player's current translation
     * and on-screen width while the video is dragged.
     */
    protected void onVideoMove(float translationX, float translationY)
    {
        if(layoutVideoAction != null && videoPlayer != null) {
            layoutVideoAction.setY(translationY);
            layoutVideoAction.setX(translationX + videoPlayer.getWidth() - layoutVideoAction.getWidth());
        }
    }

    protected void onVideoScale(RelativeLayout.LayoutParams layoutParams, float scaleFactor)
    {
        // Nothing happens until setupPortraitLayout has set a positive video size. The viewport is
        // widened by the same 1.2 factor used at setup, so zooming keeps that horizontal stretch.
        if(videoPlayer == null || video_width <= 0 || video_height <= 0 || scaleFactor <= 0)return;
        videoPlayer.setViewport(0, 0, (int)(video_width * scaleFactor * 1.2f), (int)(video_height * scaleFactor));
    }

    @Override
    protected void resizeVideo(Boolean isPortrait) {
    }

    @Override
    public void resetCounter() {
        // Clears both dice displays, the desk and the three large images, so no earlier result is
        // left on screen.
        holder.clear();
        hideDices();
    }

    @Override
    protected void resizeVirtualDesk(Boolean isPortrait) {
        // In portrait the desk is sized by setupPortraitLayout, so the parent's resizing would
        // conflict with it.
        if(Configuration.landscapeOrientation(getContext())) {
            super.resizeVirtualDesk(isPortrait);
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if(Configuration.landscapeOrientation(getContext())) {
            super.setBetAreaLayout();
        }
        else
        {
            // Portrait skips the parent's layout and lets the bet area lay itself out at origin
            // without the landscape option. setupPortraitLayout later scales and moves it.
            ba.initLayout(0, 0, false);
        }
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        super.setGameInfo(gameInfo);
        if(resultsPanel != null)
            resultsPanel.setGameInfo(gameInfo);
    }

    @Override
    protected void setupLayout() {
        if(Configuration.landscapeOrientation(getContext())) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel() {
        if(Configuration.landscapeOrientation(getContext())) {
            super.setupLeftPanel();
        }
        else
        {
            // Portrait binds the existing panel from the layout instead of building it through the
            // parent.
            leftPanel = (LeftPanelFullPageEx)findViewById(R.id.leftPanel);
        }
    }

    /**
     * Sizes everything from the measured views, so it needs layout to have happened. Example width
     * 1000: video 700×437, x offset 150. The header is time field plus summary plus trends, and
     * tall screens add a placeholder height to the header and remove it from the usable height.
     */
    protected void setupPortraitLayout() {
        int header_height = findViewById(R.id.time_field).getHeight() + summary.getHeight() + trendsPanel.getHeight();
        screen_width = getWidth();
        screen_height = getHeight();
        if (Configuration.isLongHeightScreen(getContext())) {
            header_height += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        // Uses the full view height, not the reduced screen_height, to get the space left below
        // the header.
        int remain_height = getHeight() - header_height;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)videoPlayer.getLayoutParams();
        video_width = (int)(getWidth() * 0.7);
        video_height = (int)(video_width * 0.625f);

        int video_x = (screen_width - video_width) / 2;
        int video_y = getResources().getDimensionPixelOffset(R.dimen.sicbo_video_y_port);

        layoutParams.width = video_width;
        layoutParams.height = video_height;
        // The viewport is 1.2 times wider than the view (840 for a 700-wide video), and
        // onVideoScale keeps that factor when zooming.
        videoPlayer.setViewport(0, 0, (int)(video_width * 1.2f), video_height);
        videoPlayer.setLayoutParams(layoutParams);
        videoPlayer.setOnTouchListener(new MyTouchListener());

        videoPlayer.setTranslationX(video_x);
        videoPlayer.setTranslationY(video_y);
        onVideoInit(layoutParams, video_x, video_y);
        // Touch and pinch handlers are attached only in portrait, where the video can be moved and
        // scaled.
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
        // The desk gets the same size and offset as the video, so it covers exactly the video's
        // place when the video is off.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)desk.getLayoutParams();
        params.width = video_width;
        params.height = video_height;
        desk.setLayoutParams(params);
        desk.setTranslationX(video_x);
        desk.setTranslationY(video_y);


        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = remain_height - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);
        // Uses the smaller of the two ratios so the whole bet area fits both limits. Example: a
        // 900×500 target for a 1200×800 area gives min(0.75, 0.625) = 0.625.
        float scaleRate = Math.min(betarea_width / (float)betArea.getWidth(), betarea_height / (float)betArea.getHeight());
        float scaledWidth = betArea.getWidth() * scaleRate;

        // Scaling from the top-left pivot makes the translations below act on the scaled box's
        // corner, so the area can be centred horizontally and placed against the bottom of
        // screen_height.
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(scaleRate);
        betArea.setScaleY(scaleRate);
        betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - scaledWidth) / 2);
        betArea.setTranslationY(screen_height - (betArea.getHeight() * scaleRate + getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_top_port)));
        betArea.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupRightPanel() {
        if(Configuration.landscapeOrientation(getContext())) {
            super.setupRightPanel();
        }
        else
        {
            // Same as the left panel: portrait reuses the panel already in the layout.
            rightPanel = (RightPanelFullPageEx)findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        summary = (Summary)findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        // Landscape uses a dice trends panel plus a results panel, while portrait uses a single
        // row panel in the same slot.
        if(Configuration.landscapeOrientation()) {
            trendsPanel = (DiceTrendsPanel)findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        }
        else
        {
            trendsPanel = (RowResultsPanel)findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> result) {
        RoundResults<GameResult> headResult = new RoundResults<>();
        headResult.table = result.table;
        headResult.value = new ArrayList<>();

        RoundResults<GameResult> tailResult = new RoundResults<>();
        tailResult.table = result.table;
        tailResult.value = new ArrayList<>();

        // The tail keeps at most the first 15 entries; with 20 results only indices 0 to 14 are
        // used.
        int maxCount = result.value.size() > 15 ? 15 : result.value.size();
        for (int i = 0; i < maxCount; i++) {
            tailResult.add(result.value.get(i));
        }

        // Collect the results of the current shoe, stopping at its first round
        for (int i = 0; i < result.value.size(); i++){
            FishPrawnCrabResult fpcResult = (FishPrawnCrabResult)result.value.get(i);

            // The round-1 check comes after the add, so the round-1 entry itself is included when
            // it belongs to the current shoe.
            if(fpcResult.shoe == gameInfo.shoeIndex)
                headResult.head(result.value.get(i));
            if(fpcResult.round == 1)break;
        }

        // Landscape trends show the current shoe, portrait trends show the 15-entry tail, and the
        // landscape-only results panel also gets the tail.
        if(Configuration.landscapeOrientation())
            trendsPanel.show(headResult);
        else
            trendsPanel.show(tailResult);

        if(resultsPanel != null) {
            resultsPanel.show(tailResult);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        if(!Configuration.landscapeOrientation(getContext())) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // Once betting stops the desk switches to waiting. In portrait it is shown only when video
        // is off, because it sits in the video's place.
        holder.waiting();
        if(!Configuration.landscapeOrientation(getContext()) && !mPlayer.showVideo) {
            desk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        if(Configuration.landscapeOrientation(getContext())) {
            super.toggleVideo(showVideo);
        }
        else
        {
            // Playback is stopped before play() so switching on again starts the stream fresh.
            if(showVideo){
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

            // The flag is stored before the desk is updated because stopBet reads it. With video
            // off, the desk is visible only during STOP_BET, which overrides the assignment just
            // above.
            mPlayer.showVideo = showVideo;
            desk.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);
            if (!mPlayer.showVideo)
                desk.setVisibility(gameInfo.status != GameInfo.STOP_BET ? View.INVISIBLE : View.VISIBLE);
            if(layoutVideoAction != null && !showVideo)
                layoutVideoAction.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void updatePool(float smallPool, float bigPool){
        if(smallPoolMeter != null && bigPoolMeter != null && smallPoolAmount != null && bigPoolAmount != null) {
            float total = smallPool + bigPool;
            // Percentages round separately, so they need not add up to 100. Example: 300 and 100
            // give 75% and 25%, and the big meter gets −25.
            int smallPoolPercent = Math.round(smallPool / total * 100);
            int bigPoolPercent = Math.round(bigPool / total * 100);
            smallPoolMeter.setProgress(smallPoolPercent);
            smallPoolMeter.setText(smallPoolPercent + "%");
            bigPoolMeter.setProgress(bigPoolPercent * (-1));
            bigPoolMeter.setText(bigPoolPercent + "%");
            smallPoolAmount.setText(currencyFormatK(smallPool));
            bigPoolAmount.setText(currencyFormatK(bigPool));
        }
    }

    @Override
    protected String getBankerBetType() {
        // Bet type codes the parent uses for the two pool sides; getPlayerBetType returns "S".
        return "B";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fish_prawn_crab;
    }

    @Override
    protected String getPlayerBetType() {
        return "S";
    }
}
