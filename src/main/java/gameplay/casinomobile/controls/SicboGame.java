/*
 * Drives a sic bo table screen on top of GameWithDice, and splits much of its layout work by
 * orientation. In landscape it defers to the base class; in portrait it positions the video,
 * virtual desk and bet area itself once enter() runs. Round events (startBet, stopBet,
 * commitSucceed, resetCounter) move the SicboDices holder through waiting, showing and clearing,
 * toggle the three large dice images and switch the desk's visibility. Server results arrive as
 * JSON nodes and become SicboResult objects, which showTrends splits into a current-shoe list and
 * a latest-fifteen list for the trend panels. Saved bets are loaded per player and table, and are
 * replayed or stored through the RouletteSaveBetListener callbacks.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SicboDices;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBetListener;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;

import org.codehaus.jackson.node.ObjectNode;

public class SicboGame extends GameWithDice implements RouletteSaveBetListener {
    @BindView(R.id.pool_meter_small)
    public DonutProgress smallPoolMeter;
    @BindView(R.id.pool_meter_big)
    public DonutProgress bigPoolMeter;
    @BindView(R.id.pool_amount_small)
    public TextView smallPoolAmount;
    @BindView(R.id.pool_amount_big)
    public TextView bigPoolAmount;
    public RelativeLayout cardsPanel;
    protected ResultsPanel resultsPanel;
    /**
     * Target box for the portrait bet area, computed in setupPortraitLayout before the fitting
     * scale is chosen.
     */
    protected int betarea_width = 0, betarea_height = 0;
    /**
     * Height-to-width ratio of the portrait video, so a player 700 px wide gets 437 px of height.
     */
    protected float videoScale = 0.625f;
    @BindView(R.id.roulette_save_bet)
    RouletteSaveBet rouletteSaveBet;
    @BindView(R.id.layout_cover)
    FrameLayout layoutCover;
    @BindView(R.id.layout_game_mode)
    LinearLayout layoutGameMode;
    /**
     * The desk cast to SicboDices once in the constructor, so that round events can drive the dice
     * display directly.
     */
    private SicboDices holder;

    /**
     * Casts the base class's betArea and desk to their sic bo types; either cast throws if the
     * inflated layout holds other types. In portrait the bet area starts invisible, and only
     * setupPortraitLayout shows it after sizing it.
     */
    public SicboGame(Context context, int tid) {
        super(context, tid);
        ba = (SicboBetArea) betArea;
        holder = (SicboDices) desk;
        if (!Configuration.landscapeOrientation()) {
            ba.setVisibility(INVISIBLE);
        }
    }

    /**
     * Bound to both the save button and the cover behind the panel, so tapping either one toggles
     * the save-bet panel and its cover together; the two always end with the same visibility.
     */
    @OnClick({R.id.btn_save_bet, R.id.layout_cover})
    public void onBtnSaveBetClick() {
        if (rouletteSaveBet == null) {
            return;
        }

        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (rouletteSaveBet.getVisibility() == GONE) {
            rouletteSaveBet.setVisibility(VISIBLE);
            layoutCover.setVisibility(VISIBLE);
        } else {
            rouletteSaveBet.setVisibility(GONE);
            layoutCover.setVisibility(GONE);
        }
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams lp, float scale) {
        if (videoPlayer == null) {
            return;
        }
        // Skips until sizes are known. The viewport is 1.2 times wider than the scaled video:
        // 700x437 at scale 1 becomes 840x437, the same stretch that setupPortraitLayout applies.
        if (video_width > 0 && video_height > 0 && scale > 0) {
            videoPlayer.setViewport(0, 0, (int) (video_width * scale * 1.2f), (int) (video_height * scale));
        }
    }

    /**
     * Aligns the action bar's right edge with the player's right edge and its top with the
     * player's top. It uses the layout-params width, while onVideoMove uses the player's measured
     * width.
     */
    protected void onVideoInit(RelativeLayout.LayoutParams lp, int x, int y) {
        if (layoutVideoAction == null || videoPlayer == null) {
            return;
        }
        layoutVideoAction.setY(y);
        layoutVideoAction.setX(x + lp.width - layoutVideoAction.getWidth());
    }

    /**
     * Keeps the action bar pinned to the player's top-right corner as the player is moved.
     */
    @Override
    protected void onVideoMove(float x, float y) {
        if (layoutVideoAction == null || videoPlayer == null) {
            return;
        }
        layoutVideoAction.setY(y);
        layoutVideoAction.setX(x + videoPlayer.getWidth() - layoutVideoAction.getWidth());
    }

    /**
     * In portrait, setupPortraitLayout places the desk, so the base resize runs only in landscape.
     */
    @Override
    protected void resizeVirtualDesk(Boolean waitLayout) {
        if (Configuration.landscapeOrientation()) {
            super.resizeVirtualDesk(waitLayout);
        }
    }

    @Override
    protected void resizeVideo(Boolean waitLayout) {
        // nothing to do here
    }

    @Override
    protected GameInfo createGameInfo(int tid) {
        GameInfo info = new GameInfo(new SicboTypes(), tid, 3);
        return info;
    }

    /**
     * Portrait uses the full-page left panel found by id; the cast throws if that view has another
     * type.
     */
    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation()) {
            super.setupLeftPanel();
        } else {
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    @Override
    protected void setupSummary() {
        summary = (Summary) findViewById(R.id.summary);
    }

    /**
     * Lays out the portrait screen from top to bottom. y adds up the summary and trends panel
     * heights, plus the good-road placeholder on tall screens, and the remaining height is what
     * the bet area may fill. It reads measured sizes, so it runs from enter() after super.enter().
     */
    protected void setupPortraitLayout() {
        int y = 0;
        y += summary.getHeight();
        int bh = trendsPanel.getHeight();
        y += bh;
        screen_width = getWidth();
        screen_height = getHeight();

        // On tall screens the placeholder both pushes content down and shrinks screen_height,
        // which later anchors the bet area's bottom edge.
        if (Configuration.isLongHeightScreen(getContext())) {
            y += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }
        int height = getHeight() - y;

        // video player
        RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        // The video takes 70% of the width. A 1000 px screen gives a 700x437 player, centred at
        // x=150 and placed a fixed dimension from the top.
        video_width = (int) (getWidth() * 0.7);
        video_height = (int) (video_width * videoScale);

        int x = (screen_width - video_width) / 2;
        int vy = getResources().getDimensionPixelOffset(R.dimen.sicbo_video_y_port);
        vlp.width = video_width;
        vlp.height = video_height;
        videoPlayer.setViewport(0, 0, (int) (video_width * 1.2f), video_height);
        videoPlayer.setLayoutParams(vlp);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(x);
        videoPlayer.setTranslationY(vy);
        onVideoInit(vlp, x, vy);

        // A new pinch detector with ScaleListener is built each time the portrait layout runs.
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // virtual desk
        RelativeLayout.LayoutParams dlp = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        dlp.width = video_width;
        dlp.height = video_height;
        desk.setLayoutParams(dlp);
        desk.setTranslationX(x);
        desk.setTranslationY(vy);

        // bet area
        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_port);
        betarea_height = height - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_height_port);

        // Uniform scale that fits the bet area inside the box. For a 1200x500 area in a 900x600
        // box, min(0.75, 1.2) = 0.75, giving a 900 px wide area. The pivot is set to the top-left
        // so the translations below position the scaled corner.
        float scale = Math.min((float) betarea_width / betArea.getWidth(), (float) betarea_height / betArea.getHeight());
        float sw = betArea.getWidth() * scale;
        betArea.setPivotX(0);
        betArea.setPivotY(0);
        betArea.setScaleX(scale);
        betArea.setScaleY(scale);
        // Centres the scaled width in the screen width minus the left offset, and places the
        // scaled bottom edge the top-offset dimension above screen_height.
        betArea.setTranslationX((screen_width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_left_port) - sw) / 2);
        betArea.setTranslationY(screen_height - (betArea.getHeight() * scale + getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_offset_top_port)));

        betArea.setVisibility(VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_sicbo;
    }

    /**
     * In portrait, setupPortraitLayout takes the place of the base layout pass.
     */
    @Override
    protected void setupLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
        } else {
            ba.initLayout(0, 0, false);
        }
    }

    /**
     * Landscape gets a dice trends panel plus a separate results panel. Portrait gets only a row
     * results panel and leaves resultsPanel null, which setGameInfo and showTrends both check.
     */
    @Override
    protected void setupTrendsPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void setGameInfo(GameInfo info) {
        super.setGameInfo(info);
        if (resultsPanel != null)
            resultsPanel.setGameInfo(info);
    }

    @Override
    protected void setupRightPanel() {
        if (Configuration.landscapeOrientation()) {
            super.setupRightPanel();
        } else {
            rightPanel = (RightPanelFullPageEx) findViewById(R.id.rightPanel);
        }
    }

    @Override
    public void enter() {
        super.enter();

        // The portrait layout needs the sizes measured during super.enter(). Saved bets are keyed
        // as player id, a dash, then table id, and this object receives the panel's callbacks.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }

        rouletteSaveBet.loadSavedBet(mPlayer.id + "-" + gameInfo.tableId, this);
    }

    @Override
    public void finish() {
        super.finish();
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    /**
     * Builds a SicboResult from the result string and copies the round coordinates; showTrends
     * later uses shoe and round to group history and to stop at round 1.
     */
    @Override
    public GameResult createResult(ObjectNode rsn) {
        SicboResult r = new SicboResult(rsn.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = rsn.get("roundid").asInt();
        r.shoe = rsn.get("shoe").asInt();
        r.round = rsn.get("round").asInt();
        r.cards = rsn.get("cards").asText();
        return r;
    }

    @Override
    public void stopBet() {
        super.stopBet();
        //回归待机态淡出骰子
        holder.waiting();
        // In portrait with video off, the desk is shown in place of the player while betting is
        // closed.
        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(VISIBLE);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // Portrait hides the desk while bets are open.
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void commitSucceed(GameResult r) {
        super.commitSucceed(r);
        // Feeds the result to both the animated desk and the three static dice images; in portrait
        // the desk is then hidden.
        holder.show(r);
        //显示3颗骰子
        showDices(r);
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(INVISIBLE);
        }
    }

    /**
     * Clears both dice displays; the base resetCounter is not called.
     */
    @Override
    public void resetCounter() {
        //隐藏和清除3颗骰子
        holder.clear();
        hideDices();
    }

    /**
     * Bet type codes handed to the base class for its banker and player bets.
     */
    @Override
    protected String getBankerBetType() {
        return "A1";
    }

    @Override
    protected String getPlayerBetType() {
        return "A2";
    }

    @Override
    public void rollbacksucceed() {
        super.rollbacksucceed();
        // After the base rollback, forwards the rollback to the sic bo bet area's own handler.
        if (ba instanceof SicboBetArea) {
            SicboBetArea sbetarea = (SicboBetArea) ba;
            sbetarea.rollbacksucceed();
        }
    }

    @Override
    protected void toggleVideo(boolean show) {
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(show);
        } else {
            // Portrait handles video itself. Showing restarts playback from the table's URI and
            // reveals the game-mode bar; hiding stops the stream and swaps in the static image.
            if (show) {
                videoPlayer.stop();
                videoPlayer.play(gameInfo.videoUri());
                videoPlayer.setVisibility(VISIBLE);
                hideStaticVideo();
                CommonUtils.showView(layoutGameMode, VISIBLE);
            } else {
                videoPlayer.novideo();
                videoPlayer.setVisibility(INVISIBLE);
                showStaticVideo();
                CommonUtils.showView(layoutGameMode, GONE);
            }
            mPlayer.showVideo = show;
            // When video is off, the status check below overrides this line, so the desk is
            // visible only with video off during STOP_BET. For example, video off during START_BET
            // leaves the desk invisible.
            desk.setVisibility(show ? INVISIBLE : VISIBLE);
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? VISIBLE : INVISIBLE);
            }
            if (layoutVideoAction != null && !show) {
                layoutVideoAction.setVisibility(INVISIBLE);
            }
        }
    }


    /**
     * Looks up dice_place_1 to dice_place_3 by resource name and gives each the large drawable for
     * its die, so die index i-1 fills place i. Views missing from the layout are skipped.
     */
    private void showDices(GameResult r) {
        SicboResult sr = (SicboResult) r;
        for (int i = 1; i <= 3; i++) {
            String id = "dice_place_" + i;
            ImageView iv = (ImageView) findViewById(getResources().getIdentifier(id, "id", getContext().getPackageName()));
            if (iv != null) {
                iv.setImageResource(getResources().getIdentifier("sicbo_dice" + sr.getDice(i - 1) + "_large", "drawable", getContext().getPackageName()));
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the same name lookup as showDices but only hides the views, leaving their last images
     * set.
     */
    private void hideDices() {
        for (int i = 1; i <= 3; i++) {
            String id = "dice_place_" + i;
            ImageView iv = (ImageView) findViewById(getResources().getIdentifier(id, "id", getContext().getPackageName()));
            if (iv != null) {
                iv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void updatePool(float small, float big) {

        if (smallPoolMeter == null || bigPoolMeter == null || smallPoolAmount == null || bigPoolAmount == null) return;

        // Each side's share of the total, rounded: pools of 30 and 70 give 30% and 70%. When both
        // pools are 0 the divisions give NaN and Math.round returns 0, so both meters read 0%. The
        // big meter receives its percentage negated.
        float total = small + big;
        int smallPercent = Math.round(small / total * 100);
        int bigPercent = Math.round(big / total * 100);
        smallPoolMeter.setProgress(smallPercent);
        smallPoolMeter.setText(smallPercent + "%");
        bigPoolMeter.setProgress(bigPercent * -1);
        bigPoolMeter.setText(bigPercent + "%");

        smallPoolAmount.setText(currencyFormatK(small));
        bigPoolAmount.setText(currencyFormatK(big));
    }

    /**
     * Builds two views of the history, treating index 0 of rrs as the latest entry. rr holds the
     * first 15 entries, and hr collects entries from the current shoe index.
     */
    @Override
    public void showTrends(RoundResults<GameResult> rrs) {
        // results of the current shoe
        RoundResults hr = new RoundResults();
        hr.table = rrs.table;
        hr.value = new ArrayList();

        // latest results, at most 15
        RoundResults rr = new RoundResults();
        rr.table = rrs.table;
        rr.value = new ArrayList();
        int maxCount = rrs.value.size() > 15 ? 15 : rrs.value.size();
        for (int i = 0; i < maxCount; ++i)
            rr.add(rrs.value.get(i));

        // Walks from index 0, passing each current-shoe result to hr.head, and stops after the
        // first round-1 entry, which is included if it belongs to the shoe. With rounds 5, 4, 3,
        // 2, 1 of shoe 9 followed by shoe 8 entries, hr gets all five entries and shoe 8 is never
        // reached.
        for (int i = 0; i < rrs.value.size(); ++i) {
            SicboResult sr = (SicboResult) rrs.value.get(i);


            if (sr.shoe == gameInfo.shoeIndex) {
                hr.head((GameResult) rrs.value.get(i));

            }

            // stop at the first round of the shoe
            if (sr.round == 1) {
                break;
            }
        }


        // landscape shows the current shoe, portrait the latest results
        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(hr);
        } else {
            trendsPanel.show(rr);
        }
        // Non-null only in landscape, where it always gets the latest fifteen.
        if (resultsPanel != null) {
            resultsPanel.show(rr);
        }


    }

    @Override
    public void onRequestBetFollowSaved(Hashtable<String, BigDecimal> bets) {
        // Turns the saved amounts into one multi-action and replays it only while betting is open
        // and a chip is selected; otherwise the request is dropped without feedback.
        ActionsManager.MultiAction saved = mActionsManager.createMultiAction(bets);
        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null && saved != null) {
            rebetOn(saved);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    @Override
    public void onRequestSaveCurrentBet(int index) {
        // Stores all current bets into the given save slot.
        if (mActionsManager != null && rouletteSaveBet != null) {
            rouletteSaveBet.saveCurrentBets(index, mActionsManager.getAllCurrentBets());
        }
    }
}
