/*
 * Multi-table game screen: one RelativeLayout holds up to three MultiGameItem tables stacked in a
 * scroll view, plus shared chip, bet-button and good-road reminder panels. addTable creates an
 * item, sends an "enter" message and links the item back to this view as its parent listener;
 * removeGame and exit send "exit" messages and release the items. Incoming server messages reach
 * the public handlers, and each handler finds the target item by table id and forwards the data to
 * it. currentGames is the shared state: the chip picker, bet buttons and reminder adapter all read
 * it, so any change to it is followed by selecting a default game and rebuilding the chips.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.iconics.utils.Utils;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.LeftPanelEx;
import gameplay.casinomobile.controls.RightPanelEx;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadCenterPanel;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRightPanel;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;

public  class MultiGame extends RelativeLayout implements MultiGameParentListener{

    @BindView(R.id.icon_info) ImageView btnInfo;

    /**
     * Bus, User, Client and Router are filled by the injection call in the constructor, so they
     * are null until that call returns.
     */
    @Inject Bus mBus;
    @Inject User mPlayer;

    @BindView(R.id.ll_main) LinearLayout mainLayout;

    private Context mContext;
    @BindView(R.id.amount) DecimalField balanceAmount;
    @Inject Client client;
    @Inject Router router;
    /**
     * Table items in display order; addTable and removeGame change this list and mainLayout
     * together, and checkMaximumTable keeps it at no more than three entries.
     */
    private ArrayList<MultiGameItem> currentGames = new ArrayList<>();

    public GoodRoadCenterPanel centerPanel;
    @BindView(R.id.good_road_minimize) public  GoodRoadMinimize goodRoadMinimize;
    @BindView(R.id.good_road_reminder) public RecyclerView goodRoadReminderView;
    private MultiTableGoodRoadReminderAdapter goodRoadReminderAdapter;

    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.ll_menu) LinearLayout llMenu;
    @BindView(R.id.good_road_placeholder) View goodRoadPlaceHolder;
    @BindView(R.id.ll_enable_good_road) LinearLayout llEnableGoodRoad;
    @BindView(R.id.layout_good_road_guide) View layoutGoodRoadGuide;

    public GoodRoadRightPanel rightPanel;
    @BindView(R.id.layout_list_table) RelativeLayout llListTable;
    @BindView(R.id.rv_list_table) RecyclerView rvListTable;
    private MultiTableListTableAdapter tableSelectAdapter;

    /**
     * The context must be a BaseActivity, because it is cast for injection here and again in
     * addTable.
     */
    public MultiGame(Context context) {
        super(context);

        // Order matters: views are inflated and bound, then fields are injected, and only then
        // does init run, since the panels and reminder setup need both views and mBus/mPlayer.
        inflate(context, R.layout.view_multi_game, this);
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);

        mContext = context;
        init();
    }

    private void init() {
        initCenterPanel();
        initRightPanel();
        setupListTableSelector();
        setupGoodRoadReminder();
    }

    protected void setupCenterPanel(){
        centerPanel = (GoodRoadCenterPanel) findViewById(R.id.centerPanel);
    }

    protected void initCenterPanel(){
        setupCenterPanel();

        // Only cancel, confirm, undo and rebet are forwarded to the table items; the remaining
        // callbacks are deliberately empty on this screen.
        centerPanel.setListener(new RightPanelEx.RightPanelListener() {
            @Override
            public void onCancelClick(View v) {
                cancel(v);
            }

            @Override
            public void onConfirmClick(View v) {
                confirm(v);
            }

            @Override
            public void onUndoClick(View v) {
                undo(v);
            }

            @Override
            public void onRebetClick(View v) {
                rebet(v);
            }

            @Override
            public void onChangeTableClick(View v) {

            }

            @Override
            public void onHistoryClick(View v) {

            }

            @Override
            public void onSwitchClick(View v) {

            }

            @Override
            public void onShowMenu() {

            }

            @Override
            public void onLimitClick(View v) {

            }

            @Override
            public void onMenuLongPressed(View view) {

            }
        });
    }

    private void setupRightPanel() {
        rightPanel = (GoodRoadRightPanel) findViewById(R.id.leftPanel);

    }

    protected void initRightPanel() {
        setupRightPanel();

        rightPanel.setListener(new LeftPanelEx.LeftPanelListener() {
            @Override
            public void onChipSelected(View v, Double betAmount) {
                // Chip choice goes out as an event on the bus, so any subscriber can react to the
                // new bet amount.
                mBus.post(new EventSelectedChip(betAmount));
            }

            @Override
            public void onHistoryClick(View v) {

            }

            @Override
            public void onLimitClick(View v) {

            }
        });
    }

    /**
     * Opening a table happens only when MultiGameUtil.ableToAddTable accepts the id and an item
     * can be created; a null item leaves the screen unchanged.
     */
    public void addTable(long limitId, int tableId) {
        if (MultiGameUtil.ableToAddTable(tableId, currentGames)) {
            MultiGameItem multiItem = MultiGameUtil.newMultiGame(mContext, tableId);
            if (multiItem != null) {
                // The oldest slot is freed before the new item is counted, so adding a fourth
                // table replaces the third: with tables 1, 2, 3 open, adding 4 removes 3 and
                // leaves 1, 2, 4.
                checkMaximumTable();
                checkGoodRoadMinimize(tableId);
                // The chosen limit is stored on the player before the item is injected and
                // initialised, so later code can read it back per table.
                mPlayer.storeSelectedLimitId(tableId,limitId);
                ((BaseActivity) mContext).inject(multiItem);
                mainLayout.addView(multiItem);
                currentGames.add(multiItem);

                // The "enter" request goes out before multiItem.init() and setupCurrentLimit run,
                // so the server's replies for this table can be routed once the item is in
                // currentGames.
                enterTable(limitId, tableId);

                multiItem.init();
                multiItem.setParentListener(this);
                multiItem.setupCurrentLimit(limitId);
                // A default game is selected and the chips are rebuilt from all open tables,
                // because the chip set and the target of undo, cancel and rebet depend on
                // currentGames.
                MultiGameUtil.setDefaultSelectedGame(currentGames);
                setupChips();
            }
        }
    }

    /**
     * Builds an "enter" message carrying the table id and limit id and sends it through the
     * injected client.
     */
    private void enterTable(long limitId, int tableId) {
        Message msg = Message.create("enter");
        msg.content.put("table", tableId);
        msg.content.put("limit", limitId);

        client.send(msg);
    }

    /**
     * Called only from addTable; at exactly three tables it drops the item at index 2 through
     * removeGame, which also sends the matching "exit" message.
     */
    private void checkMaximumTable() {
        if (isMaximumTable()) {
            MultiGameItem itemGameWillRemove = currentGames.get(2);
            if (itemGameWillRemove != null && itemGameWillRemove.gameInfo != null) {
                removeGame(itemGameWillRemove.gameInfo.tableId);
            }
        }
    }

    /**
     * If the minimized good-road view is showing the table being opened, it is hidden so the same
     * table is not shown twice.
     */
    private void checkGoodRoadMinimize(int newTableId) {
        if (goodRoadMinimize != null && goodRoadMinimize.isShowing()) {
            int currentTableId = goodRoadMinimize.getCurrentTable();
            if (Configuration.isSameTable(currentTableId, newTableId)) {
                goodRoadMinimize.hide();
            }
        }
    }

    /**
     * The view and list entry are removed first; an "exit" message is sent and the item's exit()
     * runs only if the item has gameInfo. An unknown table id does nothing.
     */
    public void removeGame(int tableId) {
        MultiGameItem itemGameWillRemove = MultiGameUtil.getItemGame(tableId, currentGames);
        if (itemGameWillRemove != null) {
            mainLayout.removeView(itemGameWillRemove);
            currentGames.remove(itemGameWillRemove);
            if (itemGameWillRemove.gameInfo != null) {
                Message msg = Message.create("exit");
                msg.content.put("table", itemGameWillRemove.gameInfo.tableId);
                client.send(msg);
                itemGameWillRemove.exit();
            }
            // Removing a table may remove the selected one, so a default selection and the chip
            // set are rebuilt afterwards.
            MultiGameUtil.setDefaultSelectedGame(currentGames);
            setupChips();
        }
    }

    /**
     * Every per-table handler from here on follows the same pattern: look up the item for the
     * message's table and ignore the message when no open item matches.
     */
    public void currentbets(CurrentBets message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.table, currentGames);
        if (currentGame != null) {
            currentGame.currentBets(message);
        }
    }

    public void clear(ClearCardMessage message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.table, currentGames);
        if (currentGame != null) {
            currentGame.clearCard(message);
        }
    }

    public void deal(DealMessage message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.table, currentGames);
        if (currentGame != null) {
            currentGame.deal(message);
        }
    }

    /**
     * Restores a table's state: game info is loaded and the item entered first, then the "status"
     * field, if present, picks the phase to resume. Bet start shows the place-bets toast; bet stop
     * and finish also replay any "powerup" and "superapay" values from the same message.
     */
    public void lastRound(Message message) {

        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.initGameInfo(message);
            currentGame.enter();
            if (message.content.has("status")) {
                int gameStatus = message.content.get("status").asInt();
                if (gameStatus == GameInfo.START_BET) {
                    currentGame.showToast(mContext.getString(R.string.place_your_bets));
                    currentGame.startBet();
                } else if (gameStatus == GameInfo.STOP_BET) {
                    currentGame.stopBet();
                    if (message.content.has("powerup")) {
                        int powerup = message.content.get("powerup").asInt();
                        currentGame.showPowerup(powerup);
                    }
                    if (message.content.has("superapay")) {
                        JsonNode value = message.content.get("superapay");
                        currentGame.showSuperApay(value);
                    }
                } else if (gameStatus == GameInfo.FINISH) {
                    currentGame.finish();
                    if (message.content.has("powerup")) {
                        int powerup = message.content.get("powerup").asInt();
                        currentGame.showPowerup(powerup);
                    }
                    if (message.content.has("superapay")) {
                        JsonNode value = message.content.get("superapay");
                        currentGame.showSuperApay(value);
                    }
                }
            }
        }
    }

    /**
     * Profit is reward minus bet. Bet 100, reward 150: the balance gains 150 and profit 50 shows
     * the win text. Reward 0: no balance change and profit -100 shows losing. Reward 100 on bet
     * 100: the balance gains 100 but profit 0 shows neither.
     */
    public void reward(RewardMessage message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.table, currentGames);
        if (currentGame != null) {
            BigDecimal profit = message.reward.subtract(message.bet);
            if (message.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(message.reward);
                currentGame.reward();
            }
            if (profit.compareTo(BigDecimal.ZERO) > 0) {
                currentGame.winning(String.format(mContext.getString(R.string.you_win),
                        Configuration.currencyFormatter.format(message.reward)));
            } else if (profit.compareTo(BigDecimal.ZERO) < 0) {
                currentGame.losing();
            }
        }
    }

    /**
     * The "id" field is resolved against the player's limits for this table, stored as the
     * selected limit, applied to the item, and then the chip picker is rebuilt from all open
     * tables.
     */
    public void tablelimit(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            int table = message.tableId();
            long limitId = message.content.get("id").asLong();
            currentGame.currentLimit = mPlayer.findTableLimit(table).find(limitId);
            mPlayer.storeSelectedLimitId(table, limitId);
            currentGame.setupLimit();

            setupChips();
        }
    }

    public void dealerchanged(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.showToast(mContext.getString(R.string.dealer_change));
        }
    }

    /**
     * Sends "exit" for each open table that has gameInfo, then drops the panels, the minimized
     * view and the reminder adapter. The static reference in GoodRoadReminderHistory is cleared
     * too, and all sounds are stopped.
     */
    public void exit() {
        if (currentGames != null) {
            for (MultiGameItem game : currentGames) {
                if (game != null && game.gameInfo != null) {
                    Message msg = Message.create("exit");
                    msg.content.put("table", game.gameInfo.tableId);
                    client.send(msg);
                    game.exit();
                }
            }
        }

        centerPanel = null;
        rightPanel = null;
        if (goodRoadMinimize != null) {
            goodRoadMinimize.exit();
            goodRoadMinimize = null;
        }

        if (goodRoadReminderAdapter != null) {
            goodRoadReminderAdapter.reset();
            goodRoadReminderAdapter = null;
        }
        // The static reference is cleared even when the local adapter was already null, so the
        // static holder keeps no adapter from this screen after exit.
        GoodRoadReminderHistory.setGoodRoadReminderAdapter(null);

        SoundManager.stopAll();
    }

    /**
     * betFailed always runs; the toast is skipped only for error -10011. For other codes,
     * Configuration.error returning -1 gives the plain message, and any other value is a string
     * resource appended after a colon.
     */
    public void betfail(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.betFailed(message);

            if (message.content.get("error").asInt() != -10011) {

                    Integer errorId = Configuration.error(message.content.get("error").asInt());

                    if (errorId.intValue() == -1) {
                        currentGame.showToast(mContext.getString(R.string.bet_fail));
                    } else {
                        currentGame.showToast(mContext.getString(R.string.bet_fail) + ": " + mContext.getString(errorId.intValue()));
                    }
            }
        }
    }

    /**
     * The table comes from the first element, so the array must hold at least one entry; the whole
     * array then replaces the item's bet type limits.
     */
    public void betLimit(BetTypeLimit[] betTypeLimits) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(betTypeLimits[0].table, currentGames);
        if (currentGame != null) {
            currentGame.gameInfo.betTypeLimits = betTypeLimits;
        }
    }
    
    public void betsucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.betSucceed(message);
            currentGame.showToast(mContext.getString(R.string.bet_successful));
        }
    }

    public void actiondown(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.showActiondown(message);
        }
    }

    /**
     * The displayed seconds are one less than the server's "tick": tick 10 shows 9.
     */
    public void countdown(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            int leftSeconds = message.content.get("tick").asInt() - 1;
            currentGame.tick(leftSeconds);
        }
    }

    public void payouts(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.showPayouts(message);
        }
    }

    /**
     * The "value" minus one becomes both the stored tick and the countdown maximum, so value 20
     * gives 19 for each.
     */
    public void ticks(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.gameInfo.tick = message.content.get("value").asInt() - 1;
            currentGame.countdown.setmMaximum(currentGame.gameInfo.tick);
        }
    }

    public void stopbetsucceed(int tableId) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(tableId, currentGames);
        if (currentGame != null) {
            currentGame.showToast(mContext.getString(R.string.no_more_bets));
            currentGame.stopBet();
        }
    }

    /**
     * The shoe check runs before shoeIndex is overwritten; reversing the order would make the
     * comparison always equal and skip newShoeFromInfo. Round id, shoe and round are then stored
     * and betting restarts.
     */
    public void startbetsucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.showToast(mContext.getString(R.string.place_your_bets));
            if (currentGame.gameInfo.shoeIndex != message.content.get("shoe").asInt()) {
                // current game info shoe index not equal with shoe index from server
                currentGame.newShoeFromInfo();
            }
            currentGame.gameInfo.roundId = message.content.get("roundid").asLong();
            currentGame.gameInfo.shoeIndex =  message.content.get("shoe").asInt();
            currentGame.gameInfo.roundIndex = message.content.get("round").asInt();
            currentGame.setGameInfo(currentGame.gameInfo);
            currentGame.startBet();
            currentGame.isNewGameStarted = true;
        }
    }

    /**
     * Rebuilds the dealt cards from the "value" array after resetting the counter, then deals them
     * in ascending "pos" order whatever order the server sent: positions 3, 1, 2 are dealt as 1,
     * 2, 3.
     */
    public void cards(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.resetCounter();
            JsonNode dealMsgs = message.content.get("value");
            List<DealMessage> lstDealMsg = new ArrayList<>();
            for (JsonNode cardsJson : dealMsgs) {
                DealMessage dealMsg = new DealMessage();
                dealMsg.card = cardsJson.get("card").asText();
                dealMsg.pos = cardsJson.get("pos").asInt();
                lstDealMsg.add(dealMsg);
            }

            // sort by position
            Collections.sort(lstDealMsg, new Comparator<DealMessage>() {
                @Override
                public int compare(DealMessage o1, DealMessage o2) {
                    return o1.pos - o2.pos;
                }
            });

            for (DealMessage dealMsg : lstDealMsg) {
                currentGame.dealFromCards(dealMsg);
            }
        }
    }
    /**
     * findAndReplace returns the index of the replaced result, and a negative value means no
     * match, so nothing is redrawn. The item's rollback and commit handlers run only when the
     * replaced entry is the newest: index 0 for sicbo and super_sicbo, whose commits are put at
     * the head, otherwise the last index.
     */
    public void rollbacksucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            GameResult result = currentGame.createResult(message.content);
            // History is created on demand, so rollback and commit messages that arrive before any
            // trend data still have a list to work on.
            if (currentGame.mHistory == null || currentGame.mHistory.value == null) {
                currentGame.initHistoryData();
            }
            int findResult = currentGame.mHistory.findAndReplace(result);
            if (findResult >= 0) {
                String gameName = Configuration.gameName(message.tableId());
                boolean acceptGoodRoad = false;
                if (isTrendReverse(gameName)) {
                    acceptGoodRoad = findResult == 0;
                } else {
                    acceptGoodRoad = findResult == currentGame.mHistory.value.size() - 1;
                }

                if (acceptGoodRoad) {
                    currentGame.rollbacksucceed();
                    currentGame.commitSucceed(result);
                }

                currentGame.showTrends(currentGame.mHistory);
            }
        }
    }

    public void showTrends(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.mHistory = currentGame.createResults(message);
            currentGame.showTrends(currentGame.mHistory);
        }
    }

    public void clearGoodRoadList() {
        if (goodRoadReminderAdapter != null) {
            goodRoadReminderAdapter.removeAllItem();
        }
    }

    /**
     * Shows the new-shoe toast and clears any existing history before the item starts its new
     * shoe.
     */
    public void newshoesucceed(int tableId) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(tableId, currentGames);
        if (currentGame != null) {
            currentGame.showToast(mContext.getString(R.string.new_shoe));
            if (currentGame.mHistory != null && currentGame.mHistory.value != null) {
                currentGame.mHistory.clear();
            }
            currentGame.newShoe();
        }
    }

    /**
     * The result is committed to the item first, then added to history: at the end for the four
     * trend games listed in isGameWithTrend, and at the head for sicbo, super_sicbo and every
     * other game.
     */
    public void commitsucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            GameResult result = currentGame.createResult(message.content);
            currentGame.commitSucceed(result);

            if (currentGame.mHistory == null || currentGame.mHistory.value == null) {
                currentGame.initHistoryData();
            }
            String gameName = Configuration.gameName(message.tableId());
            if (isGameWithTrend(gameName)) {
                if (isTrendReverse(gameName)) {
                    currentGame.mHistory.head(result);
                } else {
                    currentGame.mHistory.add(result);
                }

            } else {
                //head
                currentGame.mHistory.head(result);
            }
            currentGame.showTrends(currentGame.mHistory);
        }
    }

    public void squeezerollbacksucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.squeezeRollbackSucceed(message);
        }
    }

    public void notice(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.showNotice(message);
        }
    }

    public void voidhandsucceed(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            currentGame.voidhandsucceed();
        }
    }

    public void powerup(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            int value = message.content.get("value").asInt();
            currentGame.showPowerup(value);
        }
    }

    public void superapay(Message message) {
        MultiGameItem currentGame = MultiGameUtil.getItemGame(message.tableId(), currentGames);
        if (currentGame != null) {
            JsonNode value = message.content.get("value");
            currentGame.showSuperApay(value);
        }
    }

    // OnClick
    @OnClick({R.id.btn_item_menu})
    public void onItemMenuClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        mBus.post(new EventOpenMenu());
    }

    @OnClick({R.id.btn_item_back})
    public void onItemBackClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        GoodRoadReminderHistory.clearHistory();
        router.route("/livecasino");
    }

    /**
     * Toggles the table list; before it is shown the adapter gets the ids of the open tables, and
     * nothing is shown if the adapter was never created.
     */
    @OnClick({R.id.btn_item_add})
    public void onItemAddClick() {
        SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
        if (llListTable.getVisibility() == View.VISIBLE) {
            llListTable.setVisibility(GONE);
        } else {
            if (tableSelectAdapter != null) {
                tableSelectAdapter.list(MultiGameUtil.getCurrentTables(currentGames));
                llListTable.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.layout_list_table)
    public void onLayoutListTableClick() {
        if (llListTable.getVisibility() == View.VISIBLE) {
            llListTable.setVisibility(GONE);
        }
    }

    @OnClick(R.id.btn_history)
    public void onBtnHistoryClick() {
        if (mBus != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            mBus.post(new EventShowHistory());
        }

    }

    @OnClick({R.id.old_good_road})
    public void showGoodRoadSetting(View view) {
        if (mBus != null) {
            mBus.post(new EventShowGoodRoadRecommendation());
        }
    }

    private void cancel(View view) {
        MultiGameItem gameItem = MultiGameUtil.getSelectedGame(currentGames);
        if (gameItem != null) {
            gameItem.cancel(view);
        }
    }

    /**
     * Confirm applies to every open table, while cancel, rebet and undo act only on the game
     * MultiGameUtil reports as selected.
     */
    private void confirm(View v) {
        if (currentGames != null) {
            for (MultiGameItem currentGame : currentGames) {
                if (currentGame != null) {
                    currentGame.confirm(v);
                }
            }
        }
    }

    private void rebet(View v) {
        MultiGameItem gameItem = MultiGameUtil.getSelectedGame(currentGames);
        if (gameItem != null) {
            gameItem.rebet(v);
        }
    }

    private void undo(View v) {
        MultiGameItem gameItem = MultiGameUtil.getSelectedGame(currentGames);
        if (gameItem != null) {
            gameItem.undo(v);
        }
    }

    // separated methods
    private boolean isTrendReverse(String gameName) {
        return gameName.equals("sicbo") || gameName.equals("super_sicbo");
    }

    public boolean isGameWithTrend(String gameName) {
        return gameName.equals("baccarat")
                || gameName.equals("dragontiger")
                || gameName.equals("lucky_baccarat")
                || gameName.equals("fabulous4");
    }

    /**
     * The position is set before the adapter is built, and setUpGoodRoadGuide runs after it
     * because it reads the placeholder visibility that setupGoodRoadReminderPosition sets. The
     * adapter is also stored statically so GoodRoadReminderHistory can reach it.
     */
    private void setupGoodRoadReminder() {
        if (goodRoadReminderView != null) {
            boolean isLongHeightScreen = Configuration.isLongHeightScreen(getContext());
            setupGoodRoadReminderPosition(isLongHeightScreen);
            goodRoadReminderAdapter = new MultiTableGoodRoadReminderAdapter(mPlayer.tableInfos, currentGames, getContext(), mBus, mPlayer, isLongHeightScreen);
            goodRoadReminderView.setAdapter(goodRoadReminderAdapter);
            GoodRoadReminderHistory.setGoodRoadReminderAdapter(goodRoadReminderAdapter);

            if (isLongHeightScreen) {
                setUpGoodRoadGuide();
            }
        }

        // currentTableGRM is static, so a minimized table survives this view being recreated; it
        // is shown again only if it is positive and still active, and otherwise reset to 0.
        int currentTableMinimize = GoodRoadMinimize.currentTableGRM;
        if (goodRoadMinimize != null && currentTableMinimize > 0 && Configuration.isTableActive(currentTableMinimize, mPlayer)) {
            goodRoadMinimize.showTable(GoodRoadMinimize.currentTableGRM, mBus);
        } else {
            GoodRoadMinimize.currentTableGRM = 0;
        }

        if (btnInfo != null) {
            btnInfo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mBus != null ) {
                        mBus.post(new EventShowGoodRoadRecommendation());
                    }
                }
            });
        }
    }

    public void refreshBalance() {
        balanceAmount.setDecimal(mPlayer.balance);
    }

    /**
     * Runs only on long screens, where the placeholder is visible. If any saved recommendation
     * flag is true the guide is shown; otherwise, including an empty array, the enable prompt is
     * shown instead.
     */
    public void setUpGoodRoadGuide() {
        if (goodRoadPlaceHolder.getVisibility() == View.VISIBLE) {
            boolean[] recommendationStatus = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(getContext());
            boolean isAtLeastOnceRecommendShow = false;
            for (boolean status : recommendationStatus) {
                if (status) {
                    isAtLeastOnceRecommendShow = true;
                    break;
                }
            }

            if (isAtLeastOnceRecommendShow) {
                llEnableGoodRoad.setVisibility(View.GONE);
                layoutGoodRoadGuide.setVisibility(VISIBLE);
            } else {
                llEnableGoodRoad.setVisibility(View.VISIBLE);
                layoutGoodRoadGuide.setVisibility(GONE);
            }
        }
    }

    /**
     * Long screens get a full-width horizontal strip at the top with a 20dp top margin and a
     * visible placeholder; other screens get a vertical list at the bottom-left, offset by
     * good_road_bottom_margin.
     */
    private void setupGoodRoadReminderPosition(final boolean isLongHeightScreen) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        LayoutParams param = null;
        if (isLongHeightScreen) {
            goodRoadPlaceHolder.setVisibility(View.VISIBLE);
            param = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.topMargin = Utils.convertDpToPx(getContext(), 20);
            param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            goodRoadPlaceHolder.setVisibility(View.GONE);
            param = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            param.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.good_road_bottom_margin);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }

        goodRoadReminderView.setLayoutParams(param);
        goodRoadReminderView.setLayoutManager(layoutManager);
    }

    /**
     * Chips are mixed from all open tables; when the list is not empty the smallest chip is
     * selected, and when it is empty the previous selection is left as it is.
     */
    private void setupChips() {
        double[] chips = MultiGameUtil.getMixChips(currentGames);
        rightPanel.chipsPicker.list(chips);
        if (chips.length > 0) {
            rightPanel.setSelectedChip(rightPanel.chipsPicker.getSmallestChip());
        }
    }

    private void setupListTableSelector() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvListTable.setLayoutManager(layoutManager);
        tableSelectAdapter = new MultiTableListTableAdapter(getContext(), mBus, mPlayer);
        rvListTable.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvListTable.setAdapter(tableSelectAdapter);
    }

    /**
     * Exactly three counts as full, because addTable never lets the list grow past three.
     */
    private boolean isMaximumTable() {
        return currentGames != null  && currentGames.size() == 3;
    }

    // selected game item
    @Override
    public void onGameSelect(int tableId) {
        MultiGameUtil.setSelectedGame(tableId, currentGames);
    }

    /**
     * Menu height and, when visible, placeholder height are subtracted from the scroll offset:
     * menu 100, placeholder 50 and scrollY 400 give 250. A missing view contributes nothing.
     */
    @Override
    public int getScrollPosition() {
        int position = 0;
        if (llMenu != null) {
            position -= llMenu.getHeight();
        }
        if (goodRoadPlaceHolder != null) {
            if (goodRoadPlaceHolder.getVisibility() == View.VISIBLE) {
                position -= goodRoadPlaceHolder.getHeight();
            }
        }

        if (scrollView != null) {
            position += scrollView.getScrollY();
        }

        return position;
    }

    @Override
    public int getMainHeight() {
        if (scrollView != null && mContext != null) {
            return scrollView.getHeight() - mContext.getResources().getDimensionPixelSize(R.dimen.bet_area_bottom_padding);
        }
        return 0;
    }

    @Override
    public GoodRoadCenterPanel getCenterPanel() {
        return centerPanel;
    }

    @Override
    public GoodRoadRightPanel getRightPanel() { return rightPanel; }

    /**
     * Returns the live list rather than a copy, so callers that change it bypass the view and chip
     * updates done by addTable and removeGame.
     */
    public ArrayList<MultiGameItem> getCurrentGames() {
        return currentGames;
    }

    // when click on a table in rv_list_table
    public void tableListItemSelected() {
        if (llListTable.getVisibility() == VISIBLE) {
            llListTable.setVisibility(GONE);
        }
    }
}
