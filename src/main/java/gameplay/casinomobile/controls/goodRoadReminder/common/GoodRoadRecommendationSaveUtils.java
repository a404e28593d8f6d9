/*
 * Reads and writes four booleans under fixed preference keys; each key's index in KEYS is the
 * position of its value in both methods.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.content.SharedPreferences;

import gameplay.casinomobile.data.local.SharedPrefs;

/**
 * Stores which good-road recommendations the player wants: [0] player streak, [1] banker streak,
 * [2] ping-pong, [3] double ping-pong. Each is on until the player turns it off.
 */
public class GoodRoadRecommendationSaveUtils {
    private static final String[] KEYS = {"PREF_GOOD_ROAD_PLAYER_STREAK", "PREF_GOOD_ROAD_BANKER_STREAK",
            "PREF_GOOD_ROAD_PING_PONG", "PREF_GOOD_ROAD_DOUBLE_PING_PONG"};

    public static boolean[] loadSaveRecommendation(Context context) {
        SharedPreferences prefs = SharedPrefs.getPrefs(context);
        // The array always has KEYS.length entries, which is four, in key order.
        boolean[] saved = new boolean[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // An absent key reads as true, so a fresh install returns {true, true, true, true}.
            saved[i] = prefs.getBoolean(KEYS[i], true);
        }
        return saved;
    }

    public static void saveRecommendation(boolean playerStreak, boolean bankerStreak, boolean pingPong,
                                          boolean doublePingPong, Context context) {
        // The argument order must follow KEYS: swapping two arguments swaps the stored choices.
        SharedPrefs.save(context, KEYS[0], playerStreak);
        SharedPrefs.save(context, KEYS[1], bankerStreak);
        SharedPrefs.save(context, KEYS[2], pingPong);
        SharedPrefs.save(context, KEYS[3], doublePingPong);
    }
}
