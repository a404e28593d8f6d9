/*
 * Runs one live casino table screen. onCreateView chooses a Game view subclass from the table's
 * game name, type, seat layout and orientation, and returns it as the fragment's view. Once
 * onStart attaches the fragment to the Client, each @Received method compares the message's table
 * id with mPlayer.currentGame.tableId and forwards it to mGame, or to the open good-road game when
 * that dialog shows the same table. Event-bus @Subscribe methods open dialogs and popups, send
 * requests and switch tables. Every table switch goes through enterTable(limit, table), which
 * routes to a table URL, and onStop sends "exit" and detaches. While the table is shown, a balance
 * poll runs every 10 seconds and a 10-minute no-bet timer runs alongside it.
 */
package gameplay.casinomobile.controls;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.multiTable.MultiGameUtil;
import gameplay.casinomobile.controls.payout.HintPopup;
import gameplay.casinomobile.controls.payout.PayoutDialog;
import gameplay.casinomobile.controls.payout.PayoutPopup;
import gameplay.casinomobile.controls.quickbet.SwipeChangeTableTutorial;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BlackJackActionMessage;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.domains.messages.SevenSeatRoomListMessage;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAssetDownload;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventCloseGoodRoadGame;
import gameplay.casinomobile.events.EventCloseSwipeTutorial;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventExitTable;
import gameplay.casinomobile.events.EventGoFullGoodRoadGame;
import gameplay.casinomobile.events.EventGoodRoadRecommendationUpdate;
import gameplay.casinomobile.events.EventHidePayout;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventListBetHistories;
import gameplay.casinomobile.events.EventListBundleResult;
import gameplay.casinomobile.events.EventLiveBetStats;
import gameplay.casinomobile.events.EventLoginDuplicated;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventMinibetStats;
import gameplay.casinomobile.events.EventMinimizeGoodRoadGame;
import gameplay.casinomobile.events.EventMultiTableIconClick;
import gameplay.casinomobile.events.EventOpenMenu;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSearchHistory;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHint;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowLimitSelector;
import gameplay.casinomobile.events.EventShowMaximizeGoodRoadGame;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.events.EventShowPayoutData;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.events.EventShowSwipeTutorial;
import gameplay.casinomobile.events.EventSoundSettingChange;
import gameplay.casinomobile.events.EventTableLiveHostSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.events.EventTip;
import gameplay.casinomobile.events.EventTrackingScreen;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.settings.SoundSettingFragment;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.GameModeUtils;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.RxBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ArrayNode;

public class GameFragment extends BaseFragment {

    /**
     * The table view built in onCreateView and returned as this fragment's view. onDestroyView
     * sets it to null, which is why the bus handlers check it before use.
     */
    public Game mGame;

    /**
     * These four fields are filled by activity.inject(this) at the start of onCreateView, so no
     * code may touch them before that call.
     */
    @Inject
    Client mClient;
    @Inject
    User mPlayer;
    @Inject
    Bus bus;
    @Inject
    Router router;

    private SwipeChangeTableTutorial mSwipeTutorial;
    /**
     * Round results for the current table. history100, history15 and trends replace it as a whole,
     * commitsucceed adds to it one result at a time, and rollbacksucceed replaces entries in
     * place.
     */
    private RoundResults<GameResult> mHistory;


    private SoundSettingFragment soundSetting;

    private PayoutDialog payoutDialog;
    private ReportDialog mReportDialog;
    private HistoriesFragment mHistoriesDialog;
    private GoodRoadGameFragment mGoodRoadGameFragment;
    private GoodRoadRecommendationFragment mGoodRoadRecommendationDialog;
    /**
     * The limit in force on the main table. onCreateView sets it from the fragment arguments and
     * tablelimit replaces it. enterTable, setupChips and selectedChipEvent read its id and chips.
     */
    private Limit currentLimit;
    BaseActivity activity;
    /**
     * Stays null until the first onStop, which stores the table being left. After that, onStart
     * treats a non-null value as a return to the screen and re-enters through routing instead of
     * running the first-start setup.
     */
    private Integer currentTableID;
    private LimitSelector limitSelector;

    /**
     * Reposts itself on mGame every 10000 ms. One startGetBalanceScheduler call therefore keeps
     * "getbalance" requests going until stopGetBalanceScheduler removes the pending callback.
     */
    final Runnable getBalanceRunner = new Runnable() {
        @Override
        public void run() {
            getBalance();
            mGame.postDelayed(this, 10000);
        }
    };
    /**
     * Set to true whenever a route to another table or to the multi-table screen starts.
     * onConfigurationChanged checks it so that the orientation change requested during a switch
     * does not trigger a second re-entry.
     */
    private Boolean switchTable = false;
    /**
     * Bound to the main looper because the no-bet Timer fires on its own background thread, and
     * the toast and logout have to run on the UI thread.
     */
    private Handler noBetHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds -1 when no good-road table request is pending. Otherwise it holds the table id that
     * showGoodRoadGame is opening; limits() then treats the next limits reply as belonging to that
     * request.
     */
    private int processingGoodRoadID;
    private boolean isInLiveHostTable = false;

    PayoutPopup payoutPopup = null;
    HintPopup hintPopup = null;

    /**
     * Removes every dialog this fragment can open, by the tag it was shown with, then dismisses
     * the payout and hint popups. onPause calls it, and so does onConfigurationChanged before it
     * re-enters the table.
     */
    private void dismissAllDialog() {
        removeFragmentByTag("Payout", true);
        removeFragmentByTag("limit_selector", true);
        removeFragmentByTag("History", true);
        removeFragmentByTag("Report", true);
        removeFragmentByTag("GoodRoadGame", true);
        removeFragmentByTag("GoodRoadRecommendationFragment", true);
        removeFragmentByTag("SwipeChangeTableTutorial", true);
        removeFragmentByTag("SoundSettingFragment", true);
        if (payoutPopup != null) {
            payoutPopup.dismiss();
        }
        if (hintPopup != null) {
            hintPopup.dismiss();
        }
    }

    /**
     * Closes any open good-road game first, so that at most one GoodRoadGameFragment exists and
     * mGoodRoadGameFragment refers to it. Because closeGoodRoadGame also resets
     * processingGoodRoadID, no request stays marked as pending once the dialog opens.
     */
    private void enterGoodRoadTable(long limitID, int tableID) {
        closeGoodRoadGame(null);

        if (mGame != null && mGame.goodRoadMinimize != null) {
            mGame.goodRoadMinimize.hide();
        }
        mGoodRoadGameFragment = GoodRoadGameFragment.newInstance(limitID, tableID);
        mGoodRoadGameFragment.show(getActivity().getSupportFragmentManager(), "GoodRoadGame");
    }

    /**
     * First-start path. It needs mPlayer.currentGame (set at the end of onCreateView) and
     * currentLimit to be non-null. The first balance poll runs 10 s after entry.
     */
    private void enterTable() {
        Message enter = Message.create("enter");
        enter.content.put("table", mPlayer.currentGame.tableId);
        enter.content.put("limit", currentLimit.id);
        mClient.send(enter);
        startGetBalanceScheduler();
        mPlayer.storeSelectedTableId(mPlayer.currentGame.tableId);
    }

    private void getBalance() {
        mClient.send(Message.create("getbalance"));
    }

    /**
     * Games whose history100 reply also feeds mGame.showStats. Every name here also appears in
     * isGameWithTrend, so history100 reaches these games.
     */
    private boolean isGameWithStats(String game) {
        return game.equals("roulette")
                || game.equals("super_roulette")
                || game.equals("sicbo")
                || game.equals("super_sicbo")
                || game.equals("colordice")
                || game.equals("fish_prawn_crab");
    }

    /**
     * Decides which history message a table uses. Trend games take history100 and other games take
     * history15, so each table reacts to only one of the two. Together with isTrendReverse it also
     * sets where commitsucceed puts new results.
     */
    private boolean isGameWithTrend(String game) {
        return game.equals("baccarat")
                || game.equals("sevenup")
                || game.equals("dragontiger")
                || game.equals("lucky_baccarat")
                || game.equals("fabulous4")
                || game.equals("super_threepicture")
                || game.equals("super_hilo")
                || game.equals("roulette")
                || game.equals("super_roulette")
                || game.equals("sicbo")
                || game.equals("colordice")
                || game.equals("bull_fight")
                || game.equals("blackjack")
                || game.equals("fish_prawn_crab")
                || game.equals("xoc_dia")
                || game.equals("super_fantan")
                || game.equals("super_sicbo")
                || game.equals("thai_hilo");
    }

    /**
     * True only while the good-road dialog exists, has a game view and shows exactly this table.
     * Handlers check it after the main-table test, so a message for the main table is never routed
     * here.
     */
    private boolean isMessageToGoodRoadGame(int tableId) {
        if (mGoodRoadGameFragment != null && mGoodRoadGameFragment.mGame != null && tableId == mGoodRoadGameFragment.getTableId()) {
            return true;
        }
        return false;
    }

