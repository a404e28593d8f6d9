package gameplay.casinomobile.controls;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.LobbyCountdown;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;
import gameserver.GameServer;
import membersite.MemberSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lobby, a baccarat table's round and leaving it, as a player does them, against the stand-ins on ports of their own. */
@RunWith(RobolectricTestRunner.class)
public class BaccaratTableTest {

    private MemberSite site;
    private GameServer server;
    private String siteUrl;
    private String gameUrl;
    private FrameActivity frame;
    private User user;

    @Before
    public void setUp() throws Exception {
        Properties users = new Properties();
        users.setProperty("demo", "pw");
        site = new MemberSite(18595, users);
        site.start();
        server = new GameServer(18596, users);
        server.start();
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        gameUrl = Configuration.GAME_SERVER_URL;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:18595";
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:18596/";
        FrameActivity.playerAuthSucceed = false;

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("demo");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        frame = Robolectric.buildActivity(FrameActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> FrameActivity.playerAuthSucceed);
        Field field = FrameActivity.class.getDeclaredField("user");
        field.setAccessible(true);
        user = (User) field.get(frame);
        frame.getRouterInstance().route("/livecasino");
        waitFor(() -> screen() instanceof LobbyFragment && tableView("1 ") != null);
    }

    @After
    public void tearDown() throws Exception {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        Configuration.GAME_SERVER_URL = gameUrl;
        site.stop();
        server.stop();
    }

    @Test
    public void lobbyListsTheTablesTheirCountdownsAndEntersTheChosenOne() throws Exception {
        assertNotNull(tableView("2 "));                    // sicbo, on the first tab
        tap(screen().getView().findViewById(R.id.btn1));   // the baccarat tab
        waitFor(() -> tableView("5 ") != null);
        assertNull(tableView("2 "));
        final int tick = countdown("1 ").getTick();
        waitFor(() -> countdown("1 ").getTick() != tick);

        GameFragment table = enter(0);
        assertTrue(table.mGame instanceof BaccaratGame);
        assertEquals(1, table.mGame.getGameInfo().tableId);
    }

    @Test
    public void aRoundTakesTheBetShowsTheResultAndPays() throws Exception {
        GameFragment table = enter(0);
        Game game = table.mGame;
        BigDecimal chip = pickChip(game, 10);
        tap(game.findViewById(R.id.bet_player));
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet placed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new BigDecimal("10000").subtract(chip).doubleValue(), user.balance.doubleValue(), 0);
        assertEquals(chip.doubleValue(), game.summary.bet.getAmount().doubleValue(), 0);

        final int before = history(game).value.size();
        waitFor(() -> history(game).value.size() == before + 1);
        BaccaratResult result = (BaccaratResult) history(game).value.get(before);
        BigDecimal expected = new BigDecimal("10000").subtract(chip)
                .add(result.isPlayer() ? chip.multiply(new BigDecimal(2)) : result.isTie() ? chip : BigDecimal.ZERO);
        waitFor(() -> expected.compareTo(user.balance) == 0);
    }

    @Test
    public void aBetPastTheServersBalanceIsRefused() throws Exception {
        GameFragment table = enter(1);                  // 100 - 10,000
        Game game = table.mGame;
        user.balance = new BigDecimal("1000000");   // not yet told of what was spent elsewhere
        BigDecimal chip = pickChip(game, 0);        // the largest chip
        BigDecimal max = new BigDecimal("10000");
        while (game.summary.getTotalPending().add(chip).compareTo(max) <= 0) tap(game.findViewById(R.id.bet_player));
        tap(game.findViewById(R.id.bet_banker));
        assertTrue(game.summary.getTotalPending().compareTo(max) > 0);
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, game.summary.bet.getAmount().signum());
    }

    @Test
    public void backLeavesForTheLobbyAndTheTableCanBeEnteredAgain() throws Exception {
        enter(0);
        frame.onBackPressed();
        waitFor(() -> screen() instanceof LobbyFragment && tableView("1 ") != null);
        assertNull(user.currentGame);

        GameFragment again = enter(0);
        assertTrue(again.mGame instanceof BaccaratGame);
        assertNotNull(history(again.mGame));
    }

    /** Taps table 1 while its countdown has time left, picks the limit in the given row and waits for the table's history. */
    private GameFragment enter(int limitRow) throws Exception {
        waitFor(() -> countdown("1 ").getVisibility() == View.VISIBLE && countdown("1 ").getTick() >= 8);
        tableView("1 ").performClick();
        waitFor(() -> limitSelector() != null && limitSelector().getView() != null);
        ListView rows = (ListView) limitSelector().getView();
        rows.performItemClick(rows.getChildAt(limitRow), limitRow, 0);
        waitFor(() -> screen() instanceof GameFragment && ((GameFragment) screen()).mGame != null
                && history(((GameFragment) screen()).mGame) != null
                && ((GameFragment) screen()).mGame.getGameInfo().status == GameInfo.START_BET);
        return (GameFragment) screen();
    }

    /** Picks the chip of the given value, or the largest for 0. */
    private static BigDecimal pickChip(Game game, double value) {
        game.findViewById(R.id.chipSelection).performClick();
        List<View> chips = new ArrayList<>();
        collect(game.findViewById(R.id.chips_picker), Chip.class, chips);
        Chip pick = null;
        for (View v : chips) {
            Chip chip = (Chip) v;
            if (value == 0 ? pick == null || chip.value.compareTo(pick.value) > 0 : chip.value.doubleValue() == value) pick = chip;
        }
        pick.performClick();
        return game.leftPanel.selectedChip.value;
    }

    private static RoundResults history(Game game) throws Exception {
        Field results = gameplay.casinomobile.controls.trends.TrendsPanel.class.getDeclaredField("results");
        results.setAccessible(true);
        return (RoundResults) results.get(game.trendsPanel);
    }

    private Fragment screen() {
        return frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private LobbyLimitSelector limitSelector() {
        return (LobbyLimitSelector) frame.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector");
    }

    /** The lobby's view of the table whose title starts with the given text. */
    private View tableView(String title) {
        View v = screen().getView() == null ? null : findText(screen().getView(), title);
        while (v != null && v.getId() != R.id.container) v = (View) v.getParent();
        return v;
    }

    private LobbyCountdown countdown(String title) {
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

    private static void collect(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }

    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run, as the app's time passes, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
