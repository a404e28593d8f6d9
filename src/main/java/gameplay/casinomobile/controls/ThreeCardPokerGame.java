package gameplay.casinomobile.controls;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.BetWin;
import gameplay.casinomobile.controls.betarea.ThreeCardPokerBetArea;
import gameplay.casinomobile.controls.payout.ThreeCardPokerPayout;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardsInfoDealer;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardsInfoPlayer;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerResultInfo;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerVirtualBetArea;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerVirtualZoomBetArea;
import gameplay.casinomobile.controls.trends.RowResultsPanel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.ThreeCardPokerResult;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventHidePayout;
import gameplay.casinomobile.events.EventShowPayoutData;
import gameplay.casinomobile.games.ThreeCardPokerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

import org.codehaus.jackson.node.ObjectNode;

public class ThreeCardPokerGame extends Game {

    @Optional
    @OnClick(R.id.text_6card_bonus_payout)
    public void on6CardBonusClick(View view) {
        // Show payout
        mBus.post(new EventShowPayoutData(view, ThreeCardPokerPayout.getPayout6CardBonusMap()));
    }

    @Optional
    @OnClick(R.id.text_pair_plus_payout)
    public void onPairPlusPayoutClick(View view) {
        // Show payout
        mBus.post(new EventShowPayoutData(view, ThreeCardPokerPayout.getPayoutPairPlusMap()));
    }

    /**
     * Only sends the request and marks the round as decided; balance, chips and the play marker
     * change later, in p3playSucceed.
     */
    @OnClick(R.id.button_play)
    public void onPlayButtonClick() { // Play action
        // The check compares the stored round id with the current one, so a decision from an
        // earlier round never blocks this round.
        if (isRoundDecisionSent()) { // Disable multiple clicks
            return;
        }

        // Create message
        Message message = new Message("p3play");
        message.content.put("table", gameInfo.tableId);
        message.content.put("time", Long.toString(System.currentTimeMillis()));
        message.content.put("from", getBetFrom());

        // Send message
        mClient.send(message);

        // Update decision state
        updateRoundDecisionSent();

        // Hide layoutAction
        layoutAction.setVisibility(View.INVISIBLE);

        // Play chip sound
        playAudio(R.raw.sfx_chip_placed);

        // Show toast
        showToast(getResources().getString(R.string.tcp_play));
    }

    /**
     * Mirrors onPlayButtonClick without the chip sound; the outcome arrives through p3foldsucceed
     * or p3foldfail.
     */
    @OnClick(R.id.button_fold)
    public void onFoldButtonClick() { // Fold action
        if (isRoundDecisionSent()) { // Disable multiple clicks
            return;
        }

        // Create message
        Message message = new Message("p3fold");
        message.content.put("table", gameInfo.tableId);
        message.content.put("time", Long.toString(System.currentTimeMillis()));
        message.content.put("from", getBetFrom());

        // Send message
        mClient.send(message);

        // Update decision state
        updateRoundDecisionSent();

        // Hide layoutAction
        layoutAction.setVisibility(View.INVISIBLE);

        // Show toast
        showToast(getResources().getString(R.string.tcp_fold));
    }

    /**
     * Cards are locked from showing again, the portrait layout is restored to unzoomed, and the
     * wins are worked out and marked on the chips before the base class handles the result.
     */
    @Override
    public void commitSucceed(GameResult result) {
        // Show result info
        cardPlayer.setCanShow(false);
        cardDealer.setCanShow(false);
        if (isPortrait() && zoomVideo) {
            zoomVideo = false;
            setupPortraitLayout();
        }
        // The returned flags are ordered Ante, Play, Pair Plus, 6 Card Bonus, matching the indices
        // read in setWinningChip.
        boolean[] wins = showResultInfo(result);
        setWinningChip(wins, result);

        // Call super
        super.commitSucceed(result);
    }