    /**
     * Used only by commitsucceed, so the minimized good-road panel gets results but nothing else.
     */
    private boolean isMessageToGoodRoadMinimizeGame(int tableId) {
        if (mGame != null && mGame.goodRoadMinimize != null && mGame.goodRoadMinimize.isShowing() && tableId == mGame.goodRoadMinimize.getCurrentTable()) {
            return true;
        }
        return false;
    }

    /**
     * Only runs while LiveHostUtils.isLiveHostPriority is set. Each limit set is sorted and stored
     * whether or not it ends up chosen. The pick is the first table that has limits and an online
     * live host. For example, with A (no limits), B (limits, host offline) and C (limits, host
     * online), it posts C's first limit and returns true, which ends limits().
     */
    private boolean isPriorityLiveHostTable(TableLimit[] tableLimits) {
        TableLimit defaultTableLimit = null;

        if (LiveHostUtils.isLiveHostPriority && tableLimits != null) {
            for (TableLimit tableLimit : tableLimits) {
                CommonUtils.sortLimit(tableLimit);
                mPlayer.storeTableLimits(tableLimit);

                if (tableLimit.limits.size() > 0) {
                    if (defaultTableLimit == null) {
                        if (LiveHostUtils.isLiveHostOnline(tableLimit.table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
                            defaultTableLimit = tableLimit;
                        }
                    }
                }
            }

            if (defaultTableLimit != null && defaultTableLimit.limits.size() > 0) {
                bus.post(new EventLimitSelected(defaultTableLimit.limits.get(0).id, defaultTableLimit.table, false));
                return true;
            }
        }
        return false;
    }

    /**
     * For these games each new result is put at the head of mHistory, so the newest entry sits at
     * index 0. Games in isGameWithTrend but not in this list append instead. rollbacksucceed
     * relies on the same split.
     */
    private boolean isTrendReverse(String game) {
        return game.equals("super_hilo")
                || game.equals("super_fantan")
                || game.equals("roulette")
                || game.equals("super_roulette")
                || game.equals("sicbo")
                || game.equals("colordice")
                || game.equals("bull_fight")
                || game.equals("blackjack")
                || game.equals("fish_prawn_crab")
                || game.equals("xoc_dia")
                || game.equals("three_card_pocker")
                || game.equals("super_sicbo")
                || game.equals("thai_hilo");
    }

    /**
     * onCreateView reads both values back by converting them with String.valueOf and parsing, so
     * tableID must be an int and limitID a long.
     */
    public static Fragment newInstance(long limitID, int tableID) {
        Fragment fragment = new GameFragment();
        Bundle args = new Bundle();
        args.putInt("tableID", tableID);
        args.putSerializable("limitID", limitID);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing when no fragment has the tag. When needDismiss is true, the tagged fragment has
     * to be a DialogFragment because of the cast. Needs an attached activity.
     */
    private void removeFragmentByTag(String tag, Boolean needDismiss) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (needDismiss) {
                ((DialogFragment) fragment).dismiss();
            }
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * The reply arrives in servertime, which passes the time to the trends panel.
     */
    private void requestServerTime() {
        Message message = Message.create("servertime");
        mClient.send(message);
    }

    /**
     * Applies only when the current game is baccarat; otherwise it returns null. It returns the
     * first table that has limits and the same commission setting as the current table. For
     * example, if the current table is commission and the list is [non-commission with limits,
     * commission with limits], it returns the second. It also returns null when nothing matches.
     */
    private TableLimit reselectTableForBaccarat(TableLimit[] tableLimits) {
        TableLimit tableLimit = null;
        if (mPlayer.currentGame != null && Configuration.gameName(mPlayer.currentGame.tableId).equals("baccarat")) {
            Boolean isSuper6Baccarat = Configuration.isCommissionBaccarat(mPlayer.currentGame.tableId);
            for (TableLimit tl : tableLimits) {
                if (tl.limits.size() > 0 && tableLimit == null) {
                    if ((isSuper6Baccarat && Configuration.isCommissionBaccarat(tl.table))
                            || (!isSuper6Baccarat && !Configuration.isCommissionBaccarat(tl.table))) {
                        tableLimit = tl;
                    }
                }

            }
        }
        return tableLimit;
    }

    /**
     * Asks for limits of every active table in the same player table group. The list is walked
     * from last to first, so the request names them in reverse order. The reply is handled by
     * limits().
     */
    private void retrieveLimits(int tableId) {
        Message message = Message.create("limits");

        ArrayNode tables = message.content.putArray("tables");

        ArrayList<Integer> tableList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableId));
        for (int i = tableList.size() - 1; i >= 0; i--) {
            if (Configuration.isTableActive(tableList.get(i), mPlayer)) {
                tables.add(tableList.get(i));
            }
        }
        message.content.put("tables", tables);
        mClient.send(message);
    }

    /**
     * Shows the limit's chips and reselects the chip stored for this limit id. With nothing
     * stored, it falls back to the smallest chip in the picker.
     */
    private void setupChips() {
        mGame.leftPanel.chipsPicker.list(currentLimit.chips);
        Double selectedChip = mPlayer.findSelectedChip(currentLimit.id);
        mGame.leftPanel.setSelectedChip(selectedChip != null ? selectedChip : mGame.leftPanel.chipsPicker.getSmallestChip());
    }

    /**
     * Configuration.error maps a server error to a string resource id. A result of -1 means there
     * is no mapping, and nothing is shown.
     */
    private void showError(int error) {
        Integer errorCode = Configuration.error(error);
        if (errorCode != -1)
            showToast(getString(errorCode));
    }

    /**
     * Shows nothing while a good-road dialog is open. For that reason, the good-road branches in
     * the handlers call mGoodRoadGameFragment.mGame.showToast directly.
     */
    private void showToast(String msg) {
        if (mGoodRoadGameFragment != null) {
            return;
        }
        if (mGame != null) {
            mGame.showToast(msg);
        } else {
            activity.showToast(msg);
        }
    }

    private void startGetBalanceScheduler() {
        mGame.postDelayed(getBalanceRunner, 10000);
    }

