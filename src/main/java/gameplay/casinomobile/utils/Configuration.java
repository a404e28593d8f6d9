/*
 * Holds the app's global settings as mutable static fields and answers questions about tables from
 * one catalogue, TABLES. The static initializer indexes each Table under every one of its ids
 * (BY_ID) and under its group (BY_GROUP), then builds the lobby tabs in TABLE_TAB_LIST. Lookups by
 * table id (game name, flags, studio, display number) go through BY_ID and fall back to a default
 * for unknown ids. Whether a table is active combines the statuses recorded in TABLE_STATUS with
 * the user's tableInfos, and updateVietnameseTableTabList rebuilds the tabs and drops V-flagged
 * tables that are not active. The resource, pixel and label helpers read appContext, so it must be
 * set before they run, and initCurrency sets the decimals that formatDecimal uses.
 */
package gameplay.casinomobile.utils;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.util.TypedValue;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.SubTrend;
import gameplay.casinomobile.controls.trends.algorithm.TrendsCalculator;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.TableInfo;

import java.io.File;
import java.security.Key;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Currency;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.crypto.spec.SecretKeySpec;

/**
 * App-wide settings and the table catalogue: which game each table id runs, how table ids group
 * into physical tables and lobby tabs, studio assets, formatters and URLs.
 */
public class Configuration {

    /**
     * Must be assigned before any call that reads resources or strings (resource, toPixels,
     * toDensity, the no-argument landscapeOrientation, subTrend), because those use it without a
     * null check; only replaceURLParameter falls back when it is null.
     */
    public static Context appContext;

    /** The member site (HTTP API, web pages) and the game server; both come from a setting pointing at this machine. */
    public static String MEMBERSITE_DOMAIN = trimSlash(System.getProperty("casino.site.url", "http://127.0.0.1:8089/"));
    public static String GAME_SERVER_URL = System.getProperty("casino.game.url", "ws://127.0.0.1:8090/");

    public static String OPERATOR = "";
    public static String LOBBY_BANNER = "";
    /**
     * Static fields initialise in textual order, so this and every other URL built from
     * MEMBERSITE_DOMAIN copies its value once at class load; assigning MEMBERSITE_DOMAIN later
     * does not change them.
     */
    public static String URL_DEALER_IMAGE = MEMBERSITE_DOMAIN + "/static/dealers/";
    public static String PRINCIPAL_PARTNER_URL = MEMBERSITE_DOMAIN + "/partners/principal";
    public static String REGIONAL_SPONSOR_URL = MEMBERSITE_DOMAIN + "/partners/regional";
    public static String TIME_ZONE = "GMT+8";

    public static String PREF_SWIPE_TUTORIAL = "PREF_SWIPE_TUTORIAL";
    public static String PREF_LONG_PRESS_LOCK = "PREF_LONG_PRESS_LOCK";
    public static String PREF_LONG_DEVICE = "PREF_LONG_DEVICE";

    public static String STATIC_DOWNLOAD_ROOT = MEMBERSITE_DOMAIN + "/static/virtual/";
    public static String VIRTUAL_ZIP_EXTENSION = ".zip";
    public static String VIRTUAL_FOLDER = "/virtual/";
    public static String VIRTUAL_ZIP = "virtual_baccarat";
    public static String VIRTUAL_DRAGON_TIGER_FOLDER = "/virtual_dragon_tiger/";
    public static String VIRTUAL_DRAGON_TIGER_ZIP = "virtual_dragon_tiger";
    public static String VIRTUAL_LUCKY_BACCARAT_FOLDER = "/virtual_lucky_baccarat/";
    public static String VIRTUAL_LUCKY_BACCARAT_ZIP = "virtual_lucky_baccarat";
    /**
     * isVirtualAssetsAvailable joins a folder with its zip name, e.g. VIRTUAL_ROULETTE_FOLDER +
     * VIRTUAL_ROULETTE_ZIP gives "/virtual_roulette/virtual_roulette" under the files directory.
     */
    public static String VIRTUAL_ROULETTE_FOLDER = "/virtual_roulette/";
    public static String VIRTUAL_ROULETTE_ZIP = "virtual_roulette";
    public static String VIRTUAL_SICBO_FOLDER = "/virtual_sicbo/";
    public static String VIRTUAL_SICBO_ZIP = "virtual_sicbo";
    public static String VIRTUAL_LONG_UI_FOLDER = "/virtual_long_ui/";
    public static String VIRTUAL_LONG_UI_ZIP = "virtual_long_ui_lisa";
    public static String VIRTUAL_LONG_UI_KIARA_FOLDER = "/virtual_long_ui_kiara/";
    public static String VIRTUAL_LONG_UI_KIARA_ZIP = "virtual_long_ui_kiara";
    public static String VIRTUAL_DEALER_KIARA = "Kiara";
    public static String VIRTUAL_DEALER_LISA = "Lisa";
    /**
     * Dealer names are matched with contains, which is case-sensitive, so both spellings are
     * listed; a form such as "KIARA" matches neither.
     */
    public static Collection<String> VIRTUAL_DEALER_NAMES_KIARA = Arrays.asList(VIRTUAL_DEALER_KIARA, "kiara");
    public static Collection<String> VIRTUAL_DEALER_NAMES_LISA = Arrays.asList(VIRTUAL_DEALER_LISA, "lisa");

