/*
 * Keeps a rolling result history per table for a fixed list of table ids and spots good-road
 * patterns in it. addTableHistory appends each new result, dropping the oldest at
 * LobbyHistory.TREND_MAX, reloads the saved settings and asks isGoodRoad. isGoodRoad tries streak,
 * ping-pong and double ping-pong, all built on the backward scan isLastRed; a match marks the
 * pattern's results and calls the registered adapter with a string resource id. All state is
 * static: the id list, the history map, the adapter and the four settings flags. copyHistory seeds
 * the map from the lobby, newshoe drops a table, and rollbacksucceed replaces a result by round
 * id.
 */
package gameplay.casinomobile.controls.goodRoadReminder;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.goodRoadReminder.common.GoodRoadRecommendationSaveUtils;
import gameplay.casinomobile.controls.lobby.LobbyHistory;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadReminderHistory {
    private static GoodRoadReminderAdapter goodRoadReminderAdapter;

    /**
     * Table ids that get a reminder history; every public entry point ignores any other id.
     */
    private static final ArrayList<Integer> gameRemider = new ArrayList<Integer>(
            Arrays.asList(
                    1, 2, 3,
                    13, 18,
                    51, 52, 53,
                    61, 63, 64,
                    223,
                    301, 302, 313, 311, 318, 323,
                    351, 352, 353,
                    363, 364,
                    613,
                    1001, 1002, 1018, 1028,
                    1061, 1062
            ));
    // 存放trends
    private static Hashtable<Integer, RoundResults<GameResult>> historyReminder = new Hashtable<Integer, RoundResults<GameResult>>();
    /**
     * Flags read by the detectors: index 0 enables the player streak, 1 the banker streak, 2
     * ping-pong and 3 double ping-pong. loadSaveRecommendation replaces the whole array.
     */
    private static boolean[] goodRoadSettings = {true, false, false, false};
    public static void addTableHistory(Message content) {
        if (!gameRemider.contains(content.tableId())) return;

        RoundResults<GameResult> gameHistory = getTableHistory(content.tableId());
        // Once the list holds LobbyHistory.TREND_MAX results, the oldest is dropped before the
        // add, keeping the list at that size.
        if (gameHistory != null) {
            // judge history size
            if (gameHistory.value.size() >= LobbyHistory.TREND_MAX) {
                // remove fist item
                gameHistory.removeFirstItem();
            }

            // createResult returns null for any game other than the four it builds.
            GameResult result = createResult(
                    Configuration.gameName(content.tableId()), content.content);

            // unsupported game
            if (result == null) return;

            // add last game result
            gameHistory.add(result);
            // History is still recorded while no adapter is set or while
            // Configuration.isGoodRoadShowing() is true; only detection is skipped.
            if (goodRoadReminderAdapter == null || Configuration.isGoodRoadShowing()) return;


                // Settings are reloaded on every result, so a changed preference applies from the
                // next round.
                goodRoadSettings = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(Configuration.appContext);

            int goodRoadResult = isGoodRoad(gameHistory);
            if (goodRoadResult != -1) {
                goodRoadReminderAdapter.onNewGoodRoad(content.tableId(), goodRoadResult, gameHistory);
            }
        }
    }

    public static void clearHistory() {
        historyReminder.clear();
    }

    /**
     * Clears first, so a null lobby history or map leaves the reminder empty; only listed table
     * ids are taken over.
     */
    public static void copyHistory(LobbyHistory lobbyHistory) {
        historyReminder.clear();
        if (lobbyHistory == null) return;

        Hashtable<Integer, RoundResults<GameResult>> gameHistory = lobbyHistory.getHistory();
        if (gameHistory == null) return;

        for (Integer key : gameHistory.keySet()) {
            if (gameRemider.contains(key)) historyReminder.put(key, gameHistory.get(key));
        }
    }

    /**
     * Each builder reads result, roundid, round and shoe, so a message lacking any of them fails
     * there.
     */
    private static GameResult createResult(String gameName, JsonNode content) {
        GameResult last = null;
        if (gameName.equals("baccarat")) {
            last = BaccaratResult((ObjectNode) content);
        } else if (gameName.equals("fabulous4")) {
            last = Fabulous4Result((ObjectNode) content);
        } else if (gameName.equals("sevenup")) {
            last = SevenUpResult((ObjectNode) content);
        } else if (gameName.equals("lucky_baccarat")) {
            last = LuckyBaccaratResult((ObjectNode) content);
        }

        return last;
    }

    private static GameResult BaccaratResult(ObjectNode content) {
        BaccaratResult baccaratResult = new BaccaratResult(content.get("result").asText());
        baccaratResult.roundId = content.get("roundid").asInt();
        baccaratResult.round = content.get("round").asInt();
        baccaratResult.shoe = content.get("shoe").asInt();
        return baccaratResult;
    }

    private static GameResult Fabulous4Result(ObjectNode content) {
        Fabulous4Result fabulous4Result = new Fabulous4Result(content.get("result").asText());
        fabulous4Result.roundId = content.get("roundid").asInt();
        fabulous4Result.round = content.get("round").asInt();
        fabulous4Result.shoe = content.get("shoe").asInt();

        return fabulous4Result;
    }

    private static GameResult SevenUpResult(ObjectNode content) {
        SevenUpResult sevenUpResult = new SevenUpResult(content.get("result").asText());
        sevenUpResult.roundId = content.get("roundid").asInt();
        sevenUpResult.round = content.get("round").asInt();
        sevenUpResult.shoe = content.get("shoe").asInt();

        return sevenUpResult;
    }

    private static GameResult LuckyBaccaratResult(ObjectNode content) {
        LuckyBaccaratResult luckyBaccaratResult = new LuckyBaccaratResult(content.get("result").asText());
        luckyBaccaratResult.roundId = content.get("roundid").asInt();
        luckyBaccaratResult.shoe = content.get("shoe").asInt();
        luckyBaccaratResult.round = content.get("round").asInt();

        return luckyBaccaratResult;
    }

    public static void newshoe(int tableId) {
        if (!gameRemider.contains(tableId)) return;

        // The table's history is discarded; getTableHistory recreates an empty one on the next
        // result.
        historyReminder.remove(tableId);
    }

    public static void rollbacksucceed(Message content) {
        if (!gameRemider.contains(content.tableId())) return;

        RoundResults<GameResult> gameHistory = getTableHistory(content.tableId());
        if (gameHistory != null) {
            Trendable result = createResult(
                    Configuration.gameName(content.tableId()), content.content);

            // unsupported game
            if (result == null) return;

            // Replaces only the first stored result with the same round id. With no match the
            // history is unchanged, and detection is not rerun.
            for (int i = 0; i < gameHistory.value.size(); i++) {
                if (result.roundId() == gameHistory.value.get(i).roundId()) {
                    gameHistory.value.set(i, (GameResult) result);
                    break;
                }
            }
        }
    }

    /**
     * Lazily creates and stores an empty history for a listed table, so callers get null only for
     * unlisted ids.
     */
    private static RoundResults<GameResult> getTableHistory(Integer tableId) {
        if (!gameRemider.contains(tableId)) return null;

        RoundResults<GameResult> result = historyReminder.get(tableId);
        if (result == null || result.value == null) {
            result = new RoundResults<GameResult>();
            result.table = tableId;
            result.value = new ArrayList<GameResult>();
            historyReminder.put(tableId, result);
        }

        return result;
    }

    /**
     * Registering an adapter loads the settings and hands it the whole history map at once;
     * passing null just stops notifications.
     */
    public static void setGoodRoadReminderAdapter(GoodRoadReminderAdapter goodRoadReminderAdapter) {
        GoodRoadReminderHistory.goodRoadReminderAdapter = goodRoadReminderAdapter;
        if (GoodRoadReminderHistory.goodRoadReminderAdapter != null) {
            goodRoadSettings = GoodRoadRecommendationSaveUtils.loadSaveRecommendation(Configuration.appContext);
            GoodRoadReminderHistory.goodRoadReminderAdapter.showGoodRoad(historyReminder);
        }
    }

    // 判断当前路单是否为一个好路
    static int isGoodRoad(final RoundResults<GameResult> value) {
        // Checks run in the order streak, ping-pong, double ping-pong, so the first match decides.
        // A streak is reported as banker when its colour is red and as player when blue.
        if (value == null || value.value == null)
            return -1;

        if (isGoodRoadStreak(value)) {
            if (isLastRed(value, null).isLastRed)
                return R.string.good_road_banker_streak;
            else
                return R.string.good_road_player_streak;
        }

        if (isGoodRoadPingPong(value))
            return R.string.good_road_ping_pong;

        if (isGoodRoadDoublePingPong(value))
            return R.string.good_road_double_ping_pong;
        return -1;
    }

    private static boolean isGoodRoadDoublePingPong(final RoundResults<GameResult> value) {
        if(!goodRoadSettings[3]) return false;

        // Pairs are two results of the same colour. count starts at 2 for the final pair and grows
        // by 2 for each earlier pair, so 8 means four pairs. Example: for R R B B R R B B at 0..7,
        // pairs are found at 4, 2 and 0, count reaches 8, and highlighting starts at 0.
        int count = 2;
        LastRedResult lastRed = isLastRed(value, null);
        if(lastRed.isLastRed == null) return false;

        // Four pairs need at least eight coloured positions, so the final pair must end at index 7
        // or later.
        if(lastRed.lastIndex < 7) return false;

        LastRedResult rightLastLastRet = isLastRed(value, lastRed.lastIndex - 1);
        if(rightLastLastRet.isLastRed == null) return false;

        if(rightLastLastRet.lastIndex < 6) return false;

        if(lastRed.isLastRed != rightLastLastRet.isLastRed) return false;

        Boolean lastResultRed = lastRed.isLastRed;
        int lastTmpIndex = 0;
        // Each step reads the pair ending at i, requires its earlier result to start a new run and
        // its colour to differ from the previous pair, then moves i to that pair's start; the
        // loop's decrement steps to the result before it.
        for(int i = rightLastLastRet.lastIndex - 1; i >= 1; --i) {
            lastRed = isLastRed(value, i);
            rightLastLastRet = isLastRed(value, lastRed.lastIndex - 1);
            if(lastRed.isLastRed == null || rightLastLastRet.isLastRed == null ||
                    !isNewLine(value, rightLastLastRet))
                break;
            if(lastRed.isLastRed != rightLastLastRet.isLastRed) break;
            // 第1组与第2组，结果必须不同
            if(lastRed.isLastRed == lastResultRed) break;
            count += 2;
            lastTmpIndex = rightLastLastRet.lastIndex;
            i = lastTmpIndex;

            lastResultRed = lastRed.isLastRed;
        }

        if(count >= 8) {
            updateGoodRoadHighLight(value.value, lastTmpIndex);
            return true;
        }
        return false;
    }

    private static boolean isGoodRoadPingPong(final RoundResults<GameResult> value) {
        if(!goodRoadSettings[2]) return false;

        LastRedResult lastRed = isLastRed(value, null);
        if(lastRed.isLastRed == null) return false;

        // With the last coloured result below index 3, fewer than four results exist, so no
        // pattern can reach the count of 4.
        if(lastRed.lastIndex < 3) return false;

        // Counts alternating single results walking back from the last coloured one, and each must
        // start its own run. Example: for R B R B at 0..3, indices 2, 1 and 0 are accepted, count
        // reaches 4, and highlighting starts at 0. For R R B R B, the walk stops at index 1
        // because index 0 has the same colour.
        int count = 1;
        Boolean lastRedResult = lastRed.isLastRed;
        int indexMin = 0;

        for(int i = lastRed.lastIndex; i > 0; i = lastRed.lastIndex) {
            lastRed = isLastRed(value, i - 1);
            if(lastRed.isLastRed == null) break;
            if(!isNewLine(value, lastRed)) break;
            if(lastRedResult.booleanValue() == lastRed.isLastRed) break;
            lastRedResult = lastRed.isLastRed;
            count++;
            indexMin = lastRed.lastIndex;
        }

        if(count >= 4) {
            updateGoodRoadHighLight(value.value, indexMin);
            return true;
        }

        return false;
    }

    private static boolean isGoodRoadStreak(final RoundResults<GameResult> value) {
        LastRedResult lastRed = isLastRed(value, null);
        if(lastRed.isLastRed == null) return false;

        if(lastRed.lastIndex < 3) return false;

        // 过滤设置
        if((lastRed.isLastRed && !goodRoadSettings[1]) || (!lastRed.isLastRed && !goodRoadSettings[0])) return false;

        // Counts back through coloured results of the last one's colour. Results that are neither
        // red nor blue are skipped by isLastRed and do not break the run. Example: red at 0 then
        // blue at 1 to 4 gives count 4 and highlighting from 1.
        int count = 1;
        Boolean lastRedResult = lastRed.isLastRed;
        int minIndex = 0;

        for(int i = lastRed.lastIndex; i > 0;  i = lastRed.lastIndex) {
            lastRed = isLastRed(value, i - 1);
            if(lastRed.isLastRed == null) break;
            if(lastRedResult.booleanValue() != lastRed.isLastRed) break;
            count++;
            minIndex = lastRed.lastIndex;
        }

        if(count >= 4) {
            updateGoodRoadHighLight(value.value, minIndex);

            return true;

        }
        return false;
    }

    /**
     * Scans back from offset, or from the last result when offset is null, to the nearest red or
     * blue result. A negative offset, or a range with neither colour, leaves isLastRed null and
     * lastIndex 0.
     */
    private static LastRedResult isLastRed(final RoundResults<GameResult> value, Integer offset) {
        if (offset == null) offset = value.value.size() - 1;
        LastRedResult result = new LastRedResult();
        if (offset < 0)
            return result;
        for (int i = offset; i >= 0; i--) {
            if (value.value.get(i).red()) {
                result.isLastRed = true;
                result.lastIndex = i;
                break;
            } else if (value.value.get(i).blue()) {
                result.isLastRed = false;
                result.lastIndex = i;
                break;
            }
        }

        return result;
    }

    /**
     * True when last begins its run, that is, no earlier coloured result exists or the nearest one
     * has the other colour; a null isLastRed also counts as new.
     */
    private static boolean isNewLine(final RoundResults<GameResult> value, LastRedResult last) {
        if (last.isLastRed == null) return true;

        LastRedResult ret = isLastRed(value, last.lastIndex - 1);
        return ret.isLastRed == null || ret.isLastRed != last.isLastRed;
    }

    // 高亮路书
    private static void updateGoodRoadHighLight(ArrayList<GameResult> value, int lastTmpIndex) {
        // Results before the start index are unmarked and all results from it to the end are
        // marked, including any that follow the pattern.
        for(int i = 0; i < lastTmpIndex; ++i) {
            value.get(i).setGoodRoad(false);
        }
        for(int i = lastTmpIndex; i < value.size(); ++i) {
            value.get(i).setGoodRoad(true);
        }
    }

    /**
     * Return value of isLastRed: isLastRed is null when nothing coloured was found, and lastIndex
     * has meaning only when isLastRed is not null.
     */
    public static class LastRedResult {
        Boolean isLastRed = null;
        int lastIndex = 0;
    }
}
