/*
 * Answers live-host questions about tables and table groups from two server-fed sparse arrays
 * keyed by table id. A host-table entry marks a table as live-host, a non-empty host name in it
 * marks the host online, and Configuration.isTableActive must also hold for the user. Group checks
 * walk Configuration.getPlayerTableIds and stop at the first match. The public static flag
 * isLiveHostPriority further gates whether a table is shown as live-host, and schedules supply
 * start times and the host whose video feed is built.
 */
package gameplay.casinomobile.utils;

import android.util.SparseArray;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.HostSchedule;
import gameplay.casinomobile.domains.messages.HostTable;

import java.util.ArrayList;

/**
 * Live-host tables: a table has a live host while the server lists a host for it, and the host is
 * online while that entry names someone. Group ids are those of Configuration.getPlayerTableIds.
 */
public class LiveHostUtils {

    /**
     * Read only by isShowTableLiveHost here; while it is false, no table is shown as live-host
     * whatever the server sends.
     */
    public static boolean isLiveHostPriority = false;
    public static boolean needToUpdateLiveHost = false;
    public static boolean checkedLiveHostActiveLobby = false;
    public static boolean checkedLiveHostActiveMiniLobby = false;

    public static boolean isLiveHostActive(int tableId, User user, SparseArray<HostTable> hostTables,
                                           SparseArray<HostSchedule> hostSchedules) {
        // A null hostTables, or a table with no entry in it, gives false before the user's table
        // check runs.
        return hostTables != null && hostTables.get(tableId) != null && Configuration.isTableActive(tableId, user);
    }

    public static boolean isLiveHostOnline(int tableId, User user, SparseArray<HostTable> hostTables,
                                           SparseArray<HostSchedule> hostSchedules) {
        // hostTables is non-null here because isLiveHostActive has already returned true, so this
        // get is only reached when an entry exists.
        return isLiveHostActive(tableId, user, hostTables, hostSchedules) && hasHost(hostTables.get(tableId));
    }

    /**
     * A table is shown as a live-host table (portrait, host video) when it was picked with live-host
     * priority (a live-host row or icon) and its host is online.
     */
    public static boolean isShowTableLiveHost(int tableId, User user, SparseArray<HostTable> hostTables,
                                              SparseArray<HostSchedule> hostSchedules) {
        return isLiveHostPriority && isLiveHostOnline(tableId, user, hostTables, hostSchedules);
    }

    public static boolean hasAtLeastOneTableOnline(int groupId, User user, SparseArray<HostTable> hostTables,
                                                   SparseArray<HostSchedule> hostSchedules) {
        for (int tableId : Configuration.getPlayerTableIds(groupId)) {
            if (isLiveHostOnline(tableId, user, hostTables, hostSchedules)) return true;
        }
        return false;
    }

    public static boolean hasAtLeastOneTableActive(ArrayList<Integer> groupIds, User user,
                                                   SparseArray<HostTable> hostTables,
                                                   SparseArray<HostSchedule> hostSchedules) {
        // A null list and an empty list both give false.
        if (groupIds == null) return false;
        for (int groupId : groupIds) {
            for (int tableId : Configuration.getPlayerTableIds(groupId)) {
                if (isLiveHostActive(tableId, user, hostTables, hostSchedules)) return true;
            }
        }
        return false;
    }

    /** True when the group's tables have more than one different host online at once. */
    public static boolean isDifferentHostOnline(int groupId, SparseArray<HostTable> hostTables,
                                                SparseArray<HostSchedule> hostSchedules) {
        if (hostTables == null) return false;
        // Keeps the first host that has a name and returns true at the first later table whose
        // host differs. For hosts "A", "", "A", "B" the empty one is skipped and "B" returns true.
        // Table activity is not checked here.
        String first = null;
        for (int tableId : Configuration.getPlayerTableIds(groupId)) {
            HostTable table = hostTables.get(tableId);
            if (!hasHost(table)) continue;
            if (first == null) first = table.host;
            else if (!first.equals(table.host)) return true;
        }
        return false;
    }

    /** The group's active table whose host schedule starts first, or -1. */
    public static int getEarlierHostSchedule(int groupId, User user, SparseArray<HostTable> hostTables,
                                             SparseArray<HostSchedule> hostSchedules) {
        int earliest = -1;
        String start = null;
        for (int tableId : Configuration.getPlayerTableIds(groupId)) {
            HostSchedule schedule = getHostSchedule(tableId, hostSchedules);
            if (schedule == null || schedule.getStart() == null
                    || !isLiveHostActive(tableId, user, hostTables, hostSchedules)) continue;
            // Start times are compared as strings, and the strict less-than keeps the earlier
            // table in group order on a tie.
            if (start == null || schedule.getStart().compareTo(start) < 0) {
                start = schedule.getStart();
                earliest = tableId;
            }
        }
        return earliest;
    }

    public static HostSchedule getHostSchedule(int tableId, SparseArray<HostSchedule> hostSchedules) {
        return hostSchedules != null ? hostSchedules.get(tableId) : null;
    }

    /** The live feed of the table's scheduled host. */
    public static String getLiveHostVideoUrl(int tableId, SparseArray<HostSchedule> hostSchedules) {
        HostSchedule schedule = getHostSchedule(tableId, hostSchedules);
        // Without a schedule or a scheduled host, the table id takes its place in the path, so
        // table 5 gives the member-site domain plus /live/livehost/5.
        String host = schedule != null && schedule.host != null ? schedule.host : String.valueOf(tableId);
        return Configuration.MEMBERSITE_DOMAIN + "/live/livehost/" + host;
    }

    public static boolean isLiveHostStatusOnline(String status) {
        // Null gives false, and "ONLINE" passes through the case-insensitive check.
        return "1".equals(status) || "online".equalsIgnoreCase(status);
    }

    private static boolean hasHost(HostTable table) {
        return table != null && table.host != null && !table.host.isEmpty();
    }
}