    private static final String VIDEO_ROOT = MEMBERSITE_DOMAIN + "/live/";
    /**
     * The {ROUNDID} placeholder is left for the caller to fill; replaceURLParameter fills only
     * {TOKEN}, {CURRENCY} and {LANG}.
     */
    public static String STUDIO_1_REPLAY_VIDEO = VIDEO_ROOT + "replay/studio1/{ROUNDID}.mp4";
    public static String STUDIO_3_REPLAY_VIDEO = VIDEO_ROOT + "replay/studio3/{ROUNDID}.mp4";
    public static String STUDIO_5_REPLAY_VIDEO = VIDEO_ROOT + "replay/studio5/{ROUNDID}.mp4";
    public static String TABLE_1_VIDEO = VIDEO_ROOT + "table1";
    public static String TABLE_2_VIDEO = VIDEO_ROOT + "table2";
    public static String TABLE_3_VIDEO = VIDEO_ROOT + "table3";
    public static String TABLE_4_VIDEO = VIDEO_ROOT + "table4";
    public static String TABLE_5_VIDEO = VIDEO_ROOT + "table5";
    public static String TABLE_6_VIDEO = VIDEO_ROOT + "table6";
    public static String TABLE_7_VIDEO = VIDEO_ROOT + "table7";
    public static String TABLE_10_VIDEO = VIDEO_ROOT + "table10";
    public static String TABLE_13_VIDEO = VIDEO_ROOT + "table13";
    public static String TABLE_14_VIDEO = VIDEO_ROOT + "table14";
    public static String TABLE_15_VIDEO = VIDEO_ROOT + "table15";
    public static String TABLE_16_VIDEO = VIDEO_ROOT + "table16";
    public static String TABLE_25_VIDEO = VIDEO_ROOT + "table25";
    public static String TABLE_32_VIDEO = VIDEO_ROOT + "table32";
    public static String TABLE_51_VIDEO = VIDEO_ROOT + "table51";
    public static String TABLE_52_VIDEO = VIDEO_ROOT + "table52";
    public static String TABLE_53_VIDEO = VIDEO_ROOT + "table53";
    public static String TABLE_54_VIDEO = VIDEO_ROOT + "table54";
    public static String TABLE_56_VIDEO = VIDEO_ROOT + "table56";
    public static String TABLE_59_VIDEO = VIDEO_ROOT + "table59";
    public static String TABLE_61_VIDEO = VIDEO_ROOT + "table61";
    public static String TABLE_63_VIDEO = VIDEO_ROOT + "table63";
    public static String TABLE_64_VIDEO = VIDEO_ROOT + "table64";
    public static String TABLE_65_VIDEO = VIDEO_ROOT + "table65";
    public static String TABLE_67_VIDEO = VIDEO_ROOT + "table67";
    public static String TABLE_68_VIDEO = VIDEO_ROOT + "table68";
    public static String TABLE_70_VIDEO = VIDEO_ROOT + "table70";
    public static String TABLE_93_VIDEO = VIDEO_ROOT + "table93";
    public static String TABLE_301_VIDEO = VIDEO_ROOT + "table301";
    public static String TABLE_302_VIDEO = VIDEO_ROOT + "table302";
    public static String TABLE_304_VIDEO = VIDEO_ROOT + "table304";
    public static String TABLE_305_VIDEO = VIDEO_ROOT + "table305";
    public static String TABLE_306_VIDEO = VIDEO_ROOT + "table306";
    public static String TABLE_308_VIDEO = VIDEO_ROOT + "table308";
    public static String TABLE_310_VIDEO = VIDEO_ROOT + "table310";
    public static String TABLE_311_VIDEO = VIDEO_ROOT + "table311";
    public static String TABLE_313_VIDEO = VIDEO_ROOT + "table313";
    public static String TABLE_316_VIDEO = VIDEO_ROOT + "table316";
    public static String TABLE_317_VIDEO = VIDEO_ROOT + "table317";
    public static String TABLE_318_VIDEO = VIDEO_ROOT + "table318";
    public static String TABLE_323_VIDEO = VIDEO_ROOT + "table323";
    public static String TABLE_351_VIDEO = VIDEO_ROOT + "table351";
    public static String TABLE_352_VIDEO = VIDEO_ROOT + "table352";
    public static String TABLE_353_VIDEO = VIDEO_ROOT + "table353";
    public static String TABLE_363_VIDEO = VIDEO_ROOT + "table363";
    public static String TABLE_364_VIDEO = VIDEO_ROOT + "table364";
    public static String TABLE_365_VIDEO = VIDEO_ROOT + "table365";