    /**
     * Does the same work as tick when tick is 0, so whichever event ends betting first unlocks the
     * cards; the !zoomVideo guard keeps the second event from relaying out the portrait screen.
     */
    @Override
    public void stopBet() {
        super.stopBet();
        // Allow cards to be shown
        cardPlayer.setCanShow(true);
        cardDealer.setCanShow(true);

        // Zoom video
        if (isPortrait()) {
            if (!zoomVideo) {
                zoomVideo = true;
                setupPortraitLayout();
            }
        } else {
            if (mBus != null) {
                mBus.post(new EventHidePayout());
            }
        }
    }

    @Override
    public void tick(int tick) {
        super.tick(tick);
        // Zero ends the betting countdown: cards may now appear and the portrait video enlarges,
        // or the payout popup closes in landscape.
        if (tick == 0) {
            // Allow cards to be shown
            cardPlayer.setCanShow(true);
            cardDealer.setCanShow(true);

            // Zoom video
            if (isPortrait()) {
                if (!zoomVideo) {
                    zoomVideo = true;
                    setupPortraitLayout();
                }
            } else {
                if (mBus != null) {
                    mBus.post(new EventHidePayout());
                }
            }
        }
    }

    @Override
    protected void setupTrendsPanel() {
        trendsPanel = (RowResultsPanel) findViewById(R.id.trends_panel);
    }

    /**
     * No-op: this class does not draw incoming results on the trends panel.
     */
    @Override
    public void showTrends(RoundResults<GameResult> results) {
    }

    @Override
    public void resetCounter() {
    }

    /**
     * Overwrites the result panel text in white before the base class processes the rollback.
     */
    @Override
    public void rollbacksucceed() {
        resultInfo.setResult(true, getResources().getString(R.string.game_result_updated), getResources().getColor(R.color.white));
        super.rollbacksucceed();
    }

    @Override
    public void winning(String amount) {
        super.winning(amount);
        resultInfo.setResult(true, getResources().getString(R.string.tcp_you_win), getResources().getColor(R.color.three_card_poker_win));
    }

    /**
     * confirm, called with the message's "time" text, returns the bets confirmed under that
     * timestamp keyed by bet code; each amount is added to the summary and taken off the balance.
     * For example {A: 10, C: 5} adds 15 to the summary and lowers the balance by 15.
     */
    @Override
    public void betSucceed(Message message) {
        Map<String, BigDecimal> currentBets = mActionsManager.confirm(message.content.get("time").asText());
        for (Map.Entry<String, BigDecimal> entry : currentBets.entrySet()) {
            summary.addBet(entry.getValue());
            mPlayer.subtractBalance(entry.getValue());
            refreshBalance();

            // Portrait bet areas do not take chips through mActionsManager, so each confirmed chip
            // is copied onto both virtual areas.
            if (isPortrait()) {
                // Add chip
                virtualBetArea.addChip(entry.getKey(), entry.getValue());
                virtualBetZoomArea.addChip(entry.getKey(), entry.getValue());
            }
        }
    }

    // region Override methods
    @Override
    protected int getLayout() {
        return R.layout.fragment_three_card_poker;
    }

    @Override
    protected GameInfo createGameInfo(int id) {
        GameInfo info = new GameInfo(new ThreeCardPokerTypes(), id, 18);
        return info;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        return ThreeCardPokerTypes.acceptBets;
    }

    @Override
    protected void setupBetAreas() {
        ba = (ThreeCardPokerBetArea) betArea;
        setupBetArea();
    }

