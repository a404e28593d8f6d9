/*
 * Shows one table in the multi-table screen: a view that inflates a subclass layout, shows title,
 * limit, trends, countdown and bet area, and tracks one round's bets through an ActionsManager and
 * a GoodRoadSummary. The server-driven calls run startBet, tick, stopBet, deal, commitSucceed and
 * finish, while touch handlers place chips, undo, cancel, rebet and confirm. Confirm sends a
 * "vbet" message keyed by a time string, and betSucceed or betFailed later settles that batch by
 * the same key. Selection, the chosen chip, center-panel callbacks and toast placement come from
 * the parent listener. exit() tears the item down, so no other call may follow it.
 */
package gameplay.casinomobile.controls.multiTable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.RightPanelEx;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCenterPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRightPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadSummary;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.MultiGameTrendPanel;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Bet;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventMultiShowLimitSelector;
import gameplay.casinomobile.events.EventMultiTableClose;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Subclasses supply the layout, the GameInfo, the background and bet areas, and the result
 * parsing; the base class holds the shared betting flow.
 */
public abstract class MultiGameItem extends RelativeLayout {

    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.parent)
    FrameLayout parentLayout;
    @BindView(R.id.txt_game_title)
    TextView txtGameTitle;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.betArea)
    public BetArea betArea;
    @BindView(R.id.layout_trend)
    RelativeLayout layoutTrend;
    @BindView(R.id.countdown)
    public Countdown countdown;

    @BindView(R.id.cards_panel)
    RelativeLayout cardsPanel;
    @BindView(R.id.icon_delete)
    ImageButton iconClose;

    /**
     * Set in setGameInfo during construction and nulled by exit; most methods read it without a
     * null check.
     */
    public GameInfo gameInfo;
    public boolean isGameSelected = false;
    /**
     * Set only by exit, and read by the delayed "bets not confirmed" toast so it is not shown
     * after the table has closed.
     */
    protected boolean isGameExit = false;

    /**
     * Pixel value from the multi_table_toast_margin dimension, passed to MultiGameUtil to work out
     * the toast's vertical offset.
     */
    private int toastMessageMargin = 0;

    /**
     * Supplies main height, selection, the right panel with the selected chip, and the center
     * panel; with it null, chip lookup, selection and panel callbacks all do nothing.
     */
    private MultiGameParentListener parentListener;
    public RoundResults<GameResult> mHistory;
    ActionsManager mActionsManager;
    public Panel trendsPanel;
    public GoodRoadSummary summary;

    public Limit currentLimit;

    /**
     * Must be assigned by the subclass before setupBetArea runs, since that method and every touch
     * listener read it.
     */
    protected BetAreaOptimize ba;
    /**
     * Maps each bet type name to its chip pile; rebuilt on every setupBetArea call.
     */
    private HashMap<String, ChipsPileSimple> chipsList;

    /**
     * The three injected fields are filled by the Dagger members adapter after construction, so
     * they are not set yet while initialize runs.
     */
    @Inject
    Bus mBus;

    @Inject
    User mPlayer;

    @Inject
    Client mClient;


    private Unbinder unbinder;

    /**
     * Construction does all layout and binding through initialize, so abstract methods run inside
     * the superclass constructor, before any subclass field initializers.
     */
    public MultiGameItem(Context context,
                         int tableId) {
        super(context);
        initialize(context, tableId);
    }

    protected abstract void setBackgroundParent(int tableId);

    protected abstract GameInfo createGameInfo(int tableId);

    protected abstract int getLayout();

    protected abstract void setupBetAreas();

    protected void afterInitialize() {
    }

    /**
     * The order matters: views must be inflated and bound first; the actions manager must exist
     * before bet listeners register piles with it; summary must be found before setGameInfo writes
     * the game code; and gameInfo must be set before the close button reads its table id.
     */
    private void initialize(Context context, int tableId) {
        inflate(context, getLayout(), this);
        unbinder = ButterKnife.bind(this);
        mActionsManager = new ActionsManager(true);
        toastMessageMargin = context.getResources().getDimensionPixelSize(R.dimen.multi_table_toast_margin);
        setupSummary();
        setupTrendsPanel();
        setGameInfo(createGameInfo(tableId));
        setupBetAreas();
        setUpButtonClose();
        countdown.setVisibility(GONE);
        afterInitialize();
    }

    /**
     * Picks the delete icon tint from the table's studio code; codes 2, 3, 5 and 10 each map to
     * one drawable and any other code falls back to the tuscany one.
     */
    protected void setUpButtonClose(){
        int gameType = Configuration.tableStudio(gameInfo.tableId);

        if (gameType == 2) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_green);
        } else if (gameType == 3) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_blue_light);
        } else if (gameType == 5) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_sky_blue);
        } else if (gameType == 10) {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_melon);
        } else {
            iconClose.setImageResource(R.drawable.btn_good_road_delete_tuscany);
        }
    }

    /**
     * Title is formatted as display id, localized game title, then the table id in parentheses;
     * the summary gets shoe and round index joined by " - ".
     */
    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        txtGameTitle.setText(String.format(
                "%s %s (%d)",
                Configuration.gameDisplayID(this.gameInfo.tableId),
                getResources().getString(Configuration.gameTitle(this.gameInfo.tableId)),
                this.gameInfo.tableId));

        summary.setGameCode(String.format("%s - %s", this.gameInfo.shoeIndex, this.gameInfo.roundIndex));
    }

    public abstract void resetCounter();

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * Queues rather than plays at once; like playSound it stays silent unless this table is
     * selected and the good road view is hidden.
     */
    protected void appendSound(int id) {
        if (isGameSelected && !Configuration.isGoodRoadShowing()) {
            SoundManager.append(id);
        }
    }

    protected void playSound(int id) {
        if (isGameSelected && !Configuration.isGoodRoadShowing()) {
            SoundManager.play(id);
        }
    }

    /**
     * Closing is only requested on the bus with this table id; the receiver is expected to call
     * exit.
     */
    @OnClick(R.id.img_button_close)
    public void onButtonCloseClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mBus.post(new EventMultiTableClose(gameInfo.tableId));
    }

    /**
     * Integer math multiplies before dividing: with a main height of 2700 the threshold is 800, so
     * an item 700 high shrinks and each panel gets (2700 / 3) / 3 = 300 pixels, while one 800 high
     * is left as is.
     */
    protected void setSize() {
        if (parentListener != null) {
            int maxGameHeight = parentListener.getMainHeight();
            // only shrink items lower than 8/27 of the main height
            if (getHeight() >= maxGameHeight * 8 / 27) {
                // change nothing
                return;
            }
            int maxAllowancePanel = maxGameHeight / 3;
            // reduce cards panel
            if (cardsPanel != null) {
                LayoutParams params = (LayoutParams) cardsPanel.getLayoutParams();
                params.height = maxAllowancePanel / 3;
                cardsPanel.setLayoutParams(params);
            }
            // reduce layout trend
            if (layoutTrend != null) {
                LayoutParams params = (LayoutParams) layoutTrend.getLayoutParams();
                params.height = maxAllowancePanel / 3;
                layoutTrend.setLayoutParams(params);
            }
        }
    }

    /**
     * Needs gameInfo and the injected player, since setupLimit looks up the selected limit by
     * table id.
     */
    public void init() {
        setupLimit();
        betArea.setEnabled(false);
        countdown.setVisibility(View.GONE);
    }

    public void enter() {
        setBackgroundParent(gameInfo.tableId);
        setSize();
    }

    /**
     * Updates the existing GameInfo in place from the message and then re-renders title and game
     * code.
     */
    public void initGameInfo(Message msg) {
        gameInfo.initWith(msg);
        setGameInfo(gameInfo);
    }

    /**
     * Starts an empty history bound to this table; the table stays unset if gameInfo is null.
     */
    public void initHistoryData() {
        mHistory = new RoundResults<GameResult>();
        if (gameInfo != null) {
            mHistory.table = gameInfo.tableId;
        }
        mHistory.value = new ArrayList<GameResult>();
    }

    public void newShoeFromInfo() {
    }

    public void newShoe() {
        mActionsManager.clear();
        trendsPanel.clear();
        trendsPanel.clearTitle();
        betArea.disable();
    }

    public abstract void clearCard(ClearCardMessage msg);

    /**
     * A negative tick hides the countdown. Turbo tables warn at 3 seconds or less and others at 5,
     * so a tick of 4 beeps only on a normal table.
     */
    public void tick(int iTick) {
        if (iTick >= 0) {
            countdown.setVisibility(View.VISIBLE);
            countdown.tick(iTick);
            // play sound warning when timer is low
            if (iTick <= (Configuration.turboTable(gameInfo.tableId) ? 3 : 5)) {
                playSound(R.raw.sfx_timer);
            }
        } else {
            countdown.setVisibility(GONE);
        }
    }

    /**
     * Opens the betting window: status START_BET is the gate every bet, undo, rebet, cancel and
     * confirm checks.
     */
    public void startBet() {
        gameInfo.status = GameInfo.START_BET;
        betArea.enable();
        mActionsManager.clear();
        summary.reset();
        appendSound(R.raw.sfx_place_your_bets);
        resetCounter();
    }

    /**
     * Any unconfirmed chips are cancelled; if their amount is positive a warning toast appears one
     * second later unless the table has exited by then. Confirmed bets are then saved for rebet.
     */
    public void stopBet() {
        gameInfo.status = GameInfo.STOP_BET;
        betArea.disable();
        if (mActionsManager.cancel().compareTo(BigDecimal.ZERO) > 0) {
            // show message BETS NOT CONFIRMED
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isGameExit) {
                        showToast(getContext().getResources().getString(R.string.msg_bets_no_confirmed));
                    }
                }
            }, 1000);
        }
        summary.resetPending();
        countdown.setVisibility(GONE);
        countdown.reset();
        storePreviousAction();
    }

    public void finish() {
        gameInfo.status = GameInfo.FINISH;
    }

    public void dealFromCards(DealMessage msg) {
        deal(msg);
    }

    public abstract void deal(DealMessage msg);

    /**
     * The message's "value" text names a string resource; getIdentifier returns 0 when no such
     * resource exists, so unknown notices show nothing.
     */
    public void showNotice(Message msg) {
        String returnType = msg.content.get("value").asText();
        int id = getResources().getIdentifier(returnType, "string", getContext().getPackageName());
        if (id > 0) {
            showToast(getResources().getString(id));
        }
    }

    public void winning(String message) {
        showToast(message);
        appendSound(R.raw.sfx_congratulations_you_win);
    }

    public void reward() {
        refreshBalance();
    }

    public void losing() {
        // do nothing here
    }

    /**
     * Restores bets already on record for this round, counting them as placed in both the actions
     * manager and the summary rather than as pending.
     */
    public void currentBets(CurrentBets bets) {
        for (Bet bet : bets.value) {
            mActionsManager.placeOn(bet.type, bet.betAmount);
            summary.addBet(bet.betAmount);
        }
        checkToDisableOppositeBet();
    }

    /**
     * A voided hand clears all local bet state and asks for a fresh balance, since the stake is
     * not lost.
     */
    public void voidhandsucceed() {
        showToast(getResources().getString(R.string.game_voided));
        resetCounter();
        refreshBalance();
        betArea.disable();
        mActionsManager.clear();
        summary.reset();
    }

    public void rollbacksucceed() {
        showToast(getResources().getString(R.string.game_result_updated));
    }

    public void squeezeRollbackSucceed(Message body) {
        // do no thing here, trigger at child
    }

    public void bullFightRank(Message body) {
        // do no thing here, trigger at child
    }

    /**
     * The "time" field matches the key confirm sent, so only that batch is marked confirmed. Each
     * committed amount is added to the summary and taken off the player's balance, with a refresh
     * event posted per entry.
     */
    public void betSucceed(Message msg) {
        Hashtable<String, BigDecimal> committedBets = mActionsManager
                .confirm(msg.content.get("time").asText());
        for (Map.Entry<String, BigDecimal> bets : committedBets.entrySet()) {
            summary.addBet(bets.getValue());
            mPlayer.subtractBalance(bets.getValue());
            refreshBalance();
        }
    }

    /**
     * While betting is still open, the failed amounts go back into the summary's pending total so
     * the player can retry; once betting has closed they are cancelled.
     */
    public void betFailed(Message msg) {
        Hashtable<String, BigDecimal> failedList = mActionsManager.commitFailed(msg.content.get("time")
                .asText());
        if (gameInfo.status == GameInfo.START_BET) {
            for (Map.Entry<String, BigDecimal> bets : failedList.entrySet()) {
                summary.addPending(bets.getValue());
            }
        } else {
            mActionsManager.cancel();
        }
    }

    /**
     * Only a positive confirmed total is stored, so a round with no confirmed bets leaves the
     * player's stored action for this table untouched.
     */
    public void storePreviousAction() {
        // when stop bet or exit game we combine confirmed actions and store
        ActionsManager.BetAction baseAction = mActionsManager.combineConfirmedActions();
        if (baseAction.total().compareTo(BigDecimal.ZERO) > 0) {
            mPlayer.storePreviousAction(gameInfo.tableId, baseAction);
        }
    }

    /**
     * Saves for rebet only while still in START_BET, because stopBet already saved otherwise.
     * Panels are cleared before their fields are nulled and the views unbound, so the item must
     * not be used afterwards.
     */
    public void exit() {
        isGameExit = true;
        trendsPanel.clear();
        summary.reset();
        if (gameInfo.status == GameInfo.START_BET) {
            storePreviousAction();
        }
        mActionsManager.clear();
        betArea.disable();
        countdown.setVisibility(GONE);
        countdown.reset();
        betArea.exit();
        trendsPanel = null;
        summary = null;
        mActionsManager = null;
        betArea = null;
        countdown = null;
        gameInfo = null;
        setParentListener(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Type strings "4" and "5" are blocked once the round index passes 70; any other type goes
     * straight to betOn.
     */
    protected void onBetTypeClick(String type, ChipsPileSimple chipPile) {
        if(gameInfo.roundIndex > 70 && (type.equals("4") || type.equals("5"))){
            // pair bets are closed after round 70
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        }else{
            betOn(type, chipPile);
        }

    }

    /**
     * Registers a chip pile and touch listener for every bet type image the subclass's
     * BetAreaOptimize exposes.
     */
    protected void setupBetArea() {
        chipsList = new HashMap<String, ChipsPileSimple>();
        for (Map.Entry<String, ImageView> betType : ba.getBetTypesList().entrySet()) {
            setupBetListener(betType.getKey(), betType.getValue());
        }
    }

    /**
     * Each pile is registered with the actions manager under its type name so later bets, undo and
     * cancel can update that pile.
     */
    @SuppressLint("ClickableViewAccessibility")
    protected void setupBetListener(final String typeName, final ImageView betType) {
        final ChipsPileSimple betChips = new ChipsPileSimple(betType, ba);
        mActionsManager.registerSimple(typeName, betChips);
        chipsList.put(typeName, betChips);
        // The listener consumes every event so the gesture detector sees the full down-to-up
        // sequence. Down highlights this type, up clears the highlight with an empty name, and
        // only a detected single tap places a bet.
        betType.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ba.highlight_ball("");
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }
                if (singleTapDectector.onTouchEvent(motionEvent)) {
                    onBetTypeClick(typeName, betChips);
                }
                return true;
            }
        });
    }

    /**
     * Called after every change to bets; subclasses use it to lock out bet types that conflict
     * with what is placed.
     */
    protected void checkToDisableOppositeBet() {
        // should override in child classes
    }

    /**
     * Null means no filtering: rebet then replays the stored action as is.
     */
    protected ArrayList<String> getAcceptBets() {
        return null;
    }

    protected boolean additionRebetActionValidation(ActionsManager.SingleAction act) {
        return true;
    }

    /**
     * All or nothing: balance is checked against pending plus the whole stored total, then each
     * action is checked against its type's max. E.g. max 1000, 800 already placed and 300 to rebet
     * gives 1100, so nothing is placed. Nothing is placed unless every action passes.
     */
    protected void rebetOn(ActionsManager.BetAction baseAction) {
        if (summary.getTotalPending()
                .add(baseAction.total())
                .compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }

        // check limits
        boolean ok = true;
        // Iterates a copy of the stored action, which is assumed to be a MultiAction.
        for (ActionsManager.SingleAction act : ((ActionsManager.MultiAction) baseAction.copy()).actions) {
            BigDecimal value = act.total();
            BetTypeLimit limits = gameInfo.getLimits(act.type);
            if (null == limits) {
                ok = false;
                showToast(getContext().getString(R.string.unknown_bet_type));
                break;
            }

            if (!additionRebetActionValidation(act)) {
                ok = false;
                break;
            }
            BigDecimal max = new BigDecimal(limits.max);
            if ((mActionsManager.placedAmount(act.type).add(value)
                    .compareTo(max)) > 0) {
                String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, act.type);
                showToast(String.format(
                        getContext().getString(R.string.maximum_bets),
                        betName,
                        Configuration.currencyFormatter.format(max)));
                ok = false;
                break;
            }
        }
        if (ok) {
            summary.addPending(baseAction.total());
            mActionsManager.betOn(baseAction);
            checkToDisableOppositeBet();
        }
    }

    /**
     * Tapping a bet also selects this table; the bet is then placed only during START_BET with a
     * chip chosen in the right panel.
     */
    protected void betOn(String type, ChipsPileSimple betChip) {
        checkChangeStatusSelected();
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        if (getSelectedChip() == null) {
            return;
        }
        BigDecimal value = getSelectedChip().value;

        // do some checks first
        BetTypeLimit limits = gameInfo.getLimits(type);
        if (null == limits) {
            showToast(getContext().getString(R.string.unknown_bet_type));
            return;
        }

        // apply max limit
        BigDecimal max = new BigDecimal(limits.max);
        // Both limits use the chip value: with balance 100 and 95 pending a 10 chip is refused,
        // and with max 500 a pile of 490 takes a 10 chip (exactly 500) but a pile of 495 does not.
        BigDecimal total = betChip.getTotal();
        if (summary.getTotalPending().add(value).compareTo(mPlayer.balance) > 0) {
            showToast(getContext().getString(R.string.insufficient_balance));
            return;
        }
        if (total.add(value).compareTo(max) <= 0) {
            mActionsManager.betOn(type, value);
            summary.addPending(value);
            checkToDisableOppositeBet();
        } else {
            String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, type);

            showToast(String.format(
                    getContext().getString(R.string.maximum_bets),
                    betName,
                    Configuration.currencyFormatter.format(max)));
        }
    }

    /**
     * Null when there is no parent listener or no chip is selected, which makes betOn do nothing.
     */
    private Chip getSelectedChip() {
        GoodRoadRightPanel panel = getRightPanel();
        if (panel != null) {
            return panel.selectedChip;
        }
        return null;
    }

    @OnClick(R.id.parent)
    public void onParentClick(){
        checkChangeStatusSelected();
    }

    /**
     * Flags the limit change so the next setupLimit call shows a one-time "limit changed" toast.
     */
    @OnClick(R.id.txt_limit)
    public void onTxtLimitClick(){
        checkChangeStatusSelected();
        processChangeLimit = true;
        if (mBus != null) {
            mBus.post(new EventMultiShowLimitSelector(gameInfo.tableId));
        }
    }

    public void showPowerup(int cards) {
        // do nothing here, to be override
    }

    public void showActiondown(Message msg) {
        // do nothing here, to be override
    }

    public void showSuperApay(JsonNode cards) {
        // do nothing here, to be override
    }

    public void showPayouts(Message info) {
        // do nothing here, to be override
    }

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    /**
     * Does nothing if the table is already selected, has no listener, or has exited and lost its
     * gameInfo.
     */
    protected void checkChangeStatusSelected() {
        if (!isGameSelected) {
            if (parentListener != null && gameInfo != null) {
                parentListener.onGameSelect(gameInfo.tableId);
            }
        }
    }

    private GoodRoadRightPanel getRightPanel() {
        if (parentListener != null) {
            return parentListener.getRightPanel();
        }
        return null;
    }

    private GoodRoadCenterPanel getCenterPanel() {
        if (parentListener != null) {
            return parentListener.getCenterPanel();
        }
        return null;
    }

    /**
     * The activated state on the parent frame is what visually marks the selected table.
     */
    public void setGameSelected(boolean gameSelected) {
        isGameSelected = gameSelected;
        parentLayout.setActivated(isGameSelected);
    }

    protected void refreshBalance() {
        mBus.post(new EventRefreshBalance());
    }

    protected void setupSummary() {
        summary = (GoodRoadSummary) findViewById(R.id.summary);
    }

    /**
     * Assumes the trends panel in every subclass layout is a MultiGameTrendPanel.
     */
    protected void setupTrendsPanel() {
        trendsPanel = (MultiGameTrendPanel) findViewById(R.id.trends_panel);

        // a tap on the trend board selects this game
        ((MultiGameTrendPanel) trendsPanel).trendBoard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkChangeStatusSelected();
            }
        });
    }

    public void showTrends(RoundResults<GameResult> results) {
        trendsPanel.show(results);
    }

    /**
     * The center panel is notified only when the undo actually removed a positive amount.
     */
    public void undo(View view) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        BigDecimal decreaseBetAmount = mActionsManager.undo();
        summary.subtractPending(decreaseBetAmount);
        checkToDisableOppositeBet();
        if (decreaseBetAmount.compareTo(BigDecimal.ZERO) > 0) {
            RightPanelEx panel = getCenterPanel();
            if (panel != null) {
                panel.onButtonUndoActions();
            }
        }
    }

    /**
     * With an accept list, the stored action is filtered to bet types this table takes and dropped
     * if nothing positive remains; without one it is replayed whole. In both cases the center
     * panel is notified before rebetOn runs its checks.
     */
    public void rebet(View view) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        ActionsManager.BetAction baseAction = mPlayer.findPreviousAction(gameInfo.tableId);
        if (baseAction != null) {
            ArrayList<String> allAcceptBetType = getAcceptBets();

            // if current table not contains rebet
            // we will not handle it
            if (allAcceptBetType != null) {
                ActionsManager.MultiAction multiPreviousAction = (ActionsManager.MultiAction) baseAction.copy();
                baseAction = mActionsManager.filterBet(multiPreviousAction, allAcceptBetType);
                if (baseAction != null && baseAction.total().compareTo(BigDecimal.ZERO) > 0) {
                    RightPanelEx panel = getCenterPanel();
                    if (panel != null) {
                        panel.onButtonRebetActions();
                    }
                    rebetOn(baseAction);
                }
            } else {
                RightPanelEx panel = getCenterPanel();
                if (panel != null) {
                    panel.onButtonRebetActions();
                }
                rebetOn(baseAction);
            }
        }
    }

    /**
     * Removes all unconfirmed chips; the returned amount comes off the pending total and the
     * center panel is notified only if it is positive.
     */
    public void cancel(View view) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }
        BigDecimal decreaseBetAmount = mActionsManager.cancel();
        summary.subtractPending(decreaseBetAmount);
        checkToDisableOppositeBet();
        if (decreaseBetAmount.compareTo(BigDecimal.ZERO) > 0) {
            RightPanelEx panel = getCenterPanel();

            if (panel != null) {
                panel.onButtonCancelActions();
            }
        }
    }

    /**
     * Each element of the content's "value" array is parsed by the subclass's createResult and
     * added in order.
     */
    public RoundResults<GameResult> createResults(Message msg) {
        ObjectNode content = msg.content;
        RoundResults<GameResult> results = new RoundResults<GameResult>();
        results.table = msg.tableId();
        results.value = new ArrayList<GameResult>();
        for (final JsonNode temp : (ArrayNode) content.get("value")) {
            results.add(createResult((ObjectNode) temp));
        }
        return results;
    }

    public abstract GameResult createResult(ObjectNode temp);

    /**
     * The winning areas are always highlighted, but the result is announced only for the selected
     * table when good road is hidden.
     */
    public void commitSucceed(GameResult result) {
        betArea.highlight(result);
        if (isGameSelected && !Configuration.isGoodRoadShowing()) {
            result.annouceResult();
        }
    }

    /**
     * Suppressed while good road is showing; otherwise shown top-centered with a vertical offset
     * from MultiGameUtil.
     */
    public void showToast(String mes) {

        if (!Configuration.isGoodRoadShowing()) {
            Toast toast = Toast.makeText(getContext(), mes, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                    MultiGameUtil.getToastMessageMargin(toastMessageMargin, this, parentListener));
            toast.show();
        }
    }

    /**
     * Bets are sent only in START_BET with pending chips and every pending amount at or above its
     * minimum; the center panel is notified before the minimum check.
     */
    public void confirm(View view) {
        if (gameInfo == null) {
            return;
        }
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        if (!mActionsManager.hasPendingChips()) {
            return;
        }

        RightPanelEx panel = getCenterPanel();

        if (panel != null) {
            panel.onButtonConfirmActions();
        }

        // check bet min
        if (!checkBetMin()) {
            return;
        }

        // The millisecond timestamp is the batch key: committing marks the chips under it and it
        // goes out as "time", which betSucceed and betFailed read back.
        String key = Long.toString(System.currentTimeMillis());
        Hashtable<String, BigDecimal> committedBets = mActionsManager.committing(key);
        Message toSend = new Message("vbet");
        ArrayNode cat = toSend.content.putArray("cat");
        ArrayNode amount = toSend.content.putArray("amount");
        // Zero amounts are skipped; each positive amount is sent by category and removed from
        // pending, as it is now in flight.
        for (Map.Entry<String, BigDecimal> pairs : committedBets.entrySet()) {
            if (pairs.getValue().compareTo(BigDecimal.ZERO) > 0) {
                cat.add(pairs.getKey());
                amount.add(pairs.getValue());
                summary.subtractPending(pairs.getValue());
            }
        }

        toSend.content.put("table", gameInfo.tableId);
        toSend.content.put("from", "mt_android");
        toSend.content.put("time", key);
        toSend.content.put("round", gameInfo.roundId);

        mClient.send(toSend);
        // reset long time off not bet.
        mBus.post(new EventResetLongTimeNotBet());
    }

    /**
     * Bet types with no known limits are skipped; the first amount below its minimum shows a toast
     * and stops the check.
     */
    private boolean checkBetMin() {
        Hashtable<String, BigDecimal> amounts = mActionsManager.getAllCurrentHasPendingBets();
        for (Map.Entry<String, BigDecimal> amount : amounts.entrySet()) {
            BetTypeLimit limits = gameInfo.getLimits(amount.getKey());
            if (limits == null) {
                continue;
            }
            BigDecimal min = new BigDecimal(limits.min);
            if (amount.getValue().compareTo(min) < 0) {
                String betName = CommonUtils.getBetName(getContext(), gameInfo, limits, amount.getKey());
                String str = String.format(
                        getContext().getString(R.string.minimum_bets),
                        betName,
                        Configuration.currencyFormatter.format(min));
                showToast(str);
                return false;
            }
        }
        return true;
    }


    /**
     * Looks up the limit with the given id among this table's limits; skipped when gameInfo is
     * null.
     */
    public void setupCurrentLimit(long limitId) {
        if (gameInfo != null) {
            currentLimit = mPlayer.findTableLimit(gameInfo.tableId).find(limitId);
        }
    }

    private boolean processChangeLimit = false;

    /**
     * Shows the player's chosen limit for this table as "min - max", formatted with
     * Configuration.formatDecimal.
     */
    public void setupLimit() {
        Limit limit = mPlayer.findSelectedLimit(gameInfo.tableId);
        txtLimit.setText(String.format(
                "%s - %s",
                Configuration.formatDecimal(limit.min, false),
                Configuration.formatDecimal(limit.max, false)));

        if (processChangeLimit) {
            processChangeLimit = false;
            showToast(getContext().getString(R.string.limit_changed));
        }


    }

    public void setParentListener(MultiGameParentListener mListener) {
        this.parentListener = mListener;
    }


    public boolean isNewGameStarted = false;

    /**
     * Although declared last, this initializer runs right after super(context) and before
     * initialize, so the context is set and listeners can use it. Returning true from
     * onSingleTapUp makes onTouchEvent report true only when a tap ends, not on drags or long
     * presses.
     */
    private GestureDetector singleTapDectector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    });

}