    /**
     * Starts at two decimals, and initCurrency resets its fraction digits to the player's
     * currency. For example, 1234.5 gives "1,234.50" by default and "1,234" for a zero-decimal
     * currency, because DecimalFormat rounds half-even.
     */
    public static NumberFormat currencyFormatter = new DecimalFormat("#,##0.00");
    /**
     * Untouched by initCurrency, so it always gives whole numbers with grouping: 1234.5 gives
     * "1,234" and 1235.5 gives "1,236" under half-even rounding.
     */
    public static NumberFormat currencyFormatterNonDecimals = new DecimalFormat("#,##0");
    public static DisplayMetrics displayMetrics = new DisplayMetrics();
    public static Timer onLongTimeNoBetTimer;
    public static boolean bj_dealing_old_cards = false;
    /**
     * -1 is the "none" value that isGoodRoadShowing tests for.
     */
    public static int id_good_road_game_showing = -1;
    /**
     * The studio whose theme suffix getStudioAssetPrefix and the two-argument getStudioAsset use;
     * any value other than 2, 3, 5 or 9 gives the plain resources.
     */
    public static int selectStudio = 1;
    public static Integer lobby_pending_tab_select = -1;

    /** Lobby tabs in strip order (tab 6, the last, is the live-host tab). */
    public static List<Integer> TABLE_ICON_LIST = Arrays.asList(R.id.btn_popular, R.id.btn_baccarat,
            R.id.btn_hybridbaccarat, R.id.btn_sicbo, R.id.btn_other, R.id.btn_multitable, R.id.btn_livehost);
    /**
     * Maps each tab button id to a list of group ids. resetTabs puts brand-new lists in, so a list
     * fetched before a reset is no longer the one in the map.
     */
    public static Hashtable<Integer, ArrayList<Integer>> TABLE_TAB_LIST = new Hashtable<>();

    /**
     * Empty until initCurrency sets it; while it is empty, formatDecimal adds no symbol.
     */
    private static String currencyCode = "";

    /** One physical table: the ids it is played under, its game, variant, studio and flags. */
    private static class Table {
        /**
         * In every catalogue entry this equals the first of ids, which is how getPlayerTableId
         * maps any of a table's ids back to one number.
         */
        final int group;
        final int[] ids;
        final String name;
        final String type;
        final int studio;
        /**
         * One character per flag, tested with indexOf, so the order of characters in the string
         * does not matter.
         */
        final String flags;

        /**
         * ids comes last as varargs, so an entry can list one, two or three ids.
         */
        Table(int group, String name, String type, int studio, String flags, int... ids) {
            this.group = group;
            this.name = name;
            this.type = type;
            this.studio = studio;
            this.flags = flags;
            this.ids = ids;
        }
    }

