/*
 * Runs a compact betting view for one live table, and concrete subclasses supply the layout, game
 * info, bet areas, result parsing and card dealing. The constructor inflates and binds the views,
 * then wires the summary, trends, game info, bet areas and the two panels in a fixed order,
 * because later steps read fields that earlier ones set. Server events move gameInfo.status
 * through startBet, tick, stopBet and finish, and these enable or disable the betting controls.
 * Chip taps go through betOn into the ActionsManager as pending bets. confirm sends them as one
 * "vbet" message keyed by a timestamp, and betSucceed or betFailed settle them later by the same
 * key. exit nulls most fields, so methods that use them can no longer run.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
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
import gameplay.casinomobile.controls.LeftPanelEx;
import gameplay.casinomobile.controls.RightPanelEx;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ActionsManager.BetAction;
import gameplay.casinomobile.controls.betarea.ActionsManager.MultiAction;
import gameplay.casinomobile.controls.betarea.ActionsManager.SingleAction;
import gameplay.casinomobile.controls.betarea.BetArea;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCenterPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadLimitAdapter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRightPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadSummary;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.trends.Panel;
import gameplay.casinomobile.controls.trends.TrendsPanel;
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
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventCloseGoodRoadGame;
import gameplay.casinomobile.events.EventGoFullGoodRoadGame;
import gameplay.casinomobile.events.EventMinimizeGoodRoadGame;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map.Entry;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

public abstract class GoodRoadGame extends RelativeLayout {
    @BindView(R.id.betArea)
    public BetArea betArea;
    @BindView(R.id.countdown)
    public Countdown countdown;
    /**
     * Found by id in setupSummary rather than bound. It keeps the pending total that betOn and
     * rebetOn check against the balance, and the placed total shown for the round.
     */
    public GoodRoadSummary summary;
    @BindView(R.id.icon_delete)
    ImageButton iconClose;
    @BindView(R.id.txt_limit)
    TextView txtLimit;
    @BindView(R.id.txt_game_title)
    TextView txtGameTitle;
    /**
     * Looked up under the leftPanel id. It provides the chip picker and selectedChip, which betOn
     * reads as the amount of each tap.
     */
    public GoodRoadRightPanel rightPanel;
    /**
     * Holds the cancel, confirm, rebet and undo buttons, which are wired to the private bet
     * methods in initCenterPanel.
     */
    public GoodRoadCenterPanel centerPanel;
    /**
     * Tracks chips per bet type as pending, committing (keyed by send time) or confirmed. It is
     * created in initialize, and exit sets it to null.
     */
    ActionsManager mActionsManager;
    public GameInfo gameInfo;
    /**
     * Gives the balance used by betOn and rebetOn, the selected and table limits, and the stored
     * previous action per table for rebet.
     */
    @Inject
    User mPlayer;
    @Inject
    Bus mBus;
    public Panel trendsPanel;
    @Inject
    Client mClient;
    @BindView(R.id.icon_minimize)
    ImageButton iconMinimize;
    @BindView(R.id.img_background)
    ImageView imgBackground;
    @BindView(R.id.rv_limit)
    RecyclerView rvLimit;

    /**
     * Set by exit and read by the delayed toast in stopBet, so no toast shows after the view has
     * been torn down.
     */
    protected boolean isGameExit = false;
    public boolean isNewGameStarted = false;
    /**
     * Must be assigned before setupBetArea runs, because its bet type images become the tap
     * targets.
     */
    protected BetAreaOptimize ba;
    /**
     * Maps each bet type key to its chip pile. It is rebuilt on every setupBetArea call.
     */
    private HashMap<String, ChipsPileSimple> chipsList;
    private Unbinder unbinder;
    /**
     * Created on the first setupLimit call. Later calls only pass new data to it.
     */
    private GoodRoadLimitAdapter goodRoadLimitAdapter;

    /**
     * initialize runs inside this constructor, so subclass overrides such as getLayout and
     * createGameInfo run before the subclass's own field initializers. They must not rely on those
     * fields.
     */
    public GoodRoadGame(Context context, int tableId) {
        super(context);
        initialize(context, tableId);
    }

    /**
     * onSingleTapUp returns true, so the detector reports true only when a touch ends as a single
     * tap. A press, drag or long press therefore places no bet.
     */
    private GestureDetector singleTapDectector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return true;
        }
    });

    /**
     * Shows the limits and keeps all betting controls disabled until startBet enables them.
     */
    public void init() {
        setupLimit();
        betArea.setEnabled(false);
        centerPanel.setEnabled(false);
        rightPanel.setEnabled(false);
        countdown.setVisibility(View.GONE);
    }

    public void exit() {
        isGameExit = true;
        trendsPanel.clear();
        summary.reset();
        // Previous bets are only saved here while betting is open. stopBet already saved them
        // otherwise, and clear on the next line would drop them.
        if (gameInfo.status == GameInfo.START_BET) {
            storePreviousAction();
        }
        mActionsManager.clear();
        betArea.disable();
        countdown.setVisibility(View.GONE);
        countdown.reset();
        SoundManager.stopAll();
        betArea.exit();
        // After these assignments, methods such as confirm find gameInfo null, and most other
        // methods would fail on the nulled fields.
        trendsPanel = null;
        summary = null;
        mActionsManager = null;
        betArea = null;
        countdown = null;
        centerPanel = null;
        rightPanel = null;
        gameInfo = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void enter() {
        setBackgroundParent(gameInfo.tableId);
    }

    /**
     * A new shoe drops all tracked bets and trend history, and keeps betting disabled until the
     * next startBet.
     */
    public void newShoe() {
        mActionsManager.clear();
        trendsPanel.clear();
        trendsPanel.clearTitle();
        betArea.disable();
    }

    public void newShoeFromInfo() {

    }

    public void finish() {
        gameInfo.status = GameInfo.FINISH;
    }

    public void startBet() {
        // The status is set first because betOn and rebet refuse input unless it equals START_BET.
        gameInfo.status = GameInfo.START_BET;
        rightPanel.chipsPicker.setEnabled(true);
        betArea.enable();
        mActionsManager.clear();
        centerPanel.setEnabled(true);
        rightPanel.setEnabled(true);
        summary.reset();
        SoundManager.append(R.raw.sfx_place_your_bets);
        // Each subclass restarts its own counter display for the new round.
        resetCounter();
    }

    public void stopBet() {
        gameInfo.status = GameInfo.STOP_BET;
        rightPanel.chipsPicker.setEnabled(false);
        rightPanel.hideChipsPicker();
        betArea.disable();

        // cancel returns the total of pending chips it dropped. If any were dropped, a toast one
        // second later says they were not confirmed, unless exit ran in the meantime.
        BigDecimal d = mActionsManager.cancel();
        if (d.compareTo(BigDecimal.ZERO) > 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Maybe user exit dealer
                    if (!isGameExit) {
                        showToast(getContext().getResources().getString(R.string.msg_bets_no_confirmed));
                    }
                }
            }, 1000);
        }
        // Pending amounts are zeroed in the summary to match the cancel above.
        summary.resetPending();
        centerPanel.setEnabled(false);
        rightPanel.setEnabled(false);
        countdown.setVisibility(View.GONE);
        countdown.reset();

        // remember actions for re-bet behavior
        storePreviousAction();
    }

    /**
     * Merges only the confirmed actions. A round with no confirmed bets makes no store call, so
     * rebet still finds whatever was stored for this table earlier.
     */
    public void storePreviousAction() {
        BetAction previousAction = mActionsManager.combineConfirmedActions();
        if (previousAction.total().compareTo(BigDecimal.ZERO) > 0) {
            mPlayer.storePreviousAction(gameInfo.tableId, previousAction);
        }
    }

    public void reward() {
        refreshBalance();
    }

    /**
     * A negative time hides the countdown. The timer sound starts at 3 seconds on turbo tables and
     * 5 otherwise. For example, time 4 plays the sound on a normal table but not on a turbo one.
     */
    public void tick(int time) {
        if (time >= 0) {
            countdown.setVisibility(View.VISIBLE);
            countdown.tick(time);
            
            if (time <= (Configuration.turboTable(gameInfo.tableId) ? 3 : 5)) {
                SoundManager.play(R.raw.sfx_timer);
            }
        } else {
            countdown.setVisibility(View.GONE);
        }
    }

    public void setGameInfo(GameInfo game) {
        gameInfo = game;
        // Builds a title like "<display id> <game title> (12)" for table 12. txtGameTitle and
        // summary must already be set, which initialize ensures by calling setupSummary first.
        txtGameTitle.setText(String.format("%s %s (%d)", Configuration.gameDisplayID(this.gameInfo.tableId),
                getResources().getString(Configuration.gameTitle(this.gameInfo.tableId)), this.gameInfo.tableId));
        summary.setGameCode(String.format("%s - %s", this.gameInfo.shoeIndex, this.gameInfo.roundIndex));
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    /**
     * Restores bets the server already holds for this round. Each one is placed directly and added
     * to the summary's placed total, not to pending.
     */
    public void currentBets(CurrentBets currentBets) {
        for (Bet bet : currentBets.value) {
            mActionsManager.placeOn(bet.type, bet.betAmount);
            summary.addBet(bet.betAmount);
        }

        checkToDisableOppositeBet();
    }

    /**
     * Checks each bet type with pending chips against its minimum. It stops at the first type
     * below it, for example a total of 5 against a minimum of 10, shows the minimum bet toast and
     * returns false. Types with no known limit are skipped.
     */
    private boolean checkBetMin() {
        for (Entry<String, BigDecimal> betInfo : mActionsManager.getAllCurrentHasPendingBets().entrySet()) {
            BetTypeLimit limit = gameInfo.getLimits(betInfo.getKey());
            if (limit == null) {
                continue;
            }
            BigDecimal limitMin = new BigDecimal(limit.min);
            BigDecimal total = betInfo.getValue();
            if (total.compareTo(limitMin) < 0) {
                String name = CommonUtils.getBetName(getContext(), gameInfo, limit, betInfo.getKey());
                String msg = String.format(getContext().getString(R.string.minimum_bets), name, Configuration.currencyFormatter.format(limitMin));
                showToast(msg);
                return false;
            }
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// Bet methods ///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////
    private void cancel(View view) {
        // The dropped pending total is taken out of the summary. The panel feedback only fires
        // when something was actually cancelled.
        BigDecimal pending = mActionsManager.cancel();
        summary.subtractPending(pending);
        checkToDisableOppositeBet();
        if (pending.compareTo(BigDecimal.ZERO) > 0) {
            centerPanel.onButtonCancelActions();
        }
    }

    /**
     * Subclasses can reject a single rebet action here. Returning false aborts the whole rebet
     * without a toast from this class.
     */
    protected boolean additionRebetActionValidation(SingleAction action) {
        //... override me to add addition validation.
        return true;
    }

    private void confirm(View view) {
        // gameInfo is null after exit, so a late button press does nothing.
        if (gameInfo == null) {
            return;
        }

        if (mActionsManager.hasPendingChips()) {
            // The panel's confirm feedback runs before the minimum check, so it shows even if
            // checkBetMin then refuses the send.
            centerPanel.onButtonConfirmActions();

            if (checkBetMin()) {
                // confirm place bet
                String betTime = Long.toString(System.currentTimeMillis());
                Hashtable<String, BigDecimal> bets = mActionsManager.committing(betTime);

                Message m = new Message("vbet");
                ArrayNode arCat = m.content.putArray("cat");
                ArrayNode arAmount = m.content.putArray("amount");

                // Only positive amounts are sent. "cat" and "amount" stay parallel arrays, so
                // index i of one belongs to index i of the other.
                for (Entry<String, BigDecimal> singleAction : bets.entrySet()) {
                    if (singleAction.getValue().compareTo(BigDecimal.ZERO) > 0) {
                        arCat.add(singleAction.getKey());
                        arAmount.add(singleAction.getValue());
                        // Sent amounts leave the pending total. They return as placed in
                        // betSucceed or as pending in betFailed.
                        summary.subtractPending(singleAction.getValue());
                    }
                }

                m.content.put("table", gameInfo.tableId);
                m.content.put("from", "grr_android");
                m.content.put("time", betTime);
                m.content.put("round", gameInfo.roundId);
                mClient.send(m);
                mBus.post(new EventResetLongTimeNotBet());
            }
        }
    }

    private void undo(View view) {
        BigDecimal removalAmount = mActionsManager.undo();
        summary.subtractPending(removalAmount);
        checkToDisableOppositeBet();
        if (removalAmount.compareTo(BigDecimal.ZERO) > 0) {
            centerPanel.onButtonUndoActions();
        }
    }

    /**
     * If getAcceptBets returns null, the whole stored action is replayed. Otherwise filterBet gets
     * a copy and keeps only accepted types, and a filtered result with total 0 does nothing. The
     * cast needs the stored action to be a MultiAction.
     */
    private void rebet(View view) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }
        BetAction previousAction = mPlayer.findPreviousAction(gameInfo.tableId);

        if (previousAction != null) {
            ArrayList<String> acceptedGames = getAcceptBets();
            if (acceptedGames != null) {
                MultiAction cloned = (MultiAction) previousAction.copy();
                MultiAction selected = mActionsManager.filterBet(cloned, acceptedGames);
                if (selected != null && selected.total().compareTo(BigDecimal.ZERO) > 0) {
                    centerPanel.onButtonRebetActions();
                    rebetOn(selected);
                }
            } else {
                centerPanel.onButtonRebetActions();
                rebetOn(previousAction);
            }
        }
    }

    /**
     * Highlights the winning areas on the bet area, then lets the result announce itself.
     */
    public void commitSucceed(GameResult result) {
        betArea.highlight(result);
        result.annouceResult();
    }

    public void betSucceed(Message m) {

        // Moves the batch sent at this time to confirmed. Each type's amount is added to the
        // summary and taken from the local balance, and a balance refresh is posted once per
        // entry.
        Hashtable<String, BigDecimal> sumary = mActionsManager.confirm(m.content.get("time").asText());
        for (Entry<String, BigDecimal> entry : sumary.entrySet()) {
            summary.addBet(entry.getValue());
            mPlayer.subtractBalance(entry.getValue());
            refreshBalance();
        }
    }

    public void betFailed(Message m) {
        // A rejected batch goes back to pending while betting is still open, so the player can
        // confirm it again. After betting closes, pending bets are cancelled instead.
        Hashtable<String, BigDecimal> sumary = mActionsManager.commitFailed(m.content.get("time").asText());
        if (gameInfo.status == GameInfo.START_BET) {
            for (Entry<String, BigDecimal> entry : sumary.entrySet()) {
                summary.addPending(entry.getValue());
            }
        } else {
            mActionsManager.cancel();
        }
    }

    /**
     * Checks run in order: open status, a selected chip, a known limit, balance, then maximum. For
     * example, a balance of 100 with 90 pending and a chip of 20 is refused (110 > 100). A pile
     * holding 450 with a chip of 100 against a maximum of 500 is also refused (550 > 500). The
     * balance check uses pending bets across all types, and the maximum uses only this pile.
     */
    protected void betOn(String category, ChipsPileSimple chipsPile) {
        if (gameInfo.status != GameInfo.START_BET) {
            return;
        }

        Chip chip = rightPanel.selectedChip;
        if (chip == null) {
            return;
        }

        BigDecimal currentChipClick = chip.value;

        BetTypeLimit limits = gameInfo.getLimits(category);
        if (limits == null) {
            showToast(getContext().getString(R.string.unknown_bet_type));
            return;
        }
        BigDecimal maximum = new BigDecimal(limits.max);

        BigDecimal existedChip = chipsPile.getTotal();

        if (summary.getTotalPending().add(currentChipClick).compareTo(mPlayer.balance) > 0) {
            String message = getContext().getString(R.string.insufficient_balance);
            showToast(message);
            return;
        }

        if (existedChip.add(currentChipClick).compareTo(maximum) > 0) {
            String name = CommonUtils.getBetName(getContext(), gameInfo, limits, category);
            String msg = String.format(getContext().getString(R.string.maximum_bets), name, Configuration.currencyFormatter.format(maximum));
            showToast(msg);
            return;
        }

        mActionsManager.betOn(category, currentChipClick);
        summary.addPending(currentChipClick);
        checkToDisableOppositeBet();
    }

    /**
     * All or nothing. The total is first checked against the balance, then each action against its
     * type's limit and the subclass hook. The first failure drops the whole rebet. For example,
     * 300 already placed on a type plus 250 in the rebet, against a maximum of 500, is refused.
     */
    protected void rebetOn(BetAction previousAction) {

        BigDecimal total = previousAction.total();

        if (summary.getTotalPending().add(total).compareTo(mPlayer.balance) > 0) {
            String message = getContext().getString(R.string.insufficient_balance);
            showToast(message);
            return;
        }

        boolean validInput = true;
        MultiAction copied = (MultiAction) previousAction.copy();
        for (SingleAction singleAction : copied.actions) {
            BigDecimal amount = singleAction.total();

            BetTypeLimit limits = gameInfo.getLimits(singleAction.type);

            if (limits == null) {
                showToast(getContext().getString(R.string.unknown_bet_type));
                validInput = false;
                break;
            }

            if (!additionRebetActionValidation(singleAction)) {
                validInput = false;
                break;
            }

            BigDecimal max = new BigDecimal(limits.max);
            if (mActionsManager.placedAmount(singleAction.type).add(amount).compareTo(max) > 0) {
                String name = CommonUtils.getBetName(getContext(), gameInfo, limits, singleAction.type);
                String msg = String.format(getContext().getString(R.string.maximum_bets), name, Configuration.currencyFormatter.format(max));
                showToast(msg);
                validInput = false;
                break;
            }
        }

        if (validInput) {
            // Reached only if every action passed, so the pending total and the ActionsManager are
            // updated together.
            summary.addPending(previousAction.total());
            mActionsManager.betOn(previousAction);
            checkToDisableOppositeBet();
        }
    }
    /////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////// abstract methods ///////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////

    protected abstract GameInfo createGameInfo(int tableId);

    /**
     * Called from initialize after setGameInfo, so gameInfo is already set.
     */
    protected abstract void setupBetAreas();

    public abstract void clearCard(ClearCardMessage m);

    public abstract void deal(DealMessage message);

    /**
     * Called from startBet and voidhandsucceed to restart the subclass's counter display.
     */
    public abstract void resetCounter();

    /**
     * Read once in initialize to inflate the view, before ButterKnife binds any fields.
     */
    protected abstract int getLayout();

    protected abstract void setBackgroundParent(int tableId);

    /**
     * Called once per element of the "value" array in createResults.
     */
    public abstract GameResult createResult(ObjectNode node);

    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    ////////////////////////
    ///   extable method   /
    ////////////////////////

    public void voidhandsucceed() {
        // A voided round refreshes the balance and clears every tracked bet and summary total.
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

    public RoundResults<GameResult> createResults(Message m) {
        // Expects content to be an object whose "value" field is an array of result objects. Each
        // element is turned into a GameResult by the subclass.
        ObjectNode content = (ObjectNode) m.content;
        RoundResults<GameResult> results = new RoundResults<>();
        results.table = m.tableId();
        results.value = new ArrayList<>();
        ArrayNode grVal = (ArrayNode) content.get("value");
        for (JsonNode j : grVal) {
            GameResult r = createResult((ObjectNode) j);
            results.add(r);
        }
        return results;
    }

    public void showPayouts(Message m) {
    }

    public void showTrends(final RoundResults<GameResult> results) {
        trendsPanel.show(results);
    }

    public void showActiondown(Message m) {

    }

    public void bullFightRank(Message m) {

    }

    public void showPowerup(int code) {
    }

    /**
     * "value" holds the name of a string resource, which is looked up at runtime. An unknown name
     * gives id 0, so nothing is shown.
     */
    public void showNotice(Message m) {
        String key = m.content.get("value").asText();
        int resourceId = getResources().getIdentifier(key, "string", getContext().getPackageName());
        if (resourceId > 0) {
            String msg = getResources().getString(resourceId);
            showToast(msg);
        }
    }

    /**
     * Outside landscape orientation the toast is centred on the screen.
     */
    public void showToast(String msg) {
        Toast toast = Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT);
        if (!Configuration.landscapeOrientation())
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void winning(String msg) {
        showToast(msg);
        SoundManager.append(R.raw.sfx_congratulations_you_win);
    }

    public void losing() {
    }

    public void squeezeRollbackSucceed(Message m) {

    }

    ////////////////////////
    /// from live update  /
    ////////////////////////
    public void dealFromCards(DealMessage dealMessage) {
        deal(dealMessage);
    }

    protected String getPlayerBetType() {
        return "2";
    }

    protected String getBankerBetType() {
        return "1";
    }

    // child class override if needed.
    protected ArrayList<String> getAcceptBets() {
        return null;
    }

    // child class override if needed.
    protected void checkToDisableOppositeBet() {

    }

    /////////////////////////
    ///  layout method      /
    /////////////////////////

    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void initialize(Context context, int tableId) {
        // The layout must be inflated before bind, and summary must exist before setGameInfo,
        // which writes the game code into it. The button icon setup reads gameInfo, so it comes
        // after setGameInfo.
        RelativeLayout.inflate(context, getLayout(), this);

        unbinder = ButterKnife.bind(this);

        // The flag passed here configures ActionsManager.
        mActionsManager = new ActionsManager(true);
        setupSummary();
        setupTrendsPanel();
        setGameInfo(createGameInfo(tableId));
        setupBetAreas();
        initCenterPanel();
        initRightPanel();

        setUpButtonClose();
        setUpButtonMinimize();

        countdown.setVisibility(View.GONE);

        afterInitialize();
    }

    protected void afterInitialize() {

    }

    /**
     * Each bet type image from ba gets a chip pile and a touch listener. Calling this again
     * creates a new chipsList.
     */
    protected void setupBetArea() {
        chipsList = new HashMap<>();
        for (Entry<String, ImageView> entry : ba.getBetTypesList().entrySet()) {
            setupBetListener(entry.getKey(), entry.getValue());
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    protected void setupBetListener(final String typeName, final ImageView betImage) {
        // Registering the pile lets the ActionsManager update this pile's chips as bets change for
        // this type.
        final ChipsPileSimple chipsPile = new ChipsPileSimple(betImage, ba);
        mActionsManager.registerSimple(typeName, chipsPile);
        chipsList.put(typeName, chipsPile);

        betImage.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // shows the hightlight ball for each ba.
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    ba.highlight_ball("");
                } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ba.highlight_ball(typeName);
                }

                if (singleTapDectector.onTouchEvent(motionEvent)) {
                    onBetTypeClick(typeName, chipsPile);
                }
                // Every event is consumed so the gesture detector sees the whole touch sequence
                // from press to release.
                return true;
            }
        });
    }

    /**
     * Past round index 70, for example round 71, bet types "4" and "5" are refused with a toast
     * before betOn is reached.
     */
    protected void onBetTypeClick(String betType, ChipsPileSimple chipsPile) {
        // common check for all dealers.
        if (gameInfo.roundIndex > 70 && (betType.equals("4") || betType.equals("5"))) {
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
            return;
        }

        betOn(betType, chipsPile);
    }

    /**
     * Chip selections are only broadcast on the bus. The limit and history callbacks do nothing
     * here.
     */
    protected void initRightPanel() {
        setupRightPanel();
        rightPanel.setListener(new LeftPanelEx.LeftPanelListener() {

            @Override
            public void onLimitClick(View view) {
            }

            @Override
            public void onHistoryClick(View view) {
            }

            @Override
            public void onChipSelected(View view, Double value) {
                mBus.post(new EventSelectedChip(value));
            }

        });
    }

    /**
     * Only cancel, confirm, rebet and undo do anything. The other callbacks are empty.
     */
    protected void initCenterPanel() {
        setupCenterPanel();
        centerPanel.setListener(new RightPanelEx.RightPanelListener() {

            @Override
            public void onCancelClick(View view) {
                cancel(view);
            }

            @Override
            public void onMenuLongPressed(View view) {
            }

            @Override
            public void onChangeTableClick(View view) {
            }

            @Override
            public void onConfirmClick(View view) {
                confirm(view);
            }

            @Override
            public void onRebetClick(View view) {
                rebet(view);
            }

            @Override
            public void onUndoClick(View view) {
                undo(view);
            }

            @Override
            public void onSwitchClick(View view) {
            }

            @Override
            public void onHistoryClick(View view) {

            }

            @Override
            public void onShowMenu() {
            }

            @Override
            public void onLimitClick(View view) {
            }

        });
    }

    /**
     * The panel is looked up under the leftPanel id and cast, so that view must be a
     * GoodRoadRightPanel.
     */
    private void setupRightPanel() {
        rightPanel = (GoodRoadRightPanel) findViewById(R.id.leftPanel);
    }

    protected void setupCenterPanel() {
        centerPanel = (GoodRoadCenterPanel) findViewById(R.id.centerPanel);
    }

    protected void setupSummary() {
        summary = (GoodRoadSummary) findViewById(R.id.summary);
    }

    /**
     * The cast means the trends_panel view must be a TrendsPanel, even though the field is typed
     * as Panel.
     */
    protected void setupTrendsPanel() {
        trendsPanel = (TrendsPanel) findViewById(R.id.trends_panel);
        ((TrendsPanel) trendsPanel).hideTrendHeader();
    }

    public void setupLimit() {
        // Shows the selected limit's range. If the limit list was open, it is closed and a limit
        // changed toast is shown, because the list is being refilled.
        Limit limit = mPlayer.findSelectedLimit(gameInfo.tableId);
        TableLimit tableLimits = mPlayer.findTableLimit(gameInfo.tableId);
        txtLimit.setText(String.format("%s - %s", Configuration.formatDecimal(limit.min, false), Configuration.formatDecimal(limit.max, false)));
        if (rvLimit.getVisibility() == View.VISIBLE) {
            rvLimit.setVisibility(View.GONE);
            showToast(getContext().getString(R.string.limit_changed));
        }

        if (goodRoadLimitAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            rvLimit.setLayoutManager(layoutManager);
            goodRoadLimitAdapter = new GoodRoadLimitAdapter(tableLimits, limit.id, getContext(), mBus);
            rvLimit.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            rvLimit.setAdapter(goodRoadLimitAdapter);
        } else {
            goodRoadLimitAdapter.updateData(tableLimits, limit.id);
        }
    }

    private void refreshBalance() {
        mBus.post(new EventRefreshBalance());
    }

    protected void setUpButtonMinimize() {
        // The studio code picks the minimize icon colour. Any code not listed gets the default
        // icon.
        int tableType = Configuration.tableStudio(gameInfo.tableId);
        switch (tableType) {
            case 2:
                iconMinimize.setImageResource(R.drawable.icon_minimize_green);
                break;
            case 3:
                iconMinimize.setImageResource(R.drawable.icon_minimize_blue);
                break;
            case 5:
                iconMinimize.setImageResource(R.drawable.icon_minimize_skybule);
                break;
            case 10:
                iconMinimize.setImageResource(R.drawable.icon_minimize_melon);
                break;
            default:
                iconMinimize.setImageResource(R.drawable.icon_minimize_tuscany);
        }
    }

    protected void setUpButtonClose() {
        // Same studio mapping as the minimize icon, applied to the close button.
        int tableType = Configuration.tableStudio(gameInfo.tableId);
        switch (tableType) {
            case 2:
                iconClose.setImageResource(R.drawable.btn_good_road_delete_green);
                break;
            case 3:
                iconClose.setImageResource(R.drawable.btn_good_road_delete_blue_light);
                break;
            case 5:
                iconClose.setImageResource(R.drawable.btn_good_road_delete_sky_blue);
                break;
            case 10:
                iconClose.setImageResource(R.drawable.btn_good_road_delete_melon);
                break;
            default:
                iconClose.setImageResource(R.drawable.btn_good_road_delete_tuscany);
        }
    }

    @OnClick(R.id.icon_delete)
    public void onButtonCloseClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mBus.post(new EventCloseGoodRoadGame());
    }

    @OnClick(R.id.icon_minimize)
    public void onButtonMinimizeClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mBus.post(new EventMinimizeGoodRoadGame(gameInfo.tableId));
    }

    @OnClick(R.id.txt_limit)
    public void onTxtLimitClick() {
        // Tapping the limit text toggles the limit list between shown and hidden.
        rvLimit.setVisibility(rvLimit.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.tv_go_full)
    public void onTvGoFullClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        // The flag is cleared before the event is posted, so any handler of the event already sees
        // it as false.
        LiveHostUtils.isLiveHostPriority = false;
        mBus.post(new EventGoFullGoodRoadGame(gameInfo.tableId));
    }
}
