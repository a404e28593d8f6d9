/*
 * Reads and writes one private preferences file, "casino_prefs", so callers pass only a Context
 * and a key. Writes use apply(), which updates memory at once and saves to disk in the background
 * without reporting a result. Reads return a default when the key is missing.
 */
package gameplay.casinomobile.data.local;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over the app's one preferences file.
 */
public class SharedPrefs {

    private static final String PREFS_NAME = "casino_prefs";

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static void save(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * Same as the boolean save, under another name.
     */
    public static void savePref(Context context, String key, boolean value) {
        save(context, key, value);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return getPrefs(context).getBoolean(key, false);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, so callers such as HeaderInterceptor can test
        // isEmpty without checking for null.
        return getPrefs(context).getString(key, "");
    }
}
