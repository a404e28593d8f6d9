/*
 * Runs the live-casino lobby screen. It asks the server for the balance, the table list, host
 * tables and host schedules, builds the ordered list of playable tables for a LobbyCoverflow view,
 * and routes the player into a chosen table at a betting limit. Server replies arrive in @Received
 * methods that share their names with request types sent here, such as showlobby, limits and
 * bethistory. UI and dialog events arrive through Otto @Subscribe methods, and several handlers
 * repost a server reply as a bus event that the history or report dialog then displays. A table
 * can only be entered with a limit: a stored limit is used directly, otherwise a limits request
 * goes out and its reply either enters the redirected table or opens the limit selector, with
 * isProcessing and the loading indicator blocking overlapping selections meanwhile.
 */
package gameplay.casinomobile.controls.lobby;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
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
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderHistory;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.multiTable.MultiGameUtil;
import gameplay.casinomobile.controls.tips.TipSelection;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.ReportMessage;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.CloseReconnectPopupEvent;
import gameplay.casinomobile.events.EventAuthPlayerSuccess;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.events.EventDisconnect;
import gameplay.casinomobile.events.EventEditAvatarSuccess;
import gameplay.casinomobile.events.EventEditProfile;
import gameplay.casinomobile.events.EventEditProfileError;
import gameplay.casinomobile.events.EventEditProfileSuccess;
import gameplay.casinomobile.events.EventLimitSelected;
import gameplay.casinomobile.events.EventListBetHistories;
import gameplay.casinomobile.events.EventListBundleResult;
import gameplay.casinomobile.events.EventLiveBetStats;
import gameplay.casinomobile.events.EventLobbyBannerSelected;
import gameplay.casinomobile.events.EventLogout;
import gameplay.casinomobile.events.EventMinibetStats;
import gameplay.casinomobile.events.EventMultiTableIconClick;
import gameplay.casinomobile.events.EventOperatorShowHome;
import gameplay.casinomobile.events.EventRequestBundleResult;
import gameplay.casinomobile.events.EventRetrieveReport;
import gameplay.casinomobile.events.EventSearchHistory;
import gameplay.casinomobile.events.EventSelectDate;
import gameplay.casinomobile.events.EventShowHistory;
import gameplay.casinomobile.events.EventShowReports;
import gameplay.casinomobile.events.EventShowRules;
import gameplay.casinomobile.events.EventTableLiveHostOfflineSelected;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.events.ShowReconnectPopupEvent;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.navigation.Router;
import gameplay.casinomobile.net.Client;
import gameplay.casinomobile.net.Received;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.codehaus.jackson.node.ArrayNode;

/**
 * Lifecycle order matters: onCreateView injects the dependencies and creates the view, onStart
 * attaches the client and redraws cached tables, onResume attaches again and requests a fresh
 * lobby, and onStop detaches so no replies reach the fragment while it is stopped.
 */
public class LobbyFragment extends BaseFragment {

    /**
     * Argument key holding a table id to open straight away; onCreate reads it and drops it to 0
     * if that table is not active.
     */
    public static final String PARAMS_TABLE_ID = "PARAMS_TABLE_ID";
    /**
     * Host activity, cast in onCreateView and used for toasts.
     */
    BaseActivity activity;
    @Inject
    Client client;
    @Inject
    User mPlayer;
    @Inject
    Bus bus;
    @Inject
    Router router;
    /**
     * Set true by requestLobby and selectedTable, and back to false once tables are shown, the
     * limit selector opens, an empty limits reply arrives, or the fragment stops; the selection
     * handlers return early while it is true.
     */
    private Boolean isProcessing;
    /**
     * Tables shown in the lobby, in the order addTable appends them; showTables resets it to an
     * empty array before rebuilding.
     */
    private TableInfo[] mList;
    /**
     * Full table list taken from the player in showTables; addTable looks up table ids in it.
     */
    private TableInfo[] tableList;
    private LobbyLimitSelector limitSelector;
    private LobbyCoverflow mLobby;
    /**
     * Last value read from an operatorflag reply; it is also written to shared preferences.
     */
    private int miniStatus;
    /**
     * Table to enter without user choice; 0 means none. It is set from arguments or a banner tap,
     * read when limits arrive, and cleared in onDestroyView.
     */
    private int redirectedTableId = 0;
    private ReportDialog mReportDialog;
    private HistoriesFragment mHistoriesDialog;

