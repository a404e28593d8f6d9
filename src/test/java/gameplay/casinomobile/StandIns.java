package gameplay.casinomobile;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.controls.Game;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;
import gameserver.GameServer;
import membersite.MemberSite;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The member-site and game-server stand-ins on a test's own ports with the app pointed at them, the login as demo, and the waits and lookups the UI flow tests share. */
public class StandIns {

    public final Properties users = new Properties();
    public GameServer server;
    public FrameActivity frame;
    private final MemberSite site;
    private final String siteUrl = Configuration.MEMBERSITE_DOMAIN;
    private final String gameUrl = Configuration.GAME_SERVER_URL;

    public StandIns(int sitePort, int gamePort) throws Exception {
        users.setProperty("demo", "pw");
        site = new MemberSite(sitePort, users);
        site.start();
        server = new GameServer(gamePort, users);
        server.start();
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:" + sitePort;
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:" + gamePort + "/";
        FrameActivity.playerAuthSucceed = false;
    }

    public void stop() throws Exception {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        Configuration.GAME_SERVER_URL = gameUrl;
        site.stop();
        server.stop();
        // The client hears of the closed connection on its own thread: let that reach the app
        // now, while this test's application still runs, rather than in the next test.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /** Logs in as demo through LoginActivity and opens the FrameActivity it starts. */
    public FrameActivity login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("demo");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        frame = Robolectric.buildActivity(FrameActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        return frame;
    }

    /** Logs in, waits for the game server to take the player and routes to the lobby. */
    public FrameActivity loginToLobby() throws Exception {
        login();
        waitFor(() -> FrameActivity.playerAuthSucceed);
        frame.getRouterInstance().route("/livecasino");
        waitFor(() -> screen() instanceof LobbyFragment);
        return frame;
    }

    /** The player the frame's graph holds, whose balance the app shows. */
    public User user() throws Exception {
        Field field = FrameActivity.class.getDeclaredField("user");
        field.setAccessible(true);
        return (User) field.get(frame);
    }

    public Fragment screen() {
        return frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public LobbyLimitSelector limitSelector() {
        return (LobbyLimitSelector) frame.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector");
    }

    /** The lobby's view of the table whose title starts with the given text. */
    public View tableView(String title) {
        View v = screen().getView() == null ? null : findText(screen().getView(), title);
        while (v != null && v.getId() != R.id.container) v = (View) v.getParent();
        return v;
    }

    /** Scrolls the lobby's table list down until the table whose title starts with the given text is shown. */
    private void scrollTo(String title) throws Exception {
        RecyclerView tables = (RecyclerView) screen().getView().findViewById(R.id.grid);
        waitFor(() -> {
            if (tableView(title) == null) tables.scrollBy(0, tables.getHeight() / 2);
            return tableView(title) != null;
        });
    }

    /** Taps the lobby's table while its countdown has time left, picks the limit in the given row and waits for the table's betting with time left to bet. */
    public GameFragment enter(String title, int limitRow) throws Exception {
        scrollTo(title);
        waitFor(() -> countdown(title).getVisibility() == View.VISIBLE && countdown(title).getTick() >= 8);
        tableView(title).performClick();
        waitFor(() -> limitSelector() != null && limitSelector().getView() != null);
        ListView rows = (ListView) limitSelector().getView();
        rows.performItemClick(rows.getChildAt(limitRow), limitRow, 0);
        waitFor(() -> screen() instanceof GameFragment && ((GameFragment) screen()).mGame != null
                && ((GameFragment) screen()).mGame.getGameInfo().status == GameInfo.START_BET
                && secondsLeft(((GameFragment) screen()).mGame) >= 5);
        return (GameFragment) screen();
    }

    /** The seconds of betting the table shows left, or -1 before its first countdown. */
    private static int secondsLeft(Game game) {
        String shown = ((TextView) game.findViewById(R.id.tv_count_down)).getText().toString();
        return shown.matches("\\d+") ? Integer.parseInt(shown) : -1;
    }

    public LobbyCountdown countdown(String title) {
        return (LobbyCountdown) tableView(title).findViewById(R.id.countdown);
    }

    private static View findText(View v, String prefix) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    /** Opens the table's chip picker and picks its first chip; returns the chip's value. */
    public static BigDecimal firstChip(Game game) {
        game.findViewById(R.id.chipSelection).performClick();
        List<View> chips = new ArrayList<>();
        collect(game.findViewById(R.id.chips_picker), Chip.class, chips);
        chips.get(0).performClick();
        return game.leftPanel.selectedChip.value;
    }

    public static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for about this long, as the app's time passes. */
    public static void idle(long ms) throws Exception {
        for (long i = 0; i < ms; i += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** The page a web view was given, fetched as the web view would fetch it. */
    public static String page(View webView) throws Exception {
        try (InputStream in = new URL(shadowOf((WebView) webView).getLastLoadedUrl()).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Lets the main looper run, as the app's time passes, until the condition holds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
