package gameplay.casinomobile.controls.rouletteSaveBet;

import android.content.Context;

import gameplay.casinomobile.data.local.SharedPrefs;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

/**
 * Keeps the saved bets as JSON in the app preferences: "<playerId>-<tableId>" → slot
 * ("save_1".."save_3") → bet type → amount.
 */
public class RouletteSaveBetUtils {
    private static final String PREF_KEY = "PREF_ROULETTE_SAVED_BETS";
    private static final ObjectMapper MAPPER = new ObjectMapper();

    /**
     * Null when nothing is stored yet or the stored text cannot be read.
     */
    public static Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> loadSavedBet(Context context) {
        String json = SharedPrefs.getPrefs(context).getString(PREF_KEY, null);
        if (json == null)
            return null;
        try {
            return MAPPER.readValue(json,
                    new TypeReference<Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>>>() {});
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveCurrentBet(Hashtable<String, Hashtable<String, Hashtable<String, BigDecimal>>> savedBets, Context context) {
        try {
            SharedPrefs.getPrefs(context).edit().putString(PREF_KEY, MAPPER.writeValueAsString(savedBets)).apply();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