    /**
     * Walks the table ids configured for group s in order and appends the matching TableInfo when
     * that table is active. Each append copies into an array one longer, e.g. a list of length 3
     * becomes length 4 with the new table at index 3. Ids absent from tableList or inactive are
     * skipped, and the inner break adds at most one entry per id.
     */
    private void addTable(int s) {
        // Before showTables has run there is no list to search, and mList is not yet created
        // either.
        if (tableList == null)
            return;
        for (int tid : Configuration.getPlayerTableIds(s)) {
            for (TableInfo ti : tableList) {
                if (ti.id == tid && Configuration.isTableActive(tid, mPlayer)) {
                    int length = mList.length;
                    TableInfo[] newList = new TableInfo[length + 1];
                    System.arraycopy(mList, 0, newList, 0, length);
                    mList = newList;
                    mList[length] = ti;
                    break;
                }
            }
        }
    }

    /**
     * Runs on pause and on configuration change so the limit selector and history dialog never
     * outlive the screen state they were opened for.
     */
    private void dismissAllDialog() {
        removeFragmentByTag("lobby_limit_selector", true);
        removeFragmentByTag("History", true);
    }

    private void enterTable(long limitId, int table) {
        if (mLobby != null) {
            // The lobby view's good-road history is copied before leaving so the table screen can
            // continue from it.
            GoodRoadReminderHistory.copyHistory(mLobby.getHistory());
        }
        if (getActivity() != null){
            // Orientation depends on whether the table currently shows a live host, so it is set
            // before routing changes screens.
            boolean isLiveTable = LiveHostUtils.isShowTableLiveHost(table, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule);
            int tableOrientation = Configuration.getTableOrientation(table, isLiveTable);
            getActivity().setRequestedOrientation(tableOrientation);
        }
        // Path carries table then limit, e.g. table 5 with limit 12 routes to
        // /livecasino/table/5/12.
        router.route("/livecasino/table/" + table + "/" + limitId);
    }

    private void getBalance() {
        // The balance handler takes the reply and updates the player and the view.
        client.send(Message.create("getbalance"));
    }

    public static LobbyFragment newInstance() {
        return new LobbyFragment();
    }

    private void notifySelectedLimit(long limitId, int table) {
        // A single pass-through to enterTable, shared by the redirect path, the limits reply and a
        // direct table tap.
        enterTable(limitId, table);
    }

    /**
     * Picks which table of the tapped table's group to enter and with which stored limit.
     * Preference goes to the last table entered in that group if it is still active, then to group
     * ids scanned from last to first; the first active one with a stored limit wins. For group [4,
     * 7, 9] with no last table, 9 inactive and a limit stored for 7, the player enters table 7.
     * With no limit found, a limits request is sent and limits() finishes the job.
     */
    private void redirectToTable(int tableId) {
        Integer lastEnterTableId = mPlayer.findSelectedTableId(tableId);
        int group = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerTableIds = Configuration.getPlayerTableIds(group);
        Limit limit = null;
        if (playerTableIds.size() > 0) {
            // tableId switches to the last entered table even if no limit is stored for it, so a
            // following limits request is built from that table's group.
            if (lastEnterTableId != null && Configuration.isTableActive(lastEnterTableId, mPlayer)) {
                limit = mPlayer.findSelectedLimit(lastEnterTableId);
                tableId = lastEnterTableId;
            }
            // The limit == null test turns the remaining iterations into no-ops once a match is
            // found, so the highest-indexed matching table wins.
            for (int i = playerTableIds.size() - 1; i >= 0; i--) {
                if (limit == null && Configuration.isTableActive(playerTableIds.get(i), mPlayer)) {
                    limit = mPlayer.findSelectedLimit(playerTableIds.get(i));
                    if (limit != null)
                        tableId = playerTableIds.get(i);
                }
            }
        } else {
            // A table outside any group is looked up only by its own id.
            limit = mPlayer.findSelectedLimit(tableId);
        }
        if (limit == null)
            retrieveLimits(tableId);
        else
            notifySelectedLimit(limit.id, tableId);
    }

