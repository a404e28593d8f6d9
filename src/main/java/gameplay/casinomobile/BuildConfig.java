package gameplay.casinomobile;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "gameplay.casinomobile.isacmyr";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "isacmyr";
    public static final int VERSION_CODE = 680;
    public static final String VERSION_NAME = "2.8.20";
    /** If 'true' root check will be disabled. */
    public static final boolean FORCE_DISABLE_ROOT_CHECK = false;
    public static final boolean EMULATOR_CHECK = false;
    public static final boolean ROOT_CHECK = false;
    public static final long SPLASH_MIN_DURATION = 2500L;
    public static final String BASE_URL = "https://backend.example/api/";
}
