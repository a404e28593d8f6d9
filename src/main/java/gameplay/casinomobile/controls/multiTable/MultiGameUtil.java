/*
 * Static helpers for the multi-table screen. The shared static list targetMultiGame holds the
 * table ids to open. initTargetMultiGameDefault, initTargetMultiGameRecent and
 * storeTargetMultiGame each clear that list first and then refill it, and getTargetMultiGame hands
 * it out, creating it when it is null. The lookups over a list of MultiGameItem skip null items
 * and, where they read a table id, items without gameInfo. Game names from Configuration decide
 * which tables qualify, which tile subclass newMultiGame builds and, together with studio and id,
 * the order sortListMultiTableSelector gives the table selector.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;

public class MultiGameUtil {
    /**
     * Upper bound on the ids the two init methods put into targetMultiGame.
     */
    static final int MAX_NUM_TABLE = 3;

    /**
     * May be null: initTargetMultiGameRecent sets it to null when it found nothing, and
     * getTargetMultiGame then recreates it as an empty list.
     */
    public static ArrayList<Integer> targetMultiGame; //List of target table ids.

    /**
     * Returns false for a null list or an unsupported game. It also returns false when any item
     * already holds a table that Configuration.isSameTable matches. An empty list with a supported
     * game therefore gives true.
     */
    static boolean ableToAddTable(int tableId, ArrayList<MultiGameItem> listMultiGames) {
        if (listMultiGames != null) {
            if (!isMultiTableGameActive(tableId)) {
                return false;
            }

            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }
                if (item.gameInfo == null) {
                    continue;
                }
                if (Configuration.isSameTable(tableId, item.gameInfo.tableId)) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Clear Target MultiGame.
     */
    private static void clearTargetMultiGame() {
        // The existing list is emptied in place rather than replaced, so a reference obtained
        // earlier from getTargetMultiGame sees the change.
        if (targetMultiGame == null) {
            targetMultiGame = new ArrayList<>();
        } else {
            targetMultiGame.clear();
        }
    }

    /**
     * Get current table Id list
     *
     * @param listMultiGames List of MultiGameItem
     * @return ArrayList of table Ids. (e.g. [301, 302, ... ])
     */
    static ArrayList<Integer> getCurrentTables(ArrayList<MultiGameItem> listMultiGames) {
        // Ids keep the order of the items, and duplicates are kept.
        ArrayList<Integer> currentTables = new ArrayList<>();

        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }
                if (item.gameInfo == null) {
                    continue;
                }
                currentTables.add(item.gameInfo.tableId);
            }
        }

        return currentTables;
    }

    /**
     * Get MultiGameItem by tableId.
     *
     * @param tableId      Table Id
     * @param listMultiGames List of MultiGameItem
     * @return MultiGameItem
     */
    static MultiGameItem getItemGame(int tableId, ArrayList<MultiGameItem> listMultiGames) {
        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }
                if (item.gameInfo == null) {
                    continue;
                }
                if (item.gameInfo.tableId == tableId) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Get list MultiGame
     *
     * @return List MultiGame
     */
    static ArrayList<Integer> getListMultiGame() {
        // Ids come from four tabs in this order. First come every baccarat and hybrid baccarat id.
        // Then come only those sicbo tab ids whose game name is exactly "sicbo", and only those
        // other tab ids named "dragontiger". Duplicates across tabs are not removed, and a missing
        // or null tab adds nothing.
        ArrayList<Integer> tids = new ArrayList<>();

        if (Configuration.TABLE_TAB_LIST != null && Configuration.TABLE_TAB_LIST.containsKey(R.id.btn_baccarat)) {
            ArrayList<Integer> baccarat = Configuration.TABLE_TAB_LIST.get(R.id.btn_baccarat);
            if (baccarat != null) {
                tids.addAll(baccarat);
            }
        }

        if (Configuration.TABLE_TAB_LIST != null && Configuration.TABLE_TAB_LIST.containsKey(R.id.btn_hybridbaccarat)) {
            ArrayList<Integer> hybridbaccarat = Configuration.TABLE_TAB_LIST.get(R.id.btn_hybridbaccarat);
            if (hybridbaccarat != null) {
                tids.addAll(hybridbaccarat);
            }
        }

        if (Configuration.TABLE_TAB_LIST != null && Configuration.TABLE_TAB_LIST.containsKey(R.id.btn_sicbo)) {
            ArrayList<Integer> sicbo = Configuration.TABLE_TAB_LIST.get(R.id.btn_sicbo);
            if (sicbo != null) {
                for (int tid : sicbo) {
                    String gameName = Configuration.gameName(tid);
                    if (gameName.equals("sicbo")) {
                        tids.add(tid);
                    }
                }
            }
        }

        if (Configuration.TABLE_TAB_LIST != null && Configuration.TABLE_TAB_LIST.containsKey(R.id.btn_other)) {
            ArrayList<Integer> dragontiger = Configuration.TABLE_TAB_LIST.get(R.id.btn_other);

            if (dragontiger != null) {
                for (int tid : dragontiger) {
                    String gameName = Configuration.gameName(tid);
                    if (gameName.equals("dragontiger")) {
                        tids.add(tid);
                    }
                }
            }
        }

        return tids;
    }

    /**
     * Get List MultiGame for Default
     *
     * @return List Multi Game
     */
    private static ArrayList<Integer> getListMultiGameDefault() {
        // Tried in this order by initTargetMultiGameDefault, where each id is widened to its
        // player table group.
        return new ArrayList<>(Arrays.asList(301, 53, 18));
    }

    /**
     * Make a sorted list of the distinct chip values of all games.
     *
     * @param listMultiGames List of MultiGameItem
     * @return double array of chip values.
     */
    static double[] getMixChips(ArrayList<MultiGameItem> listMultiGames) {
        // Values are deduplicated with equals on Double and then sorted ascending. For example,
        // limits with chips {1, 5, 10} and {5, 25} give [1, 5, 10, 25]. With no usable limits the
        // result is an empty array.
        ArrayList<Double> chips = new ArrayList<>();

        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }
                if (item.currentLimit == null) {
                    continue;
                }
                if (item.currentLimit.chips == null) {
                    continue;
                }

                for (double v : item.currentLimit.chips) {
                    Double chip = v;
                    if (chip != null && !chips.contains(chip)) {
                        chips.add(chip);
                    }
                }
            }
        }
        Collections.sort(chips);

        double[] amounts = new double[chips.size()];
        for (int i = 0; i < chips.size(); ++i) {
            amounts[i] = chips.get(i);
        }

        return amounts;
    }

    /**
     * Get item of another table that is the same table as tableId.
     * @param tableId Table Id
     * @param listMultiGames List of MultiGameItem
     * @return MultiGameItem
     */
    static MultiGameItem getSameItemGame(int tableId, ArrayList<MultiGameItem> listMultiGames) {
        // Unlike ableToAddTable, an item holding exactly tableId is skipped. The first item with a
        // different id that isSameTable matches is returned, or null if there is none.
        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }
                if (item.gameInfo == null) {
                    continue;
                }
                if (item.gameInfo.tableId != tableId && Configuration.isSameTable(item.gameInfo.tableId, tableId)) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Get Current Selected MultiTable game.
     * @param listMultiGames List of MultiGameItem.
     * @return MultiGameItem
     */
    static MultiGameItem getSelectedGame(ArrayList<MultiGameItem> listMultiGames) {
        // Returns the first selected item in list order, or null when none is selected.
        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item != null && item.isGameSelected) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Get sorting order of the game of a table
     * @param tableId Table Id
     * @return sort index of the game
     */
    private static int getSortGameListMultiTableIndex(int tableId) {
        // A lower index sorts earlier within a studio. Baccarat is split by type: cinematic 3,
        // squeeze 4, virtual 5 and virtual squeeze 6, while any other baccarat gets 2 if it is a
        // super98 table and 1 if not. Then come fabulous4 7, lucky baccarat 8, dragon tiger 9,
        // sicbo 10, and any other name 11.
        switch (Configuration.gameName(tableId)) {
            case "baccarat":
                String gameType = Configuration.gameType(tableId);
                if (gameType.equals("squeeze_baccarat")) {
                    return 4;
                } else if (gameType.equals("virtual")) {
                    return 5;
                } else if (gameType.equals("virtual_squeeze")) {
                    return 6;
                } else if (gameType.equals("cinematic")) {
                    return 3;
                } else if (!Configuration.super98Table(tableId)) {
                    return 1;
                } else {
                    return 2;
                }
            case "fabulous4":
                return 7;
            case "lucky_baccarat":
                return 8;
            case "dragontiger":
                return 9;
            case "sicbo":
                return 10;
        }

        return 11;
    }

    /**
     * Get TargetMultiGame.
     * @return ArrayList of Integer values.
     */
    static ArrayList<Integer> getTargetMultiGame() {
        // Lazily creates the list so callers never get null, though a later init call may clear
        // this same list or replace it.
        if (targetMultiGame == null) {
            targetMultiGame = new ArrayList<>();
        }
        return targetMultiGame;
    }

    /**
     * Get Margin Value on Toast view from a Table view.
     * @param currentMargin Previous Margin value
     * @param item MultiGameItem
     * @param listener MultiGameParentListener
     * @return Margin
     */
    static int getToastMessageMargin(int currentMargin, MultiGameItem item, MultiGameParentListener listener) {
        // Adds the item's top to currentMargin and subtracts the host's scroll position: 20 + 300
        // - 120 gives 200. If item is null, the exception comes before the first assignment and 0
        // is returned. If only the scroll lookup fails, the sum without the scroll term is kept.
        int targetMargin = 0;
        try {
            targetMargin = currentMargin + item.getTop();
            if (listener != null) {
                targetMargin -= listener.getScrollPosition();
            }
        } catch (Exception ex) {
            // keep the margin computed so far
        }
        return targetMargin;
    }

    /**
     * Initialize multi game for default
     *
     * @param domainUser User
     */
    static void initTargetMultiGameDefault(User domainUser) {
        // For each default id, the whole player table group from Configuration is scanned and its
        // first supported, active table is added; a group with none adds nothing. Stops once
        // MAX_NUM_TABLE ids are in. Unlike the recent variant, ids are not checked for repeats,
        // and an empty result stays an empty list.
        clearTargetMultiGame();

        int addCount = 0;
        for (int testTid : getListMultiGameDefault()) {
            int pid = Configuration.getPlayerTableId(testTid);
            for (int tid : Configuration.getPlayerTableIds(pid)) {
                if (!isMultiTableGameActive(tid)) {
                    continue;
                }
                if (Configuration.isTableActive(tid, domainUser)) {
                    targetMultiGame.add(tid);

                    ++addCount;
                    break;
                }
            }
            if (addCount >= MAX_NUM_TABLE) {
                return;
            }
        }
    }

    /**
     * Initialize multi game from the user's recent tables
     *
     * @param domainUser User
     */
    public static void initTargetMultiGameRecent(User domainUser) {
        clearTargetMultiGame();

        if (domainUser != null && domainUser.getPreviousTables() != null) {
            int addCount = 0;
            ArrayList<Integer> previousTables = domainUser.getPreviousTables();
            // Walks getPreviousTables() from the end, so the last entries are tried first. An id
            // already added is not added again.
            for (int i = previousTables.size() - 1; i >= 0; --i) {
                // Each previous table is widened to its player table group. The first supported,
                // active id in the group ends the scan of that group even when it was already
                // added, in which case nothing is counted.
                for (int tid : Configuration.getPlayerTableIds(Configuration.getPlayerTableId(previousTables.get(i)))) {
                    if (!isMultiTableGameActive(tid)) {
                        continue;
                    }
                    if (Configuration.isTableActive(tid, domainUser)) {
                        if (!targetMultiGame.contains(tid)) {
                            targetMultiGame.add(tid);

                            ++addCount;
                        }
                        break;
                    }
                }
                if (addCount >= MAX_NUM_TABLE) {
                    return;
                }
            }
        }
        // An empty result leaves targetMultiGame null rather than empty, which is the case when
        // the user has no usable recent tables.
        if (targetMultiGame != null && targetMultiGame.size() == 0) {
            targetMultiGame = null;
        }
    }

    /**
     * Check if there is table in listMultiGames.
     * @param tableId Table Id
     * @param listMultiGames List of MultiGameItem
     * @return boolean
     */
    private static boolean isContain(int tableId, ArrayList<MultiGameItem> listMultiGames) {
        // Exact id match only, with no isSameTable check.
        if (listMultiGames != null) {
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }

                if (item.gameInfo == null) {
                    continue;
                }

                if (item.gameInfo.tableId == tableId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Check if multi-game is acitve for table Id
     * @param tableId Table Id
     * @return boolean
     */
    static boolean isMultiTableGameActive(int tableId) {
        // These are the six game names that can run in a tile; newMultiGame has a case for each.
        switch (Configuration.gameName(tableId)) {
            case "baccarat":
            case "fabulous4":
            case "lucky_baccarat":
            case "dragontiger":
            case "sicbo":
            case "super_sicbo":
                return true;
        }

        return false;
    }

    /**
     * Create a new MultiGame item
     * @param context {@link android.content.Context}
     * @param tableId Table Id
     * @return MultiGameItem
     */
    static MultiGameItem newMultiGame(Context context, int tableId) {
        // Returns null for a null context or for a game name outside the cases below.
        if (context != null) {
            MultiGameItem item = null;
            switch (Configuration.gameName(tableId)) {
                case "baccarat":
                    item = new MultiBaccaratGame(context, tableId);
                    break;
                case "fabulous4":
                    item = new MultiFabulous4Game(context, tableId);
                    break;
                case "lucky_baccarat":
                    item = new MultiLuckyBaccaratGame(context, tableId);
                    break;
                case "dragontiger":
                    item = new MultiDragonTigerGame(context, tableId);
                    break;
                case "sicbo":
                    item = new MultiSicboGame(context, tableId);
                    break;
                case "super_sicbo":
                    item = new MultiSuperSicboGame(context, tableId);
                    break;
            }
            return item;
        }
        return null;
    }

    /**
     * Set default selection
     * @param listMultiGames List of MultiGameItem
     */
    static void setDefaultSelectedGame(ArrayList<MultiGameItem> listMultiGames) {
        // Does nothing when the list is null or empty, or already has a selected item. Otherwise
        // it selects the first non-null item, even one without gameInfo.
        if (listMultiGames != null) {
            if (listMultiGames.size() > 0) {
                if (getSelectedGame(listMultiGames) == null) {
                    for (MultiGameItem item : listMultiGames) {
                        if (item != null) {
                            item.setGameSelected(true);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Set current selection
     * @param tableId Table Id
     * @param listMultiGames List of MultiGameItem
     */
    static void setSelectedGame(int tableId, ArrayList<MultiGameItem> listMultiGames) {
        //Only change the selection when the table is in the list.
        if (isContain(tableId, listMultiGames)) {
            // Every item with a matching id is selected and every other item with gameInfo is
            // deselected; items without gameInfo keep their state.
            for (MultiGameItem item : listMultiGames) {
                if (item == null) {
                    continue;
                }

                if (item.gameInfo == null) {
                    continue;
                }

                if (item.gameInfo.tableId == tableId) {
                    item.setGameSelected(true);
                } else {
                    item.setGameSelected(false);
                }
            }
        }
    }

    /**
     * Sort TableInfo list
     * @param tableInfos TableInfo list
     */
    static void sortListMultiTableSelector(TableInfo[] tableInfos) {
        if (tableInfos != null) {
            // Orders by studio rank, then game rank, then ascending table id. For example, two
            // plain baccarat tables 302 and 301 in the same studio sort as 301, 302. A null entry
            // compares as equal to anything.
            Arrays.sort(tableInfos, new Comparator<TableInfo>() {
                @Override
                public int compare(TableInfo info1, TableInfo info2) {
                    if (info1 != null && info2 != null) {
                        int studioIndex1 = getSortStudioListMultiTableIndex(Configuration.tableStudio(info1.id));
                        int studioIndex2 = getSortStudioListMultiTableIndex(Configuration.tableStudio(info2.id));
                        if (studioIndex1 != studioIndex2) {
                            return studioIndex1 - studioIndex2;
                        } else {
                            int gameIndex1 = getSortGameListMultiTableIndex(info1.id);
                            int gameIndex2 = getSortGameListMultiTableIndex(info2.id);
                            if (gameIndex1 != gameIndex2) {
                                return gameIndex1 - gameIndex2;
                            } else {
                                return info1.id - info2.id;
                            }
                        }
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Store current tables to targetMultiGame
     * @param multiGame MultiGame
     */
    static void storeTargetMultiGame(MultiGame multiGame) {
        // The list is cleared first, so a null game or null item list leaves an empty list, not
        // null.
        clearTargetMultiGame();

        if (multiGame == null) {
            return;
        }

        ArrayList<MultiGameItem> items = multiGame.getCurrentGames();
        if (items == null) {
            return;
        }

        for (MultiGameItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.gameInfo == null) {
                continue;
            }

            targetMultiGame.add(item.gameInfo.tableId);
        }
    }

    /**
     * Get studio index of list multiTable
     * @param studio Studio
     * @return Index
     */
    private static int getSortStudioListMultiTableIndex(int studio) {
        // Studio 3 sorts first, then 5, 1 and 2; any other studio comes last with rank 5.
        switch (studio) {
            case 3:
                return 1;
            case 5:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
        }

        return 5;
    }
}
