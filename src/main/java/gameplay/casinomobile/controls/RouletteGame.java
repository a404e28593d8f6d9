/*
 * Runs a roulette table screen on top of the shared dice-game base. It turns server nodes into
 * results, places bets reported by the server or chosen by the user through the actions manager,
 * and switches between landscape and portrait layouts. In portrait it sizes the video, the desk
 * overlay and the bet area itself in setupPortraitLayout. Bets that arrive before the bet area has
 * a width are parked in currentBet until setBetAreaLayout can show them. startBet and stopBet
 * attach and detach the French sector listener, so sector picks become bets only while betting is
 * open, and exit nulls view references that several click handlers check first.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.RouletteNumber;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchListener;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchSector;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBetListener;
import gameplay.casinomobile.controls.trends.DiceTrendsPanel;
import gameplay.casinomobile.controls.trends.ResultsPanel;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.codehaus.jackson.node.ObjectNode;

public class RouletteGame extends GameWithDice implements RouletteSaveBetListener, RouletteFrenchListener {

    /**
     * Panel holding the French sector picker. The sector button, stopBet and the stats popup show
     * or hide it, and setUpFrenchSectorLandscapeLayout positions it in landscape.
     */
    @BindView(R.id.layout_french_sector)
    ViewGroup layoutFrenchSector;

    @BindView(R.id.french_sector)
    RouletteFrenchSector frenchSector;

    @BindView(R.id.btn_french_sector)
    ImageView btnFrenchSector;

    @BindView(R.id.roulette_save_bet)
    RouletteSaveBet rouletteSaveBet;

    /**
     * Overlay shown together with the saved-bet panel; a click on it runs the same toggle as the
     * save button, so it closes an open panel.
     */
    @BindView(R.id.layout_cover)
    FrameLayout layoutCover;

    @BindView(R.id.layout_game_mode)
    LinearLayout layoutGameMode;

    public RelativeLayout cardsPanel;
    /**
     * Found only in landscape by setupTrendsPanel, so it stays null in portrait, and every use
     * checks for null.
     */
    public ResultsPanel resultsPanel;

    /**
     * The desk viewed as the roulette number display: it shows each committed result, resetCounter
     * clears it and stopBet sets it waiting.
     */
    private gameplay.casinomobile.controls.basic.RouletteNumber holder;

    /**
     * Portrait bet area size in pixels, set in setupPortraitLayout and zero before that;
     * setBetAreaLayout treats a positive width as the sign that the portrait layout is ready.
     */
    protected int betarea_width = 0;
    protected int betarea_height = 0;

    /**
     * Latest bets received in portrait before the layout was ready; setBetAreaLayout replays them
     * and then clears this.
     */
    private CurrentBets currentBet;
    /**
     * Only ever set to true, once the portrait bet area has a positive width.
     */
    private boolean isPortraitSetup;

    /**
     * Casts the base class's bet area and desk to their roulette types once, so later methods can
     * call roulette-specific methods on ba and holder.
     */
    public RouletteGame(Context context, int tableId) {
        super(context, tableId);
        ba = (RouletteBetArea) betArea;
        holder = (RouletteNumber) desk;
    }

    /**
     * Height is the bet area height divided by 2.5, minus two 5dp margins. Width is 12.5/14 of the
     * bet area width, capped at five times the height, with any surplus split into a left margin
     * that centres the panel. Example: a 1400x500 bet area with 5dp as 10px gives height 180 and
     * width 1250; the cap is 900, so the width becomes 900 and marginLeft 175.
     */
    private void setUpFrenchSectorLandscapeLayout() {
        int height = (int) (betArea.getHeight() / 2.5f - Configuration.toPixels(5) * 2);
        int width = (int) (betArea.getWidth() * 12.5f / 14f);

        int maxWidth = height * 5;
        int marginLeft = 0;
        if (width > maxWidth) {
            marginLeft = (width - maxWidth) / 2;
            width = maxWidth;
        }

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp.addRule(RelativeLayout.RIGHT_OF, R.id.btn_french_sector);
        lp.bottomMargin = Configuration.toPixels(5);
        lp.leftMargin = marginLeft;

        layoutFrenchSector.setLayoutParams(lp);
    }

    /**
     * Shows or hides the outside bets (dozens, small/big, even/odd, red/black) and their chips;
     * the French sector handlers hide them in landscape while that panel is open. INVISIBLE keeps
     * their layout space. Returns early once exit has nulled ba.
     */
    private void showBottomBetArea(boolean visible) {
        if (ba == null) {
            return;
        }

        int visibility = visible ? View.VISIBLE : View.INVISIBLE;

        List<String> sectorSelection = Arrays.asList(
                RouletteTypes.DOZEN_1,
                RouletteTypes.DOZEN_2,
                RouletteTypes.DOZEN_3,
                RouletteTypes.SMALL,
                RouletteTypes.BIG,
                RouletteTypes.EVEN,
                RouletteTypes.ODD,
                RouletteTypes.BLACK,
                RouletteTypes.RED
        );

        showView(sectorSelection, visibility);
    }

    /**
     * Applies each bet to its spot through the actions manager and adds its amount to the summary
     * total; an empty list changes nothing.
     */
    private void showCurrentBets(CurrentBets currentBets) {
        for (Bet b : currentBets.value) {
            mActionsManager.placeOn(b.type, b.betAmount);
            summary.addBet(b.betAmount);
        }
    }

    /**
     * For each tag, sets the visibility of the spot view and of its chip view, which carries the
     * "CHIP_" prefix; tags that have no view are skipped.
     */
    private void showView(List<String> list, int visibility) {
        for (String key : list) {
            if (ba.findViewWithTag(key) != null) {
                ba.findViewWithTag(key).setVisibility(visibility);
            }
            key = "CHIP_" + key;
            if (ba.findViewWithTag(key) != null) {
                ba.findViewWithTag(key).setVisibility(visibility);
            }
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();
        // The French sector button stays unclickable until startBet enables it.
        btnFrenchSector.setClickable(false);
    }

    @Override
    public void commitSucceed(GameResult result) {
        // In portrait the desk is hidden again after the result is pushed to it; stopBet and
        // toggleVideo are the places that make it visible.
        super.commitSucceed(result);
        holder.show(result);

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new RouletteTypes(), tableId, 4);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        // The ball number reads the same "result" field as an int, so non-numeric text gives
        // asInt's default of 0. Each field must be present: get returns null for a missing key,
        // and the chained call would then throw.
        RouletteResult result = new RouletteResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        result.ball = node.get("result").asInt();

        return result;
    }

    @Override
    public void currentBets(CurrentBets currentBets) {
        // In landscape bets show at once. In portrait, before the bet area is sized, only the
        // latest set is kept: a later call replaces an earlier one, and setBetAreaLayout shows it
        // later.
        if (!Configuration.landscapeOrientation()) {
            if (isPortraitSetup) {
                showCurrentBets(currentBets);
            } else {
                currentBet = currentBets;
            }
        } else {
            showCurrentBets(currentBets);
        }
    }

    @Override
    public void enter() {
        super.enter();

        // The portrait layout is built after super.enter, because its size calculation reads the
        // current heights of the time field, summary and trends panel.
        if (!Configuration.landscapeOrientation()) {
            setupPortraitLayout();
        }

        View iconCinematicImg = findViewById(R.id.icon_cinematic);
        // The cinematic icon may be absent from the layout; when it is there, it is shown only for
        // tables whose game type is "cinematic".
        if (iconCinematicImg != null) {
            iconCinematicImg.setVisibility(Configuration.gameType(gameInfo.tableId).equals("cinematic") ? View.VISIBLE : View.GONE);
        }

        // Saved bets are keyed by player and table, so player 7 at table 12 uses "7-12". This game
        // is passed as the listener for save and rebet requests.
        String saveBetKey = mPlayer.id + "-" + gameInfo.tableId;
        rouletteSaveBet.loadSavedBet(saveBetKey, this);
    }

    @Override
    public void exit() {
        super.exit();
        // Releases the roulette-specific views after the base exit; onBtnSaveBetClick,
        // onBtnFrenchSectorClick and showStatsPopup return early once these are null.
        ba = null;

        holder = null;

        layoutFrenchSector = null;
        frenchSector = null;
        rouletteSaveBet = null;
    }

    @Override
    public void finish() {
        super.finish();
        // In portrait the desk is hidden at round end, as in commitSucceed.
        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Both the save button and the cover call this, so tapping the cover while the panel is open
     * closes it. Opening the panel in portrait also closes the French sector panel.
     */
    @OnClick({R.id.btn_save_bet, R.id.layout_cover})
    public void onBtnSaveBetClick() {
        if (rouletteSaveBet == null) {
            return;
        }

        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (rouletteSaveBet.getVisibility() == View.GONE) {
            rouletteSaveBet.setVisibility(View.VISIBLE);
            layoutCover.setVisibility(View.VISIBLE);
            if (!Configuration.landscapeOrientation()) {
                layoutFrenchSector.setVisibility(View.GONE);
            }
        } else {
            rouletteSaveBet.setVisibility(View.GONE);
            layoutCover.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.layout_french_sector)
    public void onLayoutFrenchSectorClick() {
        // A tap on the open sector panel closes it; in landscape the outside bets reappear.
        layoutFrenchSector.setVisibility(View.GONE);

        if (Configuration.landscapeOrientation()) {
            showBottomBetArea(true);
        }
    }

    /**
     * Toggles the French sector panel. Opening it closes the saved-bet panel and the cover and, in
     * landscape, hides the outside bets; closing it restores them in landscape.
     */
    @OnClick(R.id.btn_french_sector)
    public void onBtnFrenchSectorClick() {
        if (layoutFrenchSector == null) {
            return;
        }

        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (layoutFrenchSector.getVisibility() == View.GONE) {
            layoutFrenchSector.setVisibility(View.VISIBLE);
            rouletteSaveBet.setVisibility(View.GONE);
            layoutCover.setVisibility(View.GONE);
            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(false);
            }
        } else {
            layoutFrenchSector.setVisibility(View.GONE);
            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(true);
            }
        }
    }

    @Override
    public void onRequestBetFollowSaved(Hashtable<String, BigDecimal> saves) {
        // A saved set is rebet only while betting is open and a chip is selected; if
        // createMultiAction returns null, nothing is placed.
        ActionsManager.MultiAction multiAction = mActionsManager.createMultiAction(saves);
        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null && multiAction != null) {
            rebetOn(multiAction);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    @Override
    public void onRequestSaveCurrentBet(int saveId) {
        // Stores every current bet under the chosen slot; skipped once exit has nulled
        // rouletteSaveBet.
        if (mActionsManager != null && rouletteSaveBet != null) {
            rouletteSaveBet.saveCurrentBets(saveId, mActionsManager.getAllCurrentBets());
        }
    }

    @Override
    public void onRouletteFrenchChose(List<String> selectedNumbers, boolean isDoubleGolden) {
        // Without a selected chip no bets are built, since the chip value is needed.
        if (leftPanel.selectedChip == null) {
            return;
        }
        BigDecimal chipValue = leftPanel.selectedChip.value;
        Hashtable<String, BigDecimal> bets = new Hashtable<>();
        for (String num : selectedNumbers) {
            // With isDoubleGolden, "H2" and "J17" get twice the chip, so a chip of 5 puts 10 on
            // each of those and 5 on every other chosen number.
            if (isDoubleGolden && (TextUtils.equals(num, "H2") || TextUtils.equals(num, "J17"))) {
                bets.put(num, chipValue.multiply(new BigDecimal(2)));
            } else {
                bets.put(num, chipValue);
            }
        }

        ActionsManager.MultiAction multiAction = mActionsManager.createMultiAction(bets);
        // The betting-status check comes after the bets are built, so picks made outside START_BET
        // are dropped here.
        if (gameInfo.status == GameInfo.START_BET && leftPanel.selectedChip != null && multiAction != null) {
            rebetOn(multiAction);
            SoundManager.play(R.raw.sfx_chip_placed);
        }
    }

    /**
     * Pins the action layout to the video's top-right corner: X is the video's left plus its width
     * minus the action layout's width, so 100 + 700 - 120 gives 680.
     */
    protected void onVideoInit(RelativeLayout.LayoutParams lp, int videoX, int videoY) {
        if (layoutVideoAction == null || videoPlayer == null) {
            return;
        }

        layoutVideoAction.setY(videoY);
        layoutVideoAction.setX(videoX + lp.width - layoutVideoAction.getWidth());
    }

    @Override
    protected void onVideoMove(float x, float y) {
        if (layoutVideoAction == null || videoPlayer == null) {
            return;
        }
        layoutVideoAction.setY(y);
        layoutVideoAction.setX(x + videoPlayer.getWidth() - layoutVideoAction.getWidth());
    }

    @Override
    protected void onVideoScale(RelativeLayout.LayoutParams lp, float factor) {
        // The viewport is 1.2 times the scaled width, the same horizontal factor used at setup. A
        // 700x437 video at factor 1.5 gives 1260x655; zero sizes or factors are ignored.
        if (videoPlayer != null && video_width > 0 && video_height > 0 && factor > 0) {
            videoPlayer.setViewport(0, 0, (int) (video_width * factor * 1.2f), (int) (video_height * factor));
        }
    }

    @Override
    public void resetCounter() {
        // Clears the bet area marker and the desk's result display.
        ba.hide_marker();
        holder.clear();
    }

    /**
     * Needs betarea_width and betarea_height from setupPortraitLayout; it applies them to the
     * layout params, then lays out the roulette bet area for that size.
     */
    protected void resizeBetArea() {
        RelativeLayout.LayoutParams betAreaLp = (RelativeLayout.LayoutParams) betArea.getLayoutParams();
        betAreaLp.width = betarea_width;
        betAreaLp.height = betarea_height;

        betArea.setLayoutParams(betAreaLp);
        ba.initLayout(betAreaLp.width, betAreaLp.height, false);
    }

    @Override
    protected void resizeVideo(Boolean changReso) {}

    @Override
    protected void resizeVirtualDesk(Boolean changRoom) {
        // Only landscape uses the base desk resize; portrait sizes the desk in
        // setupPortraitLayout.
        if (!Configuration.landscapeOrientation()) {
            return;
        }

        super.resizeVirtualDesk(changRoom);
    }

    @Override
    protected void setBetAreaLayout() {
        if (Configuration.landscapeOrientation()) {
            super.setBetAreaLayout();
            setUpFrenchSectorLandscapeLayout();
        } else {
            // Portrait places the bet area at fixed dimension offsets with the computed size.
            int bar_left = getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_left_port);
            int bar_top = getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_offset_top_port);

            betArea.layout(bar_left, bar_top, bar_left + betarea_width, bar_top + betarea_height);

            // A positive width means setupPortraitLayout has run, so bets parked in currentBet are
            // shown now and the slot is cleared.
            if (betarea_width > 0) {
                isPortraitSetup = true;
                if (currentBet != null) {
                    showCurrentBets(currentBet);
                    currentBet = null;
                }
            }
        }
    }

    @Override
    public void setGameInfo(GameInfo gameInfo) {
        super.setGameInfo(gameInfo);
        if (resultsPanel != null) {
            resultsPanel.setGameInfo(gameInfo);
        }
    }

    @Override
    protected void setupLayout() {
        // In portrait the base layout is skipped; enter builds it through setupPortraitLayout
        // instead.
        if (Configuration.landscapeOrientation()) {
            super.setupLayout();
        }
    }

    @Override
    protected void setupLeftPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setupLeftPanel();
        } else {
            // Portrait takes the full-page left panel straight from the layout instead of the base
            // setup.
            leftPanel = (LeftPanelFullPageEx) findViewById(R.id.leftPanel);
        }
    }

    /**
     * The video is 70% of the width with a height of 0.625 times that, centred, and a viewport 1.2
     * times as wide. A 1000px-wide view gives a 700x437 video at x 150 and an 840x437 viewport.
     * The bet area gets the height left after the time field, summary and trends panel.
     */
    protected void setupPortraitLayout() {
        int summaryHeight = findViewById(R.id.time_field).getHeight() + summary.getHeight() + trendsPanel.getHeight();

        screen_width = getWidth();
        screen_height = getHeight();

        if (Configuration.isLongHeightScreen(getContext())) {
            // On long screens the placeholder height is counted with the panels above, so the bet
            // area shrinks by that much.
            screen_height -= getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
            summaryHeight += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int betAreaHeight = getHeight() - summaryHeight;

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();

        // calculate video size
        video_width = (int) (0.7 * getWidth());
        video_height = (int) (video_width * 0.625f);
        int videoX = (screen_width - video_width) / 2;
        int videoY = getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port);

        lp.width = video_width;
        lp.height = video_height;

        videoPlayer.setViewport(0, 0, (int) (video_width * 1.2f), video_height);
        videoPlayer.setLayoutParams(lp);
        videoPlayer.setOnTouchListener(new MyTouchListener());
        videoPlayer.setTranslationX(videoX);
        videoPlayer.setTranslationY(videoY);

        onVideoInit(lp, videoX, videoY);

        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleListener());

        // desk layout
        lp = (RelativeLayout.LayoutParams) desk.getLayoutParams();
        lp.width = video_width;
        lp.height = video_height;
        desk.setLayoutParams(lp);
        desk.setTranslationX((screen_width - video_width) / 2);
        desk.setTranslationY(getResources().getDimensionPixelOffset(R.dimen.roulette_video_y_port));

        // betarea layout
        betarea_width = screen_width - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_width_port);
        betarea_height = betAreaHeight - getResources().getDimensionPixelOffset(R.dimen.roulette_betarea_padding_height_port);

        resizeBetArea();
    }

    @Override
    protected void setupRightPanel() {
        if (Configuration.landscapeOrientation(getContext())) {
            super.setupRightPanel();
        } else {
            rightPanel = (RightPanelFullPageEx) findViewById(R.id.rightPanel);
        }
    }

    @Override
    protected void setupSummary() {
        // Both orientations take the summary from the layout.
        summary = (Summary) findViewById(R.id.summary);
    }

    @Override
    protected void setupTrendsPanel() {
        // Landscape has a dice trends panel plus a separate results panel; portrait has only a row
        // results panel, so resultsPanel stays null there.
        if (Configuration.landscapeOrientation(getContext())) {
            trendsPanel = (DiceTrendsPanel) findViewById(R.id.trends_panel);
            resultsPanel = (ResultsPanel) findViewById(R.id.result_panel);
        } else {
            trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
        }
    }

    @Override
    public void showStatsPopup(View testView) {
        super.showStatsPopup(testView);
        if (layoutFrenchSector == null) {
            return;
        }

        // The stats popup closes the sector panel, the saved-bet panel and the cover; this is
        // skipped after exit.
        layoutFrenchSector.setVisibility(View.GONE);
        rouletteSaveBet.setVisibility(View.GONE);
        layoutCover.setVisibility(View.GONE);
    }

    @Override
    public void showTrends(RoundResults<GameResult> results) {
        RoundResults<GameResult> shoeResults = new RoundResults<>();
        shoeResults.table = results.table;
        shoeResults.value = new ArrayList<>();

        RoundResults<GameResult> roadResults = new RoundResults<>();
        roadResults.table = results.table;
        roadResults.value = new ArrayList<>();

        int maxNumber = results.value.size() <= 15 ? results.value.size() : 15;
        for (int i = 0; i < maxNumber; ++i) {
            roadResults.add(results.value.get(i));
        }

        for (int i = 0; i < results.value.size(); ++i) {
            if (((RouletteResult) results.value.get(i)).shoe == gameInfo.shoeIndex) {
                shoeResults.head(results.value.get(i));
            }
        }

        if (Configuration.landscapeOrientation()) {
            trendsPanel.show(shoeResults);
        } else {
            trendsPanel.show(roadResults);
        }

        if (resultsPanel != null) {
            resultsPanel.show(roadResults);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // With the listener attached, sector choices reach onRouletteFrenchChose only while
        // betting is open.
        frenchSector.setListener(this);
        btnFrenchSector.setClickable(true);

        if (!Configuration.landscapeOrientation()) {
            desk.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void stopBet() {
        super.stopBet();
        // The desk shows a waiting state, and sector picks and the sector button are disabled
        // until the next startBet.
        holder.waiting();
        frenchSector.setListener(null);
        btnFrenchSector.setClickable(false);

        // An open sector panel is closed when betting stops, and in landscape the outside bets
        // come back.
        if (layoutFrenchSector.getVisibility() == View.VISIBLE) {
            layoutFrenchSector.setVisibility(View.GONE);
            if (Configuration.landscapeOrientation()) {
                showBottomBetArea(true);
            }
        }

        // In portrait the desk replaces the video only when the player has the video turned off.
        if (!Configuration.landscapeOrientation() && !mPlayer.showVideo) {
            desk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void toggleVideo(boolean showVideo) {
        if (Configuration.landscapeOrientation()) {
            super.toggleVideo(showVideo);
        } else {
            // Portrait swaps between the live stream and the static image, and shows the game mode
            // controls only with live video.
            if (showVideo) {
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
            desk.setVisibility(showVideo ? View.INVISIBLE : View.VISIBLE);

            // With the video off, this overrides the line above: the desk is visible only while
            // the status is STOP_BET.
            if (!mPlayer.showVideo) {
                desk.setVisibility(gameInfo.status == GameInfo.STOP_BET ? View.VISIBLE : View.INVISIBLE);
            }


            // The action layout is hidden together with the video.
            if( layoutVideoAction != null && !showVideo){
                layoutVideoAction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_roulette;
    }
}