    /**
     * When a fragment has the tag, it is dismissed first if requested and then removed in the same
     * transaction; with no such fragment nothing is committed. A fragment dismissed this way must
     * be a DialogFragment because of the cast.
     */
    private void removeFragmentByTag(final String tag, Boolean dismiss) {
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (dismiss) {
                ((DialogFragment) fragment).dismiss();
            }
            ft.remove(fragment);
            ft.commit();
        }
    }

    /**
     * Builds one limits request for every active table in tableId's group, e.g. group [4, 7, 9]
     * with 9 inactive sends tables [4, 7]; if none are active the array is empty.
     */
    private void retrieveLimits(int tableId) {
        Message message = Message.create("limits");
        ArrayNode tables = message.content.putArray("tables");
        for (int t : Configuration.getPlayerTableIds(Configuration.getPlayerTableId(tableId)))
            if (Configuration.isTableActive(t, mPlayer))
                tables.add(t);
        message.content.put("tables", tables);
        client.send(message);
    }

    private void showLimitSelector(int tableId) {
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // Any open selector is dismissed first so only one is ever showing.
        if (limitSelector != null) {
            limitSelector.dismiss();
            limitSelector = null;
        }
        // The selector is built for the player's current game and the given table, and it takes
        // the choice from there.
        limitSelector = LobbyLimitSelector.newInstance(mPlayer.currentGame, tableId);
        limitSelector.show(ft, "lobby_limit_selector");
        // Showing the selector ends the pending state so further table taps are accepted.
        isProcessing = false;
        mLobby.showLoading(isProcessing);
    }

    /**
     * Rebuilds the lobby list from the player's cached tables: it clears the loading state, fills
     * in localized game names, pushes each table's status into Configuration, then appends tables
     * group by group.
     */
    private void showTables() {
        tableList = mPlayer.tableInfos;
        mList = new TableInfo[0];
        isProcessing = false;
        mLobby.showLoading(false);
        ArrayList<Integer> tableIds = new ArrayList<>();
        for (TableInfo ti : tableList) {
            // A positive value is a string resource id for the game name; otherwise the name
            // already on the TableInfo stays.
            int t = Configuration.gameTitle(ti.id);
            if (t > 0)
                ti.gameName = getString(t);
            Configuration.updateTableStatus(ti.id, ti.displayStatus);
            tableIds.add(ti.id);
        }
        // Receives the complete id list only after every per-table status has been updated.
        Configuration.updateStatusOther(tableIds);
        // The order of these calls fixes the display order of the groups; a group not listed here
        // never appears in the lobby.
        addTable(1);
        addTable(2);
        addTable(3);
        addTable(4);
        addTable(5);
        addTable(6);
        addTable(10);
        addTable(13);
        addTable(14);
        addTable(16);
        addTable(17);
        addTable(18);
        addTable(25);
        addTable(45);
        addTable(51);
        addTable(52);
        addTable(53);
        addTable(54);
        addTable(56);
        addTable(59);
        addTable(61);
        addTable(63);
        addTable(64);
        addTable(65);
        addTable(67);
        addTable(68);
        addTable(70);
        addTable(72);
        addTable(223);
        addTable(301);
        addTable(302);
        addTable(304);
        addTable(305);
        addTable(306);
        addTable(308);
        addTable(310);
        addTable(311);
        addTable(312);
        addTable(313);
        addTable(316);
        addTable(317);
        addTable(318);
        addTable(323);
        addTable(345);
        addTable(351);
        addTable(352);
        addTable(353);
        addTable(363);
        addTable(364);
        addTable(365);
        addTable(613);
        addTable(1001);
        addTable(1002);
        addTable(1004);
        addTable(1005);
        addTable(1006);
        addTable(1014);
        addTable(1018);
        addTable(1028);
        addTable(1045);
        addTable(1061);
        addTable(1062);
        // Runs after mList is complete, so it sees every table added above.
        Configuration.updateVietnameseTableTabList(mPlayer);
        // An empty result never reaches the view, which keeps whatever list it last showed.
        if (mList.length >= 1)
            mLobby.list(mList);
    }

    @Received
    public void authplayerfail() {
        // Failed authentication shows a message and then logs the player out through the bus.
        activity.showToast(getString(R.string.login_failed));

        bus.post(new EventLogout());
    }

    /**
     * Closes the reconnect popup. If the player was already authenticated, only the risk id is
     * refreshed; otherwise a first-login success event is posted. Both paths request the lobby
     * again.
     */
    @Received
    public void authplayersucceed(Message message) {
        bus.post(new CloseReconnectPopupEvent());
        if (FrameActivity.playerAuthSucceed) {
            mPlayer.updateRiskId(message.content.get("riskId").asText());
        } else {
            bus.post(new EventAuthPlayerSuccess(message));
        }

        requestLobby();
    }

    @Received
    public void authtimeout() {
        // A timeout is handled like a failure: message, then logout.
        activity.showToast(getString(R.string.auth_timeout));

        bus.post(new EventLogout());
    }

    /**
     * Stores the balance as a decimal and initialises currency after it; the view refreshes only
     * while it exists.
     */
    @Received
    public void balance(Message message) {
        mPlayer.balance = message.content.get("value").getDecimalValue();
        Configuration.initCurrency(mPlayer);
        if (mLobby != null)
            mLobby.updateBalance();
    }

    /**
     * Ignored while a request is pending, while there is no view, or before the table list has
     * loaded. Inactive tables are ignored without a message. Setting redirectedTableId lets the
     * limits reply enter the table directly.
     */
    @Subscribe
    public void bannerSelectedTable(EventLobbyBannerSelected event) {
        if (isProcessing || mLobby == null || tableList == null)
            return;
        int tableId = event.getTableId();
        if (Configuration.isTableActive(tableId, mPlayer)) {
            LiveHostUtils.isLiveHostPriority = false;
            redirectedTableId = tableId;
            redirectToTable(tableId);
        }

    }

    @Received
    public void bethistory(History[] histories) {
        // Forwarded to the bus, where listBetHistories passes it on to the history dialog.
        bus.post(new EventListBetHistories(histories));
    }

    @Received
    public void bundleresult(BundleResult[] results) {
        // Forwarded to the bus, where listBundleResult shows it as the dialog's detail.
        bus.post(new EventListBundleResult(results));
    }

    /**
     * Stores the new limit under the event's table id, but the updatelimit message names the
     * player's current game table.
     */
    @Subscribe
    public void changeLimit(EventChangeLimit event) {
        mPlayer.storeSelectedLimitId(event.getTableID(), event.getLimit().id);
        Message message = Message.create("updatelimit");
        message.content.put("table", mPlayer.currentGame.tableId);
        message.content.put("limit", event.getLimit().id);
        client.send(message);

    }

    /**
     * This and the following view relays drop the message once onDestroyView has cleared mLobby.
     */
    @Received
    public void commitsucceed(Message message) {
        if (mLobby != null)
            mLobby.commitsucceed(message);
    }

    @Received
    public void countdown(Message message) {
        if (mLobby != null)
            mLobby.countdown(message);
    }

    @Received
    public void createuserinfofailed(Message message) {
        // The error code is passed as an int to the profile-edit listeners.
        bus.post(new EventEditProfileError(message.content.get("error").asInt()));
    }

    @Received
    public void createuserinfosucceed(String nickname) {
        bus.post(new EventEditProfileSuccess(nickname));
    }

    @Received
    public void dealerchanged(Message message) {
        // Keeps the dealer name on the player object keyed by the message's table.
        mPlayer.updateDealerInfo(message.tableId(), message.content.get("name").asText());
    }

    @Override
    public String getFragmentName() {
        return LobbyFragment.class.getName();
    }

    /**
     * Builds the side-menu items, each tagged with the event it stands for. When
     * Configuration.OPERATOR equals the literal tested here, the home item is left out; history,
     * report and rules keep identifiers 10, 11 and 12 in both lists.
     */
    @Override
    public List<IDrawerItem> getMenus() {
        if ("W88".equals(Configuration.OPERATOR)) {
            return Arrays.asList(new IDrawerItem[]{
                    new PrimaryDrawerItem().withIdentifier(10L).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_yellow).withTag(
                            new EventShowHistory().addLabel(Configuration.appContext.getString(R.string.side_menu_history))
                    ).withSelectable(false),
                    new PrimaryDrawerItem().withIdentifier(11L).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_yellow).withTag(
                            new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))
                    ).withSelectable(false),
                    new PrimaryDrawerItem().withIdentifier(12L).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_yellow).withTag(
                            new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))
                    ).withSelectable(false),
            });
        } else {
            return Arrays.asList(new IDrawerItem[]{
                    new PrimaryDrawerItem().withIdentifier(1L).withName(R.string.menu_home).withIcon(R.drawable.ic_home_yellow).withTag(
                            new EventOperatorShowHome().addLabel(getString(R.string.menu_home))
                    ).withSelectable(false),
                    new PrimaryDrawerItem().withIdentifier(10L).withName(R.string.side_menu_history).withIcon(R.drawable.ic_history_yellow).withTag(
                            new EventShowHistory().addLabel(Configuration.appContext.getString(R.string.side_menu_history))
                    ).withSelectable(false),
                    new PrimaryDrawerItem().withIdentifier(11L).withName(R.string.side_menu_report).withIcon(R.drawable.ic_reports_yellow).withTag(
                            new EventShowReports().addLabel(Configuration.appContext.getString(R.string.side_menu_report))
                    ).withSelectable(false),
                    new PrimaryDrawerItem().withIdentifier(12L).withName(R.string.side_menu_rules).withIcon(R.drawable.ic_rules_yellow).withTag(
                            new EventShowRules().addLabel(Configuration.appContext.getString(R.string.side_menu_rules))
                    ).withSelectable(false),
            });
        }
    }

    /**
     * Locks portrait and copies the good-road history before routing, as enterTable does for
     * single tables; the multi-table target is cleared first.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    @Subscribe
    public void gotoMultiGame(EventMultiTableIconClick event) {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (mLobby != null){
            GoodRoadReminderHistory.copyHistory(mLobby.getHistory());
        }
        MultiGameUtil.targetMultiGame = null;
        router.route("/livecasino_multi_table");
    }

    @Received
    public void history(Message message) {
        if (mLobby != null)
            mLobby.history(message);
    }

    /**
     * Stores the host tables on the player and passes the player's copy to the view.
     */
    @Received
    public void hosttablessucceed(HostTable[] hostTables) {
        mPlayer.setHostTable(hostTables);
        mLobby.hostTables(mPlayer.hostTables);
    }

    @Subscribe
    public void limitSelected(EventLimitSelected event) {
        // A limit chosen in the selector goes straight into the table.
        enterTable(event.getLimitID(), event.getTableID());
    }

    /**
     * When a redirect is pending, entries are sorted and stored until the redirected table yields
     * a non-null limit with a positive id; the player then enters at that limit and the method
     * returns. Otherwise every entry is sorted and stored, and the selector opens for the first
     * entry's table. An empty reply just ends the loading state.
     */
    @Received
    public void limits(TableLimit[] list) {
        if (redirectedTableId > 0) {
            for (TableLimit temp : list) {
                CommonUtils.sortLimit(temp);
                mPlayer.storeTableLimits(temp);
                for (Limit l : temp.limits) {
                    if (redirectedTableId == temp.table && l != null && l.id > 0){
                        notifySelectedLimit(l.id, redirectedTableId);
                        // Entries after the match are not sorted or stored by this return path.
                        return;
                    }
                }
            }
        }
        // Entries handled by the redirect pass above are sorted and stored a second time here.
        for (TableLimit simpleCard : list) {
            CommonUtils.sortLimit(simpleCard);
            mPlayer.storeTableLimits(simpleCard);
        }
        if (list.length > 0)
            showLimitSelector(list[0].table);
        else {
            isProcessing = false;
            mLobby.showLoading(isProcessing);
        }
    }

    @Subscribe
    public void listBetHistories(EventListBetHistories event) {
        // Only a history dialog opened through showHistoryHandler gets the list.
        if (mHistoriesDialog != null)
            mHistoriesDialog.showList(event.getHistories());
    }

    @Subscribe
    public void listBundleResult(EventListBundleResult event) {
        // The detail view is shown in the same dialog that requestBundleResult navigated to.
        if (mHistoriesDialog != null)
            mHistoriesDialog.showDetail(event.getResults());
    }

    @Received
    public void livebetstats(ReportMessage message) {
        // Reposted so the report dialog can show it through showLiveBetStats.
        bus.post(new EventLiveBetStats(message));
    }

    /**
     * Only acts when LiveHostUtils reports the live host active for that table; the player records
     * the host name, the view redraws the host tables and blinks the live-host icon.
     */
    @Received
    public void livehostjoin(Message message) {
        int tableId = message.tableId();
        if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            mPlayer.liveHostJoin(message.tableId(), message.content.get("name").asText());
            mLobby.hostTables(mPlayer.hostTables);
            mLobby.blinkLiveHostIcon();
        }

    }

    @Received
    public void livehostleave(int tableId) {
        // Same check as livehostjoin, so a leave for an inactive table changes nothing.
        if (LiveHostUtils.isLiveHostActive(tableId, mPlayer, mPlayer.hostTables, mPlayer.hostSchedule)) {
            mPlayer.liveHostLeave(tableId);
            mLobby.hostTables(mPlayer.hostTables);
        }
    }

    @Received
    public void livehostschedulesucceed(HostSchedule[] hostSchedules) {
        // Schedule is stored on the player first, and the view is given the player's copy.
        mPlayer.setHostSchedule(hostSchedules);
        mLobby.setHostSchedules(mPlayer.hostSchedule);
    }

    @Received
    public void loginduplicated() {
        // A second login elsewhere logs this session out after the message.
        Toast.makeText(getActivity(), R.string.multiple_login_detected, Toast.LENGTH_SHORT).show();

        bus.post(new EventLogout());
    }

    @Received
    public void minibetstats(ReportMessage message) {
        // Reposted for the report dialog's showMinibetStats.
        bus.post(new EventMinibetStats(message));
    }

    @Received
    public void newshoesucceed(int tableId) {
        if (mLobby != null)
            mLobby.newshoesucceed(tableId);
    }

    /**
     * Rotation re-lays out the table grid and closes open dialogs.
     */
    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mLobby != null)
            mLobby.setupTableGrid();
        dismissAllDialog();
    }

    @Override
    public boolean displayNavBar() {
        return false;
    }

    @Override
    public String getNavBarTitle() {
        return null;
    }

    /**
     * The argument table id is reset to 0 when that table is not active, so onStart does not try
     * to redirect into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(PARAMS_TABLE_ID)) {
            redirectedTableId = getArguments().getInt(PARAMS_TABLE_ID);
            if (!Configuration.isTableActive(redirectedTableId, mPlayer))
                redirectedTableId = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, so the injected fields are not set before the first
        // onCreateView.
        activity = (BaseActivity) getActivity();
        activity.inject(this);
        isProcessing = false;
        // A new view is made each time, and the reference is dropped in onDestroyView.
        mLobby = new LobbyCoverflow(getActivity());
        return mLobby;
    }

    /**
     * With mLobby null, the view relays skip incoming messages; the redirect and selected lobby
     * tab are also reset.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLobby = null;
        redirectedTableId = 0;
        mPlayer.selectedLobbyTab = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attached again on every resume, after onStart's attach, before the lobby is requested.
        client.attach(this);
        // Every resume refreshes balance, tables and hosts, and shows loading until the table list
        // arrives.
        requestLobby();
        // The reconnect popup follows the current connection state; when disconnected a disconnect
        // event is posted as well.
        if (client.isConnected()) {
            bus.post(new CloseReconnectPopupEvent());
        } else {
            bus.post(new ShowReconnectPopupEvent());
            bus.post(new EventDisconnect());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlocks the orientation that enterTable or gotoMultiGame locked while a table was open.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        client.attach(this);
        LiveHostUtils.needToUpdateLiveHost = false;
        GoodRoadMinimize.currentTableGRM = 0;
        // Cached tables are drawn at once so the lobby is not blank while showlobby is pending.
        if (mPlayer.tableInfos != null)
            showTables();
        mPlayer.lastEnterTableID = 0;
        // Runs after showTables so tableList is filled when a redirect goes through the limits
        // path.
        if (redirectedTableId != 0) {
            LiveHostUtils.isLiveHostPriority = false;
            redirectToTable(redirectedTableId);
        }

        // A player with no custom nickname is prompted to set one, but only after authentication
        // has succeeded.
        if (TextUtils.isEmpty(mPlayer.customNickname)) {
            if (FrameActivity.playerAuthSucceed) {
                bus.post(new EventEditProfile());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        client.detach(this);
        // Clearing the flag keeps table selection from staying blocked after a pending request is
        // abandoned by stopping.
        isProcessing = false;
    }

    @Subscribe
    public void onTableLiveHostOfflineClick(EventTableLiveHostOfflineSelected event) {
        if (activity != null)
            activity.showToast(getString(R.string.live_host_offline));
    }

    /**
     * miniStatus is read and saved only when the operator is not the literal tested here; tip
     * status is saved for every operator.
     */
    @Received
    public void operatorflag(Message message){
        if (!"W88".equals(Configuration.OPERATOR)){
            miniStatus = message.content.get("miniStatus").asInt();
            SharedPrefs.save(getContext(), "PREF_KEY_MINISTATUS", miniStatus);
        }
        TipSelection.saveTipStatus(getContext(), message);
    }

    @Subscribe
    public void requestBundleResult(EventRequestBundleResult event) {
        Message message;
        // game id 8 is blackjack, which has its own bundle result request
        if (event.getHistory().gameId == 8) {
            message = Message.create("blackjackbundleresult");
        } else {
            message = Message.create("bundleresult");
        }
        // Both request types carry the bundle id; the reply reaches the dialog through
        // bundleresult, EventListBundleResult and listBundleResult.
        message.content.put("bundleid", event.getHistory().id);
        client.send(message);
        // The dialog switches to its detail page right away, before the reply arrives.
        if (mHistoriesDialog != null)
            mHistoriesDialog.navigateToDetial(event.getHistory());
    }

    /**
     * Sends four requests in a row and marks the fragment busy; the table list reply clears the
     * busy flag in showTables.
     */
    public void requestLobby() {
        getBalance();
        client.send(Message.create("showlobby"));
        client.send(Message.create("hosttables"));
        client.send(Message.create("livehostschedule"));
        isProcessing = true;
        mLobby.showLoading(true);
    }

    /**
     * Opens a date picker preset to the event's date field, applies the optional minimum and
     * maximum, and writes the chosen date back into that field.
     */
    @Subscribe
    public void requestSelectDate(final EventSelectDate evt) {
        DatePickerDialog date = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                evt.getDateField().setDate(year, monthOfYear, dayOfMonth);
            }
        }, evt.getDateField().time.year, evt.getDateField().time.month, evt.getDateField().time.monthDay);
        if (evt.getMinDate() != null)
            date.getDatePicker().setMinDate(evt.getMinDate());
        if (evt.getMaxDate() != null)
            date.getDatePicker().setMaxDate(evt.getMaxDate());
        date.show();
    }

    @Subscribe
    public void retrieveReport(EventRetrieveReport event) {
        // Asks for bet statistics over the event's time range; results are shown in the report
        // dialog through the livebetstats and minibetstats paths.
        Message message = Message.create("userbetstats");
        message.content.put("starttime", event.getStartTime());
        message.content.put("endtime", event.getEndTime());
        client.send(message);
    }

    @Received
    public void rollbacksucceed(Message message) {
        if (mLobby != null)
            mLobby.rollbacksucceed(message);
    }

    @Subscribe
    public void searchHistories(EventSearchHistory event) {
        // Requests one page of bet history over the given range; the game value -1 is sent
        // unchanged, and replies come back through bethistory.
        Message message = Message.create("bethistory");
        message.content.put("starttime", event.getStartTime());
        message.content.put("endtime", event.getEndTime());
        message.content.put("pageindex", event.getPage());
        message.content.put("game", -1);
        client.send(message);
    }

    /**
     * Blocks reentry and shows loading. With no stored limit for the tapped table, limits are
     * requested. With a stored limit and a group of more than one table, another active group
     * member with a stored limit opens the selector, and no such member leads to a limits request.
     * A lone table with a stored limit is entered directly.
     */
    @Subscribe
    public void selectedTable(EventTableSelected event) {
        if (isProcessing || mLobby == null)
            return;
        isProcessing = true;
        mLobby.showLoading(isProcessing);
        int tableId = event.getTableId();
        Limit limit = mPlayer.findSelectedLimit(tableId);
        if (limit == null)
            retrieveLimits(tableId);
        else {
            int group = Configuration.getPlayerTableId(tableId);
            ArrayList<Integer> playerTableIds = Configuration.getPlayerTableIds(group);
            if (playerTableIds.size() > 1) {
                for (int i = 0; i < playerTableIds.size(); i++) {
                    // The tapped table itself is skipped, so only other group members count here.
                    if (playerTableIds.get(i) != tableId && Configuration.isTableActive(playerTableIds.get(i), mPlayer)) {
                        limit = mPlayer.findSelectedLimit(playerTableIds.get(i));
                        if (limit != null)
                            break;
                    }
                }
                if (limit == null)
                    retrieveLimits(tableId);
                else
                    showLimitSelector(tableId);
            } else
                notifySelectedLimit(limit.id, tableId);
        }
    }

    @Subscribe
    public void showHistoryHandler(EventShowHistory evt) {
        if (getActivity() == null)
            return;
        // A new dialog is created on each request and replaces the reference the list handlers
        // use.
        mHistoriesDialog = new HistoriesFragment();
        mHistoriesDialog.show(getActivity().getSupportFragmentManager(), "History");
    }

    @Subscribe
    public void showLiveBetStats(EventLiveBetStats event) {
        if (mReportDialog != null)
            mReportDialog.showLivebets(event.getReportMessage());
    }

    @Subscribe
    public void showMinibetStats(EventMinibetStats event) {
        if (mReportDialog != null)
            mReportDialog.showMinibets(event.getReportMessage());
    }

    @Subscribe
    public void showReportsHandler(EventShowReports evt) {
        if (getActivity() == null)
            return;
        // A new report dialog on each request; the stats handlers fill whichever one is current.
        mReportDialog = new ReportDialog();
        mReportDialog.show(getActivity().getSupportFragmentManager(), "Report");
    }

    @Received
    public void showlobby(TableInfo[] tableInfos) {
        // The list is cached on the player so onStart can redraw it later without a new request.
        mPlayer.tableInfos = tableInfos;
        showTables();
    }

    @Subscribe
    public void socketClosed(EventDisconnect event) {
        // A socket close only raises the reconnect popup; reconnecting is left to whoever handles
        // that event.
        bus.post(new ShowReconnectPopupEvent());
    }

    @Received
    public void updateAvatarSucceed(int avatarId) {
        // Reposted for the profile screens to show the new avatar.
        bus.post(new EventEditAvatarSuccess(avatarId));
    }
}