    /**
     * A table's group is its first id; the lobby lists groups 1 to 4 and the virtual ones. Studio 9
     * holds the virtual tables.
     * Flags: C commission, 9 super 98, S squeeze, T turbo, L lucky, V Vietnamese speaking, N new game.
     */
    private static final Table[] TABLES = {
            new Table(1, "baccarat", "", 1, "C", 1, 31),
            new Table(2, "sicbo", "", 1, "", 2, 32, 18),
            new Table(3, "roulette", "", 1, "", 3, 33),
            new Table(4, "dragontiger", "", 1, "", 4),
            new Table(5, "baccarat", "squeeze_baccarat", 1, "CS", 5, 35, 45),
            new Table(6, "baccarat", "", 1, "9", 6, 36),
            new Table(10, "fantan", "", 1, "", 10),
            new Table(13, "super_fantan", "", 1, "", 13, 113),
            new Table(14, "sevenup", "", 1, "", 14),
            new Table(16, "super_sicbo", "", 1, "", 16, 46),
            new Table(17, "super_threepicture", "", 1, "", 17),
            new Table(25, "blackjack", "", 1, "", 25),
            new Table(223, "threepicture", "", 1, "", 223),
            new Table(51, "baccarat", "", 5, "C", 51, 81),
            new Table(52, "baccarat", "cinematic", 5, "C", 52, 82),
            new Table(53, "lucky_baccarat", "", 5, "L", 53, 503),
            new Table(54, "dragontiger", "", 5, "", 54),
            new Table(56, "fabulous4", "", 5, "", 56, 86),
            new Table(59, "colordice", "", 5, "", 59),
            new Table(61, "baccarat", "", 5, "CT", 61, 91),
            new Table(63, "roulette", "", 5, "", 63, 93, 613),
            new Table(64, "super_roulette", "", 5, "", 64, 94),
            new Table(65, "bull_fight", "", 5, "", 65),
            new Table(67, "fish_prawn_crab", "", 5, "V", 67),
            new Table(68, "xoc_dia", "", 5, "V", 68, 72),
            new Table(70, "three_card_pocker", "", 5, "N", 70),
            new Table(301, "baccarat", "", 3, "C", 301, 331),
            new Table(302, "baccarat", "squeeze_baccarat", 3, "CS", 302, 332),
            new Table(304, "thai_hilo", "", 3, "", 304),
            new Table(305, "super_hilo", "", 3, "", 305, 335, 345),
            new Table(306, "roulette", "", 3, "", 306, 336),
            new Table(308, "baccarat", "", 3, "9", 308, 312),
            new Table(310, "dragontiger", "", 3, "", 310),
            new Table(311, "sicbo", "", 3, "", 311, 341),
            new Table(313, "baccarat", "", 3, "CT", 313, 343),
            new Table(316, "super_sicbo", "", 3, "", 316, 346),
            new Table(317, "super_roulette", "", 3, "", 317),
            new Table(318, "colordice", "", 3, "", 318),
            new Table(323, "fabulous4", "", 3, "", 323),
            new Table(351, "baccarat", "", 2, "C", 351, 381),
            new Table(352, "baccarat", "", 2, "CV", 352, 382),
            new Table(353, "dragontiger", "", 2, "V", 353),
            new Table(363, "baccarat", "", 2, "C", 363, 393),
            new Table(364, "lucky_baccarat", "", 2, "L", 364, 394),
            new Table(365, "sicbo", "", 2, "", 365),
            new Table(1001, "baccarat", "virtual_squeeze", 9, "CS", 1001, 1031),
            new Table(1004, "dragontiger", "virtual", 9, "", 1004),
            new Table(1005, "sicbo", "virtual", 9, "", 1005),
            new Table(1006, "roulette", "virtual", 9, "", 1006),
            new Table(1014, "baccarat", "virtual_squeeze", 9, "CS", 1014),
            new Table(1018, "lucky_baccarat", "virtual", 9, "L", 1018),
            new Table(1028, "super_roulette", "virtual", 9, "", 1028),
            new Table(1045, "super_sicbo", "virtual", 9, "", 1045),
            new Table(1061, "baccarat", "virtual", 9, "C", 1061, 1091),
            new Table(1062, "thai_hilo", "virtual", 9, "", 1062),
    };

    /**
     * Every id of every table maps to its Table; if the same id appeared in two entries, only the
     * later one would stay, since put replaces.
     */
    private static final SparseArray<Table> BY_ID = new SparseArray<>();
    /**
     * Keyed by group only, so getPlayerTableIds finds a table by its first id and not by any other
     * id.
     */
    private static final SparseArray<Table> BY_GROUP = new SparseArray<>();
    /** Last displayStatus the lobby reported per table; tables missing from the last lobby list are inactive. */
    private static final Map<Integer, Integer> TABLE_STATUS = new HashMap<>();

    static {
        // This block sees TABLES, the two indexes and TABLE_TAB_LIST already built only because it
        // comes after their declarations; moved above them, it would find them null.
        for (Table t : TABLES) {
            BY_GROUP.put(t.group, t);
            for (int id : t.ids) BY_ID.put(id, t);
        }
        resetTabs();
    }

    /**
     * Removes at most one slash: "x//" becomes "x/".
     */
    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * Null for an id that is not in the catalogue; each public lookup turns that into a default,
     * such as an empty name, studio 1, no flags, or the id itself as the group.
     */
    private static Table table(int tableId) {
        return BY_ID.get(tableId);
    }

    /**
     * For example, flag(45, 'S') is true: id 45 belongs to table 5, whose flags are "CS". An
     * unknown id gives false for every flag.
     */
    private static boolean flag(int tableId, char f) {
        Table t = table(tableId);
        return t != null && t.flags.indexOf(f) >= 0;
    }

