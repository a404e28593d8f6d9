package gameplay.casinomobile.domains;

import android.util.SparseArray;

import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The logged-in player's state, one instance shared by every screen: the balance, the table being
 * played, the limits and choices remembered per table, and the live-host lists.
 */
public class User {
    public long id;
    public String token;
    public String nickname;
    public String customNickname;
    public int avatarId;
    public String riskId;
    public String currency;
    public BigDecimal balance;

    public GameInfo currentGame;
    public boolean inTable;
    public int lastEnterTableID;
    public int selectedLobbyTab;

    public boolean showVideo;
    public boolean showMenu;
    public boolean switchToLeft;
    public boolean manualSqueeze;
    public boolean isEmoticonEnable;

    public TableInfo[] tableInfos;
    /** Keyed by table id; null until the first "hosttables" reply. */
    public SparseArray<HostTable> hostTables;
    /** Keyed by table id; null until the first "livehostschedule" reply. */
    public SparseArray<HostSchedule> hostSchedule;

    private final SparseArray<TableLimit> tableLimits = new SparseArray<>();
    private final SparseArray<Long> selectedLimitIds = new SparseArray<>();
    /** The last table entered, keyed by its table group. */
    private final SparseArray<Integer> selectedTableIds = new SparseArray<>();
    private final HashMap<Long, Double> selectedChips = new HashMap<>();
    private final SparseArray<ActionsManager.BetAction> previousActions = new SparseArray<>();
    /** Oldest first, each table once. */
    private final ArrayList<Integer> previousTables = new ArrayList<>();
    private final SparseArray<String> liveHostValues = new SparseArray<>();
    private final HashMap<String, Long> queryTimes = new HashMap<>();
    private final HashMap<String, Long> submitTimes = new HashMap<>();

    public void subtractBalance(BigDecimal amount) {
        balance = balance.subtract(amount);
    }

    public void addBalance(BigDecimal amount) {
        balance = balance.add(amount);
    }

    public void updateRiskId(String riskId) {
        this.riskId = riskId;
    }

    /**
     * Keeps the new dealer on the table's lobby entry, if the table is listed.
     */
    public void updateDealerInfo(int tableId, String name) {
        if (tableInfos == null) return;
        for (TableInfo info : tableInfos) {
            if (info.id == tableId) {
                info.dealer = name;
            }
        }
    }

    public void storeTableLimits(TableLimit limits) {
        tableLimits.put(limits.table, limits);
    }

    public TableLimit findTableLimit(int tableId) {
        return tableLimits.get(tableId);
    }

    public void storeSelectedLimitId(int tableId, long limitId) {
        selectedLimitIds.put(tableId, limitId);
    }

    /**
     * The limit last picked at the table, or null when none was picked or the table's limits are
     * not stored.
     */
    public Limit findSelectedLimit(int tableId) {
        Long limitId = selectedLimitIds.get(tableId);
        TableLimit limits = tableLimits.get(tableId);
        if (limitId == null || limits == null) return null;
        return limits.find(limitId);
    }

    public void storeSelectedTableId(int tableId) {
        selectedTableIds.put(Configuration.getPlayerTableId(tableId), tableId);
    }

    /**
     * The table last entered in the group of tableId, or null.
     */
    public Integer findSelectedTableId(int tableId) {
        return selectedTableIds.get(Configuration.getPlayerTableId(tableId));
    }

    public void storeSelectedChip(long limitId, Double chip) {
        selectedChips.put(limitId, chip);
    }

    public Double findSelectedChip(long limitId) {
        return selectedChips.get(limitId);
    }

    public void storePreviousAction(int tableId, ActionsManager.BetAction action) {
        previousActions.put(tableId, action);
    }

    public ActionsManager.BetAction findPreviousAction(int tableId) {
        return previousActions.get(tableId);
    }

    /**
     * Moves the table to the end of the recent list.
     */
    public void storePreviousTable(int tableId) {
        previousTables.remove(Integer.valueOf(tableId));
        previousTables.add(tableId);
    }

    public ArrayList<Integer> getPreviousTables() {
        return previousTables;
    }

    public void setHostTable(HostTable[] tables) {
        hostTables = new SparseArray<>();
        for (HostTable table : tables) {
            hostTables.put(table.table, table);
        }
    }

    public void setHostSchedule(HostSchedule[] schedules) {
        hostSchedule = new SparseArray<>();
        for (HostSchedule schedule : schedules) {
            hostSchedule.put(schedule.table, schedule);
        }
    }

    /**
     * The host named joins the table: its live-host entry is created or renamed.
     */
    public void liveHostJoin(int tableId, String name) {
        if (hostTables == null) hostTables = new SparseArray<>();
        HostTable table = hostTables.get(tableId);
        if (table == null) {
            table = new HostTable();
            table.table = tableId;
            hostTables.put(tableId, table);
        }
        table.host = name;
    }

    public void liveHostLeave(int tableId) {
        if (hostTables != null) hostTables.remove(tableId);
    }

    /**
     * Stores the table's live-host value and returns true when it differs from the stored one.
     */
    public boolean updateLiveHost(int tableId, String value) {
        String old = liveHostValues.get(tableId);
        liveHostValues.put(tableId, value);
        return old == null ? value != null : !old.equals(value);
    }

    /**
     * False while a query under this tag is in flight and younger than ms.
     */
    public boolean isValidQueryInterval(String tag, int ms) {
        Long time = queryTimes.get(tag);
        return time == null || time == 0 || System.currentTimeMillis() - time >= ms;
    }

    /**
     * Stamps the query under this tag; 0 ends it.
     */
    public void setQueryTime(String tag, long time) {
        queryTimes.put(tag, time);
    }

    /**
     * False within ms of the last submit under this tag.
     */
    public boolean isAllowSubmitInterval(String tag, int ms) {
        Long time = submitTimes.get(tag);
        return time == null || System.currentTimeMillis() - time >= ms;
    }

    public void setSubmitInterval(String tag, long time) {
        submitTimes.put(tag, time);
    }
}
