/*
 * Keeps three static sets of player table ids, one each for long-UI normal view, seven-seat layout
 * and fixed video view. Each add or remove call maps a table id to its table number through
 * Configuration and then applies the change to every player table id under that number. The query
 * methods test one id against a set. The hide helpers show or hide game-mode buttons by their
 * tags, and isGameModeEnable decides availability from the game name and type.
 */
package gameplay.casinomobile.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import gameplay.casinomobile.controls.livehost.IconLiveHost;

import java.util.ArrayList;
import java.util.Arrays;

public class GameModeUtils {
    /**
     * Each list stays null until its first add. A contains check before each add keeps every id at
     * most once.
     */
    private static ArrayList<Integer> tableLongUINormalViews;
    private static ArrayList<Integer> tableSevenSeats;
    private static ArrayList<Integer> tableFixedVideoViews;

    /**
     * Adding one table marks every player table sharing its table number. For example, if tableId
     * maps to number N, every id in getPlayerTableIds(N) joins the set.
     */
    public static void addTableLongUINormalView(int tableId) {
        if (tableLongUINormalViews == null)
            tableLongUINormalViews = new ArrayList<>();

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        for (Integer id : playerIds)
            if (!tableLongUINormalViews.contains(id))
                tableLongUINormalViews.add(id);
    }

    public static void removeTableLongUINormalView(int tableId) {
        if (tableLongUINormalViews == null)
            return;

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        // playerIds.get returns an Integer, so this is remove(Object) and deletes that id by
        // value, not by position. Ids not in the set are ignored.
        for (int id = 0; id < playerIds.size(); id++)
            tableLongUINormalViews.remove(playerIds.get(id));
    }

    public static void addTableSevenSeat(int tableId) {
        if (tableSevenSeats == null)
            tableSevenSeats = new ArrayList<>();

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        for (Integer id : playerIds)
            if (!tableSevenSeats.contains(id))
                tableSevenSeats.add(id);
    }

    public static void removeTableSevenSeat(int tableId) {
        if (tableSevenSeats == null)
            return;

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        for (int id = 0; id < playerIds.size(); id++)
            tableSevenSeats.remove(playerIds.get(id));
    }

    public static void addTableFixedVideoView(int tableId) {
        if (tableFixedVideoViews == null)
            tableFixedVideoViews = new ArrayList<>();

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        for (Integer id : playerIds)
            if (!tableFixedVideoViews.contains(id))
                tableFixedVideoViews.add(id);
    }

    public static void removeFixedVideoView(int tableId) {
        if (tableFixedVideoViews == null)
            return;

        int tableNum = Configuration.getPlayerTableId(tableId);
        ArrayList<Integer> playerIds = Configuration.getPlayerTableIds(tableNum);
        for (int id = 0; id < playerIds.size(); id++)
            tableFixedVideoViews.remove(playerIds.get(id));
    }

    /**
     * Package-private. Dropping the lists makes every is… query return false until tables are
     * added again.
     */
    static void resetGameMode() {
        tableSevenSeats = null;
        tableLongUINormalViews = null;
        tableFixedVideoViews = null;
    }

    /**
     * A null list means nothing has been added yet, so the answer is false.
     */
    public static boolean isTableLongUINormalView(int tableId) {
        if (tableLongUINormalViews != null)
            return tableLongUINormalViews.contains(tableId);
        return false;
    }

    public static boolean isTableSevenSeat(int tableId) {
        if (tableSevenSeats != null)
            return tableSevenSeats.contains(tableId);
        return false;
    }

    public static boolean isTableFixedVideoView(int tableId) {
        if (tableFixedVideoViews != null)
            return tableFixedVideoViews.contains(tableId);
        return false;
    }

    /**
     * Matches only the four listed table ids. For example, 1031 gives true and 1032 gives false.
     */
    public static Boolean longUIBaccaratTable(int tableId) {
        ArrayList<Integer> longUIGameTable = new ArrayList<>(Arrays.asList(1001, 1031, 1061, 1091));
        for (Integer tableNumber : longUIGameTable)
            if (tableNumber == tableId)
                return true;
        return false;
    }

    /**
     * The live-host icon follows its own rule. Every other button is shown or hidden according to
     * its tag.
     */
    public static void hideGameMode(IconLiveHost liveHostSettingIcon, ImageView liveHostLiveIcon, ImageView scratchCardAndReportButton, ImageView pauseSettingButton, ImageView callDealerButton, ImageView payTableButton) {
        hideLiveHostButton(liveHostSettingIcon);
        hideGameModeButton(liveHostLiveIcon);
        hideGameModeButton(scratchCardAndReportButton);
        hideGameModeButton(pauseSettingButton);
        hideGameModeButton(callDealerButton);
        hideGameModeButton(payTableButton);
    }

    /**
     * A view tagged "1" is made visible, and any other tag hides it. A null view, or a view with
     * no tag, is left unchanged.
     */
    private static void hideGameModeButton(View view) {
        if (view != null && view.getTag() != null) {
            if (TextUtils.equals(view.getTag().toString(), "1"))
                view.setVisibility(View.VISIBLE);
            else
                view.setVisibility(View.GONE);
        }
    }

    /**
     * The icon is hidden only while the live host is active and hideStatusOnline() returns false.
     * In every other case its visibility is not changed.
     */
    private static void hideLiveHostButton(IconLiveHost liveHostSettingIcon) {
        if (liveHostSettingIcon != null) {
            if (liveHostSettingIcon.isLiveHostActive() && !liveHostSettingIcon.hideStatusOnline()) {
                liveHostSettingIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Baccarat depends on the game type, while the other games depend on the name alone. For
     * example, "baccarat" with type "cinematic" gives true, "baccarat" with any unlisted type
     * gives false, and "sicbo" gives true whatever its type.
     */
    public static boolean isGameModeEnable(int tableID) {
        String gameName = Configuration.gameName(tableID);
        if (gameName.equals("baccarat")) {
            String gameType = Configuration.gameType(tableID);
            // TextUtils.isEmpty covers both a null and an empty type, so baccarat without a type
            // counts as enabled.
            return TextUtils.isEmpty(gameType) || gameType.equals("virtual")
                    || gameType.equals("virtual_squeeze") || gameType.equals("cinematic")
                    || gameType.equals("squeeze_baccarat");
        } else {
            return gameName.equals("fabulous4") || gameName.equals("lucky_baccarat")
                    || gameName.equals("dragontiger") || gameName.equals("sicbo")
                    || gameName.equals("super_sicbo") || gameName.equals("roulette")
                    || gameName.equals("super_roulette") || gameName.equals("colordice")
                    || gameName.equals("fish_prawn_crab");
        }
    }
}
