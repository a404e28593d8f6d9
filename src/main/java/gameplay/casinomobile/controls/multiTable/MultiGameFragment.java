/*
 * Runs the multi-table live casino screen: a MultiGame view shows several tables, and an optional
 * GoodRoadGameFragment dialog shows one table full size. After client.attach(this), server
 * messages reach the @Received methods; most pass each message to mMultiGame and also to the
 * dialog's game when isMessageToGoodRoadGame matches its table id. Bus events reach the @Subscribe
 * methods, which open dialogs, send requests through client, or add and remove tables. A table is
 * opened either at once from a stored limit or after a "limits" request whose reply limits()
 * finishes; processingGoodRoadID tells limits() whether to open the dialog or add a grid tile.
 */
package gameplay.casinomobile.controls.multiTable;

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
import android.widget.Toast;

import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationFragment;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.CurrentBets;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.RewardMessage;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventCloseGoodRoadGame;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventExitGoodRoadGame;
import gameplay.casinomobile.events.EventGoFullGoodRoadGame;
import gameplay.casinomobile.events.EventGoodRoadRecommendationUpdate;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventListBetHistories;
import gameplay.casinomobile.events.EventListBundleResult;
import gameplay.casinomobile.events.EventLiveBetStats;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventMinibetStats;
import gameplay.casinomobile.events.EventMinimizeGoodRoadGame;
import gameplay.casinomobile.events.EventMultiLimitSelected;
import gameplay.casinomobile.events.EventMultiShowLimitSelector;
import gameplay.casinomobile.events.EventMultiTableClose;
import gameplay.casinomobile.events.EventMultiTableSelected;
import gameplay.casinomobile.events.EventRefreshBalance;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventResetLongTimeNotBet;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSearchHistory;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.events.EventSelectedChip;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.events.EventShowGoodRoadRecommendation;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowMaximizeGoodRoadGame;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventShowSoundSetting;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.settings.SoundSettingFragment;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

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

public class MultiGameFragment extends BaseFragment {

    /**
     * Injected by activity.inject in onCreateView; it holds the balance and the stored table,
     * limit and chip choices that loadTable and showGoodRoadGame read.
     */
    @Inject
    User mPlayer;

    @Inject
    Router router;

    @Inject
    Client client;

    @Inject
    Bus bus;
    /**
     * Set in onCreateView; the auth callbacks use it to show toasts.
     */
    BaseActivity activity;

    /**
     * Root view returned by onCreateView and set to null in onDestroyView, so several handlers
     * check it for null before use.
     */
    private MultiGame mMultiGame;
    private HistoriesFragment mHistoriesDialog;
    private ReportDialog mReportDialog;
    private GoodRoadRecommendationFragment mGoodRoadRecommendationDialog;
    private MultiLimitSelector limitSelector;
    private SoundSettingFragment soundSetting;

    /**
     * Set only by enterGoodRoadTable and cleared by closeGoodRoadGame; while it and its mGame are
     * non-null, messages for its table also go to it.
     */
    private GoodRoadGameFragment mGoodRoadGameFragment;

