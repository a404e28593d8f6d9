/*
 * Runs a two-sided card table view on top of Game, with dragon and tiger point counters, a full
 * cards panel and a card holder on each bet area. Deal and clear messages carry a position:
 * position 1 goes to the dragon counter and any other value to the tiger counter, while the same
 * card is placed on or removed from all three holders. enter picks a portrait or full-width
 * landscape layout, then sets the video background. Bet types "4" to "7" are refused after round
 * 40, both when clicked and when a rebet is validated. Pool updates fill optional meters with
 * rounded percentages.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.DragonTigerBetArea;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

public class DragonTigerGame extends Game {

    @BindView(R.id.dragon_counter)
    public PointCounter dragonCounter;
    @BindView(R.id.tiger_counter)
    public PointCounter tigerCounter;
    @BindView(R.id.cards_panel)
    public RelativeLayout cardsPanel;
    @BindView(R.id.cards_holder)
    public FullCardsHolder cardsHolder;
    @BindView(R.id.card_holder_dragon)
    BetareaCardsHolder cardsHolderDragon;
    @BindView(R.id.card_holder_tiger)
    BetareaCardsHolder cardsHolderTiger;
    @BindView(R.id.pool_meter_player)
    public DonutProgress playerPoolMeter;
    @BindView(R.id.pool_meter_banker)
    public DonutProgress bankerPoolMeter;
    @BindView(R.id.pool_amount_player)
    public TextView playerPoolAmount;
    @BindView(R.id.pool_amount_banker)
    public TextView bankerPoolAmount;

    public DragonTigerGame(final Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        // Only a positive stake is refused, so zero-amount actions still pass past round 40; for
        // example, round 41 with type "5" and amount 10 shows the toast and returns false, while
        // the same action in round 40 returns true.
        String actionType = action.type;
        // Bet types 4 to 7 are no longer accepted after round 40
        if (gameInfo.roundIndex > 40 && (actionType.equals("4") || actionType.equals("5") ||
                actionType.equals("6") || actionType.equals("7")) &&
                action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.odd_even_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void afterInitialize() {
        // One calculator instance is shared by both counters.
        PointCounter.DragonTigerCalculator dtc = new PointCounter.DragonTigerCalculator();
        tigerCounter.calculator = dtc;
        dragonCounter.calculator = dtc;
    }

    @Override
    protected void afterSetupBetAreaFullWidthLandscape(int scaledHeight) {
        RelativeLayout.LayoutParams el_lp =
                (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel takes the height left above the scaled bet area; for example, a view
        // 1080 high with scaledHeight 600 gives 480, which is also passed to cardsHolder.setup.
        el_lp.height = getHeight() - scaledHeight;
        cardsPanel.setLayoutParams(el_lp);
        cardsHolder.setup(el_lp.height);
    }

    @Override
    public void clearCard(ClearCardMessage msg) {
        // The position picks the dragon or tiger counter, and the same value is removed from the
        // full holder and from both bet-area holders.
        getPointCounter(msg.value).remove(msg.value);
        cardsHolder.remove(msg.value);
        cardsHolderDragon.remove(msg.value);
        cardsHolderTiger.remove(msg.value);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new DragonTigerTypes(), tableId, 2);
    }

    @Override
    public GameResult createResult(ObjectNode json) {
        // Reads the result, roundid, shoe, round and cards keys; Jackson's get returns null for an
        // absent key, so a message missing one of these throws a NullPointerException here.
        final DragonTigerResult gameResult = new DragonTigerResult(json.get("result").asText());
        gameResult.table = gameInfo.tableId;
        gameResult.roundId = json.get("roundid").asInt();
        gameResult.shoe = json.get("shoe").asInt();
        gameResult.round = json.get("round").asInt();
        gameResult.cards = json.get("cards").asText();
        return gameResult;
    }

    @Override
    public void deal(DealMessage dealMessage) {
        // The counter receives the card's value computed by Card, while the holders receive the
        // raw card.
        getPointCounter(dealMessage.pos).place(dealMessage.pos, new Card(dealMessage.card).getValue(), true);
        cardsHolder.place(dealMessage.pos, dealMessage.card, true);
        cardsHolderDragon.place(dealMessage.pos, dealMessage.card, true);
        cardsHolderTiger.place(dealMessage.pos, dealMessage.card, true);
        // The swipe sound plays only once a new game has started, so cards placed before that are
        // silent.
        if (isNewGameStarted)
            CommonUtils.playCardSwipeSound(4000L, handler);
    }

    @Override
    public void enter() {
        super.enter();
        // Portrait layout is used whenever the context is not in landscape; the video background
        // is set after either layout.
        if (!Configuration.landscapeOrientation(getContext())) {
            setupPortraitLayout();
        } else {
            setupBetAreaFullWidthLandscape();
        }
        setupVideoBackground();
    }

    protected PointCounter getPointCounter(int value) {
        // Only 1 maps to dragon; 0, 2 or any other position maps to tiger.
        return value == 1 ? dragonCounter : tigerCounter;
    }

    @Override
    public void init() {
        super.init();
        // Counters and holders are emptied after the parent init, so every round starts with no
        // cards shown.
        resetCounter();
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chipsPileSimple) {
        // A blocked type only shows the toast and places nothing; the ball highlight is cleared
        // with an empty string in both branches.
        if (gameInfo.roundIndex > 40 && (betType.equals("4") || betType.equals("5") ||
                betType.equals("6") || betType.equals("7"))) {
            showToast(getContext().getString(R.string.odd_even_not_available));
        } else {
            betOn(betType, chipsPileSimple);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The bet area layout is re-initialised after every layout pass of the parent.
        ba.initLayout(0, 0, false);
    }

    @Override
    public void resetCounter() {
        dragonCounter.reset();
        tigerCounter.reset();
        cardsHolder.reset();
        cardsHolderDragon.reset();
        cardsHolderTiger.reset();
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws ClassCastException unless betArea is a DragonTigerBetArea, and ba must
        // be set before setupBetArea runs.
        ba = (DragonTigerBetArea) betArea;
        setupBetArea();
    }

    protected void setupPortraitLayout() {
        // The bet area top is what remains after the summary, trends panel, bottom padding, an
        // optional road placeholder and the video. For example, with 100+200+20 = 320, video width
        // 1000 giving 687, and view height 2000, the top is 2000-320-687 = 993.
        int betareaTopY = 0, cardsPanelWidth;
        betareaTopY += summary.getHeight();
        betareaTopY += trendsPanel.getHeight();
        betareaTopY += getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);
        if (Configuration.isLongHeightScreen(getContext()))
            betareaTopY += getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_placeholder_height);
        cardsPanelWidth = (int) (videoPlayer.getWidth() * 0.6875f);
        betareaTopY = getHeight() - betareaTopY - cardsPanelWidth;

        RelativeLayout.LayoutParams el_lp =
                (RelativeLayout.LayoutParams) videoPlayer.getLayoutParams();
        el_lp.height = cardsPanelWidth;
        // The placeholder Space may be absent from the layout; when present it shares the video's
        // layout params object and so its height.
        Space placeholder = (Space) findViewById(R.id.video_placeholder_port);
        if (placeholder != null)
            placeholder.setLayoutParams(el_lp);
        // The variable is reused as the viewport width, 1.3 times the video width (1300 for 1000),
        // with the viewport height 1.05 times the panel height (687 gives 721).
        cardsPanelWidth = (int) (videoPlayer.getWidth() * 1.3f);
        videoPlayer.setViewport(0, 0, cardsPanelWidth, (int) (el_lp.height * 1.05f));
        videoPlayer.setLayoutParams(el_lp);

        RelativeLayout.LayoutParams el_lp5 =
                (RelativeLayout.LayoutParams) cardsPanel.getLayoutParams();
        // The cards panel gets the same height as the video, so the cards cover the video area
        // exactly.
        el_lp5.height = el_lp.height;
        cardsPanel.setLayoutParams(el_lp5);
        cardsHolder.setup(el_lp5.height);
        scaleBetAreaFullWidth(betareaTopY);
    }

    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_dragontiger_video));
    }

    @Override
    public void startBet() {
        super.startBet();
    }

    @Override
    protected void toggleVideo(boolean isVideoOn) {
        super.toggleVideo(isVideoOn);
        // With video on, the big cards panel is hidden and the bet-area holders show cards; with
        // video off, the reverse.
        cardsPanel.setVisibility(isVideoOn ? View.INVISIBLE : View.VISIBLE);
        cardsHolderDragon.setVisibility(isVideoOn ? View.VISIBLE : View.INVISIBLE);
        cardsHolderTiger.setVisibility(isVideoOn ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void updatePool(float dragonPool, float tigerPool) {
        // These views are bound optionally, so the method returns early on layouts that lack any
        // of them.
        if (playerPoolMeter == null || bankerPoolMeter == null || playerPoolAmount == null || bankerPoolAmount == null)
            return;
        // Each side is rounded on its own, so the two can total 101: pools 1 and 7 give 12.5 and
        // 87.5, rounded to 13 and 88. With both pools 0 the division is NaN and Math.round gives 0
        // for both.
        float sum = dragonPool + tigerPool;
        int dragonPercentage = Math.round(dragonPool / sum * 100);
        int tigerPercentage = Math.round(tigerPool / sum * 100);
        // The dragon meter receives the negated percentage and the tiger meter the positive one.
        playerPoolMeter.setProgress(dragonPercentage * (-1));
        playerPoolMeter.setText(dragonPercentage + "%");
        bankerPoolMeter.setProgress(tigerPercentage);
        bankerPoolMeter.setText(tigerPercentage + "%");
        playerPoolAmount.setText(currencyFormatK(dragonPool));
        bankerPoolAmount.setText(currencyFormatK(tigerPool));
    }

    @Override
    protected String getBankerBetType() {
        // The banker role of the base class is filled by bet type "1" and the player role by "2".
        return "1";
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dragontiger;
    }

    @Override
    protected String getPlayerBetType() {
        return "2";
    }
}