    /**
     * Fills the lobby tabs with group ids by game; the popular tab holds the headline tables of
     * studio 1 (groups below 10) and the multi-table tab the games the multi-table screen plays.
     */
    private static void resetTabs() {
        // The lists fill in TABLES order. Table 5 (squeeze baccarat, studio 1) lands in multi,
        // baccarat, livehost and popular. Virtual table 1001 skips multi and, being studio 9, the
        // first branch, so it goes to hybrid. Roulette table 3 goes to other and popular.
        ArrayList<Integer> popular = new ArrayList<>(), baccarat = new ArrayList<>(), hybrid = new ArrayList<>(),
                sicbo = new ArrayList<>(), other = new ArrayList<>(), multi = new ArrayList<>(), livehost = new ArrayList<>();
        for (Table t : TABLES) {
            // Exact names only, so multi takes non-virtual baccarat of any variant, sicbo and
            // dragontiger, and leaves out super_sicbo and lucky_baccarat.
            if (t.studio != 9 && (t.name.equals("baccarat") || t.name.equals("sicbo") || t.name.equals("dragontiger"))) {
                multi.add(t.group);
            }
            if (t.name.equals("baccarat") && t.studio != 9) {
                baccarat.add(t.group);
                livehost.add(t.group);
            } else if (t.name.equals("baccarat") || t.name.equals("lucky_baccarat") || t.name.equals("fabulous4")) {
                hybrid.add(t.group);
            } else if (t.name.contains("sicbo") || t.name.equals("colordice") || t.name.equals("fish_prawn_crab")
                    || t.name.equals("thai_hilo") || t.name.equals("super_hilo")) {
                // Reached by sicbo and super_sicbo through contains, and also by colordice,
                // fish_prawn_crab and both hi-lo games.
                sicbo.add(t.group);
            } else {
                other.add(t.group);
            }
            if (t.group < 10) popular.add(t.group);
        }
        // Replaces all seven tabs with the lists just built, so pruning done by
        // updateVietnameseTableTabList lasts only until the next reset.
        TABLE_TAB_LIST.put(R.id.btn_popular, popular);
        TABLE_TAB_LIST.put(R.id.btn_baccarat, baccarat);
        TABLE_TAB_LIST.put(R.id.btn_hybridbaccarat, hybrid);
        TABLE_TAB_LIST.put(R.id.btn_sicbo, sicbo);
        TABLE_TAB_LIST.put(R.id.btn_other, other);
        TABLE_TAB_LIST.put(R.id.btn_multitable, multi);
        TABLE_TAB_LIST.put(R.id.btn_livehost, livehost);
    }

    public static Key Key() {
        return new SecretKeySpec("REPLACE_WITH_KEY".getBytes(), "AES");
    }

    public static boolean landscapeOrientation() {
        return landscapeOrientation(appContext);
    }

    public static boolean landscapeOrientation(Context context) {
        return context.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    /** Screens taller than 18:9 in portrait terms. */
    public static boolean isLongHeightScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Uses the longer and the shorter side, so rotation does not matter: 1080×2160 gives 2.0
        // and counts, while 1080×1920 gives about 1.78 and does not.
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        // A zero short side, as in metrics not yet filled, returns false instead of dividing by
        // zero.
        return shortSide > 0 && (float) longSide / shortSide >= 2f;
    }

    public static int toPixels(int dp) {
        // applyDimension multiplies dp by the density and the cast truncates: 10 dp at density
        // 2.625 is 26.25, giving 26.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, appContext.getResources().getDisplayMetrics());
    }

    public static int toDensity(int px) {
        // The inverse of toPixels, also truncated: 100 px at density 2.625 is about 38.1, giving
        // 38.
        return (int) (px / appContext.getResources().getDisplayMetrics().density);
    }

    public static String gameName(int tableId) {
        Table t = table(tableId);
        return t != null ? t.name : "";
    }

    public static String gameType(int tableId) {
        Table t = table(tableId);
        // Empty for the ordinary variant; id 35 gives "squeeze_baccarat" and 1031 gives
        // "virtual_squeeze".
        return t != null ? t.type : "";
    }

    /** String resource "game_title_<game>", or 0 when there is none. */
    public static int gameTitle(int tableId) {
        // The name is per game, not per table, so ids 1, 31 and 1061 all look up
        // "game_title_baccarat".
        return resource("game_title_" + gameName(tableId), "string");
    }

    /** Drawable "game_icon_<game>" (the plain "game_icon" for a game without its own), or 0 for an unknown table. */
    public static int gameIcon(int tableId) {
        // Checked first, so an unknown id gets 0 rather than the generic icon.
        if (table(tableId) == null) return 0;
        int id = resource("game_icon_" + gameName(tableId), "drawable");
        return id != 0 ? id : resource("game_icon", "drawable");
    }

    private static int resource(String name, String defType) {
        // getIdentifier returns 0 when no resource of that name and type exists; every helper here
        // treats 0 as missing.
        return appContext.getResources().getIdentifier(name, defType, appContext.getPackageName());
    }

    /** The table number shown to players: virtual tables as "V" + number, others as the number. */
    public static String gameDisplayID(int tableId) {
        Table t = table(tableId);
        // Only studio 9 tables get the prefix: 1031 shows as "V31" and 1001 as "V1", while 63 or
        // an unknown id shows as the plain number.
        if (t != null && t.studio == 9) return "V" + (tableId - 1000);
        return String.valueOf(tableId);
    }

    public static int getPlayerTableId(int tableId) {
        Table t = table(tableId);
        // 613 and 93 both give 63; an unknown id is returned unchanged, so it counts as its own
        // table.
        return t != null ? t.group : tableId;
    }