    /**
     * Cancels any pending timer first, so only one logout timer exists at a time. The timer lives
     * in a static field of Configuration, so every caller shares it. EventResetLongTimeNotBet
     * restarts the 600000 ms (10 minute) wait.
     */
    private void startLongTimeNoBetTimer() {

        stopLongTimeNoBetTimer();

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                noBetHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.been_disconnected));
                        stopLongTimeNoBetTimer();
                        bus.post(new EventLogout());
                    }
                });
            }
        };

        // Logs out after ten minutes without a bet
        Configuration.onLongTimeNoBetTimer = new Timer();
        // When it fires, the task posts to noBetHandler, because Timer tasks run off the UI
        // thread.
        Configuration.onLongTimeNoBetTimer.schedule(timerTask, 600000L);
    }

    private void stopGetBalanceScheduler() {
        mGame.removeCallbacks(getBalanceRunner);
    }

    /**
     * Nulls the shared field after cancelling, so it can be called again, or when no timer was
     * started, without effect.
     */
    private void stopLongTimeNoBetTimer() {
        if (Configuration.onLongTimeNoBetTimer != null) {
            Configuration.onLongTimeNoBetTimer.cancel();
            Configuration.onLongTimeNoBetTimer = null;
        }
    }

    /**
     * Posts the screen name derived from the current game view. It does nothing before mGame
     * exists or before injection.
     */
    private void trackingScreen() {
        if (mGame != null) {
            if (bus != null) {
                String name = CommonUtils.getScreenName(mGame);
                bus.post(new EventTrackingScreen(name));
            }
        }
    }

    /**
     * One-shot request. The flag is cleared before sending, so host tables and the schedule are
     * fetched once until authplayersucceed or onStart sets it again. The replies land in
     * hosttablessucceed and livehostschedulesucceed.
     */
    private void updateLiveHost() {
        if (LiveHostUtils.needToUpdateLiveHost) {
            if (mClient != null) {
                LiveHostUtils.needToUpdateLiveHost = false;
                mClient.send(Message.create("hosttables"));
                mClient.send(Message.create("livehostschedule"));
            }
        }
    }

    @Received
    public void actiondown(Message msg) {
        // Routing used by most handlers: the main table first, then the good-road dialog. Messages
        // for any other table are dropped.
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.showActiondown(msg);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showActiondown(msg);
        }
    }

    @Received
    public void actions(BlackJackActionMessage message) {
        // Only a BlackJackGame view handles blackjack actions. For other views the message is
        // ignored even when the table id matches.
        if (message.table == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).actions(message);
            }
        }
    }

    @Subscribe
    public void assetsDownloadStatus(EventAssetDownload event) {
        if (mGame != null) {
            mGame.loadVideo();
        }
    }

    @Received
    public void authplayerfail() {
        showToast(getString(R.string.login_failed));
        bus.post(new EventLogout());
    }

    /**
     * Runs after (re)authentication. It closes the reconnect popup, stores the risk id, arms the
     * one-time live-host refresh, restores live-host priority for tables shown with a host, and
     * then re-enters the current table by routing with the current limit.
     */
    @Received
    public void authplayersucceed(Message msg) {
        bus.post(new CloseReconnectPopupEvent());

        mPlayer.updateRiskId(msg.content.get("riskId").asText());
        //request livehost status one time
        LiveHostUtils.needToUpdateLiveHost = true;
        LiveHostUtils.isLiveHostPriority = isInLiveHostTable;
        enterTable(currentLimit.id, mPlayer.currentGame.tableId);
    }

    @Received
    public void authtimeout() {
        showToast(getString(R.string.auth_timeout));
        bus.post(new EventLogout());
    }

    @Received
    public void balance(Message msg) {
        // The server's value replaces the local balance; nothing is added to it.
        mPlayer.balance = msg.content.get("value").getDecimalValue();
        if (mGame != null) {
            mGame.refreshBalance();
        }
    }

    @Received
    public void betfail(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.betFailed(msg);
            // Every error except -10011 shows a toast, with the mapped message appended when
            // Configuration.error knows the code. For -10011 only betFailed runs.
            if (msg.content.get("error").asInt() != -10011) {
                Integer errorCode = Configuration.error(msg.content.get("error").asInt());
                if (errorCode == -1) {
                    showToast(getString(R.string.bet_fail));
                } else {
                    showToast(getString(R.string.bet_fail) + ": " + getString(errorCode));
                }
            }
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            // Same handling for the good-road table, but the toast goes to its own view because
            // showToast is silent while that dialog exists.
            mGoodRoadGameFragment.mGame.betFailed(msg);
            if (msg.content.get("error").asInt() != -10011) {
                Integer errorCode = Configuration.error(msg.content.get("error").asInt());
                if (errorCode == -1) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail));
                } else {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail) + ": " + getString(errorCode));
                }
            }
        }
    }

    @Received
    public void bethistory(History[] histories) {
        // Goes out through the bus so that listBetHistories can fill the history dialog.
        bus.post(new EventListBetHistories(histories));
    }

    @Received
    public void bethistoryerr(int error) {
        showError(error);
    }

    @Received
    public void betlimit(BetTypeLimit[] betTypeLimit) {
        // The table is read from the first element, so null or empty arrays are ignored. The open
        // limit selector is refreshed and a toast shown only while the selector is visible.
        if (betTypeLimit != null && betTypeLimit.length > 0 && betTypeLimit[0].table == mPlayer.currentGame.tableId) {
            mPlayer.currentGame.betTypeLimits = betTypeLimit;
            if (limitSelector != null && limitSelector.isVisible()) {
                limitSelector.listLimits(mPlayer.currentGame);
                showToast(getString(R.string.limit_changed));
            }
        } else if (betTypeLimit != null && betTypeLimit.length > 0 && isMessageToGoodRoadGame(betTypeLimit[0].table)) {
            mGoodRoadGameFragment.betlimit(betTypeLimit);
        }
    }

    @Received
    public void betsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.betSucceed(msg);
            showToast(getString(R.string.bet_successful));
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.betSucceed(msg);
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_successful));
        }
    }

    @Received
    public void bundleresult(BundleResult[] bundleResult) {
        // Goes out through the bus and reaches listBundleResult, which shows the detail in the
        // history dialog.
        bus.post(new EventListBundleResult(bundleResult));
    }

    @Received
    public void bundleresulterr(int error) {
        showError(error);
    }

    @Received
    public void cards(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.resetCounter();
            JsonNode node = msg.content.get("value");

            // A blackjack view takes the whole card array at once. Every other game gets one
            // DealMessage per card, in the order the server sent them.
            if (Configuration.gameName(mPlayer.currentGame.tableId).equals("blackjack")) {
                if (mGame instanceof BlackJackGame) {
                    ((BlackJackGame) mGame).dealFromCards(node);
                }
            } else {
                for (JsonNode card : node) {
                    DealMessage dealMsg = new DealMessage();
                    dealMsg.card = card.get("card").asText();
                    dealMsg.pos = card.get("pos").asInt();
                    mGame.dealFromCards(dealMsg);
                }
            }
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            // For the good-road table the cards are sorted by position before dealing. For
            // example, positions 3, 1, 2 are dealt as 1, 2, 3.
            mGoodRoadGameFragment.mGame.resetCounter();
            JsonNode node = msg.content.get("value");
            List<DealMessage> dealMessages = new ArrayList<>();
            for (JsonNode card : node) {
                DealMessage dealMsg = new DealMessage();
                dealMsg.card = card.get("card").asText();
                dealMsg.pos = card.get("pos").asInt();
                dealMessages.add(dealMsg);
            }
            Collections.sort(dealMessages, new Comparator<DealMessage>() {
                @Override
                public int compare(DealMessage lhs, DealMessage rhs) {
                    return lhs.pos - rhs.pos;
                }
            });
            for (DealMessage dealMessage : dealMessages) {
                mGoodRoadGameFragment.mGame.dealFromCards(dealMessage);
            }
        }
    }

    @Subscribe
    public void changeLimit(EventChangeLimit evt) {
        mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimit().id);
        Message updateLimit = Message.create("updatelimit");
        updateLimit.content.put("table", evt.getTableID());
        updateLimit.content.put("limit", evt.getLimit().id);
        mClient.send(updateLimit);
    }

    @Received
    public void clear(ClearCardMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.clearCard(msg);
        } else if (isMessageToGoodRoadGame(msg.table)) {
            mGoodRoadGameFragment.mGame.clearCard(msg);
        }
    }

    /**
     * Also called directly with null. It clears the pending good-road request as well as the
     * dialog and its reference.
     */
    @Subscribe
    public void closeGoodRoadGame(EventCloseGoodRoadGame event) {
        processingGoodRoadID = -1;
        removeFragmentByTag("GoodRoadGame", true);
        if (mGoodRoadGameFragment != null) {
            mGoodRoadGameFragment = null;
        }
    }

    @Subscribe
    public void closeSwipeTutorial(EventCloseSwipeTutorial event) {
        removeFragmentByTag("SwipeChangeTableTutorial", true);
    }

    @Received
    public void commitsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            // The view commits the result first, then mHistory is updated and redrawn.
            GameResult gameResult = mGame.createResult(msg.content);
            mGame.commitSucceed(gameResult);

            String game = Configuration.gameName(mPlayer.currentGame.tableId);
            // Reverse-trend games and games without trend history put the result at the head; the
            // rest append it. For example, a baccarat result is appended while a sicbo result goes
            // to index 0.
            if (isGameWithTrend(game)) {
                if (isTrendReverse(game)) {
                    mHistory.head(gameResult);
                } else {
                    mHistory.add(gameResult);
                }
            } else {
                mHistory.head(gameResult);
            }
            mGame.showTrends(mHistory);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.commitsucceed(msg);
        } else if (isMessageToGoodRoadMinimizeGame(msg.tableId())) {
            mGame.goodRoadMinimize.showResult(msg);
        }

        // Recorded for the good-road reminder whichever table the message belongs to, including
        // tables shown nowhere.
        GoodRoadReminderHistory.addTableHistory(msg);
    }

    @Received
    public void countdown(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            // The server tick is reduced by one before it reaches the view; a tick of 20 is passed
            // on as 19.
            int tick = msg.content.get("tick").asInt() - 1;
            mGame.tick(tick);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            int tick = msg.content.get("tick").asInt() - 1;
            mGoodRoadGameFragment.mGame.tick(tick);
        }
    }

    @Received
    public void createuserinfofailed(Message msg) {
        // Both profile results only go out on the bus, for whichever screen edits the profile.
        EventEditProfileError error = new EventEditProfileError(msg.content.get("error").asInt());
        bus.post(error);
    }

    @Received
    public void createuserinfosucceed(String nickname) {
        bus.post(new EventEditProfileSuccess(nickname));
    }

    @Received
    public void currentbets(CurrentBets msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.currentBets(msg);
        } else if (isMessageToGoodRoadGame(msg.table)) {
            mGoodRoadGameFragment.mGame.currentBets(msg);
        }
    }

    @Received
    public void deal(DealMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.deal(msg);
        } else if (isMessageToGoodRoadGame(msg.table)) {
            mGoodRoadGameFragment.mGame.deal(msg);
        }
    }

    @Received
    public void dealer(Message msg) {
        // A message that carries a dealer name loads that dealer. Otherwise the video is reloaded.
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            if (msg.content.has("name")) {
                mGame.loadDealer(msg.content.get("name").asText());
            } else {
                mGame.loadVideo();
            }
        }
    }

    @Received
    public void dealerchanged(Message msg) {
        // Stored for every table before the table check, so dealer names of tables not on screen
        // stay current.
        mPlayer.updateDealerInfo(msg.tableId(), msg.content.get("name").asText());

        if (msg.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.dealer_change));
            mGame.dealerChanged(msg.content.get("name").asText());
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.dealer_change));
        }
    }

    /**
     * Only the main table reacts; a good-road table ignores its dealer leaving.
     */
    @Received
    public void dealerleave(int table) {
        if (table == mPlayer.currentGame.tableId) {
            mGame.dealerLeave();
        }
    }

    @Received
    public void doublefailed(Message message) {
        // This and the other double, hit, insurance and split handlers forward only to a
        // BlackJackGame view on the main table.
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).doublefailed(message.content);
            }
        }
    }

    @Received
    public void doublesucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).doublesucceed(message.content);
            }
        }
    }

    @Received
    public void emotesucceed(Message msg) {
        // Handed to RxBus as it came in, without a table check.
        RxBus.send(msg);
    }

    @Received
    public void entertablefailed() {
        // Shows the failure and then routes back to the lobby through exitedTable.
        showToast(getContext().getResources().getString(R.string.msg_enter_table_failed));
        exitedTable(null);
    }

    @Override
    public String getFragmentName() {
        // Needs mGame, so it only answers between onCreateView and onDestroyView.
        return String.valueOf(mGame.getGameInfo().gameID);
    }

    @Subscribe
    public void exitedTable(EventExitTable event) {
        router.route("/livecasino");
        GoodRoadReminderHistory.clearHistory();
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // Each item's tag is an event object carrying the item's label. Identifiers run 9, 10, 13,
        // 11, 12, 14 in display order. Only the rules item leaves out withSelectable(false).
        List<IDrawerItem> items = Arrays.asList(
                new PrimaryDrawerItem().withIdentifier(9L).withName(R.string.side_menu_limit).withIcon(R.drawable.ic_change_limit_yellow).withTag(new EventShowLimitSelector().addLabel(Configuration.appContext.getString(R.string.side_menu_limit))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(10L).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_yellow).withTag(new EventShowHistory().addLabel(Configuration.appContext.getString(R.string.side_menu_history))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(13L).withName(R.string.side_menu_good_road_recommendation).withIcon(R.drawable.ic_good_road_yellow).withTag(new EventShowGoodRoadRecommendation().addLabel(Configuration.appContext.getString(R.string.side_menu_good_road_recommendation))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(11L).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_yellow).withTag(new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))).withSelectable(false),
                new PrimaryDrawerItem().withIdentifier(12L).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_yellow).withTag(new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))),
                new PrimaryDrawerItem().withIdentifier(14L).withName(R.string.sound).withIcon(R.drawable.ic_sound_yellow).withTag(new EventShowSoundSetting().addLabel(Configuration.appContext.getString(R.string.sound))).withSelectable(false)
        );
        return items;
    }

    @Subscribe
    public void goodRoadJumpTable(EventGoFullGoodRoadGame event) {
        processingGoodRoadID = -1;
        removeFragmentByTag("GoodRoadGame", true);
        if (mGoodRoadGameFragment != null) {
            mGoodRoadGameFragment = null;
        }
        quickJumpTable(new EventTableSelected(event.getTableId()));
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe
    public void gotoMultiGame(EventMultiTableIconClick event) {
        // Set before the portrait request so that the resulting configuration change does not
        // re-enter this table.
        switchTable = true;
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Resets the minimized good-road panel's table before leaving for the multi-table screen.
        GoodRoadMinimize.currentTableGRM = 0;
        MultiGameUtil.initTargetMultiGameRecent(mPlayer);
        router.route("/livecasino_multi_table");
    }

    @Subscribe
    public void hidePayoutHandler(EventHidePayout event) {
        if (payoutPopup != null) {
            if (payoutPopup.isShowing()) {
                payoutPopup.dismiss();
            }
            payoutPopup = null;
        }
    }

    /**
     * Handled the same way as tipfail and tipsucceed, and only for the main table.
     */
    @Received
    public void hipfail(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.tipFail();
        }
    }

    @Received
    public void hipsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.tipSucceed(msg);
        }
    }

    @Received
    public void history100(Message msg) {
        // Only trend games accept this message. Stat games also get statistics built from the same
        // results.
        if (msg.tableId() == mPlayer.currentGame.tableId && isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(msg);
            mGame.showTrends(mHistory);
            if (isGameWithStats(Configuration.gameName(mPlayer.currentGame.tableId))) {
                mGame.showStats(mHistory);
            }
        }
    }

    @Received
    public void history15(Message msg) {
        // Only games without trend history accept this message, so it never overwrites a
        // history100 result.
        if (msg.tableId() == mPlayer.currentGame.tableId && !isGameWithTrend(Configuration.gameName(mPlayer.currentGame.tableId))) {
            mHistory = mGame.createResults(msg);
            mGame.showTrends(mHistory);
        }
    }

    @Received
    public void hitfailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).hitfailed(message.content);
            }
        }
    }

    @Received
    public void hosttablessucceed(HostTable[] hostTables) {
        // Requires mGame. The list is redrawn once the host tables are stored.
        mPlayer.setHostTable(hostTables);
        mGame.updateLiveHost(false);
    }

    @Received
    public void insurancefailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).insurancefailed(message.content);
            }
        }
    }

    @Received
    public void insurancesucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).insurancesucceed(message.content);
            }
        }
    }

    @Received
    public void joinroomsuccess(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // Passes the room and seat the server assigned, for seven-seat views.
            mGame.joinroomsuccess(message.content.get("room").asInt(), message.content.get("seat").asInt());
        }
    }

    @Received
    public void lastround(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mPlayer.currentGame.initWith(msg);
            mGame.setGameInfo(mPlayer.currentGame);
            mGame.enter();
            if (msg.content.has("status")) {
                int status = msg.content.get("status").asInt();
                if (status == GameInfo.START_BET) {
                    showToast(getString(R.string.place_your_bets));
                    mGame.startBet();
                } else if (status == GameInfo.STOP_BET) {
                    mGame.stopBet();
                    if (msg.content.has("powerup")) {
                        mGame.showPowerup(msg.content.get("powerup").asInt());
                    }
                    if (msg.content.has("superapay")) {
                        mGame.showSuperApay(msg.content.get("superapay"));
                    }
                } else if (status == GameInfo.FINISH) {
                    mGame.finish();
                    if (msg.content.has("powerup")) {
                        mGame.showPowerup(msg.content.get("powerup").asInt());
                    }
                    if (msg.content.has("superapay")) {
                        mGame.showSuperApay(msg.content.get("superapay"));
                    }
                }
            }
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            // The good-road branch restores the same phases but shows no super pay.
            mGoodRoadGameFragment.initGameInfo(msg);
            mGoodRoadGameFragment.mGame.enter();
            if (msg.content.has("status")) {
                int status = msg.content.get("status").asInt();
                if (status == GameInfo.START_BET) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
                    mGoodRoadGameFragment.mGame.startBet();
                } else if (status == GameInfo.STOP_BET) {
                    mGoodRoadGameFragment.mGame.stopBet();
                    if (msg.content.has("powerup")) {
                        mGoodRoadGameFragment.mGame.showPowerup(msg.content.get("powerup").asInt());
                    }
                } else if (status == GameInfo.FINISH) {
                    mGoodRoadGameFragment.mGame.finish();
                    if (msg.content.has("powerup")) {
                        mGoodRoadGameFragment.mGame.showPowerup(msg.content.get("powerup").asInt());
                    }
                }
            }
        }
    }

    @Subscribe
    public void limitSelected(EventLimitSelected event) {
        // When the event targets the same table and bets are already on the table, the event is
        // ignored so they are kept. Events posted by limits() always pass false, so a limit chosen
        // from a limits reply is always applied.
        if (event.getSameTable() && (((Game) mGame).summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0)) {
            return;
        }
        enterTable(event.getLimitID(), event.getTableID());
    }

    @Received
    public void limits(TableLimit[] tableLimits) {
        TableLimit defaultTableLimit = null;
        TableLimit tableLimit;

        // Reply to showGoodRoadGame's request. It takes the first table with limits. For baccarat
        // it prefers a table with the same commission setting as the main table, then opens the
        // good-road dialog with that table's first limit.
        if (processingGoodRoadID != -1) {
            for (TableLimit tl : tableLimits) {
                CommonUtils.sortLimit(tl);
                mPlayer.storeTableLimits(tl);
                if (tl.limits.size() > 0) {
                    if (defaultTableLimit == null) {
                        defaultTableLimit = tl;
                    }
                }
            }
            if (defaultTableLimit != null) {
                TableLimit goodRoadTableLimit = null;

                if ("baccarat".equals(Configuration.gameName(defaultTableLimit.table))) {
                    goodRoadTableLimit = reselectTableForBaccarat(tableLimits);
                }
                if (goodRoadTableLimit == null) {
                    goodRoadTableLimit = defaultTableLimit;
                }

                if (goodRoadTableLimit.limits.size() > 0) {
                    enterGoodRoadTable(goodRoadTableLimit.limits.get(0).id, goodRoadTableLimit.table);
                }
                processingGoodRoadID = -1;
                return;
            }
            // When no table in the reply has any limit, the pending request is cleared and the
            // reply goes on to the main-table path below.
            processingGoodRoadID = -1;
        }
        if (isPriorityLiveHostTable(tableLimits)) {
            return;
        }
        // Main-table path: the first table with limits wins, baccarat tables are narrowed to the
        // matching commission type, and the first limit is posted as an EventLimitSelected.
        // limitSelected then routes to that table.
        for (TableLimit tl : tableLimits) {
            CommonUtils.sortLimit(tl);
            mPlayer.storeTableLimits(tl);
            if (tl.limits.size() > 0) {
                if (defaultTableLimit == null) {
                    defaultTableLimit = tl;
                }
            }
        }

        if (defaultTableLimit != null && "baccarat".equals(Configuration.gameName(defaultTableLimit.table))) {
            tableLimit = reselectTableForBaccarat(tableLimits);
            if (tableLimit != null) {
                defaultTableLimit = tableLimit;
            }
        }

        if (defaultTableLimit != null && defaultTableLimit.limits.size() > 0) {
            bus.post(new EventLimitSelected(defaultTableLimit.limits.get(0).id, defaultTableLimit.table, false));
        }
    }

    @Subscribe
    public void listBetHistories(EventListBetHistories evt) {
        // Results only reach a dialog opened by showHistoryHandler in this fragment.
        if (mHistoriesDialog != null) {
            mHistoriesDialog.showList(evt.getHistories());
        }
    }

    @Subscribe
    public void listBundleResult(EventListBundleResult evt) {
        if (mHistoriesDialog != null) {
            mHistoriesDialog.showDetail(evt.getResults());
        }
    }

    @Subscribe
    public void liveHostJumpTable(EventTableLiveHostSelected evt) {
        if (mGame != null) {
            // When the target is the same table and bets are already on the table, the switch is
            // skipped so they are kept.
            if (Configuration.isSameTable(evt.getTableId(), mPlayer.currentGame.tableId) && (((Game) mGame).summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0)) {
                return;
            }
            mGame.changeTable(evt.getTableId(), true);
        }
    }

    @Received
    public void livebetstats(ReportMessage msg) {
        bus.post(new EventLiveBetStats(msg));
    }

    @Received
    public void livebetstatserr(int error) {
        showError(error);
    }

    @Received
    public void livehost(Message message) {
        // Ignored unless the live host is active for the table. The host list is redrawn only when
        // updateLiveHost reports a change, and the current table also gets the value.
        if (LiveHostUtils.isLiveHostActive(message.tableId(), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            if (mPlayer.updateLiveHost(message.tableId(), message.content.get("value").asText())) {
                mGame.updateLiveHost(false);
            }

            if (message.tableId() == mPlayer.currentGame.tableId) {
                mGame.livehost(message.content.get("value").asText());
            }
        }
    }

    @Received
    public void livehostjoin(Message message) {
        if (LiveHostUtils.isLiveHostActive(message.tableId(), mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            mGame.liveHostJoin(message.tableId(), message.content.get("name").asText());
        }
    }

    @Received
    public void livehostleave(int tableId) {
        if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            mGame.liveHostLeave(tableId);
        }

    }

    @Received
    public void livehostschedulesucceed(HostSchedule[] hostSchedules) {
        // Like hosttablessucceed, this requires mGame and redraws the host list after storing.
        mPlayer.setHostSchedule(hostSchedules);
        mGame.updateLiveHost(false);
    }

    @Received
    public void loginduplicated() {
        bus.post(new EventLoginDuplicated());
    }

    @Subscribe
    public void maximizeGoodRoadGame(EventShowMaximizeGoodRoadGame event) {
        showGoodRoadGame(new EventShowGoodRoadGame(event.getTableId()));
        if (mGame != null) {
            mGame.clearGoodRoadList();
        }
    }

    @Received
    public void minibetstats(ReportMessage msg) {
        bus.post(new EventMinibetStats(msg));
    }

    @Received
    public void minibetstatserr(int error) {
        showError(error);
    }

    @Subscribe
    public void minimizeGoodRoadGame(EventMinimizeGoodRoadGame event) {
        closeGoodRoadGame(null);
        if (mGame != null && mGame.goodRoadMinimize != null) {
            mGame.goodRoadMinimize.showTable(event.getTableId(), bus);
        }
    }

    @Received
    public void newshoesucceed(int table) {
        if (table == mPlayer.currentGame.tableId) {
            String game = Configuration.gameName(mPlayer.currentGame.tableId);
            // super_hilo keeps its history across shoes; other games clear it before the view
            // starts the new shoe.
            if (!game.equals("super_hilo"))
                mHistory.clear();

            mGame.newShoe();
            showToast(getString(R.string.new_shoe));
        } else if (isMessageToGoodRoadGame(table)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.new_shoe));
            mGoodRoadGameFragment.newShoe();
        }

        // The good-road reminder is told about every new shoe, on any table.
        GoodRoadReminderHistory.newshoe(table);
    }

    @Received
    public void niuniuresult(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            mGame.bullFightRank(message);
        }
    }

    @Received
    public void notice(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.showNotice(msg);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showNotice(msg);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The re-entry runs only when the view reports orientation -1 and no switch is under way.
        // It closes the dialogs, drops live-host priority and routes back to the same table and
        // limit.
        if (mGame.getOrientation() == -1 && !switchTable) {
            dismissAllDialog();
            LiveHostUtils.isLiveHostPriority = false;
            enterTable(currentLimit.id, mPlayer.currentGame.tableId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Injection comes first because mPlayer and the other injected fields are used right
        // below.
        activity = ((BaseActivity) getActivity());
        activity.inject(this);

        processingGoodRoadID = -1;

        Bundle args = getArguments();
        int tableID = Integer.parseInt(String.valueOf(args.get("tableID")));

        long limitID = Long.parseLong(String.valueOf(args.get("limitID")));
        // The table's stored limits must already include this id, because find is called on the
        // stored table limit without a null check.
        currentLimit = mPlayer.findTableLimit(tableID).find(limitID);

        isInLiveHostTable = LiveHostUtils.isShowTableLiveHost(tableID, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
        getActivity().setRequestedOrientation(Configuration.getTableOrientation(tableID, isInLiveHostTable));

        Configuration.selectStudio = Configuration.tableStudio(tableID);

        mPlayer.storeSelectedLimitId(tableID, limitID);
        String gameName = Configuration.gameName(tableID);

        // For baccarat the type is checked first, then the long UI, then seat layout. Seven-seat
        // views are used only in portrait. For example, a virtual long-UI table that is not
        // seven-seat, in portrait and not in normal view, gets LongUIVirtualBaccaratGame.
        if (gameName.equals("baccarat")) {
            String type = Configuration.gameType(tableID);

            if (type.equals("squeeze_baccarat")) {
                if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatSqueezeBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new SqueezeBaccaratGame(getActivity(), tableID);
                }
            } else if (type.equals("virtual")) {
                if (GameModeUtils.longUIBaccaratTable(tableID)) {
                    if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                        mGame = new SevenSeatLongUIVirtualBaccaratGame(getActivity(), tableID);
                    } else if (GameModeUtils.isTableLongUINormalView(tableID) || Configuration.landscapeOrientation(getActivity())) {
                        mGame = new NormalLongUIVirtualBaccaratGame(getActivity(), tableID);
                    } else {
                        mGame = new LongUIVirtualBaccaratGame(getActivity(), tableID);
                    }
                } else if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatVirtualBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualBaccaratGame(getActivity(), tableID);
                }
            } else if (type.equals("virtual_squeeze")) {
                if (GameModeUtils.longUIBaccaratTable(tableID)) {
                    if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                        mGame = new SevenSeatLongUIVirtualSqueezeBaccaratGame(getActivity(), tableID);
                    } else if (GameModeUtils.isTableLongUINormalView(tableID) || Configuration.landscapeOrientation(getActivity())) {
                        mGame = new NormalLongUIVirtualSqueezeBaccaratGame(getActivity(), tableID);
                    } else {
                        mGame = new LongUIVirtualSqueezeBaccaratGame(getActivity(), tableID);
                    }
                } else if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatVirtualSqueezeBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualSqueezeBaccaratGame(getActivity(), tableID);
                }
            } else if (type.equals("cinematic")) { // cinematic
                if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatCinematicBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new CinematicBaccaratGame(getActivity(), tableID);
                }
            } else if (!Configuration.super98Table(tableID)) {

                // Ordinary baccarat tables shown with a live host get the vertical layout before
                // seat layout is considered.
                if (isInLiveHostTable) {
                    mGame = new VerticalBaccaratGame(getActivity(), tableID);
                } else {
                    if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                        mGame = new SevenSeatBaccaratGame(getActivity(), tableID);
                    } else {
                        mGame = new BaccaratGame(getActivity(), tableID);
                    }
                }

            } else {
                if (isInLiveHostTable) {
                    mGame = new VerticalBaccaratSuper98Game(getActivity(), tableID);
                } else {
                    if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                        mGame = new SevenSeatBaccaratSuper98Game(getActivity(), tableID);
                    } else {
                        mGame = new BaccaratSuper98Game(getActivity(), tableID);
                    }
                }
            }

        } else if (gameName.equals("dragontiger")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatVirtualDragonTigerGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualDragonTigerGame(getActivity(), tableID);
                }
            } else {
                if (isInLiveHostTable) {
                    mGame = new VerticalDragonTigerGame(getActivity(), tableID);
                } else {
                    if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                        mGame = new SevenSeatDragonTigerGame(getActivity(), tableID);
                    } else {
                        mGame = new DragonTigerGame(getActivity(), tableID);
                    }
                }
            }

        } else if (gameName.equals("sicbo")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoVirtualSicboGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualSicboGame(getActivity(), tableID);
                }
            } else {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoSicboGame(getActivity(), tableID);
                } else {
                    mGame = new SicboGame(getActivity(), tableID);
                }
            }

        } else if (gameName.equals("super_sicbo")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoVirtualSuperSicboGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualSuperSicboGame(getActivity(), tableID);
                }
            } else {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoSuperSicboGame(getActivity(), tableID);
                } else {
                    mGame = new SuperSicboGame(getActivity(), tableID);
                }
            }

        } else if (gameName.equals("roulette")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoVirtualRouletteGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualRouletteGame(getActivity(), tableID);
                }
            } else {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoRouletteGame(getActivity(), tableID);
                } else {
                    mGame = new RouletteGame(getActivity(), tableID);
                }
            }

        } else if (gameName.equals("super_roulette")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoVirtualSuperRouletteGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualSuperRouletteGame(getActivity(), tableID);
                }
            } else {
                if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new FixedVideoSuperRouletteGame(getActivity(), tableID);
                } else {
                    mGame = new SuperRouletteGame(getActivity(), tableID);
                }
            }

        } else if (gameName.equals("sevenup")) {
            mGame = new SevenUpGame(getActivity(), tableID);

        } else if (gameName.equals("threepicture")) {
            mGame = new ThreepicturesGame(getActivity(), tableID);

        } else if (gameName.equals("colordice")) {
            if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                mGame = new FixedVideoColordiceGame(getActivity(), tableID);
            } else {
                mGame = new ColordiceGame(getActivity(), tableID);
            }

        } else if (gameName.equals("fantan")) {
            mGame = new FantanGame(getActivity(), tableID);

        } else if (gameName.equals("fabulous4")) {
            if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                mGame = new SevenSeatFabulous4Game(getActivity(), tableID);
            } else {
                mGame = new Fabulous4Game(getActivity(), tableID);
            }

        } else if (gameName.equals("super_threepicture")) { // super3pic
            mGame = new SuperThreepicturesGame(getActivity(), tableID);

        } else if (gameName.equals("super_fantan")) { // super_fantan
            mGame = new SuperFantanGame(getActivity(), tableID);

        } else if (gameName.equals("super_hilo")) {
            mGame = new SuperHiloGame(getActivity(), tableID);

        } else if (gameName.equals("thai_hilo")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                mGame = new VirtualThaiHiloGame(getActivity(), tableID);
            } else {
                mGame = new ThaiHiloGame(getActivity(), tableID);
            }

        } else if (gameName.equals("lucky_baccarat")) {
            if (Configuration.gameType(tableID).equals("virtual")) {
                if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatVirtualLuckyBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new VirtualLuckyBaccaratGame(getActivity(), tableID);
                }
            } else {
                if (GameModeUtils.isTableSevenSeat(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                    mGame = new SevenSeatLuckyBaccaratGame(getActivity(), tableID);
                } else {
                    mGame = new LuckyBaccaratGame(getActivity(), tableID);
                }
            }

        } else if (gameName.equals("bull_fight")) {
            mGame = new BullFightGame(getActivity(), tableID);

        } else if (gameName.equals("blackjack")) {
            mGame = new BlackJackGame(getActivity(), tableID);

        } else if (gameName.equals("fish_prawn_crab")) {
            if (GameModeUtils.isTableFixedVideoView(tableID) && !Configuration.landscapeOrientation(getActivity())) {
                mGame = new FixedVideoFishPrawnCrabGame(getActivity(), tableID);
            } else {
                mGame = new FishPrawnCrabGame(getActivity(), tableID);
            }

        } else if (gameName.equals("xoc_dia")) {
            mGame = new XocDiaGame(getActivity(), tableID);

        } else if (gameName.equals("three_card_pocker")) {
            mGame = new ThreeCardPokerGame(getActivity(), tableID);

        } else {
            // Any game name not listed here makes the fragment fail to create its view.
            throw new IllegalArgumentException(String.format("Table%s is not support.", tableID));
        }

        activity.inject(mGame);
        if (mGame.menuButton != null) {
            mGame.menuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                    bus.post(new EventOpenMenu());
                }
            });
        }

        // Every @Received handler reads mPlayer.currentGame, so it has to be set here, before
        // onStart attaches the fragment to the client.
        mPlayer.currentGame = mGame.getGameInfo();
        return mGame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the view reference lets the game view be collected; a garbage collection is
        // then requested.
        mGame = null;
        java.lang.Runtime.getRuntime().gc();
    }

    @Subscribe
    public void onGoodRoadRecommendationUpdate(EventGoodRoadRecommendationUpdate evt) {
        if (mGame != null) {
            mGame.setUpGoodRoadGuide();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dialogs are closed whenever the screen pauses, so none survives a table switch.
        dismissAllDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaching first means the replies to the requests below reach this fragment.
        mClient.attach(this);

        if (!mPlayer.inTable) {

            // First start: ask for server time, enter the table and start the balance poll,
            // request live-host data, show the balance, start the view, fill chips, start the
            // no-bet timer and record the screen.
            if (currentTableID == null) {
                requestServerTime();
                enterTable();
                updateLiveHost();
                mGame.refreshBalance();
                mGame.init();
                setupChips();
                startLongTimeNoBetTimer();
                trackingScreen();
            } else {
                //request livehost status one time
                LiveHostUtils.needToUpdateLiveHost = true;
                LiveHostUtils.isLiveHostPriority = isInLiveHostTable;

                // Return after onStop: routes back to the table that was left, with the current
                // limit.
                enterTable(currentLimit.id, currentTableID);
            }
        }

        // Shows or closes the reconnect popup from the socket state on every start.
        if (mClient.isConnected()) {
            bus.post(new CloseReconnectPopupEvent());
        } else {
            bus.post(new ShowReconnectPopupEvent());
            bus.post(new EventDisconnect());
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only the first stop records the table, sets switchTable and exits the view. Later stops
        // reuse that table id.
        if (currentTableID == null) {
            currentTableID = mPlayer.currentGame.tableId;
            switchTable = true;
            mGame.exit();
        }

        processingGoodRoadID = -1;

        // "exit" is sent on every stop. The player's table state is cleared and the fragment
        // detached, so later messages no longer reach these handlers.
        Message exit = Message.create("exit");
        exit.content.put("table", currentTableID);
        mClient.send(exit);

        mPlayer.inTable = false;
        mPlayer.currentGame = null;
        mPlayer.lastEnterTableID = currentTableID;
        mClient.detach(this);
        stopGetBalanceScheduler();
        stopLongTimeNoBetTimer();
    }

    @Received
    public void p3foldfail(Message message) {
        // This and the other p3 handlers act only when the view is a ThreeCardPokerGame.
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof ThreeCardPokerGame) {
                ((ThreeCardPokerGame) mGame).p3foldfail();
            }
        }
    }

    @Received
    public void p3foldsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof ThreeCardPokerGame) {
                ((ThreeCardPokerGame) mGame).p3foldsucceed();
            }
        }
    }

    @Received
    public void p3playfail(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof ThreeCardPokerGame) {
                ((ThreeCardPokerGame) mGame).p3playfail();
            }
        }
    }

    @Received
    public void p3playsucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof ThreeCardPokerGame) {
                ((ThreeCardPokerGame) mGame).p3playSucceed(message.content);
            }
        }
    }

    @Received
    public void payouts(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.showPayouts(msg);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showPayouts(msg);
        }
    }

    @Received
    public void pool(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            // Pool updates only affect the main table.
            mGame.evaluatePool(msg);
        }
    }

    @Received
    public void powerup(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.showPowerup(msg.content.get("value").asInt());
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showPowerup(msg.content.get("value").asInt());
        }
    }

    @Received
    public void powerupserr(int error) {
        showError(error);
    }

    @Subscribe
    public void quickJumpTable(EventTableSelected evt) {
        // Switches the main view's table directly, with no check for placed bets.
        if (mGame != null) {
            mGame.changeTable(evt.getTableId());
        }
    }

    @Subscribe
    public void refreshBalance(EventRefreshBalance event) {
        if (mGame != null) {
            mGame.refreshBalance();
        }
    }

    @Subscribe
    public void requestBundleResult(EventRequestBundleResult evt) {
        Message message = null;
        // gameId 8 uses the blackjack-specific request. The reply comes back through bundleresult
        // and listBundleResult.
        if (evt.getHistory().gameId == 8) { //BlackJack
            message = Message.create("blackjackbundleresult");
        } else {
            message = Message.create("bundleresult");
        }

        message.content.put("bundleid", evt.getHistory().id);
        mClient.send(message);
        if (mHistoriesDialog != null) {
            // The dialog moves to its detail page right away, before the reply arrives.
            mHistoriesDialog.navigateToDetial(evt.getHistory());
        }
    }

    @Subscribe
    public void requestSelectDate(final EventSelectDate evt) {
        // Opens at the date already held in the field. The picked year, month and day are written
        // back to the same field. Minimum and maximum dates are applied only when the event
        // provides them.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                evt.getDateField().setDate(year, month, day);
            }
        }, evt.getDateField().time.year, evt.getDateField().time.month, evt.getDateField().time.monthDay);
        if (evt.getMinDate() != null) {
            datePickerDialog.getDatePicker().setMinDate(evt.getMinDate());
        }

        if (evt.getMaxDate() != null) {
            datePickerDialog.getDatePicker().setMaxDate(evt.getMaxDate());
        }

        datePickerDialog.show();
    }

    @Subscribe
    public void resetLongTimeNoBet(EventResetLongTimeNotBet evt) {
        startLongTimeNoBetTimer();
    }

    @Subscribe
    public void retrieveReport(EventRetrieveReport evt) {
        // Sends the selected time range as it was given.
        Message message = Message.create("userbetstats");
        message.content.put("starttime", evt.getStartTime());
        message.content.put("endtime", evt.getEndTime());
        mClient.send(message);
    }

    @Received
    public void reward(RewardMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            // earn is reward minus bet. For example, bet 100 and reward 250 gives earn 150 and a
            // win message; bet 100 and reward 0 gives -100 and losing(); reward 100 on bet 100
            // adds 100 to the balance but shows neither.
            BigDecimal earn = msg.reward.subtract(msg.bet);
            // Any positive reward is added to the local balance, even one that does not exceed the
            // bet.
            if (msg.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(msg.reward);
                mGame.reward();
            }

            if (earn.compareTo(BigDecimal.ZERO) > 0) { // WIN
                mGame.winning(String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(msg.reward)));
            } else if (earn.compareTo(BigDecimal.ZERO) < 0) { // LOSE
                mGame.losing();
            }
        } else if (isMessageToGoodRoadGame(msg.table)) {
            BigDecimal earn = msg.reward.subtract(msg.bet);
            if (msg.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(msg.reward);
                mGoodRoadGameFragment.mGame.reward();
            }

            if (earn.compareTo(BigDecimal.ZERO) > 0) { // WIN
                mGoodRoadGameFragment.mGame.winning(String.format(getString(R.string.you_win), Configuration.currencyFormatter.format(msg.reward)));
            } else if (earn.compareTo(BigDecimal.ZERO) < 0) { // LOSE
                mGoodRoadGameFragment.mGame.losing();
            }
        }
    }

    @Received
    public void rollbacksucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            GameResult gameResult = mGame.createResult(msg.content);
            // A negative index means the result was not in mHistory, and nothing changes.
            int index = mHistory.findAndReplace(gameResult);
            if (index >= 0) {
                String game = Configuration.gameName(mPlayer.currentGame.tableId);
                // The newest entry is at index 0 for head-ordered games and at the end for
                // appended games. The view rolls back and re-commits only when the replaced result
                // is that newest one. For example, in a 40-result baccarat history index 39
                // re-commits, while index 10 only redraws the trends.
                if (isTrendReverse(game) || !isGameWithTrend(game)) {
                    if (index == 0) {
                        mGame.rollbacksucceed();
                        mGame.commitSucceed(gameResult);
                    }
                } else {
                    if (index == mHistory.value.size() - 1) {
                        mGame.rollbacksucceed();
                        mGame.commitSucceed(gameResult);
                    }
                }
                mGame.showTrends(mHistory);
            }
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.rollbacksucceed(msg);
        }

        // The good-road reminder gets every rollback, for any table.
        GoodRoadReminderHistory.rollbacksucceed(msg);
    }

    @Received
    public void roombetinfo(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            // The seven-seat room messages are handled only for the main table.
            mGame.roombetinfo(message);
        }
    }

    @Received
    public void roombetsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.roombetsucceed(msg);
        }
    }

    @Received
    public void roomlist(SevenSeatRoomListMessage msg) {
        if (msg.table == mPlayer.currentGame.tableId) {
            mGame.roomlist(msg.rooms);
        }
    }

    @Subscribe
    public void searchHistories(EventSearchHistory evt) {
        // Sends only while a table is current. The reply is posted on by bethistory.
        if (mPlayer.currentGame != null) {
            Message message = Message.create("bethistory");
            message.content.put("starttime", evt.getStartTime());
            message.content.put("endtime", evt.getEndTime());
            message.content.put("pageindex", evt.getPage());
            message.content.put("game", -1);
            mClient.send(message);
        }
    }

    @Subscribe
    public void selectedChipEvent(EventSelectedChip event) {
        // A chip picked while the good-road dialog has a limit is stored under that limit;
        // otherwise it goes under the main table's limit.
        if (mGoodRoadGameFragment != null && mGoodRoadGameFragment.currentLimit != null) {
            mPlayer.storeSelectedChip(mGoodRoadGameFragment.currentLimit.id, event.getChip());
        } else {
            mPlayer.storeSelectedChip(currentLimit.id, event.getChip());
        }
    }

    @Subscribe
    public void selectedTipEvent(EventTip evt) {
        // Zero and negative tips are ignored.
        if (mGame != null && evt != null && evt.getValue() > 0) {
            mGame.tip(evt.getValue());
        }
    }

    @Received
    public void servertime(long time) {
        mGame.trendsPanel.setServerTime(time);
    }

    @Subscribe
    public void showGoodRoadGame(EventShowGoodRoadGame event) {
        // Ignored while another good-road request is pending, and for the main table itself.
        if (processingGoodRoadID == -1) {
            if (event.getTableId() != mPlayer.currentGame.tableId) {
                processingGoodRoadID = event.getTableId();
                int showGoodRoadTableID = event.getTableId();
                Limit limit = null;
                Integer selectedTableID = mPlayer.findSelectedTableId(showGoodRoadTableID);
                ArrayList<Integer> tableList = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(showGoodRoadTableID));
                if (tableList.size() > 0) {
                    // Prefers the table stored as selected in this group when it is still active.
                    // Otherwise the group is scanned from last to first for the first active table
                    // with a stored limit. An empty group falls back to the requested table's own
                    // stored limit.
                    if (selectedTableID != null && Configuration.isTableActive(selectedTableID, mPlayer)) {
                        showGoodRoadTableID = selectedTableID;
                        limit = mPlayer.findSelectedLimit(selectedTableID);
                    }
                    for (int i = tableList.size() - 1; i >= 0; i--) {
                        if (limit == null) {
                            if (Configuration.isTableActive(tableList.get(i), mPlayer)) {
                                limit = mPlayer.findSelectedLimit(tableList.get(i));
                                if (limit != null) {
                                    showGoodRoadTableID = tableList.get(i);
                                }
                            }
                        }
                    }
                } else {
                    limit = mPlayer.findSelectedLimit(showGoodRoadTableID);
                }

                // With no stored limit it asks the server and keeps processingGoodRoadID set, so
                // limits() can finish the job. With a stored limit the dialog opens at once.
                if (limit == null) {
                    retrieveLimits(showGoodRoadTableID);
                } else {
                    enterGoodRoadTable(limit.id, showGoodRoadTableID);
                }
            }
        }
    }

    @Subscribe
    public void showGoodRoadRecommendation(EventShowGoodRoadRecommendation event) {
        if (getActivity() == null) return;

        // Each show handler keeps a reference to the dialog so later replies (history, reports,
        // limits) can reach it. They return early while detached from an activity.
        mGoodRoadRecommendationDialog = GoodRoadRecommendationFragment.newInstance(bus);
        mGoodRoadRecommendationDialog.show(getActivity().getSupportFragmentManager(), "GoodRoadRecommendationFragment");
    }

    @Subscribe
    public void showHintHandler(EventShowHint event) {
        if (event != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            // A missing view or text only closes the popup. Tapping while a popup is showing
            // closes it without opening a new one, so repeated taps toggle it.
            if (event.getView() == null || event.getHintText() == null) {
                if (hintPopup != null) {
                    hintPopup.dismiss();
                    hintPopup = null;
                }
            } else {
                if (hintPopup != null) {
                    if (hintPopup.isShowing()) {
                        hintPopup.dismiss();
                        hintPopup = null;
                        return;
                    }
                }
                if (event.getMapping() == null) {
                    hintPopup = new HintPopup(this.getContext(), event.getHintText());
                } else {
                    hintPopup = new HintPopup(this.getContext(), event.getHintText(), event.getMapping());
                }

                hintPopup.show(event.getView());

            }
        }
    }

    @Subscribe
    public void showHistoryHandler(EventShowHistory evt) {
        if (getActivity() == null) return;
        mHistoriesDialog = new HistoriesFragment();
        mHistoriesDialog.show(getActivity().getSupportFragmentManager(), "History");
    }

    @Subscribe
    public void showLimitSelectorHandler(EventShowLimitSelector evt) {
        if (getActivity() == null) return;

        limitSelector = LimitSelector.newInstance(mPlayer.currentGame);
        limitSelector.show(getActivity().getSupportFragmentManager(), "limit_selector");
    }

    @Subscribe
    public void showLiveBetStats(EventLiveBetStats evt) {
        if (mReportDialog != null) {
            mReportDialog.showLivebets(evt.getReportMessage());
        }
    }

    @Subscribe
    public void showMinibetStats(EventMinibetStats evt) {
        if (mReportDialog != null) {
            mReportDialog.showMinibets(evt.getReportMessage());
        }
    }

    @Subscribe
    public void showPayoutDataHandler(EventShowPayoutData event) {
        if (event != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            // Toggle: a second tap closes the showing popup. Otherwise a new popup is built from
            // the event's payout data.
            if (payoutPopup != null) {
                if (payoutPopup.isShowing()) {
                    payoutPopup.dismiss();
                    payoutPopup = null;
                    return;
                }
            }
            payoutPopup = new PayoutPopup(this.getContext(), event.getPayout());
            payoutPopup.show(event.getView());
        }
    }

    @Subscribe
    public void showPayoutHandler(EventShowPayout evt) {
        if (evt != null) {
            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
            // With an anchor view this toggles a popup. Without one, it closes an open popup, or
            // opens the full payout dialog when no popup exists.
            if (evt.getView() != null) {
                if (payoutPopup != null) {
                    if (payoutPopup.isShowing()) {
                        payoutPopup.dismiss();
                        payoutPopup = null;
                        return;
                    }
                }
                payoutPopup = new PayoutPopup(this.getContext(), mPlayer.currentGame);
                payoutPopup.show(evt.getView());
            } else {
                if (payoutPopup != null) {
                    payoutPopup.dismiss();
                    payoutPopup = null;
                } else {
                    payoutDialog = PayoutDialog.newInstance(mPlayer.currentGame);
                    payoutDialog.show(getActivity().getSupportFragmentManager(), "Payout");
                }
            }
        }
    }

    @Subscribe
    public void showReportsHandler(EventShowReports evt) {
        if (getActivity() == null) return;

        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Subscribe
    public void showSoundSetting(EventShowSoundSetting event) {
        if (getActivity() == null) return;

        soundSetting = SoundSettingFragment.newInstance(bus);
        soundSetting.show(getActivity().getSupportFragmentManager(), "SoundSettingFragment");
    }

    @Subscribe
    public void showSwipeTutorial(EventShowSwipeTutorial evt) {
        if (getActivity() == null) return;

        mSwipeTutorial = SwipeChangeTableTutorial.newInstance();
        mSwipeTutorial.show(getActivity().getSupportFragmentManager(), "SwipeChangeTableTutorial");
    }

    @Subscribe
    public void socketClosed(EventDisconnect event) {
        // A socket close only brings up the reconnect popup; reconnecting is left to that popup.
        bus.post(new ShowReconnectPopupEvent());
    }

    @Subscribe
    public void soundSettingChange(EventSoundSettingChange event) {
        if (mGame != null) {
           mGame.soundSettingChange();
        }
    }

    @Received
    public void split(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).split(message.content);
            }
        }
    }

    @Received
    public void splitSucceed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).splitSucceed(message.content);
            }
        }
    }

    @Received
    public void splitfailed(Message message) {
        if (message.tableId() == mPlayer.currentGame.tableId) {
            if (mGame instanceof BlackJackGame) {
                ((BlackJackGame) mGame).splitfailed(message.content);
            }
        }
    }

    @Received
    public void squeezerollbacksucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.squeezeRollbackSucceed(msg);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.squeezeRollbackSucceed(msg);
        }
    }

    @Received
    public void startbetsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.place_your_bets));
            // The shoe number is compared before it is overwritten. For example, a stored shoe 4
            // and a message with shoe 5 start a new shoe, and then 5 is stored.
            if (mPlayer.currentGame.shoeIndex != msg.content.get("shoe").asInt()) {
                mGame.newShoeFromInfo();
            }
            mPlayer.currentGame.roundId = msg.content.get("roundid").asLong();
            mPlayer.currentGame.shoeIndex = msg.content.get("shoe").asInt();
            mPlayer.currentGame.roundIndex = msg.content.get("round").asInt();
            mGame.startBet();

            // Set after startBet so the view can tell that a fresh round has begun.
            mGame.isNewGameStarted = true;
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
            // The good-road fragment updates its own round info from the message.
            mGoodRoadGameFragment.startbetsucceed(msg);
            mGoodRoadGameFragment.mGame.isNewGameStarted = true;
        }
    }

    @Received
    public void stopbetsucceed(int table) {
        if (table == mPlayer.currentGame.tableId) {
            showToast(getString(R.string.no_more_bets));
            mGame.stopBet();
        } else if (isMessageToGoodRoadGame(table)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.no_more_bets));
            mGoodRoadGameFragment.mGame.stopBet();
        }
    }

    @Received
    public void superapay(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.showSuperApay(msg.content.get("value"));
        }
    }

    @Received
    public void tablelimit(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            int tableId = msg.tableId();
            long limitId = msg.content.get("id").asLong();
            // The server confirms the limit in force. The limit is resolved from the stored table
            // limits and saved, and the chips are rebuilt for it.
            currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
            mPlayer.storeSelectedLimitId(tableId, limitId);
            setupChips();
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            int tableId = msg.tableId();
            long limitId = msg.content.get("id").asLong();
            // The good-road table also reapplies the limit in its view before rebuilding chips.
            mGoodRoadGameFragment.currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
            mPlayer.storeSelectedLimitId(tableId, limitId);
            mGoodRoadGameFragment.mGame.setupLimit();
            mGoodRoadGameFragment.setupChips();
        }
    }

    @Received
    public void ticks(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            // Stores the server value minus one; a value of 30 is stored as 29. The good-road
            // branch also uses it as the countdown maximum.
            mPlayer.currentGame.tick = msg.content.get("value").asInt() - 1;
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.gameInfo.tick = msg.content.get("value").asInt() - 1;
            mGoodRoadGameFragment.mGame.countdown.setmMaximum(mGoodRoadGameFragment.mGame.gameInfo.tick);
        }
    }

    @Received
    public void tipfail(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.tipFail();
        }
    }

    @Received
    public void tipsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.tipSucceed(msg);
        }
    }

    @Received
    public void trends(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            // Replaces the whole history for any game, unlike history100 and history15, which
            // check the game type.
            mHistory = mGame.createResults(msg);
            mGame.showTrends(mHistory);
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.showTrends(msg);
        }
    }

    @Received
    public void updateAvatarSucceed(int avatarId) {
        bus.post(new EventEditAvatarSuccess(avatarId));
    }

    @Received
    public void voidhandsucceed(Message msg) {
        if (msg.tableId() == mPlayer.currentGame.tableId) {
            mGame.voidhandsucceed();
        } else if (isMessageToGoodRoadGame(msg.tableId())) {
            mGoodRoadGameFragment.mGame.voidhandsucceed();
        }
    }

    private void enterTable(long limitID, int tableID) {
        // Set before the orientation request, so the configuration change it causes does not
        // re-enter the table through onConfigurationChanged.
        switchTable = true;
        if (getActivity() != null) {
            isInLiveHostTable = LiveHostUtils.isShowTableLiveHost(tableID, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            getActivity().setRequestedOrientation(Configuration.getTableOrientation(tableID, isInLiveHostTable));
        }
        // Routing builds the path from table and limit; table 12 with limit 3 gives
        // "/livecasino/table/12/3".
        router.route("/livecasino/table/" + tableID + "/" + limitID);
    }
}
