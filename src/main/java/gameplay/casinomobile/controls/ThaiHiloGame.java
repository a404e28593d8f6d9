/*
 * Runs the Thai Hi-Lo dice table screen, reacting to round phases (start bet, stop bet, result
 * commit, shoe change) by updating the dice desk, the result dice images, the bet area and the
 * pool meters. The constructor casts the inherited bet area and desk to their game types, and
 * later callbacks use those casts. Layout depends on orientation: landscape mostly defers to the
 * superclass and scales the bet area into its placeholder. Portrait sizes the video, desk and bet
 * area in enter() and toggles the desk by bet phase and video state. Trend history is split
 * between a full trends panel and a results panel, which exists only in landscape.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.ThaiHiloBetArea;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.ThaiHiloDiceTrendsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.ThaiHiloType;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class ThaiHiloGame extends GameWithDice {

    protected int betarea_width = 0;
    protected int betarea_height = 0;
    protected float videoScale = 0.625f;

    @BindView(R.id.pool_meter_small)
    public DonutProgress smallPoolMeter;
    @BindView(R.id.pool_meter_big)
    public DonutProgress bigPoolMeter;

    @BindView(R.id.pool_amount_small)
    public TextView smallPoolAmount;
    @BindView(R.id.pool_amount_big)
    public TextView bigPoolAmount;

    @BindView(R.id.dice_container)
    public RelativeLayout diceContainer;

    @BindView(R.id.tv_result)
    public TextView tvResult;

    public RelativeLayout cardsPanel;

    protected ResultsPanel resultsPanel;

    /**
     * The inherited desk cast to its dice type; it is shown, reset, cleared or set waiting as
     * rounds progress.
     */
    private SicboDices holder;
    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the view;
     * used only to delay the super payout animation.
     */
    private Handler handler;

    public ThaiHiloGame(Context context, int layout) {
        super(context, layout);

        ba = (ThaiHiloBetArea) betArea;
        holder = (SicboDices) desk;
        handler = new Handler();
        if (!Configuration.landscapeOrientation()) {
            // The portrait bet area starts hidden.
            ba.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected String getPlayerBetType() {
        return "H";
    }

    @Override
    protected String getBankerBetType() {
        return "L";
    }

    /**
     * Perform animation for super payout
     */
    private void animationSuperPayout(JsonNode results) {
        // Skipped while betting is open. After exit() sets ba to null, the instanceof check fails,
        // so late calls do nothing.
        if (gameInfo.status != GameInfo.START_BET && ba instanceof ThaiHiloBetArea) {
            ((ThaiHiloBetArea) ba).showSuperapay(results);
        }
    }

    /**
     * Hide DICE and Total dot of results
     */
    private void hideDices() {
        // The three dice image views are found by resource name (dice_place_1 to dice_place_3),
        // and any the layout lacks are skipped.
        for (int i = 1; i <= 3; i++) {
            int resId = getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName());
            ImageView diceIv = (ImageView) findViewById(resId);
            if (diceIv != null) {
                diceIv.setVisibility(GONE);
            }
        }
        if(tvResult !=null){
            tvResult.setVisibility(GONE);
        }
    }

    private void setupLandscapeLayout() {
        // Runs only once both views have been measured; if any size is still zero it returns and
        // leaves the bet area unchanged.
        if (betareaPlaceholder == null || betArea == null) return;

        float pw = betareaPlaceholder.getWidth();
        float ph = betareaPlaceholder.getHeight();

        float bw = betArea.getWidth();
        float bh = betArea.getHeight();

        if (pw == 0 || ph == 0 || bw == 0 || bh == 0) return;

        // Pivoting at bottom centre keeps the bottom edge fixed while scaling, so the area shrinks
        // upward into the placeholder.
        betArea.setPivotX(bw / 2);
        betArea.setPivotY(bh);

        // Takes the smaller ratio so the whole area fits while keeping its aspect. For example, a
        // 600x300 placeholder and an 800x500 bet area give min(0.75, 0.6) = 0.6.
        float scale = Math.min(pw / bw, ph / bh);

        betArea.setScaleX(scale);
        betArea.setScaleY(scale);

        betArea.setVisibility(VISIBLE);
    }

    /**
     * Show DICE and Total dots on result
     */
    private void showDices(GameResult result) {
        // Each die value picks the drawable "sicbo_dice<value>_large", using dice indexes 0 to 2
        // for places 1 to 3.
        ThaiHiLoResult r = (ThaiHiLoResult) result;
        for (int i = 1; i <= 3; i++) {
            int resId = getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName());
            ImageView diceIv = (ImageView) findViewById(resId);
            if (diceIv != null) {
                int diceRes = getResources().getIdentifier("sicbo_dice" + (r.getDice(i - 1)) + "_large", "drawable", getContext().getPackageName());
                diceIv.setImageResource(diceRes);
                diceIv.setVisibility(VISIBLE);
            }
        }

        // The total is coloured with the banker colour by default, the tie colour for a triple or
        // tie, and the player colour for big. Triple is checked first, so a triple never gets the
        // big colour.
        int color = getResources().getColor(R.color.banker);
        if(tvResult!=null){
            if(r.triple()){
                color = getResources().getColor(R.color.tie);
            } else if(r.isTie()) {
                color = getResources().getColor(R.color.tie);
            }else if(r.isBig()){
                color = getResources().getColor(R.color.player);
            }
            tvResult.setTextColor(color);
            tvResult.setText(""+r.total);
            tvResult.setVisibility(VISIBLE);
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);
        holder.show(result);
        // The dice images are refreshed along with the desk; in portrait the desk is then hidden
        // again.
        showDices(result);

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new ThaiHiloType(), tableId, 20);
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // Builds the result from the "result" text and copies round id, shoe, round and cards from
        // the message. The table id comes from the current game info, not from the message.
        ThaiHiLoResult r = new ThaiHiLoResult(result.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = result.get("roundid").asInt();
        r.shoe = result.get("shoe").asInt();
        r.round = result.get("round").asInt();
        r.cards = result.get("cards").asText();
        r.payouts = CommonUtils.getThaiHiloPayout(result);
        return r;
    }

    @Override
    public void enter() {
        super.enter();

        // Portrait layout is computed here rather than in setupLayout(), which only runs the
        // superclass version in landscape.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        } else {
            setupLandscapeLayout();
        }
    }

    @Override
    public void exit() {
        super.exit();
        // Clearing ba makes the instanceof guards in the super payout, rollback and start-bet
        // paths fail after exit.
        ba = null;
    }

    @Override
    public void finish() {
        super.finish();

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void newShoe() {
        // Pending chip actions are cleared and betting disabled before the desk is reset, without
        // calling the superclass version.
        mActionsManager.clear();
        betArea.disable();
        holder.reset();
    }

    @Override
    public void newShoeFromInfo() {
        //Can be just ignored
    }

    @OnClick(R.id.logo)
    public void onLogoClick(View v) {
        mBus.post(new EventShowPayout(v));
    }

    @Override
    public void resetCounter() {
        holder.clear();
        // Clears both the desk and the dice images and total text that showDices() set.
        hideDices();
    }

    @Override
    protected void resizeVideo(Boolean condition) {
        // Do nothing
    }

    @Override
    protected void resizeVirtualDesk(Boolean condition) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(condition);
        }
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        if (ba instanceof ThaiHiloBetArea) {
            ((ThaiHiloBetArea) ba).rollbacksucceed();
        }
    }

    @Override
    protected void setBetAreaLayout() {
        ba.initLayout(0, 0, false);
    }

    @Override
    protected void setupBetListener(final String typeName, ImageView view) {
        final ChipsPileSimple chipsPile = new ChipsPileSimple(view, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        // Returning true consumes ACTION_DOWN, which is what lets this listener receive the
        // matching ACTION_UP. Down highlights the spot; up places the bet and clears the highlight
        // by passing an empty name.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    betOn(typeName, chipsPile);
                    ba.highlight_ball("");
                } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Highlight the bet spot while it is pressed
                    ba.highlight_ball(typeName);
                }
                return true;
            }
        });
    }

    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation()) {
            super.setupLeftPanel();
        } else {
            // In portrait the left panel is only looked up, not set up by the superclass.
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    protected void setupPortraitLayout() {
        // The bet area height is what remains of this view after summary, trends panel, bottom
        // padding, the optional good-road placeholder on tall screens, and the video.
        int freeSpace = 0;
        freeSpace += summary.getHeight();
        freeSpace += trendsPanel.getHeight();
        freeSpace += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);

        if (Configuration.isLongHeightScreen(getContext())) {
            freeSpace += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        // A 1080 px wide player gives a video height of 742 (1080 × 0.6875 = 742.5, truncated) and
        // a viewport width of 1404 (1080 × 1.3). The viewport is therefore wider than the view.
        int videoHeight = (int) (videoPlayer.getWidth() * 0.6875f);
        int betAreaHeight = getHeight() - (freeSpace + videoHeight);

        // VideoPlayer
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        layoutParams.height = videoHeight;

        int gameWidth = (int) (videoPlayer.getWidth() * 1.3f);
        videoPlayer.setViewport(0, 0, gameWidth, videoHeight);
        videoPlayer.setLayoutParams(layoutParams);

        Space videoPlaceholder = (Space) findViewById(R.id.video_placeholder_port);
        if (videoPlaceholder != null) {
            videoPlaceholder.setLayoutParams(layoutParams);
        }

        // Desk
        desk.setLayoutParams(layoutParams);

        // Bet area
        scaleBetAreaFullWidth(betAreaHeight);
    }

    @Override
    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation()) {
            trendsPanel = (ThaiHiloDiceTrendsPanel) findViewById(R.id.trends_panel);
            // resultsPanel is assigned only in landscape and stays null in portrait, which
            // showTrends() checks.
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        } else {
            trendsPanel = (ThaiHiloDiceTrendsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showSuperApay(final JsonNode superapay) {
        // While betting is stopped, the animation is delayed 1500 ms and dropped if the game has
        // exited by then; in other phases it runs at once.
        if (gameInfo.status == GameInfo.STOP_BET) {
            if (handler != null) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isGameExit) {
                            animationSuperPayout(superapay);
                        }
                    }
                }, 1500);
            }
        } else {
            animationSuperPayout(superapay);
        }
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<GameResult> bigGeaderGame = new RoundResults<>();
        bigGeaderGame.table = results.table;
        bigGeaderGame.value = new ArrayList<>();

        RoundResults<GameResult> bigLastRounds = new RoundResults<>();
        bigLastRounds.table = results.table;
        bigLastRounds.value = new ArrayList<>();

        // The results panel gets at most the first 15 rounds in list order, while the trends panel
        // gets every round. With 40 results, that is 15 and 40.
        int ct=results.value.size()<=15?results.value.size():15;
        for(int i=0;i<ct;i++){
            bigLastRounds.add(results.value.get(i));
        }
        for (int i = 0; i < results.value.size(); i++) {
            ThaiHiLoResult r = (ThaiHiLoResult) results.value.get(i);
            bigGeaderGame.add(r);
        }

        trendsPanel.show(bigGeaderGame);
        if (resultsPanel != null) {
            resultsPanel.show(bigLastRounds);
        }
    }

    @Override
    public void startBet() {
        super.startBet();

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }

        if (ba instanceof ThaiHiloBetArea) {
            ((ThaiHiloBetArea) ba).resetSuperPayout();
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // In portrait the desk is shown only when video is off, so the dice desk stands in for the
        // video.
        holder.waiting();

        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(VISIBLE);
        }
    }

    @Override
    protected void toggleVideo(boolean show) {
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(show);
        } else {
            if (show) {
                videoPlayer.stop();
                videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(VISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_on);

                CommonUtils.showView(diceContainer, View.GONE);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(INVISIBLE);
                videoToggleButton.setImageResource(R.drawable.btn_video_off);
                CommonUtils.showView(diceContainer, View.VISIBLE);
                holder.hideWaiting();
            }

            mPlayer.showVideo = show;

            // With video on the desk is hidden. With video off, the next step overrides this, so
            // the desk shows only while betting is stopped.
            desk.setVisibility(show ? INVISIBLE : VISIBLE);
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? VISIBLE : INVISIBLE);
            }
        }
    }

    @Override
    protected void updatePool(float smallPool, float bigPool) {
        if (smallPoolMeter == null || bigPoolMeter == null || smallPoolAmount == null || bigPoolAmount == null) {
            return;
        }

        float totalPool = smallPool + bigPool;
        // Each side shows its share of the combined pool. Small 300 and big 100 give 75% and 25%.
        // The big meter is given the negated percentage while its label shows the positive value.
        int smallPoolPercent = Math.round((smallPool / totalPool) * 100);
        int bigPoolPercent = Math.round((bigPool / totalPool) * 100);

        smallPoolMeter.setProgress(smallPoolPercent);
        smallPoolMeter.setText(String.format("%s%%", smallPoolPercent));
        bigPoolMeter.setProgress(bigPoolPercent * -1);
        bigPoolMeter.setText(String.format("%s%%", bigPoolPercent));

        smallPoolAmount.setText(currencyFormatK(smallPool));
        bigPoolAmount.setText(currencyFormatK(bigPool));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_thai_hilo;
    }

}