    public static ArrayList<Integer> getPlayerTableIds(int groupId) {
        ArrayList<Integer> ids = new ArrayList<>();
        // Expects a group id: 63 gives [63, 93, 613], but 93 gives an empty list because BY_GROUP
        // has no entry under it.
        Table t = BY_GROUP.get(groupId);
        if (t != null) for (int id : t.ids) ids.add(id);
        return ids;
    }

    public static boolean isSameTable(int tableId1, int tableId2) {
        // 5 and 45 are the same table (group 5); two unknown ids match only when they are equal.
        return getPlayerTableId(tableId1) == getPlayerTableId(tableId2);
    }

    /** Active = sent by the server in the last lobby list with a non-negative status. */
    public static boolean isTableActive(int tableId, User user) {
        if (user == null || user.tableInfos == null) return false;
        Integer status = TABLE_STATUS.get(tableId);
        // Only a recorded negative status rules a table out; an id with no recorded status still
        // counts if the list contains it.
        if (status != null && status < 0) return false;
        for (TableInfo ti : user.tableInfos) {
            // Matches the exact id, not the group: an entry for 31 does not make 1 active.
            if (ti.id == tableId) return true;
        }
        return false;
    }

    public static void updateTableStatus(int tableId, int displayStatus) {
        // A negative displayStatus makes isTableActive false for this id until a later update
        // replaces it or updateStatusOther drops it.
        TABLE_STATUS.put(tableId, displayStatus);
    }

    /** Forgets the status of every table that is not in the latest lobby list. */
    public static void updateStatusOther(ArrayList<Integer> tableIds) {
        // Drops every recorded id that is not in tableIds, and listed ids keep their old status:
        // {1: 0, 2: -1} with the list [1] leaves {1: 0}.
        TABLE_STATUS.keySet().retainAll(tableIds);
    }

    /** Vietnamese-speaking tables stay in the tabs only while one of their ids is active for the player. */
    public static void updateVietnameseTableTabList(User user) {
        // Resetting first lets a V table removed on an earlier call come back once one of its ids
        // is active again.
        resetTabs();
        for (Table t : TABLES) {
            if (t.flags.indexOf('V') < 0) continue;
            boolean active = false;
            // A table stays if any of its ids is active; xoc_dia (ids 68 and 72) stays when only
            // 72 is listed.
            for (int id : t.ids) active |= isTableActive(id, user);
            if (!active) {
                // remove(Object) with a boxed Integer removes the group value, whereas remove(int)
                // would remove by position. Table 352 (flags "CV") is taken out of baccarat, multi
                // and livehost alike.
                for (ArrayList<Integer> tab : TABLE_TAB_LIST.values()) tab.remove(Integer.valueOf(t.group));
            }
        }
    }

    public static int tableStudio(int tableId) {
        Table t = table(tableId);
        // Unknown ids count as studio 1.
        return t != null ? t.studio : 1;
    }

    /** Resource-name suffix of the selected studio's theme. */
    public static String getStudioAssetPrefix() {
        return studioSuffix(selectStudio);
    }

    private static String studioSuffix(int studio) {
        // Studio 1 and any unlisted studio map to the empty suffix, so the plain resource names
        // are used.
        switch (studio) {
            case 2:
                return "_theme2";
            case 3:
                return "_theme3";
            case 5:
                return "_theme5";
            case 9:
                return "_theme_virtual";
            default:
                return "";
        }
    }

    public static int getStudioAsset(String defType, String name) {
        return getStudioAsset(defType, name, selectStudio);
    }

    /** The studio's themed variant "<name><suffix>" if it exists, otherwise the plain resource. */
    public static int getStudioAsset(String defType, String name, int studio) {
        // ("drawable", "bg", 3) tries "bg_theme3" first and then "bg"; the result is 0 when
        // neither exists.
        int id = resource(name + studioSuffix(studio), defType);
        return id != 0 ? id : resource(name, defType);
    }

    public static boolean isCommissionBaccarat(int tableId) {
        // True for every id of a table whose flags contain C, such as 1, 31, 5, 35 and 45.
        return flag(tableId, 'C');
    }

    public static boolean super98Table(int tableId) {
        // '9' is a flag character here, not a number; it marks tables 6 and 308 along with their
        // other ids.
        return flag(tableId, '9');
    }

    public static boolean squeezeTable(int tableId) {
        // Tables 5 and 302 and the virtual 1001 and 1014, each with all of their ids.
        return flag(tableId, 'S');
    }

    public static boolean turboTable(int tableId) {
        // Tables 61 and 313 with their other ids.
        return flag(tableId, 'T');
    }

    public static boolean luckybaccaratTable(int tableId) {
        // Tables 53, 364 and the virtual 1018.
        return flag(tableId, 'L');
    }

    public static boolean vietnameseSpeakTable(int tableId) {
        // Tables 67, 68, 352 and 353; these are the ones updateVietnameseTableTabList can hide.
        return flag(tableId, 'V');
    }