    /**
     * Bound to the main looper so the no-bet timer, which fires on a Timer thread, can show its
     * toast and log out on the UI thread.
     */
    private Handler noBetHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays true until the first onStop; onStart loads tables only while it is true and re-routes
     * afterwards.
     */
    private boolean isFirstLoad = true;
    /**
     * -1 means no good-road open is pending; otherwise it holds the requested table id, which
     * blocks further showGoodRoadGame calls and makes limits() open the dialog instead of adding a
     * tile.
     */
    private int processingGoodRoadID = -1;
    /**
     * Table id to add to the grid when the dialog for that table reports exit; 0 means none is
     * waiting.
     */
    private int tableGoodRoadProcessingToAdd = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection has to happen before onStart, which uses client, mPlayer and router.
        activity = (BaseActivity) getActivity();
        activity.inject(this);
        mMultiGame = new MultiGame(getActivity());
        return mMultiGame;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMultiGame = null;
        Runtime.getRuntime().gc();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onStart() {
        super.onStart();
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Attaching routes server messages to the @Received methods; onStop detaches.
        client.attach(this);

        // On the first start, the target list is created from the player's defaults if none
        // exists, every target table is loaded, and the balance polling and no-bet timer start.
        // Later starts route to "/livecasino_multi_table" instead of loading tables into this
        // instance.
        if (isFirstLoad) {
            if (MultiGameUtil.targetMultiGame == null) {
                MultiGameUtil.initTargetMultiGameDefault(mPlayer);
            }
            loadTargetTables();
            mMultiGame.refreshBalance();
            startGetBalanceScheduler();
            startLongTimeNoBetTimer();
        } else {
            router.route("/livecasino_multi_table");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the first stop stores the open tables through storeTargetMultiGame and exits the
        // view, and it clears isFirstLoad so later starts re-route. Detaching and stopping both
        // timers happen on every stop.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (mMultiGame != null) {
                MultiGameUtil.storeTargetMultiGame(mMultiGame);
                mMultiGame.exit();
            }
        }
        client.detach(this);
        stopGetBalanceScheduler();
        stopLongTimeNoBetTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing closes every dialog this class opens, using the tags passed to show().
        this.dismissAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The client is attached here as well as in onStart, and the reconnect popup is then shown
        // or closed to match the current connection state.
        client.attach(this);
        if (client.isConnected()) {
            bus.post(new CloseReconnectPopupEvent());
        } else {
            bus.post(new ShowReconnectPopupEvent());
            // socketClosed in this class also subscribes to EventDisconnect and posts
            // ShowReconnectPopupEvent.
            bus.post(new EventDisconnect());
        }
    }

    private void startGetBalanceScheduler() {
        // The first request goes out after 10000 ms; getBalanceRunner then re-posts itself every
        // 10000 ms until stopGetBalanceScheduler removes it.
        mMultiGame.postDelayed(getBalanceRunner, 10000);
    }

    private void stopGetBalanceScheduler() {
        mMultiGame.removeCallbacks(getBalanceRunner);
    }

    /**
     * Start a timer to dismiss user after 10 minutes not bet.
     */
    private void startLongTimeNoBetTimer() {
        // Any earlier timer is cancelled first, so only the new one stays in the shared
        // Configuration field; resetLongTimeNoBet uses this to restart the countdown.
        stopLongTimeNoBetTimer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the Timer's own thread, so the toast and logout are posted
                // to noBetHandler to run on the main thread.
                noBetHandler.post(new Runnable() {
                    public void run() {
                        ((BaseActivity) getActivity()).showToast(getString(R.string.been_disconnected));
                        stopLongTimeNoBetTimer();
                        bus.post(new EventLogout());
                    }
                });
            }
        };

        Configuration.onLongTimeNoBetTimer = new Timer();
        // One-shot schedule: the task runs once unless the timer is cancelled or restarted first.
        Configuration.onLongTimeNoBetTimer.schedule(timerTask, 600000L);
    }

    private void stopLongTimeNoBetTimer() {
        // The timer lives in a static Configuration field, so this cancels whatever timer is
        // stored there, not just one started by this instance.
        Timer onLongTimeNoBetTimer = Configuration.onLongTimeNoBetTimer;
        if (onLongTimeNoBetTimer != null) {
            onLongTimeNoBetTimer.cancel();
            Configuration.onLongTimeNoBetTimer = null;
        }
    }

    @Subscribe
    public void requestSelectDate(final EventSelectDate evt) {
        // The picker opens on the date field's current year, month and day, and the chosen date is
        // written back into that same field.
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                evt.getDateField().setDate(year, monthOfYear, dayOfMonth);
            }
        }, evt.getDateField().time.year, evt.getDateField().time.month, evt.getDateField().time.monthDay);
        // Each bound applies only when the event supplies it; a null leaves that side of the
        // picker open.
        if (evt.getMinDate() != null) {
            dialog.getDatePicker().setMinDate(evt.getMinDate());
        }
        if (evt.getMaxDate() != null) {
            dialog.getDatePicker().setMaxDate(evt.getMaxDate());
        }
        dialog.show();
    }

    @Subscribe
    public void showHistoryHandler(EventShowHistory evt) {
        // Events can arrive while the fragment is detached; with no activity there is no fragment
        // manager, so nothing is shown.
        if (getActivity() == null) return;
        // The dialog is kept so that listBetHistories, listBundleResult and requestBundleResult
        // can update it later.
        mHistoriesDialog = new HistoriesFragment();
        mHistoriesDialog.show(getActivity().getSupportFragmentManager(), "History");
    }

    @Subscribe
    public void showReportsHandler(EventShowReports evt) {
        if (getActivity() == null) return;
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Subscribe
    public void showGoodRoadRecommendation(EventShowGoodRoadRecommendation evt) {
        if (getActivity() == null) return;
        mGoodRoadRecommendationDialog = GoodRoadRecommendationFragment.newInstance(bus);
        mGoodRoadRecommendationDialog.show(getActivity().getSupportFragmentManager(), "GoodRoadRecommendationFragment");
    }

    @Subscribe
    public void showSoundSetting(EventShowSoundSetting evt) {
        if (getActivity() == null) return;
        soundSetting = SoundSettingFragment.newInstance(bus);
        soundSetting.show(getActivity().getSupportFragmentManager(), "SoundSettingFragment");
    }

    @Subscribe
    public void showLiveBetStats(EventLiveBetStats evt) {
        // Report data is dropped if no report dialog has been opened.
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
    public void retrieveReport(EventRetrieveReport evt) {
        Message m = Message.create("userbetstats");
        m.content.put("starttime", evt.getStartTime());
        m.content.put("endtime", evt.getEndTime());
        client.send(m);
    }

    @Subscribe
    public void requestBundleResult(EventRequestBundleResult evt) {
        Message request;
        // A history with gameId 8 is requested as "blackjackbundleresult" and any other as
        // "bundleresult"; both carry the history id as bundleid.
        if (evt.getHistory().gameId == 8) {
            request = Message.create("blackjackbundleresult");
        } else {
            request = Message.create("bundleresult");
        }
        request.content.put("bundleid", evt.getHistory().id);
        client.send(request);

        // The request is sent even with no history dialog open; only the navigation needs the
        // dialog.
        if (mHistoriesDialog == null) return;
        mHistoriesDialog.navigateToDetial(evt.getHistory());
    }

    @Subscribe
    public void resetLongTimeNoBet(EventResetLongTimeNotBet evt) {
        startLongTimeNoBetTimer();
    }

    @Subscribe
    public void listBetHistories(EventListBetHistories evt) {
        if (mHistoriesDialog == null) return;
        mHistoriesDialog.showList(evt.getHistories());
    }

    @Subscribe
    public void listBundleResult(EventListBundleResult evt) {
        if (mHistoriesDialog == null) return;
        mHistoriesDialog.showDetail(evt.getResults());
    }

    @Subscribe
    public void searchHistories(EventSearchHistory evt) {
        Message m = Message.create("bethistory");
        m.content.put("starttime", evt.getStartTime());
        m.content.put("endtime", evt.getEndTime());
        m.content.put("pageindex", evt.getPage());
        m.content.put("game", -1);
        client.send(m);
    }

    @Subscribe
    public void selectedChipEvent(EventSelectedChip evt) {
        // The chip is stored under the good-road dialog's current limit, so the choice is not
        // saved while no dialog or no limit is set.
        if (mGoodRoadGameFragment != null) {
            Limit currentLimit = mGoodRoadGameFragment.currentLimit;
            if (currentLimit != null) {
                mPlayer.storeSelectedChip(currentLimit.id, evt.getChip());
            }
        }
    }

    private void loadTargetTables() {
        // Each stored target id goes through loadTable, which either adds the table at once or
        // waits for the limits reply.
        for (Integer item : MultiGameUtil.getTargetMultiGame()) {
            loadTable(item);
        }
    }

    /**
     * Picks a table and limit for one target id and adds it to the grid. The player's stored table
     * for this id is used first if it is active; otherwise the related tables from Configuration
     * are scanned from last to first. For example, with related tables [3, 4, 5], nothing stored,
     * 5 inactive and 4 active with a stored limit, table 4 is chosen.
     */
    private void loadTable(final int tableId) {
        Integer selectedTable = mPlayer.findSelectedTableId(tableId);
        Limit selectedLimit = null;
        int selectedTableID = tableId;

        ArrayList<Integer> tables = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableId));
        if (selectedTable != null && Configuration.isTableActive(selectedTable, mPlayer)) {
            selectedLimit = mPlayer.findSelectedLimit(selectedTable);
            selectedTableID = selectedTable;
        }
        int size = tables.size() - 1;
        for (int i = size; i >= 0; --i) {
            // Once a limit is found, the remaining iterations do nothing, so the match nearest the
            // end of the list wins.
            if (selectedLimit == null) {
                if (Configuration.isTableActive(tables.get(i), mPlayer)) {
                    selectedLimit = mPlayer.findSelectedLimit(tables.get(i));
                    if (selectedLimit != null) {
                        selectedTableID = tables.get(i);
                    }
                }
            }
        }

        // With no stored limit, a "limits" request is sent for selectedTableID, which is the
        // stored table if active or else tableId; limits() adds the table when the reply arrives.
        if (selectedLimit != null) {
            addTable(selectedLimit.id, selectedTableID);
        } else {
            retrieveLimits(selectedTableID);
        }
    }

    /**
     * Uses the same table and limit choice as loadTable, but opens the full-size dialog instead of
     * a grid tile.
     */
    @Subscribe
    public void showGoodRoadGame(EventShowGoodRoadGame evt) {
        // Only one open at a time: the pending id is cleared by closeGoodRoadGame, which
        // enterGoodRoadTable calls, or by limits() once the reply arrives.
        if (this.processingGoodRoadID != -1) {
            return;
        }
        this.processingGoodRoadID = evt.getTableId();
        Limit selectedLimit = null;
        int selectedTableID = evt.getTableId();

        Integer selectedTable = mPlayer.findSelectedTableId(evt.getTableId());
        ArrayList<Integer> tables = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(evt.getTableId()));
        if (selectedTable != null && Configuration.isTableActive(selectedTable, mPlayer)) {
            selectedLimit = mPlayer.findSelectedLimit(selectedTable);
            selectedTableID = selectedTable;
        }
        int size = tables.size() - 1;
        for (int i = size; i >= 0; --i) {
            if (selectedLimit == null) {
                if (Configuration.isTableActive(tables.get(i), mPlayer)) {
                    selectedLimit = mPlayer.findSelectedLimit(tables.get(i));
                    if (selectedLimit != null) {
                        selectedTableID = tables.get(i);
                    }
                }
            }
        }

        if (selectedLimit == null) {
            retrieveLimits(selectedTableID);
        } else {
            enterGoodRoadTable(selectedLimit.id, selectedTableID);
        }
    }

    @Subscribe
    public void closeGoodRoadGame(EventCloseGoodRoadGame evt) {
        // Clearing the pending id lets the next showGoodRoadGame go ahead; the dialog is dismissed
        // through its "GoodRoadGame" tag.
        this.processingGoodRoadID = -1;
        removeFragmentByTag(
                "GoodRoadGame", true);
        if (mGoodRoadGameFragment != null) {
            mGoodRoadGameFragment = null;
        }
    }

    @Subscribe
    public void minimizeGoodRoadGame(EventMinimizeGoodRoadGame evt) {
        // Clearing the pending add first means the exit event that follows closing does not add
        // the table to the grid.
        this.tableGoodRoadProcessingToAdd = 0;
        closeGoodRoadGame(null);
        if (mMultiGame != null) {
            if (mMultiGame.goodRoadMinimize != null) {
                mMultiGame.goodRoadMinimize.showTable(evt.getTableId(), this.bus);
            }
        }
    }

    @Subscribe
    public void maximizeGoodRoadGame(EventShowMaximizeGoodRoadGame evt) {
        // Maximizing goes through the normal open path, then clears the good-road list shown in
        // the grid.
        this.showGoodRoadGame(new EventShowGoodRoadGame(evt.getTableId()));
        if (mMultiGame != null) {
            mMultiGame.clearGoodRoadList();
        }
    }

    @Subscribe
    public void goodRoadJumpTable(EventGoFullGoodRoadGame evt) {
        // The id has to be stored before closing, so that the EventExitGoodRoadGame for this table
        // matches in addGoodRoadTable and adds the table to the grid.
        this.tableGoodRoadProcessingToAdd = evt.getTableId();
        this.closeGoodRoadGame(null);
    }

    @Subscribe
    public void addGoodRoadTable(EventExitGoodRoadGame evt) {
        // An exit for any other table, or after the stored id was reset to 0, does nothing.
        if (evt.getTableId() == this.tableGoodRoadProcessingToAdd) {
            this.tableGoodRoadProcessingToAdd = 0;
            this.multiTableSelected(new EventMultiTableSelected(evt.getTableId()));
        }
    }

    /**
     * If a fragment with the tag exists, it is dismissed when isRemove is true and then removed in
     * a new transaction; the cast relies on each tag belonging to a dialog shown with
     * show(manager, tag). With no match, nothing is committed.
     */
    private void removeFragmentByTag(String tag, Boolean isRemove) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            if (isRemove == true) {
                ((DialogFragment) prev).dismiss();
            }
            ft.remove(prev);
            ft.commit();
        }
    }

    private void dismissAllDialog() {
        this.removeFragmentByTag("History", true);
        this.removeFragmentByTag("Report", true);
        this.removeFragmentByTag("GoodRoadGame", true);
        this.removeFragmentByTag("GoodRoadRecommendationFragment", true);
        this.removeFragmentByTag("limit_selector", true);
        this.removeFragmentByTag("SoundSettingFragment", true);
    }

    @Received
    public void authplayersucceed(Message response) {
        bus.post(new CloseReconnectPopupEvent());
        // The risk id from the reply is stored before routing back to the multi-table screen.
        mPlayer.updateRiskId(response.content.get("riskId").asText());
        router.route("/livecasino_multi_table");
    }

    @Received
    public void authplayerfail() {
        activity.showToast(getString(R.string.login_failed));
        bus.post(new EventLogout());
    }

    @Received
    public void authtimeout() {
        activity.showToast(getString(R.string.auth_timeout));
        bus.post(new EventLogout());
    }

    @Received
    public void updateAvatarSucceed(int avatarID) {
        bus.post(new EventEditAvatarSuccess(avatarID));
    }

    @Received
    public void loginduplicated() {
        Toast.makeText(getActivity(), R.string.multiple_login_detected, Toast.LENGTH_SHORT).show();
        bus.post(new EventLogout());
    }

    @Received
    public void createuserinfofailed(Message response) {
        bus.post(new EventEditProfileError(response.content.get("error").asInt()));
    }

    @Received
    public void createuserinfosucceed(String userDetails) {
        bus.post(new EventEditProfileSuccess(userDetails));
    }

    @Received
    public void balance(Message message) {
        // The "value" field is read as a decimal; the view is refreshed only if it still exists.
        mPlayer.balance = message.content.get("value").getDecimalValue();

        if (mMultiGame != null) {
            mMultiGame.refreshBalance();
        }
    }

    @Received
    public void superapay(Message message) {
        mMultiGame.superapay(message);
    }

    @Received
    public void notice(Message message) {
        mMultiGame.notice(message);
        // Pattern shared by most handlers below: the grid always gets the message, and the
        // good-road dialog also gets it when its table id matches exactly.
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showNotice(message);
        }
    }

    @Received
    public void bundleresult(BundleResult[] bundle) {
        bus.post(new EventListBundleResult(bundle));
    }

    @Received
    public void bundleresulterr(int error) {
        // Reply errors for bundle results, bet history, bet stats and powerups all go through
        // showError.
        showError(error);
    }

    @Received
    public void bethistoryerr(int error) {
        showError(error);
    }

    @Received
    public void minibetstatserr(int error) {
        showError(error);
    }

    @Received
    public void livebetstatserr(int error) {
        showError(error);
    }

    @Received
    public void powerupserr(int error) {
        showError(error);
    }

    @Received
    public void dealerchanged(Message message) {
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText());
        // The dealer name is stored on the player before the views are updated.
        mMultiGame.dealerchanged(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.dealer_change));
        }
    }

    @Received
    public void bethistory(History[] histories) {
        bus.post(new EventListBetHistories(histories));
    }

    @Received
    public void livebetstats(ReportMessage report) {
        bus.post(new EventLiveBetStats(report));
    }

    @Received
    public void minibetstats(ReportMessage report) {
        bus.post(new EventMinibetStats(report));
    }

    @Received
    public void powerup(Message message) {
        mMultiGame.powerup(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showPowerup(message.content.get("value").asInt());
        }
    }

    /**
     * Configuration.error maps a server code to a string resource, with -1 meaning no message; the
     * toast is shown only when the host is a BaseActivity.
     */
    private void showError(int error) {
        Integer messageId = Configuration.error(error);
        if (messageId != -1) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showToast(getString(messageId));
            }
        }
    }

    @Received
    public void betfail(Message message) {
        mMultiGame.betfail(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.betFailed(message);
            // Code -10011 gives no toast; any other code shows bet_fail, with the mapped message
            // added after a colon when one exists.
            if (message.content.get("error").asInt() != -10011) {
                Integer messageId = Configuration.error(message.content.get("error").asInt());
                if (messageId == -1) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail));
                } else {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_fail) + ": " + getString(messageId));
                }
            }
        }
    }

    @Received
    public void betlimit(BetTypeLimit[] limits) {
        // A null or empty array is ignored, and the dialog check uses the first element's table
        // only.
        if (limits !=null && limits.length > 0) {
            mMultiGame.betLimit(limits);
            if (isMessageToGoodRoadGame(limits[0].table)) {
                mGoodRoadGameFragment.betlimit(limits);
            }
        }
    }

    @Received
    public void reward(RewardMessage message) {
        mMultiGame.reward(message);
        if (isMessageToGoodRoadGame(message.table)) {
            // profit = reward - bet. For a bet of 100, a reward of 150 adds 150 to the balance and
            // shows a win of 150; a reward of 0 adds nothing and shows a loss; a reward of 100
            // adds 100 and shows neither.
            BigDecimal profit = message.reward.subtract(message.bet);
            if (message.reward.compareTo(BigDecimal.ZERO) > 0) {
                mPlayer.addBalance(message.reward);
                mGoodRoadGameFragment.mGame.reward();
            }
            if (profit.compareTo(BigDecimal.ZERO) > 0) {
                mGoodRoadGameFragment.mGame.winning(String.format(getString(R.string.you_win),
                        Configuration.currencyFormatter.format(message.reward)));
            } else if (profit.compareTo(BigDecimal.ZERO) < 0) {
                mGoodRoadGameFragment.mGame.losing();
            }
        }
    }

    @Received
    public void cards(Message message) {
        mMultiGame.cards(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.resetCounter();
            // "value" is an array of objects with "card" and "pos"; they are sorted by ascending
            // pos so cards reach the dialog in position order, for example 3, 1, 2 becomes 1, 2,
            // 3.
            JsonNode cards = message.content.get("value");
            List<DealMessage> messageList = new ArrayList<>();
            for (JsonNode item : cards) {
                DealMessage card = new DealMessage();
                card.card = item.get("card").asText();
                card.pos = item.get("pos").asInt();
                messageList.add(card);
            }
            Collections.sort(messageList, new Comparator<DealMessage>() {
                @Override
                public int compare(DealMessage deal1, DealMessage deal2) {
                    return deal1.pos - deal2.pos;
                }
            });
            for (DealMessage deal : messageList) {
                mGoodRoadGameFragment.mGame.dealFromCards(deal);
            }
        }
    }

    @Received
    public void newshoesucceed(int tableId) {
        mMultiGame.newshoesucceed(tableId);
        if (isMessageToGoodRoadGame(tableId)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.new_shoe));
            mGoodRoadGameFragment.newShoe();
        }
        // The reminder history is told about the new shoe for every table, whether or not a dialog
        // is open.
        GoodRoadReminderHistory.newshoe(tableId);
    }

    @Received
    public void payouts(Message message) {
        mMultiGame.payouts(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showPayouts(message);
        }
    }

    @Received
    public void rollbacksucceed(Message message) {
        mMultiGame.rollbacksucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.rollbacksucceed(message);
        }
        GoodRoadReminderHistory.rollbacksucceed(message);
    }

    @Received
    public void squeezerollbacksucceed(Message message) {
        mMultiGame.squeezerollbacksucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.squeezeRollbackSucceed(message);
        }
    }

    @Received
    public void betsucceed(Message message) {
        mMultiGame.betsucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.betSucceed(message);
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.bet_successful));
        }
    }

    @Received
    public void startbetsucceed(Message message) {
        mMultiGame.startbetsucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
            mGoodRoadGameFragment.startbetsucceed(message);
        }
    }

    @Received
    public void stopbetsucceed(int tableId) {
        mMultiGame.stopbetsucceed(tableId);
        if (isMessageToGoodRoadGame(tableId)) {
            mGoodRoadGameFragment.mGame.showToast(getString(R.string.no_more_bets));
            mGoodRoadGameFragment.mGame.stopBet();
        }
    }

    @Received
    public void actiondown(Message message) {
        mMultiGame.actiondown(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.showActiondown(message);
        }
    }

    @Received
    public void ticks(Message message) {
        mMultiGame.ticks(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            // The countdown maximum is one less than the sent value, for example 20 becomes 19,
            // the same offset countdown() applies to each tick.
            mGoodRoadGameFragment.mGame.gameInfo.tick = message.content.get("value").asInt() - 1;
            mGoodRoadGameFragment.mGame.countdown.setmMaximum(mGoodRoadGameFragment.mGame.gameInfo.tick);
        }
    }

    @Received
    public void voidhandsucceed(Message message) {
        mMultiGame.voidhandsucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.mGame.voidhandsucceed();
        }
    }

    @Received
    public void commitsucceed(Message message) {
        mMultiGame.commitsucceed(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.commitsucceed(message);
        } else if (isMessageToGoodRoadMinimizeGame(message.tableId())) {
            mMultiGame.goodRoadMinimize.showResult(message);
        }
        GoodRoadReminderHistory.addTableHistory(message);
    }

    @Received
    public void countdown(Message message) {
        mMultiGame.countdown(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            int tick = message.content.get("tick").asInt() - 1;
            mGoodRoadGameFragment.mGame.tick(tick);
        }
    }

    @Received
    public void clear(ClearCardMessage message) {
        mMultiGame.clear(message);
        if (isMessageToGoodRoadGame(message.table)) {
            mGoodRoadGameFragment.mGame.clearCard(message);
        }
    }

    @Received
    public void history15(Message message) {
        // Games for which isGameWithTrend is true are skipped here; trends() shows their trends.
        if (!mMultiGame.isGameWithTrend(Configuration.gameName(message.tableId()))) {
            mMultiGame.showTrends(message);
        }
    }

    @Received
    public void trends(Message message) {
        mMultiGame.showTrends(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.showTrends(message);
        }
    }

    @Received
    public void deal(DealMessage message) {
        mMultiGame.deal(message);
        if (isMessageToGoodRoadGame(message.table)) {
            mGoodRoadGameFragment.mGame.deal(message);
        }
    }

    @Received
    public void currentbets(CurrentBets message) {
        mMultiGame.currentbets(message);
        if (isMessageToGoodRoadGame(message.table)) {
            mGoodRoadGameFragment.mGame.currentBets(message);
        }
    }

    @Received
    public void tablelimit(Message message) {
        mMultiGame.tablelimit(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            int tableId = message.tableId();
            long limitId = message.content.get("id").asLong();
            // The limit is looked up in the player's stored limits for this table and saved as the
            // selection before the dialog's limit and chips are rebuilt.
            mGoodRoadGameFragment.currentLimit = mPlayer.findTableLimit(tableId).find(limitId);
            mPlayer.storeSelectedLimitId(tableId, limitId);
            mGoodRoadGameFragment.mGame.setupLimit();
            mGoodRoadGameFragment.setupChips();
        }
    }

    /**
     * Handles the reply to retrieveLimits. Each table's limits are sorted and stored, and the
     * first table with a non-empty list is chosen together with its first limit. For example, a
     * reply of [table 5 with no limits, table 4 with limits] chooses table 4.
     */
    @Received
    public void limits(TableLimit[] limits) {
        TableLimit bestMatchedLimit = null;
        if (this.processingGoodRoadID != -1) {
            for (TableLimit limit : limits) {
                CommonUtils.sortLimit(limit);
                mPlayer.storeTableLimits(limit);
                if (limit.limits.size() > 0) {
                    if (bestMatchedLimit == null) {
                        bestMatchedLimit = limit;
                    }
                }
            }
            // When a good-road open is pending, a match opens the dialog and returns, so no grid
            // tile is added. Without a match, the pending id is cleared and the grid path below
            // runs, stores the same limits again and still adds nothing.
            if (bestMatchedLimit != null) {
                if (bestMatchedLimit.limits.size() > 0) {
                    enterGoodRoadTable(bestMatchedLimit.limits.get(0).id, bestMatchedLimit.table);
                }
                this.processingGoodRoadID = -1;
                return;
            } else {
                this.processingGoodRoadID = -1;
            }
        }
        for (TableLimit limit : limits) {
            CommonUtils.sortLimit(limit);
            mPlayer.storeTableLimits(limit);
            if (limit.limits.size() > 0) {
                if (bestMatchedLimit == null) {
                    bestMatchedLimit = limit;
                }
            }
        }
        if (bestMatchedLimit != null) {
            if (bestMatchedLimit.limits.size() > 0) {
                addTable(bestMatchedLimit.limits.get(0).id, bestMatchedLimit.table);
            }
        }
    }

    @Received
    public void lastround(Message message) {
        mMultiGame.lastRound(message);
        if (isMessageToGoodRoadGame(message.tableId())) {
            mGoodRoadGameFragment.initGameInfo(message);
            mGoodRoadGameFragment.mGame.enter();

            // The round's status sets the dialog's phase on entry: start-bet opens betting,
            // stop-bet closes it, and finish ends the round; the last two also show a powerup if
            // one is present.
            if (message.content.has("status")) {
                int status = message.content.get("status").asInt();
                if (status == GameInfo.START_BET) {
                    mGoodRoadGameFragment.mGame.showToast(getString(R.string.place_your_bets));
                    mGoodRoadGameFragment.mGame.startBet();
                } else if (status == GameInfo.STOP_BET) {
                    mGoodRoadGameFragment.mGame.stopBet();
                    if (message.content.has("powerup")) {
                        mGoodRoadGameFragment.mGame.showPowerup(message.content.get("powerup").asInt());
                    }
                } else if (status == GameInfo.FINISH) {
                    mGoodRoadGameFragment.mGame.finish();
                    if (message.content.has("powerup")) {
                        mGoodRoadGameFragment.mGame.showPowerup(message.content.get("powerup").asInt());
                    }
                }
            }
        }
    }

    @Subscribe
    public void socketClosed(EventDisconnect evt) {
        bus.post(new ShowReconnectPopupEvent());
    }

    @Subscribe
    public void changeLimit(EventChangeLimit evt) {
        // The choice is stored locally before the update is sent; tablelimit() applies the
        // server's reply.
        mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimit().id);
        Message m = Message.create("updatelimit");
        m.content.put("table", evt.getTableID());
        m.content.put("limit", evt.getLimit().id);
        client.send(m);
    }

    @Subscribe
    public void limitSelected(EventLimitSelected evt) {
        addTable(evt.getLimitID(), evt.getTableID());
    }

    @Subscribe
    public void closeMultiGameItem(EventMultiTableClose evt) {
        if (mMultiGame != null) {
            mMultiGame.removeGame(evt.getTableId());
        }
    }

    @Subscribe
    public void multiTableSelected(EventMultiTableSelected evt) {
        if (mMultiGame != null) {
            mMultiGame.tableListItemSelected();
            loadTable(evt.getTableId());
        }
    }

    @Subscribe
    public void showLimitSelectorHandler(EventMultiShowLimitSelector evt) {
        if (getActivity() == null) return;
        limitSelector = MultiLimitSelector.newInstance(evt.getTableId(), this.bus, mPlayer);
        limitSelector.show(getActivity().getSupportFragmentManager(), "limit_selector");
    }

    @Subscribe
    public void limitSelected(EventMultiLimitSelected evt) {
        if (mMultiGame == null) return;
        // For the same table, the new limit is stored and sent only if that table is in the grid.
        if (evt.getSameTable()) {
            MultiGameItem selectedGame = MultiGameUtil.getItemGame(evt.getTableID(), mMultiGame.getCurrentGames());
            if (selectedGame != null) {
                mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimitID());
                // Send change limit
                Message m = Message.create("updatelimit");
                m.content.put("table", evt.getTableID());
                m.content.put("limit", evt.getLimitID());
                client.send(m);
            }
        } else { // Selected both new table and new limit.
            // A different table was picked: if a matching grid item exists and has no bet placed,
            // the new table and limit are stored and the screen is routed again; if any bet is
            // placed, the change is ignored.
            MultiGameItem selectedGame = MultiGameUtil.getSameItemGame(evt.getTableID(), mMultiGame.getCurrentGames());
            if (selectedGame != null) {
                if (selectedGame.summary.getTotalBet().compareTo(BigDecimal.ZERO) > 0) {
                    return;
                }
                mPlayer.storeSelectedTableId(evt.getTableID());
                mPlayer.storeSelectedLimitId(evt.getTableID(), evt.getLimitID());
                router.route("/livecasino_multi_table");
            }
        }
    }

    @Subscribe
    public void onGoodRoadRecommendationUpdate(EventGoodRoadRecommendationUpdate evt) {
        if (mMultiGame != null) {
            mMultiGame.setUpGoodRoadGuide();
        }
    }

    @Subscribe
    public void refreshBalance(EventRefreshBalance evt) {
        if (mMultiGame != null) {
            mMultiGame.refreshBalance();
        }
    }

    @Override
    public String getFragmentName() {
        return MultiGameFragment.class.getName();
    }

    /**
     * Tables that Configuration.isSameTable matches to the open good-road dialog's table are not
     * added to the grid.
     */
    private void addTable(long limitId, final int tableId) {
        if (mMultiGame != null) {
            if (isTableOfGoodRoadGame(tableId)) {
                return;
            }
            mMultiGame.addTable(limitId, tableId);
        }
    }

    /**
     * Exact table id match, used to route server messages to the dialog.
     */
    private boolean isMessageToGoodRoadGame(final int tableId) {
        return (this.mGoodRoadGameFragment != null) &&
                (this.mGoodRoadGameFragment.mGame != null) &&
                (tableId == this.mGoodRoadGameFragment.getTableId());
    }

    /**
     * Broader than isMessageToGoodRoadGame: matches any table that Configuration.isSameTable
     * treats as the dialog's table.
     */
    private boolean isTableOfGoodRoadGame(final int tableId) {
        return (this.mGoodRoadGameFragment != null) &&
                (this.mGoodRoadGameFragment.mGame != null) &&
                Configuration.isSameTable(tableId, this.mGoodRoadGameFragment.getTableId());
    }

    private boolean isMessageToGoodRoadMinimizeGame(final int tableId) {
        return (mMultiGame != null) &&
                (mMultiGame.goodRoadMinimize != null) &&
                (mMultiGame.goodRoadMinimize.isShowing()) &&
                (tableId == mMultiGame.goodRoadMinimize.getCurrentTable());
    }

    /**
     * Clears the pending grid add, closes any open dialog (which also clears
     * processingGoodRoadID), hides the minimized view, and then opens the new dialog only if
     * MultiGameUtil.ableToAddTable allows the table.
     */
    private void enterGoodRoadTable(long limitId, int tableId) {
        this.tableGoodRoadProcessingToAdd = 0;
        this.closeGoodRoadGame(null);
        if (mMultiGame != null) {
            if (mMultiGame.goodRoadMinimize != null) {
                mMultiGame.goodRoadMinimize.hide();
            }
        }
        if (mMultiGame != null) {
            if (MultiGameUtil.ableToAddTable(tableId, mMultiGame.getCurrentGames())) {
                mGoodRoadGameFragment = GoodRoadGameFragment.newInstance(limitId, tableId);
                mGoodRoadGameFragment.show(getActivity().getSupportFragmentManager(), "GoodRoadGame");
            }
        }
    }

    /**
     * Posted on mMultiGame, so it only runs while that view exists; each run sends one
     * "getbalance" request and schedules the next run.
     */
    final Runnable getBalanceRunner = new Runnable() {
        public void run() {
            getBalance();
            mMultiGame.postDelayed(this, 10000);
        }
    };

    private void getBalance() {
        client.send(Message.create("getbalance"));
    }

    /**
     * Sends the active tables of the id's group in reverse list order; for [3, 4, 5] all active,
     * "tables" is [5, 4, 3]. limits() takes the first table in the reply that has limits, matching
     * loadTable's last-to-first preference.
     */
    private void retrieveLimits(int tableId) {
        Message request = Message.create("limits");
        ArrayNode tables = request.content.putArray("tables");
        ArrayList<Integer> tableIds = Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableId));
        int size = tableIds.size() - 1;
        for (int i = size; i >= 0; --i) {
            if (Configuration.isTableActive(tableIds.get(i), mPlayer)) {
                tables.add(tableIds.get(i));
            }
        }
        client.send(request);
    }

    @Override
    public List<IDrawerItem> getMenus() {
        // Each item's tag is the event for that menu entry, labelled with the item's text, and no
        // item stays selected after a tap.
        return Arrays.asList(
                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(10L).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_yellow).withTag(new EventShowHistory().addLabel(Configuration.appContext.getString(R.string.side_menu_history))).withSelectable(false),
                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(11L).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_yellow).withTag(new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))).withSelectable(false),
                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(13L).withName(R.string.side_menu_good_road_recommendation).withIcon(R.drawable.ic_rules_yellow).withTag(new EventShowGoodRoadRecommendation().addLabel(Configuration.appContext.getString(R.string.side_menu_good_road_recommendation))).withSelectable(false),
                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(12L).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_yellow).withTag(new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))).withSelectable(false),
                (IDrawerItem) new PrimaryDrawerItem().withIdentifier(14L).withName(R.string.sound).withIcon(R.drawable.ic_sound_yellow).withTag(new EventShowSoundSetting().addLabel(Configuration.appContext.getString(R.string.sound))).withSelectable(false)
        );
    }
}
