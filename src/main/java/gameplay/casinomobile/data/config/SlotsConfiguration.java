package gameplay.casinomobile.data.config;

/**
 * User agents for slot games whose provider needs to be told it runs inside the app.
 */
public class SlotsConfiguration {

    /** The app's default agent with a marker naming the provider and game appended. */
    public static String getCustomUserAgent(String defaultUserAgent, String providerId, String gameId) {
        if (providerId == null || providerId.isEmpty()) return defaultUserAgent;
        return defaultUserAgent + " CasinoNative/" + providerId + (gameId != null ? "/" + gameId : "");
    }
}