    public static boolean isNewGameTable(int tableId) {
        // Only table 70.
        return flag(tableId, 'N');
    }

    public static boolean isEnableOppositeBetting() {
        return false;
    }

    public static boolean isGoodRoadShowing() {
        return id_good_road_game_showing != -1;
    }

    public static boolean newTheme() {
        return true;
    }

    /** Live-host tables are shown in portrait; all others follow the sensor. */
    public static int getTableOrientation(int tableId, boolean liveHostTable) {
        return liveHostTable ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
    }

    /** String resource "error_<code>", or -1 when the code has no message. */
    public static Integer error(int code) {
        // Math.abs makes -105 and 105 share "error_105"; -1, not 0, stands for no message.
        int id = resource("error_" + Math.abs(code), "string");
        return id != 0 ? id : -1;
    }

    public static String formatDecimal(double value, boolean useSymbol) {
        String s = currencyFormatter.format(value);
        // Joins symbol and amount with a space: the code "USD" and 1234.5 give "USD 1,234.50", and
        // with no code or useSymbol false the result is just "1,234.50".
        return useSymbol && !currencyCode.isEmpty() ? currencyCode + " " + s : s;
    }

    public static File assetFolder(Context context) {
        return context.getFilesDir();
    }

    /** The unzipped asset set the game at tableId would download (see VideoPlayerLocal) is on disk. */
    public static boolean isVirtualAssetsAvailable(Context context, int tableId, String dealerName) {
        // The name tests come first, so a lucky_baccarat table uses the lucky set; only tables
        // matching none of them reach GameModeUtils.longUIBaccaratTable.
        String name = gameName(tableId);
        String path;
        if (name.equals("lucky_baccarat")) {
            path = VIRTUAL_LUCKY_BACCARAT_FOLDER + VIRTUAL_LUCKY_BACCARAT_ZIP;
        } else if (name.equals("dragontiger")) {
            path = VIRTUAL_DRAGON_TIGER_FOLDER + VIRTUAL_DRAGON_TIGER_ZIP;
        } else if (name.equals("sicbo") || name.equals("super_sicbo") || name.equals("thai_hilo")) {
            path = VIRTUAL_SICBO_FOLDER + VIRTUAL_SICBO_ZIP;
        } else if (name.equals("roulette") || name.equals("super_roulette")) {
            path = VIRTUAL_ROULETTE_FOLDER + VIRTUAL_ROULETTE_ZIP;
        } else if (GameModeUtils.longUIBaccaratTable(tableId)) {
            // A null or unlisted dealer name picks the Lisa set.
            path = dealerName != null && VIRTUAL_DEALER_NAMES_KIARA.contains(dealerName)
                    ? VIRTUAL_LONG_UI_KIARA_FOLDER + VIRTUAL_LONG_UI_KIARA_ZIP
                    : VIRTUAL_LONG_UI_FOLDER + VIRTUAL_LONG_UI_ZIP;
        } else {
            path = VIRTUAL_FOLDER + VIRTUAL_ZIP;
        }
        // Only an existing directory counts: a sicbo table needs
        // "<files>/virtual_sicbo/virtual_sicbo" to be a directory, and a plain file there reads as
        // missing.
        return new File(assetFolder(context).getPath() + path).isDirectory();
    }

