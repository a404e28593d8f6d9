/*
 * Static helpers for a casino client that score blackjack hands, build history rows from compact
 * card strings, read payout JSON, step through lobby tables and sort lists, plus small view,
 * animation and sound tasks. Blackjack scoring runs from calculateBlackJackResult into its
 * per-position overload, which builds a 1-based card table for countBlackJackPoint;
 * textResultBlackJack then compares each player text with the dealer text for key 50. History rows
 * come from getResultHistoryBlackJack, which parses "pos#cards$..." strings with
 * parseBackJackCards and parseCards and passes rows to a header through setCardPlayer and
 * setCardsDouble. The table-navigation methods read the shared Configuration tab lists and write
 * Configuration.lobby_pending_tab_select whenever they return a table. lastTimePlayedSwipeSound is
 * the only non-final field and throttles the swipe sound.
 */
package gameplay.casinomobile.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.custom.SuperSicBoPayout;
import gameplay.casinomobile.controls.custom.ThaiHiloPayout;
import gameplay.casinomobile.controls.history.HistoryDetailPage;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumber;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;
import gameplay.casinomobile.core.CasinoApplication;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.BetTypeLimit;
import gameplay.casinomobile.domains.messages.BundleResult;
import gameplay.casinomobile.domains.messages.TableInfo;
import gameplay.casinomobile.domains.messages.TableLimit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.codehaus.jackson.JsonNode;
import org.codehaus.jackson.node.ObjectNode;

/**
 * Has no instance state: every field and method is static, so callers use the class name directly.
 */
public class CommonUtils {
    /**
     * Minimum gap in milliseconds between swipe sounds; the check is a strict greater-than, so a
     * call exactly 500 ms after the last attempt stays silent.
     */
    private static final long SWIPE_SOUND_SPACE = 500;

    /**
     * Fixed integer coordinate pairs that getMatrixSpin reads by index; it holds 37 entries, so
     * valid indices run from 0 to 36, and each pair is scaled by width / 413 before use.
     */
    private static final ArrayList<Pair<Integer, Integer>> matrixSpin = new ArrayList<Pair<Integer, Integer>>(Arrays.asList(
            new Pair<>(97, 127),
            new Pair<>(228, 339),
            new Pair<>(219, 72),
            new Pair<>(77, 168),
            new Pair<>(173, 75),
            new Pair<>(305, 297),
            new Pair<>(301, 109),
            new Pair<>(80, 258),
            new Pair<>(338, 238),
            new Pair<>(141, 322),
            new Pair<>(320, 279),
            new Pair<>(340, 191),
            new Pair<>(70, 213),
            new Pair<>(328, 147),
            new Pair<>(182, 339),
            new Pair<>(130, 94),
            new Pair<>(271, 324),
            new Pair<>(262, 84),
            new Pair<>(106, 294),
            new Pair<>(150, 83),
            new Pair<>(206, 341),
            new Pair<>(194, 71),
            new Pair<>(121, 311),
            new Pair<>(330, 257),
            new Pair<>(289, 311),
            new Pair<>(241, 76),
            new Pair<>(85, 145),
            new Pair<>(315, 127),
            new Pair<>(74, 234),
            new Pair<>(91, 277),
            new Pair<>(341, 214),
            new Pair<>(161, 332),
            new Pair<>(112, 108),
            new Pair<>(249, 332),
            new Pair<>(283, 94),
            new Pair<>(72, 190),
            new Pair<>(335, 168)));
    /**
     * Epoch milliseconds of the last swipe-sound attempt; starting at 0 lets the first call play.
     * It is rewritten even when the sound is skipped, so a burst of calls spaced under 500 ms
     * apart keeps moving the window forward and plays only the first.
     */
    private static long lastTimePlayedSwipeSound = 0;