    /**
     * Every field read here must be in the node: Jackson's get returns null for a missing field
     * and the chained asText/asInt call then throws. The table comes from the local gameInfo, not
     * from the node.
     */
    @Override
    public GameResult createResult(ObjectNode node) {
        ThreeCardPokerResult result = new ThreeCardPokerResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    /**
     * Cards stay hidden until betting stops; landscape sizes the video once here, while portrait
     * always starts in the unzoomed layout.
     */
    @Override
    public void enter() {
        super.enter();
        cardPlayer.setCanShow(false);
        cardDealer.setCanShow(false);
        if (!isPortrait()) {
            zoomVideo();
        } else {
            zoomVideo = false;
            setupPortraitLayout();
        }
        setupVideoBackground();
    }

    /**
     * Bet areas are re-laid out on every layout pass; the virtual ones exist only in portrait.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        ba.initLayout(0, 0, false);
        if (isPortrait()) {
            virtualBetArea.initLayout(0, 0, false);
            virtualBetZoomArea.initLayout(0, 0, false);
        }
    }

    /**
     * Clearing the virtual areas makes isPortrait return false from here on.
     */
    @Override
    public void exit() {
        super.exit();

        virtualBetArea = null;
        virtualBetZoomArea = null;
        if (cardPlayer != null) {
            cardPlayer.reset();
            cardPlayer = null;
        }
        if (cardDealer != null) {
            cardDealer.reset();
            cardDealer = null;
        }
        if (resultInfo != null) {
            resultInfo.reset();
            resultInfo = null;
        }
    }

    /**
     * Prepares a new round: the countdown maximum takes the current game's tick, the decision
     * markers clear, the cards empty, the portrait zoom is undone or the landscape play marker
     * cleared, and the result panel is hidden.
     */
    @Override
    public void startBet() {
        super.startBet();

        // Reset count down display
        countdown.setmMaximum(mPlayer.currentGame.tick);
        countdown.reset();

        // Reset round decision state
        roundDecisionSent = 0;
        roundPlayInsufficient = 0;

        // Reset cards
        cardPlayer.reset();
        cardDealer.reset();

        if (isPortrait()) {
            virtualBetArea.reset();
            virtualBetZoomArea.reset();
            if (zoomVideo) {
                zoomVideo = false;
                setupPortraitLayout();
            }
        } else {
            // Update play action text
            setBetAreaLandscapePlay(false);
        }

        // Reset result panel
        resultInfo.reset();
        resultInfo.setVisibility(View.GONE);
    }

    @Override
    public void clearCard(ClearCardMessage message) {
    }

    /**
     * Live deals animate with a 1000 ms delay, while dealFromCards places cards at once.
     */
    @Override
    public void deal(DealMessage message) {
        dealCards(message, 1000);
    }

    @Override
    public void dealFromCards(DealMessage message) {
        dealCards(message, 0);
    }

    /**
     * Runs the Play/Fold decision window. The ante flag is read first because both the action
     * buttons and the auto-fold depend on a confirmed ante.
     */
    @Override
    public void showActiondown(Message message) {
        boolean betOnAnte = isBetOnAnte();

        // Reset timer
        int tick = message.content.get("tick").getIntValue();
        // The largest tick seen sets the countdown maximum. Ticks 15, 14, 13 set the maximum to 15
        // once and then only tick; it returns to 0 when the window ends, so the next window sets
        // it again.
        if (tick > actionTimerMax) {
            actionTimerMax = tick;
            countdown.setmMaximum(actionTimerMax);
            countdown.reset();
        }

        // Tick down action timer
        countdown.tick(tick);
        countdown.setVisibility(View.VISIBLE);

        // Buttons are visible only while time remains, no decision was sent for this round, and an
        // ante is confirmed.
        if (tick > 0) {
            if ((!isRoundDecisionSent()) && betOnAnte) {
                if (layoutAction.getVisibility() != View.VISIBLE) {
                    layoutAction.setVisibility(View.VISIBLE);
                }
            } else {
                if (layoutAction.getVisibility() == View.VISIBLE) {
                    layoutAction.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            actionTimerMax = 0;
            countdown.setVisibility(View.GONE);
            if (layoutAction.getVisibility() == View.VISIBLE) {
                layoutAction.setVisibility(View.INVISIBLE);
            }

            // Handle fold action
            if (cardPlayer != null && cardPlayer.isEmptyAction() && betOnAnte) {
                // When time runs out with no action shown on the player cards, the hand counts as
                // folded if the player never decided, or if Play was refused for lack of balance
                // in this round.
                if (!isRoundDecisionSent() || isRoundPlayInsufficient()) {
                    cardPlayer.setPlayAction(false);
                }
            }
        }
    }
    // endregion

    // region Normal methods
    public void p3playSucceed(ObjectNode content) {
        // Show toast
        showToast(getResources().getString(R.string.tcp_you_played));

        // Update play action
        cardPlayer.setPlayAction(true);

        // Update player balance
        BigDecimal playAmount = new BigDecimal(content.get("value").asText());
        // The charged amount is the server's "value" text, not a local figure, parsed exactly as a
        // BigDecimal.
        summary.addBet(playAmount);
        mPlayer.subtractBalance(playAmount);
        refreshBalance();

        // Portrait records the Play chip directly on both virtual areas, whereas landscape records
        // it through mActionsManager; isBetOnPlay reads the matching source.
        if (isPortrait()) {
            // Add chip on bet area
            virtualBetArea.addChip("B", playAmount);
            virtualBetArea.setPlay(true);
            virtualBetZoomArea.addChip("B", playAmount);
            virtualBetZoomArea.setPlay(true);
        } else {
            // Add chip on bet area
            mActionsManager.placeOn("B", playAmount);

            // Update play action
            setBetAreaLandscapePlay(true);
        }
    }

    /**
     * A confirmed ante larger than the balance marks this round as play-insufficient, so
     * showActiondown still records a fold at time-out. For example, an ante of 50 with a balance
     * of 30 gives 50 > 30, so the round is marked.
     */
    public void p3playfail() {
        // Show toast
        showToast(getResources().getString(R.string.tcp_play_fail));

        if (mActionsManager != null && mPlayer != null) {
            BigDecimal anteAmount = mActionsManager.confirmedAmount("A");
            if (anteAmount.compareTo(BigDecimal.ZERO) > 0 && anteAmount.compareTo(mPlayer.balance) > 0) {
                updateRoundPlayInsufficient();
            }
        }
    }

    /**
     * After the base handling, each listed bet is drawn on the portrait areas; a positive "B"
     * amount means Play was already made, so the play markers and the player card action are
     * restored.
     */
    @Override
    public void currentBets(CurrentBets betsMessage) {
        super.currentBets(betsMessage);
        for (Bet bet : betsMessage.value) {
            if (isPortrait()) {
                // Add chip on bet area
                virtualBetArea.addChip(bet.type, bet.betAmount);
                virtualBetZoomArea.addChip(bet.type, bet.betAmount);

                // Update play action
                if (TextUtils.equals(bet.type, "B") && (bet.betAmount.compareTo(BigDecimal.ZERO) > 0)) {
                    virtualBetArea.setPlay(true);
                    virtualBetZoomArea.setPlay(true);
                    cardPlayer.setPlayAction(true);
                }
            } else {
                // Update play action
                if (TextUtils.equals(bet.type, "B") && (bet.betAmount.compareTo(BigDecimal.ZERO) > 0)) {
                    setBetAreaLandscapePlay(true);
                    cardPlayer.setPlayAction(true);
                }
            }
        }
    }

    /**
     * The player card view records a fold, which also stops showActiondown from changing it at
     * time-out.
     */
    public void p3foldsucceed() {
        // Show toast
        showToast(getResources().getString(R.string.tcp_you_folded));

        // Update play action
        cardPlayer.setPlayAction(false);
    }

    public void p3foldfail() {
        // Show toast
        showToast(getResources().getString(R.string.tcp_fold_fail));
    }

    /**
     * Portrait is recognised by both virtual bet views being bound; each view is set only in the
     * portrait layout, and both are cleared by exit.
     */
    private boolean isPortrait() { // Check if is portrait screen
        return virtualBetArea != null && virtualBetZoomArea != null;
    }

    /**
     * Positions 1–3 are player cards and 4–6 dealer cards, shifted to slots 1–3; position 5, for
     * example, becomes dealer slot 2. Other positions add no card, but the swipe sound still
     * follows isNewGameStarted.
     */
    private void dealCards(DealMessage message, long delay) { // Deal cards
        if (message.pos >= 1 && message.pos <= 3) { // Player cards
            // A card view is made visible only once setCanShow(true) has allowed it, so cards
            // dealt during betting are added but stay hidden.
            if (cardPlayer.isCanShow() && cardPlayer.getVisibility() != View.VISIBLE) {
                cardPlayer.setVisibility(View.VISIBLE);
            }
            cardPlayer.addCard(message.pos, message.card, delay);
        } else if (message.pos >= 4 && message.pos <= 6) { // Dealer cards
            if (cardDealer.isCanShow() && cardDealer.getVisibility() != View.VISIBLE) {
                cardDealer.setVisibility(View.VISIBLE);
            }
            cardDealer.addCard(message.pos - 3, message.card, delay);
        }

        if (isNewGameStarted) {
            CommonUtils.playCardSwipeSound(delay, handler);
        }
    }

    /**
     * Bet codes used throughout: A is Ante, B is Play, C is Pair Plus, D is 6 Card Bonus, all
     * counted only once confirmed.
     */
    private boolean isBetOnAnte() { // Check if player bet on Ante
        return mActionsManager.confirmedAmount("A").compareTo(BigDecimal.ZERO) > 0;
    }

    private boolean isBetOnPlay() { // Check if player bet on Play
        // In portrait the Play chip is added only to the virtual area in p3playSucceed, so
        // mActionsManager would report nothing there.
        if (isPortrait()) {
            return virtualBetArea.confirmedAmount("B").compareTo(BigDecimal.ZERO) > 0;
        }

        return mActionsManager.confirmedAmount("B").compareTo(BigDecimal.ZERO) > 0;
    }

    private boolean isBetOnPairPlus() { // Check if player bet on Pair Plus
        return mActionsManager.confirmedAmount("C").compareTo(BigDecimal.ZERO) > 0;
    }

    private boolean isBetOn6CardBonus() { // Check if player bet on 6 Card Bonus
        return mActionsManager.confirmedAmount("D").compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Zoomed portrait hides the side controls, the main button and both normal bet areas, and
     * shows only the zoom bet area; unzoomed reverses this. The tip selection is only hidden here,
     * never re-shown.
     */
    private void setZoomVideoPortrait() { // Adjust portrait mode layout in case of zoom video
        // Set visibility for layouts
        setVisibility(emoticonView, !zoomVideo);
        setVisibility(tipButton, !zoomVideo);
        if (zoomVideo && tipSelection != null && tipSelection.getVisibility() == View.VISIBLE) {
            setVisibility(tipSelection, !zoomVideo);
        }
        setVisibility(leftPanel, !zoomVideo);
        rightPanel.showMainButton(!zoomVideo);
        setVisibility(betArea, !zoomVideo);
        setVisibility(virtualBetArea, !zoomVideo);
        setVisibility(virtualBetZoomArea, zoomVideo);

        // Hide payout
        if (zoomVideo && mBus != null) {
            mBus.post(new EventHidePayout());
        }
    }

    /**
     * Hidden views use INVISIBLE, so they keep their space in the layout; null views are skipped.
     */
    private void setVisibility(View view, boolean show) {
        if (view != null) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The space for the video is the view height minus the summary height, minus a placeholder on
     * long screens. With a height of 2000, a summary of 200 and no placeholder this gives 1800, so
     * the video is 857 px unzoomed (1800/2.1) or 1440 px zoomed (4/5).
     */
    private void setupPortraitLayout() { // Adjust portrait mode layout
        // Get video height
        int videoHeightScreen = 0;
        int summaryMaxHeight = summary.getHeight();
        videoHeightScreen += summaryMaxHeight;
        if (Configuration.isLongHeightScreen(getContext())) {
            videoHeightScreen += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        }

        int videoHeight = getHeight() - videoHeightScreen;
        if (!zoomVideo) {
            videoHeight = (int) (videoHeight / 2.1d);
        } else {
            videoHeight = (int) (videoHeight * 4 / 5.0d);
        }

        // Collect all size we need to resize
        RelativeLayout.LayoutParams videoPlaceholderLayoutParam = (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        videoPlaceholderLayoutParam.height = videoHeight;
        RelativeLayout videoPlace = (RelativeLayout) findViewById(R.id.video_placeholder_port);
        if (videoPlace != null) {
            videoPlace.setLayoutParams(videoPlaceholderLayoutParam);
        }

        // Calculate viewport width and height for zoom
        int viewportWidth;
        int viewportHeight;
        if (!zoomVideo) {
            viewportWidth = (int) (videoPlayer.getWidth() * 1.1f);
            viewportHeight = (int) (videoHeight * 1.1f);
        } else {
            viewportWidth = (int) (videoPlayer.getWidth() * 1.7f);
            viewportHeight = (int) (videoHeight * 1.05f);
        }

        // Mapping viewport
        videoPlayer.setViewport(0, 0, viewportWidth, viewportHeight);

        // Update layout for video player
        videoPlayer.setLayoutParams(videoPlaceholderLayoutParam);

        // Update views visibility for the zoom state
        setZoomVideoPortrait();
    }

    private void setupVideoBackground() { // Set video background for three card poker game
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_three_card_poker_video));
    }

    /**
     * Reads all four confirmed-bet flags before asking the panel which bets won, so the panel only
     * reports on bets actually placed.
     */
    private boolean[] showResultInfo(GameResult result) { // Show result info after round end
        // Get bets information on current round
        boolean betOnAnte = isBetOnAnte();
        boolean betOnPlay = isBetOnPlay();
        boolean betOnPairPlus = isBetOnPairPlus();
        boolean betOn6CardBonus = isBetOn6CardBonus();

        // Show result info
        boolean[] wins = resultInfo.showResult(result, betOnAnte, betOnPlay, betOnPairPlus, betOn6CardBonus);
        resultInfo.setVisibility(View.VISIBLE);

        return wins;
    }

    /**
     * Anything other than exactly four flags is ignored. Portrait records the winning virtual bet
     * views in a fresh BetWin keyed by the round id, and landscape lets the bet area mark its own
     * chips.
     */
    private void setWinningChip(boolean[] wins, GameResult result) { // Mark the winning chips on the bet area
        if (betArea == null || result == null || wins == null || wins.length != 4) {
            return;
        }

        if (isPortrait()) {
            // Set new betWin
            betArea.betWin = new BetWin(result.roundId());

            // Update win bets
            if (wins[0]) betArea.betWin.betsWin.add(virtualBetArea.betAnte);
            if (wins[1]) betArea.betWin.betsWin.add(virtualBetArea.betPlay);
            if (wins[2]) betArea.betWin.betsWin.add(virtualBetArea.betPairPlus);
            if (wins[3]) betArea.betWin.betsWin.add(virtualBetArea.bet6CardBonus);
        } else {
            if (ba instanceof ThreeCardPokerBetArea) {
                ((ThreeCardPokerBetArea) ba).setWiningChips(wins, result);
            }
        }
    }

    /**
     * A marker counts only while it is positive and equals the current round id; a stale id from a
     * previous round reads as false.
     */
    private boolean isRoundDecisionSent() {
        return roundDecisionSent > 0 && gameInfo != null && roundDecisionSent == gameInfo.roundId;
    }

    private boolean isRoundPlayInsufficient() {
        return roundPlayInsufficient > 0 && gameInfo != null && roundPlayInsufficient == gameInfo.roundId;
    }

    /**
     * Nothing is recorded without gameInfo, so the guard in the click handlers would not engage
     * then.
     */
    private void updateRoundDecisionSent() {
        if (gameInfo != null) {
            roundDecisionSent = gameInfo.roundId;
        }
    }

    private void updateRoundPlayInsufficient() {
        if (gameInfo != null) {
            roundPlayInsufficient = gameInfo.roundId;
        }
    }

    private void setBetAreaLandscapePlay(boolean isPlay) {
        if (ba instanceof ThreeCardPokerBetArea) {
            ((ThreeCardPokerBetArea) ba).setPlay(isPlay);
        }
    }
    // endregion

    // region Zoom video method
    @Override
    protected void zoomVideo() {
        // Get video background
        LinearLayout containerLayout = (LinearLayout) findViewById(R.id.container);
        // All four views must exist, and the method returns without changes if any is missing.
        RelativeLayout layoutGame = (RelativeLayout) findViewById(R.id.video_placeholder);
        ImageView background = (ImageView) findViewById(R.id.img_background);
        ImageView betAreaBackground = (ImageView) findViewById(R.id.im_bet_area_bg);
        if (containerLayout == null || layoutGame == null || background == null || betAreaBackground == null) {
            return;
        }

        // Video player
        int realVideoGameWith = (int) (layoutGame.getWidth() * 1.0f);
        int realVideoGameHeight = (int) (layoutGame.getHeight() * 1.0f);

        // Limit the width to a 4:3 ratio of the height
        int maxRealVideoGameWidth = realVideoGameHeight * 4 / 3;
        // The width is capped at 4:3 of the placeholder height. A 1200×600 placeholder gives a cap
        // of 800, so the video is 800×600.
        if (realVideoGameWith > maxRealVideoGameWidth) {
            realVideoGameWith = maxRealVideoGameWidth;
        }

        // Offsets that keep the video centered on its placeholder
        int marginTop = 0 - (realVideoGameHeight - layoutGame.getHeight()) / 2;
        int marginLeft = containerLayout.getLeft() - (realVideoGameWith - layoutGame.getWidth()) / 2;

        // Set new layout for video placeholder
        LinearLayout.LayoutParams nullParentParams = new LinearLayout.LayoutParams(
                realVideoGameWith,
                realVideoGameHeight);
        layoutGame.setLayoutParams(nullParentParams);

        // Set new video player size
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                realVideoGameWith,
                realVideoGameHeight);
        videoParams.topMargin = marginTop;
        videoParams.leftMargin = marginLeft;
        videoPlayer.setLayoutParams(videoParams);

        // Background
        // Set new size for background
        int backgroundRealWidth = realVideoGameWith * 7 / 4;
        if (background.getHeight() > 0 && background.getWidth() > backgroundRealWidth) {
            RelativeLayout.LayoutParams backgroundLayout = new RelativeLayout.LayoutParams(
                    backgroundRealWidth,
                    background.getHeight());
            backgroundLayout.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            background.setLayoutParams(backgroundLayout);
        }

        // Set new size for betAreaBackground
        int betAreaBgScreen = getContext().getResources().getDimensionPixelOffset(R.dimen.bac_table_bg_placeholder_height);
        // The bet area background is a fixed dimension plus 39% of the video height; for a 600 px
        // video that is the dimension plus 234.
        int betAreaBackgroundRealHeight = (int) (betAreaBgScreen + realVideoGameHeight * 0.39f);
        RelativeLayout.LayoutParams betAreaBackgroundLayout = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                betAreaBackgroundRealHeight);
        betAreaBackgroundLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        betAreaBackground.setLayoutParams(betAreaBackgroundLayout);
    }
    // endregion

    // region Members
    private static long roundDecisionSent = 0;
    private static long roundPlayInsufficient = 0;

    @BindView(R.id.card_player)
    ThreeCardPokerCardsInfoPlayer cardPlayer;
    @BindView(R.id.card_dealer)
    ThreeCardPokerCardsInfoDealer cardDealer;

    @BindView(R.id.result_info)
    ThreeCardPokerResultInfo resultInfo;

    @BindView(R.id.countdown)
    public Countdown countdown;
    @BindView(R.id.layout_action)
    LinearLayout layoutAction;

    @BindView(R.id.virtual_bet_area)
    ThreeCardPokerVirtualBetArea virtualBetArea;
    @BindView(R.id.virtual_bet_zoom_area)
    ThreeCardPokerVirtualZoomBetArea virtualBetZoomArea;

    /**
     * True while the portrait video is enlarged for dealing and the decision window.
     */
    private boolean zoomVideo = false;
    /**
     * Highest action tick seen in the current decision window, or 0 between windows.
     */
    protected int actionTimerMax = 0;
    // endregion

    // region Constructor
    public ThreeCardPokerGame(Context context, int gameid) {
        super(context, gameid);
    }
    // endregion

    // region Override method for winning chips
    @Override
    protected void animationWinningChips() {
        // The base winning-chip animation starts 1000 ms later, and does not run at all when there
        // is no handler.
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ThreeCardPokerGame.super.animationWinningChips();
                }
            }, 1000);
        }
    }
    // endregion
}