    /**
     * The sub-trend tabs of the games whose results colour by more than one rule, the game's
     * default (TrendsPanel) first and active: sic bo big/small or even/odd, roulette red/black or
     * even/odd.
     */
    public static SubTrend[] getSubTrend(int gameId) {
        // Keyed by game id, not table id. Every call builds new SubTrend objects, so a caller can
        // change isActive freely, and other games get an empty array.
        switch (gameId) {
            case 3:
                return new SubTrend[]{subTrend(TrendsCalculator.TREND_SUB_BIG_SMALL, R.string.big, R.string.small, true),
                        subTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, R.string.even, R.string.odd, false)};
            case 4:
            case 24:
                return new SubTrend[]{subTrend(TrendsCalculator.TREND_SUB_RED_BLACK, R.string.red, R.string.black, true),
                        subTrend(TrendsCalculator.TREND_SUB_ODD_EVEN, R.string.even, R.string.odd, false)};
            default:
                return new SubTrend[0];
        }
    }

    private static SubTrend subTrend(int type, int red, int blue, boolean active) {
        // The labels are read from string resources through appContext at call time, so they
        // follow the current language.
        SubTrend subTrend = new SubTrend();
        subTrend.trendType = type;
        subTrend.trendRed = appContext.getString(red);
        subTrend.trendBlue = appContext.getString(blue);
        subTrend.isActive = active;
        return subTrend;
    }

    /**
     * Result kinds counted under the trend board: banker (red), player (blue) and tie (green) of
     * the banker/player games, as indices of their results' is(int). Seven Up (game 5) counts in
     * pairs. Thai hi-lo (game 20) counts hi, lo and 11, then six slots that its panel fills with
     * the dice faces (its result's is() of 1..6 is false). Other games show no counters.
     */
    public static int[] getTrendIndeces(int gameId) {
        // A new array each call. A banker/player game gets {0, 1, 2}: the red counter from is(0),
        // blue from is(1) and green from is(2).
        switch (gameId) {
            case 1:
            case 2:
            case 12:
            case 21:
            case 101:
            case 201:
            case 301:
            case 401:
                return new int[]{0, 1, 2};
            case 5:
                return new int[]{0, 0, 1, 1, 2, 2};
            case 11:
                return new int[]{3, 0, 6};
            case 20:
                // Nine entries, matching the nine pearls that getPearlResources returns for game
                // 20.
                return new int[]{7, 8, 11, 1, 2, 3, 4, 5, 6};
            default:
                return new int[0];
        }
    }

    public static int[] getTrendRoundRestriction(int gameId) {
        // Empty for every game id.
        return new int[0];
    }

    /** Red, blue and green pearls ("trend_pearl_<colour>" drawables), one per counter; thai hi-lo's dice counters show the dice. */
    public static int[] getPearlResources(int gameId) {
        int[] pearls = {resource("trend_pearl_red", "drawable"), resource("trend_pearl_blue", "drawable"),
                resource("trend_pearl_green", "drawable"), 0, 0, 0, 0, 0, 0};
        // face + 2 puts dice 1 to 6 into slots 3 to 8, after the three colours; a missing drawable
        // leaves 0.
        for (int face = 1; face <= 6; face++) pearls[face + 2] = resource("sicbo_dice" + face, "drawable");
        // Game 20 gets all nine, lining up with its nine counters; any other game gets only the
        // three colours.
        return gameId == 20 ? pearls : Arrays.copyOf(pearls, 3);
    }

    /** Formats amounts with the decimals of the player's currency. */
    public static void initCurrency(User user) {
        // A null user or currency keeps the previous code and decimals.
        if (user == null || user.currency == null) return;
        currencyCode = user.currency;
        int digits = 2;
        try {
            // Upper-cased so that "jpy" matches ISO JPY and gives 0 decimals, while "usd" gives 2;
            // getDefaultFractionDigits returns -1 for currencies without defined decimals, which
            // max clamps to 0.
            digits = Math.max(0, Currency.getInstance(user.currency.toUpperCase()).getDefaultFractionDigits());
        } catch (IllegalArgumentException e) {
            // Not an ISO code: keep two decimals.
        }
        // Setting both minimum and maximum fixes the count, so 5 shows as "5.00" with two digits
        // and as "5" with zero.
        currencyFormatter.setMinimumFractionDigits(digits);
        currencyFormatter.setMaximumFractionDigits(digits);
    }

    public static String getSlotsUrl(User user) {
        // Gives MEMBERSITE_DOMAIN + "/slots?token=…&lang=…" with the user's token and the app
        // language; a null user leaves the token empty.
        return replaceURLParameter(MEMBERSITE_DOMAIN + "/slots?token={TOKEN}&lang={LANG}", user);
    }

    public static String getFishingUrl(User user) {
        return replaceURLParameter(MEMBERSITE_DOMAIN + "/fishing?token={TOKEN}&lang={LANG}", user);
    }

    public static String getThaiLotteryUrl(User user) {
        return replaceURLParameter(MEMBERSITE_DOMAIN + "/lottery/thai?token={TOKEN}&lang={LANG}", user);
    }

    public static String getDownloadsUrl(User user) {
        // Carries only the language, so it needs no token.
        return replaceURLParameter(MEMBERSITE_DOMAIN + "/downloads?lang={LANG}", user);
    }

    public static String getPokerUrl(User user) {
        return replaceURLParameter(MEMBERSITE_DOMAIN + "/poker?token={TOKEN}&lang={LANG}", user);
    }

    public static String getMilestonesUrl() {
        // Has no placeholders and needs no user.
        return MEMBERSITE_DOMAIN + "/milestones";
    }

    /** Fills the {TOKEN}, {CURRENCY} and {LANG} placeholders of a member-site URL. */
    public static String replaceURLParameter(String url, User user) {
        if (url == null) return null;
        // The language resource is read on each call; "en" is used only while appContext is unset.
        String lang = appContext != null ? appContext.getString(R.string.language) : "en";
        // String.replace fills every occurrence and skips placeholders the url lacks; a null user,
        // token or currency gives an empty value.
        return url.replace("{TOKEN}", user != null && user.token != null ? user.token : "")
                .replace("{CURRENCY}", user != null && user.currency != null ? user.currency : "")
                .replace("{LANG}", lang);
    }
}