    /**
     * Returns result text for all eight player positions 10, 11, 20, 21, 30, 31, 40 and 41, each
     * judged against the dealer hand stored under key 50; a position with no cards scores "0" and
     * is compared as a number.
     */
    public static Hashtable<Integer, String> calculateBlackJackResult(Hashtable<Integer, ArrayList<FullCardView>> listCardKey) {
        Hashtable<Integer, String> retval = new Hashtable<>();

        boolean split0 = false;
        // The dealer is scored first, never as split, so a two-card ace and ten shows "BJ"; every
        // player result below is compared against this one string.
        String dealerPoint = calculateBlackJackResult(50, listCardKey, split0);
        // A main position counts as split only when it and its companion both have cards and their
        // first cards share the same isMine flag. Example: 10 holds [A, K] and 11 is empty, so
        // split is false, 10 scores "BJ", and against a dealer "18" the text is win.
        split0 = isSplit(10, 11, listCardKey);
        String pointSplit0 = calculateBlackJackResult(10, listCardKey, split0);
        retval.put(10, textResultBlackJack(dealerPoint, pointSplit0, split0));
        // Companion positions are always scored as split, so a two-card 21 there is shown as 21
        // and never as "BJ".
        pointSplit0 = calculateBlackJackResult(11, listCardKey, true);
        retval.put(11, textResultBlackJack(dealerPoint, pointSplit0, true));

        // Same main-then-companion steps for the second seat pair, 20 and 21.
        split0 = isSplit(20, 21, listCardKey);
        pointSplit0 = calculateBlackJackResult(20, listCardKey, split0);
        retval.put(20, textResultBlackJack(dealerPoint, pointSplit0, split0));
        pointSplit0 = calculateBlackJackResult(21, listCardKey, true);
        retval.put(21, textResultBlackJack(dealerPoint, pointSplit0, true));

        // Same steps for the third seat pair, 30 and 31.
        split0 = isSplit(30, 31, listCardKey);
        pointSplit0 = calculateBlackJackResult(30, listCardKey, split0);
        retval.put(30, textResultBlackJack(dealerPoint, pointSplit0, split0));
        pointSplit0 = calculateBlackJackResult(31, listCardKey, true);
        retval.put(31, textResultBlackJack(dealerPoint, pointSplit0, true));

        // Same steps for the fourth seat pair, 40 and 41.
        split0 = isSplit(40, 41, listCardKey);
        pointSplit0 = calculateBlackJackResult(40, listCardKey, split0);
        retval.put(40, textResultBlackJack(dealerPoint, pointSplit0, split0));
        pointSplit0 = calculateBlackJackResult(41, listCardKey, true);
        retval.put(41, textResultBlackJack(dealerPoint, pointSplit0, true));

        return retval;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, e.g. "dEALER" becomes "Dealer". A
     * null or empty input throws inside the try and is returned unchanged.
     */
    public static String capitalizeString(String string) {
        try {
            string = string.substring(0, 1).toUpperCase() + string.substring(1).toLowerCase();
        } catch (Exception e) {
        }
        return string;
    }

    /**
     * Deletes every subdirectory under path except the one named outsideDir; plain files directly
     * inside path stay. Any exception, such as listFiles returning null, is swallowed and the
     * remaining entries are not visited.
     */
    static void clearVirtualOldData(String path, String outsideDir) {
        try {
            File dir = new File(path);
            if (dir.exists() && dir.isDirectory()) {
                for (File file : dir.listFiles()) {
                    if (file.isDirectory() && !TextUtils.equals(file.getName(), outsideDir))
                        deleteRecursive(file);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * True when any bundle result has exactly the given type; a null array gives false, while a
     * null element would throw when its type is read.
     */
    private static boolean containBet(BundleResult[] bundleResults, String betType) {
        if (bundleResults != null) {
            for (BundleResult bundleResult : bundleResults) {
                if (TextUtils.equals(betType, bundleResult.type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Scores a hand whose cards sit at keys 1..n. Results: "0" for null or empty; one card gives
     * "1/11" for an ace or its value; an unsplit ace plus ten-value pair gives "BJ"; otherwise the
     * sum with aces as 1, plus "/sum+10" when soft; a non-dealer with exactly eight cards
     * totalling 21 or less gets the bj_eights text; over 21 gives the bust text, "-" and the
     * total.
     */
    public static String countBlackJackPoint(Hashtable<Integer, FullCardView> listCard, boolean split, boolean isDealer) {
        String retval = "0";
        if (listCard != null && listCard.size() != 0) {
            Set keyset = listCard.keySet();
            if (keyset.size() == 1) {
                // The single card must sit at key 1; every caller here builds its tables starting
                // from 1.
                String rank = listCard.get(1).getRank();
                if (TextUtils.equals(rank, "a"))
                    return "1/11";
                return String.valueOf(getBlackJackValue(rank));
            }

            if (keyset.size() == 2 && !split) {
                String rank = listCard.get(1).getRank();
                String rank2 = listCard.get(2).getRank();
                if ((getBlackJackValue(rank) == 1 && getBlackJackValue(rank2) == 10) ||
                        (getBlackJackValue(rank) == 10 && getBlackJackValue(rank2) == 1)
                        )
                    return "BJ";
            }
            // Aces are added as 1 first; only one soft alternative is offered, because a second
            // ace counted as 11 would pass 21.
            int point = 0;
            boolean hasA = false;
            // Keys are read as 1..size, so a gap in the numbering makes get return null and throw.
            for (int i = 1; i <= keyset.size(); i++) {
                String rank = listCard.get(i).getRank();
                point += getBlackJackValue(rank);
                if (TextUtils.equals(rank, "a")) {
                    hasA = true;
                }
            }
            retval = String.valueOf(point);
            // Examples: A, 5, 3 totals 9 and reads "9/19"; A, K, 5 totals 16 and stays "16"
            // because 16 + 10 would bust.
            if (point <= 11 && hasA) {
                retval += "/" + String.valueOf(point + 10);
            }
            // This check comes after the soft suffix is added, so eight cards such as "9/19" still
            // return only the bj_eights text.
            if (!isDealer && point <= 21 && listCard.size() == 8)
                return Configuration.appContext.getResources().getString(R.string.bj_eights);

            // Example: K, Q, 5 totals 25 and becomes the bust text followed by "-25";
            // getResultHistoryBlackJack later removes that prefix.
            if (point > 21)
                retval = Configuration.appContext.getResources().getString(R.string.bust) + "-" + point;
        }
        return retval;
    }

    /**
     * Same rules as countBlackJackPoint, applied to CardValue entries such as those from
     * parseArrayCards; a change to one scoring rule needs the same change in both methods.
     */
    public static String countBlackJackPointWithoutCards(Hashtable<Integer, CardValue> listCard, boolean split, boolean isDealer) {
        String retval = "0";
        if (listCard != null && listCard.size() != 0) {
            Set keyset = listCard.keySet();
            if (keyset.size() == 1) {
                String rank = listCard.get(1).getRank();
                if (TextUtils.equals(rank, "a"))
                    return "1/11";
                return String.valueOf(getBlackJackValue(rank));
            }

            if (keyset.size() == 2 && !split) {
                String rank = listCard.get(1).getRank();
                String rank2 = listCard.get(2).getRank();
                if ((getBlackJackValue(rank) == 1 && getBlackJackValue(rank2) == 10) ||
                        (getBlackJackValue(rank) == 10 && getBlackJackValue(rank2) == 1)
                        )
                    return "BJ";
            }
            int point = 0;
            boolean hasA = false;
            for (int i = 1; i <= keyset.size(); i++) {
                String rank = listCard.get(i).getRank();
                point += getBlackJackValue(rank);
                if (TextUtils.equals(rank, "a")) {
                    hasA = true;
                }
            }
            retval = String.valueOf(point);
            if (point <= 11 && hasA) {
                retval += "/" + String.valueOf(point + 10);
            }
            if (!isDealer && point <= 21 && listCard.size() == 8)
                return Configuration.appContext.getResources().getString(R.string.bj_eights);

            if (point > 21)
                retval = Configuration.appContext.getResources().getString(R.string.bust) + "-" + point;
        }
        return retval;
    }

    /**
     * Deletes depth-first, children before the parent, because File.delete removes only empty
     * directories; the boolean results of delete are ignored.
     */
    private static void deleteRecursive(File dir) {
        if (dir.isDirectory()) {
            for (File child : dir.listFiles()) {
                deleteRecursive(child);
            }
        }
        dir.delete();
    }

    /**
     * Flips a view edge-on and back: scaleX goes from 1 to 0, and only when that ends does the
     * 0-to-1 animator start, so a full flip lasts twice flipDuration milliseconds.
     */
    public static void flipSuperSicboPayout(final View v, final int flipDuration) {
        final ObjectAnimator scaleOut = ObjectAnimator.ofFloat(v, "scaleX", 1f, 0f);
        final ObjectAnimator scaleIn = ObjectAnimator.ofFloat(v, "scaleX", 0f, 1f);
        scaleOut.setInterpolator(new DecelerateInterpolator());
        scaleOut.setDuration(flipDuration);
        scaleIn.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleIn.setDuration(flipDuration);
        scaleOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                scaleIn.start();
            }
        });
        scaleOut.start();
    }

    /**
     * For the five listed game names the label comes from the limit's code; for other games it
     * comes from the type string. Any failure inside the try, such as an unknown resource id, is
     * swallowed and "" is returned.
     */
    public static String getBetName(Context context, GameInfo gameInfo, BetTypeLimit betTypeLimit, String type) {
        String gameName = Configuration.gameName(gameInfo.tableId);
        String result = "";
        try {
            if (gameName.equals("baccarat") || gameName.equals("sevenup") || gameName.equals("dragontiger") || gameName.equals("fabulous4") || gameName.equals("lucky_baccarat")) {
                result = context.getString(gameInfo.codeToName(betTypeLimit.code));
            } else {
                result = context.getString(gameInfo.typeToName(type));
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Returns the bitmap behind an ImageView's current drawable; getCurrent picks the active child
     * of container drawables. Other views, non-bitmap drawables and exceptions such as a missing
     * drawable all give null.
     */
    public static Bitmap getBitmapFromImageViewBet(View v) {
        try {
            if (v instanceof ImageView) {
                Drawable drawable = ((ImageView) v).getDrawable().getCurrent();
                if (drawable instanceof BitmapDrawable) {
                    return ((BitmapDrawable) drawable).getBitmap();
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Fixed sort rank for blackjack bet codes: seats 10 to 40 in order, each in the order A?0,
     * A?1, R?0, D?0, D?1, B?0. Empty or unknown types rank 0 and so sort ahead of every known bet.
     */
    private static int getBlackJackBetIndex(String betType) {
        if (!TextUtils.isEmpty(betType)) {
            switch (betType) {
                case "A10":
                    return 1;
                case "A11":
                    return 2;
                case "R10":
                    return 3;
                case "D10":
                    return 4;
                case "D11":
                    return 5;
                case "B10":
                    return 6;
                case "A20":
                    return 7;
                case "A21":
                    return 8;
                case "R20":
                    return 9;
                case "D20":
                    return 10;
                case "D21":
                    return 11;
                case "B20":
                    return 12;
                case "A30":
                    return 13;
                case "A31":
                    return 14;
                case "R30":
                    return 15;
                case "D30":
                    return 16;
                case "D31":
                    return 17;
                case "B30":
                    return 18;
                case "A40":
                    return 19;
                case "A41":
                    return 20;
                case "R40":
                    return 21;
                case "D40":
                    return 22;
                case "D41":
                    return 23;
                case "B40":
                    return 24;
            }
        }

        return 0;
    }

    /**
     * An ace counts 1 and j, q, k count 10; any other rank must be numeric text, otherwise
     * Integer.valueOf throws NumberFormatException, and a null rank throws at the first equals.
     */
    public static int getBlackJackValue(String rank) {
        if (rank.equals("a")) {
            return 1;
        } else if (rank.equals("j") || rank.equals("q") || rank.equals("k")) {
            return 10;
        } else {
            return Integer.valueOf(rank);
        }
    }

    /**
     * Builds "P: " and the second then first card codes of a position, upper-cased; example: key 1
     * "ah" and key 2 "kd" give "P: KD AH". Returns null when the position holds fewer than two
     * cards. setCardsDouble relies on this three-token form.
     */
    private static String getCardsDouble(Hashtable<Integer, Hashtable<Integer, FullCardView>> cards, int position) {
        if (cards != null && cards.get(position) != null && cards.get(position).size() >= 2) {
            return ("P: " + (cards.get(position).get(2).getCode() + " " + cards.get(position).get(1).getCode())).toUpperCase();
        } else
            return null;
    }

    /**
     * URL is the dealer image base, the capitalized name and ".png"; a null or empty name gives
     * null.
     */
    public static String getDealerPhoto(String dealername) {
        if (TextUtils.isEmpty(dealername))
            return null;
        return Configuration.URL_DEALER_IMAGE + CommonUtils.capitalizeString(dealername) + ".png";
    }

    /**
     * Keeps only the text after the last "/", so a soft total reads as its higher value, e.g.
     * "7/17" becomes "17"; text without a slash, including bust text, passes through unchanged.
     */
    public static String getFinalPoint(String point) {
        if (TextUtils.isEmpty(point)) {
            return point;
        }

        if (point.contains("/")) {
            String[] parts = point.split("/");
            point = parts[parts.length - 1];
        }

        return point;
    }

    /**
     * Wrap-around target for getNextTable. It scans tab indices 1 to size-2, so the first and last
     * tab entries are never visited, and returns the first active, non-virtual player table whose
     * parent is not the current table, recording its tab in lobby_pending_tab_select. It returns
     * -1 when nothing matches or anything throws.
     */
    private static int getFirstTable(int tableId, User user) {
        try {
            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));

                for (int j = 0; j < tables.size(); j++) {
                    int _tableId0 = tables.get(j);
                    if (!Configuration.isSameTable(tableId, _tableId0)) {
                        for (int _tableId : Configuration.getPlayerTableIds(_tableId0)) {
                            if (Configuration.isTableActive(_tableId, user)) {
                                String gameType = Configuration.gameType(_tableId);
                                // Virtual player tables are skipped with continue, so the
                                // remaining player ids of the same parent are still tried.
                                if (gameType.equals("virtual") || gameType.equals("virtual_squeeze"))
                                    continue;
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return _tableId;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Applies only when the current table's game type is virtual or virtual_squeeze; otherwise it
     * returns -1 at once. It finds the tab holding the current table and returns the first active,
     * non-virtual player table in that tab, excluding the current table's own parent entry.
     */
    private static int getFirstTableOfSameCategory(int tableId, User user) {
        try {
            String type = Configuration.gameType(tableId);
            if (!type.equals("virtual") && !type.equals("virtual_squeeze"))
                return -1;


            int found = 0;

            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));

                for (int j = 0; j < tables.size(); j++) {
                    int _tableId = tables.get(j);
                    if (Configuration.isSameTable(tableId, _tableId)) {
                        found = 1;

                        for (int k = 0; k < tables.size(); k++) {
                            int _tableId1 = tables.get(k);
                            for (int _tableId0 : Configuration.getPlayerTableIds(_tableId1)) {
                                if (Configuration.isTableActive(_tableId0, user)) {
                                    // The exclusion tests the parent entry _tableId1, not the
                                    // player id, so every player table under the current parent is
                                    // skipped.
                                    if (!Configuration.isSameTable(tableId, _tableId1)) {
                                        String gameType = Configuration.gameType(_tableId0);
                                        if (gameType.equals("virtual") || gameType.equals("virtual_squeeze"))
                                            continue;
                                        Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                        return _tableId0;
                                    }
                                }

                            }
                        }

                        // After the tab holding the current table has been scanned, the search
                        // ends even when nothing was found; no other tab is tried.
                        break;
                    }
                }

                if (found == 1)
                    break;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Looks up a drawable id by name at runtime; getIdentifier returns 0 when the named resource
     * does not exist. Game names not listed fall back to the default background.
     */
    public static int getGoodRoadListBackground(int tableId) {
        switch (Configuration.gameName(tableId)) {
            case "fabulous4":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_fabulous4_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "lucky_baccarat":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_luckybaccarat_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "super_fantan":
            case "fantan":
            case "dragontiger":
            case "super_threepicture":
            case "threepicture":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_dragontiger_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            case "three_card_pocker":
            case "blackjack":
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_blackjack_color", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
            default:
                return CasinoApplication.getInstance().getResources().getIdentifier("table_background_baccarat_color_theme3", "drawable", CasinoApplication.getInstance().getApplicationContext().getPackageName());
        }
    }

    /**
     * Reads nodes with "pos" and "u"; for each pair (10,11) to (40,41) where the main position has
     * u true and the companion has u false, it adds the companion to the first list and the main
     * to the second. Example: {pos 20, u true} and {pos 21, u false} give ([21], [20]). Any parse
     * failure, such as a missing field, returns two empty lists.
     */
    public static Pair<ArrayList<Integer>, ArrayList<Integer>> getInitialBlackJackPositionFromCard(JsonNode jsonNode) {
        ArrayList<Integer> listPlayer = new ArrayList<>();
        ArrayList<Integer> listUser = new ArrayList<>();

        try {
            Hashtable<Integer, Boolean> checkPos = new Hashtable<>();
            for (JsonNode node : jsonNode) {
                int pos = node.get("pos").asInt();
                boolean u = node.get("u").asBoolean();
                // A repeated pos overwrites the earlier flag, so the last node for a position
                // wins.
                checkPos.put(pos, u);
            }

            if (checkPos.containsKey(10) && checkPos.containsKey(11) && checkPos.get(10) && !checkPos.get(11)) {
                listPlayer.add(11);
                listUser.add(10);
            }

            if (checkPos.containsKey(20) && checkPos.containsKey(21) && checkPos.get(20) && !checkPos.get(21)) {
                listPlayer.add(21);
                listUser.add(20);
            }

            if (checkPos.containsKey(30) && checkPos.containsKey(31) && checkPos.get(30) && !checkPos.get(31)) {
                listPlayer.add(31);
                listUser.add(30);
            }

            if (checkPos.containsKey(40) && checkPos.containsKey(41) && checkPos.get(40) && !checkPos.get(41)) {
                listPlayer.add(41);
                listUser.add(40);
            }
        } catch (Exception e) {
            return new Pair<>(new ArrayList<>(), new ArrayList<>());
        }

        return new Pair<>(listPlayer, listUser);
    }

    /**
     * Mirror of getFirstTable, scanning tabs from size-2 down to 1 and tables from last to first;
     * getPreviousTable uses it as the wrap-around target.
     */
    private static int getLastTable(int tableId, User user) {
        try {
            for (int i = Configuration.TABLE_ICON_LIST.size() - 2; i > 0; i--) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));

                for (int j = tables.size()-1; j >= 0; j--) {
                    int _tableId0 = tables.get(j);
                    if (!Configuration.isSameTable(tableId, _tableId0)) {
                        for (int _tableId : Configuration.getPlayerTableIds(_tableId0)) {
                            if (Configuration.isTableActive(_tableId, user)) {
                                String gameType = Configuration.gameType(_tableId);
                                if (gameType.equals("virtual") || gameType.equals("virtual_squeeze"))
                                    continue;
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return _tableId;
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Same as getDealerPhoto, with "_Lobby" added before ".png".
     */
    public static String getLobbyHostPhoto(String dealername) {
        if (TextUtils.isEmpty(dealername))
            return null;
        return Configuration.URL_DEALER_IMAGE + CommonUtils.capitalizeString(dealername) + "_Lobby" + ".png";
    }

    /**
     * Scales the stored pair by width / 413 as floats; example: n = 0 with width 826 gives (194.0,
     * 254.0). An n outside 0..36 makes ArrayList.get throw IndexOutOfBoundsException before the
     * null check is reached.
     */
    public static Pair<Float, Float> getMatrixSpin(int n, int width) {
        if (matrixSpin.get(n) != null) {
            Pair<Integer, Integer> p = matrixSpin.get(n);
            return new Pair<>(p.first * 1.0f * width / 413.0f, p.second * 1.0f * width / 413.0f);
        } else
            return new Pair<>(0.0f, 0.0f);
    }

    /**
     * Tries the same-category search first, which only applies to virtual tables. Otherwise it
     * walks the tabs in order and, once the current table has been seen, returns the first later
     * active, non-virtual player table, which may be in a later tab; if none exists it wraps to
     * getFirstTable. Table ids are taken as positive, since only a result above 0 stops the
     * search.
     */
    public static int getNextTable(int tableId, User user) {
        int retval = getFirstTableOfSameCategory(tableId, user);
        if (retval > 0)
            return retval;

        try {
            int found = 0;

            for (int i = 1; i < Configuration.TABLE_ICON_LIST.size() - 1; i++) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));

                for (int j = 0; j < tables.size(); j++) {
                    int _tableId = tables.get(j);
                    // found stays set across tabs, so the scan continues from the tab after the
                    // one holding the current table.
                    if (found == 1) {
                        for (int _tableId0 : Configuration.getPlayerTableIds(_tableId)) {
                            if (Configuration.isTableActive(_tableId0, user)) {
                                String type = Configuration.gameType(_tableId0);
                                if (type.equals("virtual") || type.equals("virtual_squeeze"))
                                    continue;
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return _tableId0;
                            }
                        }
                    } else if (Configuration.isSameTable(tableId, _tableId)) {
                        found = 1;
                    }
                }

            }
        } catch (Exception e) {
        }
        return getFirstTable(tableId, user);
    }

    /**
     * Mirror of getNextTable: same category first, then the tables before the current one in
     * reverse order, then wrap-around through getLastTable.
     */
    public static int getPreviousTable(int tableId, User user) {
        int retval = getFirstTableOfSameCategory(tableId, user);
        if (retval > 0)
            return retval;

        try {
            int found = 0;
            for (int i = Configuration.TABLE_ICON_LIST.size() - 2; i > 0; i--) {
                ArrayList<Integer> tables = Configuration.TABLE_TAB_LIST.get(Configuration.TABLE_ICON_LIST.get(i));
                for (int j = tables.size() - 1; j >= 0; j--) {
                    int _tableId = tables.get(j);
                    if (found == 1) {
                        for (int _tableId0 : Configuration.getPlayerTableIds(_tableId)) {
                            if (Configuration.isTableActive(_tableId0, user)) {
                                String type = Configuration.gameType(_tableId0);
                                if (type.equals("virtual") || type.equals("virtual_squeeze"))
                                    continue;
                                Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(i);
                                return _tableId0;
                            }
                        }
                    } else if (Configuration.isSameTable(tableId, _tableId)) {
                        found = 1;
                    }
                }
            }
        } catch (Exception e) {
        }
        return getLastTable(tableId, user);
    }


    /**
     * Builds one history line for a blackjack bet and may add a row to the header. R bets return
     * the seat's first two cards as "P: XX YY". Other bets return "D: dealer total, P: player
     * total". A trailing step removes bust text, so "D: Bust-24, P: 19" reads "D: 24, P: 19", with
     * the bust word taken from resources.
     */
    public static String getResultHistoryBlackJack(BundleResult bundleResult, BundleResult[] bundleResults, HistoryDetailPage.BlackJackHeader blackJackHeader) {
        String retval = null;
        String type = bundleResult.type;
        int splitNumber = -1;

        // R10 to R40 map to seat indices 0 to 3, which pick positions 10 to 40 in firstTwoCards.
        if (TextUtils.equals(type, "R10") || TextUtils.equals(type, "R20") || TextUtils.equals(type, "R30") || TextUtils.equals(type, "R40")) {

            Hashtable<Integer, Hashtable<Integer, FullCardView>> hashCards = parseBackJackCards(bundleResult.firstTwoCards);

            switch (type) {
                case "R10":
                    splitNumber = 0;
                    break;
                case "R20":
                    splitNumber = 1;
                    break;
                case "R30":
                    splitNumber = 2;
                    break;
                case "R40":
                    splitNumber = 3;
                    break;
            }

            String textCardSplit = null;
            switch (splitNumber) {
                case 0:
                    textCardSplit = getCardsDouble(hashCards, 10);
                    // The pair row is added only when the same bundle has no A bet for that seat.
                    if (!containBet(bundleResults, "A10")) {
                        setCardsDouble(textCardSplit, R.string.player_1_pair, blackJackHeader);
                    }
                    break;
                case 1:
                    textCardSplit = getCardsDouble(hashCards, 20);
                    if (!containBet(bundleResults, "A20")) {
                        setCardsDouble(textCardSplit, R.string.player_2_pair, blackJackHeader);
                    }
                    break;
                case 2:
                    textCardSplit = getCardsDouble(hashCards, 30);
                    if (!containBet(bundleResults, "A30")) {
                        setCardsDouble(textCardSplit, R.string.player_3_pair, blackJackHeader);
                    }
                    break;
                case 3:
                    textCardSplit = getCardsDouble(hashCards, 40);
                    if (!containBet(bundleResults, "A40")) {
                        setCardsDouble(textCardSplit, R.string.player_4_pair, blackJackHeader);
                    }
                    break;
            }

            retval = textCardSplit;
        } else {

            // allCards holds every position's full hand keyed by position, while cards holds this
            // bet's own hand keyed 1..n.
            Hashtable<Integer, Hashtable<Integer, FullCardView>> allCards = parseBackJackCards(bundleResult.allCards);
            Hashtable<Integer, FullCardView> firstTwoCards = parseCards(bundleResult.cards);

            // The dealer hand is at key 50; when it is absent, countBlackJackPoint receives null
            // and the dealer reads "0".
            retval = "D: " + CommonUtils.getFinalPoint(CommonUtils.countBlackJackPoint(allCards.get(50), false, true));

            switch (type) {
                case "D10":
                case "A10": {
                    String cardsPoint;

                    // A folded hand shows the fold text instead of a total, and its row uses the
                    // seat's initial cards from firstTwoCards when they are present.
                    if (bundleResult.result.equalsIgnoreCase("fold")) {//if fold => must display first 2 cards
                        cardsPoint = Configuration.appContext.getResources().getString(R.string.fold);
                        Hashtable<Integer, Hashtable<Integer, FullCardView>> _emptyStateCards = parseBackJackCards(bundleResult.firstTwoCards);

                        if (_emptyStateCards != null && _emptyStateCards.containsKey(10)) {
                            firstTwoCards = _emptyStateCards.get(10);
                        }

                    } else {
                        // The main hand is scored as split when allCards contains the companion
                        // position, so an ace and ten after a split prints 21 instead of "BJ".
                        cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, allCards.containsKey(11), false);
                        cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    }
                    retval += ", P: " + cardsPoint;
                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player) + " 1", cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D11":
                case "A11": {
                    // Companion-position bets are always scored as split.
                    String cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, true, false);
                    cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    retval += ", P: " + cardsPoint;
                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player_1_split_ante), cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D20":
                case "A20": {
                    String cardsPoint;

                    if (bundleResult.result.equalsIgnoreCase("fold")) {//if fold => must display first 2 cards
                        cardsPoint = Configuration.appContext.getResources().getString(R.string.fold);
                        Hashtable<Integer, Hashtable<Integer, FullCardView>> _emptyStateCards = parseBackJackCards(bundleResult.firstTwoCards);

                        if (_emptyStateCards != null && _emptyStateCards.containsKey(20)) {
                            firstTwoCards = _emptyStateCards.get(20);
                        }

                    } else {
                        // Seat 2 main hand: split when allCards contains position 21.
                        cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, allCards.containsKey(21), false);
                        cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    }
                    retval += ", P: " + cardsPoint;
                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player) + " 2", cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D21":
                case "A21": {
                    String cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, true, false);
                    cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    retval += ", P: " + cardsPoint;

                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player_2_split_ante), cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D30":
                case "A30": {
                    String cardsPoint;

                    if (bundleResult.result.equalsIgnoreCase("fold")) {//if fold => must display first 2 cards
                        cardsPoint = Configuration.appContext.getResources().getString(R.string.fold);
                        Hashtable<Integer, Hashtable<Integer, FullCardView>> _emptyStateCards = parseBackJackCards(bundleResult.firstTwoCards);

                        if (_emptyStateCards != null && _emptyStateCards.containsKey(30)) {
                            firstTwoCards = _emptyStateCards.get(30);
                        }

                    } else {
                        // Seat 3 main hand: split when allCards contains position 31.
                        cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, allCards.containsKey(31), false);
                        cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    }
                    retval += ", P: " + cardsPoint;
                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player) + " 3", cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D31":
                case "A31": {
                    String cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, true, false);
                    cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    retval += ", P: " + cardsPoint;

                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player_3_split_ante), cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D40":
                case "A40": {
                    String cardsPoint;

                    if (bundleResult.result.equalsIgnoreCase("fold")) {//if fold => must display first 2 cards
                        cardsPoint = Configuration.appContext.getResources().getString(R.string.fold);
                        Hashtable<Integer, Hashtable<Integer, FullCardView>> _emptyStateCards = parseBackJackCards(bundleResult.firstTwoCards);

                        if (_emptyStateCards != null && _emptyStateCards.containsKey(40)) {
                            firstTwoCards = _emptyStateCards.get(40);
                        }

                    } else {
                        // Seat 4 main hand: split when allCards contains position 41.
                        cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, allCards.containsKey(41), false);
                        cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    }
                    retval += ", P: " + cardsPoint;
                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player) + " 5", cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
                case "D41":
                case "A41": {
                    String cardsPoint = CommonUtils.countBlackJackPoint(firstTwoCards, true, false);
                    cardsPoint = CommonUtils.getFinalPoint(cardsPoint);
                    retval += ", P: " + cardsPoint;

                    setCardPlayer(Configuration.appContext.getResources().getString(R.string.player_4_split_ante), cardsPoint, firstTwoCards, blackJackHeader);
                }
                break;
            }
        }

        if (retval != null) {
            // replaceAll reads its first argument as a regular expression, so the bust resource
            // text is matched as a pattern.
            retval = retval.replaceAll(Configuration.appContext.getResources().getString(R.string.bust) + "-", "");
        }

        return retval;
    }

    /**
     * Turns each field of the "superapay" object into a RouletteSuperNumber, using
     * RouletteSuperNumberView.getNumber on the field name and the field's value as an int
     * multiplier. Order follows the JSON field order. Returns null when the input is null or lacks
     * the field.
     */
    public static ArrayList<RouletteSuperNumber> getRouletteSuperNumber(ObjectNode arrangePayoutResults) {
        if (arrangePayoutResults != null && arrangePayoutResults.has("superapay")) {
            ArrayList<RouletteSuperNumber> rouletteSuperNumbers = new ArrayList<>();
            JsonNode superapay = arrangePayoutResults.get("superapay");
            Iterator<String> fieldNames = superapay.getFieldNames();
            while (fieldNames.hasNext()) {
                String next = fieldNames.next();
                int mulValue = superapay.get(next).asInt();
                rouletteSuperNumbers.add(new RouletteSuperNumber(RouletteSuperNumberView.getNumber(next), mulValue));
            }
            return rouletteSuperNumbers;
        } else
            return null;
    }

    /**
     * Diagonal size in inches: sqrt((widthPixels / xdpi)^2 + (heightPixels / ydpi)^2). Example:
     * 1080 x 1920 pixels at 480 dpi on both axes gives sqrt(2.25^2 + 4^2), about 4.59. A null
     * context returns 0.
     */
    public static double getScreenInches(Context context) {
        if (context == null) {
            return 0.0;
        }
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        return Math.sqrt(x + y);
    }

    /**
     * Returns the simple class name of the screen's runtime class, or "" for null.
     */
    public static String getScreenName(Game gameScreen) {
        String screenName = "";
        if (gameScreen != null) {
            try {
                screenName = gameScreen.getClass().getSimpleName();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return screenName;
    }

    /**
     * Each field name is "key" or "key#n"; "abc#3" gives key "abc" with dap 3, and without "#" dap
     * is 1. A non-numeric part after "#" throws NumberFormatException, which is not caught.
     * Returns null when the input is null or lacks "superapay".
     */
    public static ArrayList<SuperSicBoPayout> getSuperSicBoPayout(ObjectNode arrangePayoutResults) {
        if (arrangePayoutResults != null && arrangePayoutResults.has("superapay")) {
            ArrayList<SuperSicBoPayout> payouts = new ArrayList<>();
            JsonNode node = arrangePayoutResults.get("superapay");
            Iterator<String> fieldNames = node.getFieldNames();
            while (fieldNames.hasNext()) {
                String key = fieldNames.next();
                int value = node.get(key).asInt();
                int dap = 1;
                if (key.contains("#")) {
                    String[] array = key.split("#");
                    key = array[0];
                    dap = Integer.parseInt(array[1]);
                }
                payouts.add(new SuperSicBoPayout(value, key, dap));
            }
            return payouts;
        } else
            return null;
    }

    /**
     * Same "key" or "key#n" parsing as getSuperSicBoPayout, building ThaiHiloPayout items instead.
     */
    public static ArrayList<ThaiHiloPayout> getThaiHiloPayout(ObjectNode arrangePayoutResults) {
        if (arrangePayoutResults != null && arrangePayoutResults.has("superapay")) {
            ArrayList<ThaiHiloPayout> payouts = new ArrayList<>();
            JsonNode node = arrangePayoutResults.get("superapay");
            Iterator<String> fieldNames = node.getFieldNames();
            while (fieldNames.hasNext()) {
                String key = fieldNames.next();
                int value = node.get(key).asInt();
                int dap = 1;
                if (key.contains("#")) {
                    String[] array = key.split("#");
                    key = array[0];
                    dap = Integer.parseInt(array[1]);
                }
                payouts.add(new ThaiHiloPayout(value, key, dap));
            }
            return payouts;
        } else
            return null;
    }

    /**
     * Both positions need at least one card, and their first cards must be both mine or both not
     * mine; a missing or empty position gives false.
     */
    private static boolean isSplit(int first, int second, Hashtable<Integer, ArrayList<FullCardView>> listCardKey) {
        return listCardKey.containsKey(first) && listCardKey.get(first).size() != 0
                && listCardKey.containsKey(second) && listCardKey.get(second).size() != 0 &&
                ((listCardKey.get(first).get(0).isMine && listCardKey.get(second).get(0).isMine) ||
                        (!listCardKey.get(first).get(0).isMine && !listCardKey.get(second).get(0).isMine));
    }

    /**
     * Splits the string into two-character codes stored at keys 1..n, e.g. "ahkd" gives {1: ah, 2:
     * kd}. Null, empty or odd-length input returns null.
     */
    public static Hashtable<Integer, CardValue> parseArrayCards(String cardsStr) {
        if (!TextUtils.isEmpty(cardsStr) && cardsStr.length() % 2 == 0) {
            Hashtable<Integer, CardValue> retval = new Hashtable<>();
            int start = 0;
            int pos = 1;
            while (start < cardsStr.length()) {
                String code = cardsStr.substring(start, start + 2);
                CardValue card = new CardValue(code);
                retval.put(pos, card);
                pos++;
                start += 2;
            }
            return retval;
        }

        return null;
    }

    /**
     * Parses "pos#cards$pos#cards": "10#ah5c$50#kd" gives {10: {1: ah, 2: 5c}, 50: {1: kd}}.
     * Segments without exactly one "#" are skipped. A non-numeric position stops parsing and
     * returns only the entries read so far. A null argument throws.
     */
    public static Hashtable<Integer, Hashtable<Integer, FullCardView>> parseBackJackCards(String allCards) {
        Hashtable<Integer, Hashtable<Integer, FullCardView>> retval = new Hashtable<>();

        String[] array = allCards.split("\\$");
        Hashtable<Integer, FullCardView> hashCard = null;

        for (String s : array) {
            String[] _array = s.split("#");
            if (_array.length != 2)
                continue;
            String cards = _array[1];

            int pos = 0;
            try {
                pos = Integer.parseInt(_array[0]);
            } catch (Exception e) {
                return retval;
            }

            hashCard = CommonUtils.parseCards(cards);
            retval.put(pos, hashCard);
        }
        return retval;
    }

    /**
     * Makes one FullCardView per two-character code at keys 1..n; empty input gives an empty
     * table. Unlike parseArrayCards there is no length check, so an odd length throws
     * StringIndexOutOfBoundsException on the last code.
     */
    public static Hashtable<Integer, FullCardView> parseCards(String cardsStr) {
        Hashtable<Integer, FullCardView> retval = new Hashtable<>();
        int start = 0;
        int pos = 1;
        while (start < cardsStr.length()) {
            String code = cardsStr.substring(start, start + 2);
            FullCardView card = new FullCardView(Configuration.appContext, code);
            retval.put(pos, card);
            pos++;
            start += 2;
        }
        return retval;
    }

    /**
     * Returns 0 for null or non-numeric text, so an actual "0" cannot be told apart from bad
     * input.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Does nothing while the good road is showing. A positive delay posts the throttled play to
     * the handler and is dropped when the handler is null; a zero or negative delay plays at once.
     * The delayed path reads the timestamp when it runs, not when it was posted.
     */
    public static void playCardSwipeSound(long delay, Handler handler) {
        if (!Configuration.isGoodRoadShowing()) {
            if (delay > 0) {
                if (handler != null) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            long now = System.currentTimeMillis();
                            if (now - lastTimePlayedSwipeSound > SWIPE_SOUND_SPACE)
                                SoundManager.play(R.raw.sfx_generic_card_swipe);
                            lastTimePlayedSwipeSound = System.currentTimeMillis();
                        }
                    }, delay);
                }
            } else {
                long now = System.currentTimeMillis();
                if (now - lastTimePlayedSwipeSound > SWIPE_SOUND_SPACE)
                    SoundManager.play(R.raw.sfx_generic_card_swipe);
                lastTimePlayedSwipeSound = System.currentTimeMillis();
            }
        }
    }

    /**
     * Adds a header row only when both the header and table are non-null and the table has cards.
     * Card codes are upper-cased and reversed: key n goes to index 0 and key 1 to the last slot,
     * so {1: ah, 2: kd} becomes ["KD", "AH"]. Keys must be 1..n.
     */
    private static void setCardPlayer(String header, String title, Hashtable<Integer, FullCardView> mCardViewTable, HistoryDetailPage.BlackJackHeader blackJackHeader) {
        if (blackJackHeader != null && mCardViewTable != null) {
            int numCard = mCardViewTable.keySet().size();
            if (numCard > 0) {
                String[] listCard = new String[numCard];

                for (int i = 1; i <= numCard; i++) {
                    listCard[numCard - i] = mCardViewTable.get(i).getCode().toUpperCase();
                }

                blackJackHeader.addItem(header, listCard, title);
            }
        }
    }

    /**
     * Expects the three-token form from getCardsDouble ("P: XX YY") and adds the last two tokens
     * as cards with a null title; any other shape is ignored.
     */
    private static void setCardsDouble(String cardsStrDouble, int resString, HistoryDetailPage.BlackJackHeader blackJackHeader) {
        if (blackJackHeader != null && !TextUtils.isEmpty(cardsStrDouble)) {

            String[] arrayCardsDouble = cardsStrDouble.split(" ");
            if (arrayCardsDouble.length != 3)
                return;
            blackJackHeader.addItem(Configuration.appContext.getResources().getString(resString), new String[]{arrayCardsDouble[1], arrayCardsDouble[2]}, null);
        }
    }

    /**
     * Colours the remaining seconds: 0 to 3 red with the alert animation, 4 to 6 yellow, higher
     * green. Example: 5 shows yellow with no animation. A negative value clears both the text and
     * the animation.
     */
    public static void setCountDownTimer(TextView countDownTimer, int timeLeft) {
        if (countDownTimer != null) {
            if (timeLeft >= 0) {
                countDownTimer.setText(String.valueOf(timeLeft));

                if (timeLeft <= 3) {
                    countDownTimer.setTextColor(Color.RED);
                } else if (timeLeft <= 6) {
                    countDownTimer.setTextColor(Color.YELLOW);
                } else {
                    countDownTimer.setTextColor(Color.GREEN);
                }
            } else {
                countDownTimer.setText(null);
            }

            if (timeLeft <= 3 && timeLeft >= 0) {
                // Loaded and started on every call in the 0..3 range, so a once-per-second caller
                // replays the alert at each tick.
                Animation countdownAnim = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.count_down_red_alert);
                countDownTimer.startAnimation(countdownAnim);
            } else {
                countDownTimer.clearAnimation();
            }
        }
    }

    /**
     * Rocks the view about its centre between -angle and +angle, reversing direction each cycle
     * and repeating forever; it runs until the caller clears the view's animation.
     */
    public static void shakeSuperSicboPayout(View v, int duration, int angle) {
        RotateAnimation anim = new RotateAnimation(-1 * angle, angle, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.setRepeatMode(Animation.REVERSE);
        anim.setRepeatCount(Animation.INFINITE);
        v.startAnimation(anim);
    }

    public static void showView(View v, int mode) {
        if (v != null) {
            v.setVisibility(mode);
        }
    }

    /**
     * Sorts limits in place by ascending min; a comparison that involves a null entry returns 0.
     */
    public static void sortLimit(TableLimit tableLimit){
        if(tableLimit != null && tableLimit.limits != null){
            Collections.sort(tableLimit.limits, new Comparator<Limit>() {
                @Override
                public int compare(Limit o1, Limit o2) {
                    if(o1 != null && o2 != null){
                        return Double.compare(o1.min, o2.min);
                    }else
                        return 0;
                }
            });
        }
    }

    /**
     * Sorts in place by getBlackJackBetIndex, so seats run in order with unknown types first; a
     * null element compares as equal.
     */
    public static void sortListBlackJackBet(BundleResult[] bundleResults) {
        if (bundleResults != null) {
            Arrays.sort(bundleResults, new Comparator<BundleResult>() {
                @Override
                public int compare(BundleResult o1, BundleResult o2) {
                    if (o1 != null && o2 != null) {
                        int index1 = getBlackJackBetIndex(o1.type);
                        int index2 = getBlackJackBetIndex(o2.type);
                        return index1 - index2;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Sorts rows in place by their first value, but only when both rows have exactly two elements;
     * any other pair compares as equal.
     */
    public static void sortSevenSeatRoomList(int[][] tableList) {
        if (tableList != null) {
            Arrays.sort(tableList, new Comparator<int[]>() {
                @Override
                public int compare(int[] o1, int[] o2) {
                    if (o1 != null && o2 != null) {
                        if (o1.length == 2 && o2.length == 2)
                            return o1[0] - o2[0];
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * Order: tables with an online live host first, then higher tableStudio values first, then
     * ascending id within the same studio. Example: two offline tables with studios 2 and 1 put
     * the studio-2 table first.
     */
    public static void sortTablesLiveHost(TableInfo[] arrayTable) {
        if (arrayTable != null) {
            Arrays.sort(arrayTable, new Comparator<TableInfo>() {
                @Override
                public int compare(TableInfo o1, TableInfo o2) {

                    if (o1 != null && o2 != null) {
                        int first = 0;

                        if(o1.isLiveHostOnline && !o2.isLiveHostOnline){
                            return -1;
                        }else if(!o1.isLiveHostOnline && o2.isLiveHostOnline){
                            return 1;
                        }

                        Integer typeo1 = Configuration.tableStudio(o1.id);
                        Integer typeo2 = Configuration.tableStudio(o2.id);
                        if (!typeo1.equals(typeo2)) {
                            first = Configuration.tableStudio(o2.id) - Configuration.tableStudio(o1.id);
                        } else {
                            return o1.id - o2.id;
                        }
                        return first;
                    }
                    return 0;
                }
            });
        }
    }

    /**
     * The check order decides the result. Fold text always wins. A dealer "BJ" ties only an
     * unsplit player "BJ" and beats everything else. An unsplit player "BJ" wins against any other
     * dealer. Then bj_eights wins, player bust loses (before dealer bust, so both busting loses),
     * dealer bust wins, and plain numbers compare, e.g. dealer 20 against player 19 loses. Text
     * that does not parse as a number gives tie.
     */
    private static String textResultBlackJack(String dealer, String player, boolean split) {
        if (player.contains(Configuration.appContext.getResources().getString(R.string.fold))) {
            return Configuration.appContext.getResources().getString(R.string.fold);
        }

        if (TextUtils.equals(dealer, "BJ")) {
            if (!split && TextUtils.equals(player, "BJ")) {
                if (TextUtils.equals(player, "BJ"))
                    return Configuration.appContext.getResources().getString(R.string.tie);
            } else
                return Configuration.appContext.getResources().getString(R.string.lose);
        } else {
            if (!split && TextUtils.equals(player, "BJ"))
                return Configuration.appContext.getResources().getString(R.string.win);
        }

        if (player.contains(Configuration.appContext.getResources().getString(R.string.bj_eights))) {
            return Configuration.appContext.getResources().getString(R.string.win);
        }

        if (player.contains(Configuration.appContext.getResources().getString(R.string.bust)))
            return Configuration.appContext.getResources().getString(R.string.lose);

        if (dealer.contains(Configuration.appContext.getResources().getString(R.string.bust)))
            return Configuration.appContext.getResources().getString(R.string.win);

        try {

            int dealerInt = Integer.parseInt(dealer);
            int playerInt = Integer.parseInt(player);
            if (playerInt > dealerInt)
                return Configuration.appContext.getResources().getString(R.string.win);
            else if (playerInt < dealerInt)
                return Configuration.appContext.getResources().getString(R.string.lose);
            else
                return Configuration.appContext.getResources().getString(R.string.tie);
        } catch (Exception e) {
            return Configuration.appContext.getResources().getString(R.string.tie);
        }
    }

    /**
     * Copies the list at pos into a table keyed from 1 and scores it as a dealer when pos is 50; a
     * missing pos reads "0". Non-dealer overrides follow: exactly eight cards without bust give
     * bj_eights, and an unsplit two-card pair of 8s or aces, judged by getValue, gives the fold
     * text. Anything else returns the higher value of a soft total.
     */
    public static String calculateBlackJackResult(int pos, Hashtable<Integer, ArrayList<FullCardView>> listCardKey, boolean split) {
        String point = "0";
        if (listCardKey.containsKey(pos)) {
            Hashtable<Integer, FullCardView> hashtable = new Hashtable<>();
            int pos2 = 1;
            for (FullCardView card : listCardKey.get(pos)) {
                hashtable.put(pos2, card);
                pos2++;
            }
            point = countBlackJackPoint(hashtable, split, pos == 50);
        }

        if (pos != 50 && listCardKey.containsKey(pos) && listCardKey.get(pos).size() == 8 && !point.contains(Configuration.appContext.getResources().getString(R.string.bust)))
            return Configuration.appContext.getResources().getString(R.string.bj_eights);

        if (pos != 50 && !split && (listCardKey.containsKey(pos) && listCardKey.get(pos).size() == 2)
                && ((listCardKey.get(pos).get(0).getValue() == 8 && listCardKey.get(pos).get(1).getValue() == 8) ||
                (listCardKey.get(pos).get(0).getValue() == 1 && listCardKey.get(pos).get(1).getValue() == 1))) {
            return Configuration.appContext.getResources().getString(R.string.fold);
        }

        return getFinalPoint(point);
    }

    /**
     * Maps the listed values 99, 199, 299, 399 and 499 to 1500 through 3500 in steps of 500; every
     * other value gets 1000.
     */
    public static long getDurationSuperRoulette(int superNumber){
        switch (superNumber){
            case 99:
                return 1500;
            case 199:
                return 2000;
            case 299:
                return 2500;
            case 399:
                return 3000;
            case 499:
                return 3500;
            default:
                return 1000;
        }
    }

    /**
     * Maps 1..12 to three-letter English month names; any other value, including 0 and 13, falls
     * through to "Dec".
     */
    public static String getMonthShort(int value) {
        switch (value) {
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
            default:
                return "Dec";
        }
    }
}
