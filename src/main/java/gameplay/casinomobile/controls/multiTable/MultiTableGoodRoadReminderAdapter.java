/*
 * Shows good-road reminders in the multi-table screen for tables that are not already open as
 * tiles there. onNewGoodRoad filters each new good road, records its status and adds it with
 * showNewGRR. In short-height mode it also counts the displayed reminders and appends a too-many
 * alert entry once three are reached. showGoodRoad is overridden to do nothing, so entries here
 * come through onNewGoodRoad.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;

import com.squareup.otto.Bus;

import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadReminderAdapter;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadMinimize;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

public class MultiTableGoodRoadReminderAdapter extends GoodRoadReminderAdapter {
    /**
     * Held by reference, so tiles the caller adds or removes later are seen by
     * isMultiTableShowing.
     */
    private ArrayList<MultiGameItem> currentGames = null;

    MultiTableGoodRoadReminderAdapter(TableInfo[] tableInfos,
                                      ArrayList<MultiGameItem> currentGames,
                                      Context context, Bus bus, User player, boolean longHeight) {
        super(tableInfos, currentGames, context, bus, player, longHeight);

        createTableInfor(tableInfos);
        this.currentGames = currentGames;
        this.context = context;
        this.mBus = bus;
        this.mPlayer = player;
        this.longHeight = longHeight;

        // A long-height layout allows up to 100 reminders, and any other layout allows 3.
        if (longHeight)
            MAX_SHOW_GOOD_ROAD_GAME = 100;
        else
            MAX_SHOW_GOOD_ROAD_GAME = 3;
    }

    @Override
    protected void showGoodRoad(Hashtable<Integer, RoundResults<GameResult>> goodRoadData) {
    }

    /**
     * Returns false for a null list, skips null tiles and tiles without gameInfo, and matches
     * tables through Configuration.isSameTable rather than plain equality.
     */
    private boolean isMultiTableShowing(int showingTable) {
        if (currentGames != null) {
            for (MultiGameItem item : currentGames) {
                if (item != null) {
                    GameInfo itemInfo = item.gameInfo;
                    if (itemInfo != null) {
                        if (Configuration.isSameTable(showingTable, itemInfo.tableId))
                            return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    protected void onNewGoodRoad(int table, int status, RoundResults<GameResult> roundResults) {
        // Every condition must hold, e.g. in short mode with 3 reminders already listed
        // getItemCount() < 3 fails and the new good road is dropped.
        if (roundResults != null
                && !isMultiTableShowing(table)
                && !Configuration.isGoodRoadShowing()
                && isGoodRoadGameActive(table)
                && Configuration.getPlayerTableId(GoodRoadMinimize.currentTableGRM) != table
                && getItemCount() < MAX_SHOW_GOOD_ROAD_GAME
                && !isShowing(table)
                && Configuration.isTableActive(table, mPlayer)) {
                if (items == null) {
                    items = new ArrayList<>();
                }
                goodStatus.put(table, status);
                showNewGRR(roundResults);
                // The counter is advanced only in short-height mode and stops at 3.
                if (!longHeight) {
                    if (numberGRRDisplayed < 3) {
                        numberGRRDisplayed++;
                    }
                }
                // Once three reminders are displayed, add an entry for table 0
                if(numberGRRDisplayed == 3 && !isShowing(TB_TOO_MANY_ALERT_ID)){
                    // When the list is already at the cap, the oldest entry at index 0 is removed
                    // first so the alert does not push the count past it.
                    if (items.size() == MAX_SHOW_GOOD_ROAD_GAME) {
                        removeItem(items.get(0));
                    }
                    RoundResults<GameResult> tooManyAlert = new RoundResults<>();
                    tooManyAlert.table = TB_TOO_MANY_ALERT_ID;
                    showNewGRR(tooManyAlert);
                }

                // Refreshes the whole list, because items may have been both removed and added
                // above.
                notifyDataSetChanged();
        }
    }
}
