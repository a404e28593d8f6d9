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
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A sic bo table opened from the lobby plays a round of the game-server stand-in: bet, result on the bet area, pay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SicboTableTest {

    private MemberSite site;
    private GameServer server;
    private String siteUrl;
    private String gameUrl;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        Properties users = new Properties();
        users.setProperty("demo", "pw");
        site = new MemberSite(18691, users);
        site.start();
        server = new GameServer(18692, users);
        server.start();
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        gameUrl = Configuration.GAME_SERVER_URL;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:18691";
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:18692/";
        FrameActivity.playerAuthSucceed = false;
    }

    @After
    public void tearDown() throws Exception {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        Configuration.GAME_SERVER_URL = gameUrl;
        site.stop();
        server.stop();
    }

    @Test
    public void aRoundShowsTheDiceOnTheBetAreaAndPaysTheWinningBet() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("demo");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        frame = Robolectric.buildActivity(FrameActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> FrameActivity.playerAuthSucceed);
        Field field = FrameActivity.class.getDeclaredField("user");
        field.setAccessible(true);
        User user = (User) field.get(frame);
        frame.getRouterInstance().route("/livecasino");
        waitFor(() -> screen() instanceof LobbyFragment && tableView() != null);

        // table 2 is sic bo: the lobby asks its limits, the player picks the first
        waitFor(() -> countdown().getVisibility() == View.VISIBLE && countdown().getTick() >= 8);
        tableView().performClick();
        waitFor(() -> limitSelector() != null && limitSelector().getView() != null);
        ListView rows = (ListView) limitSelector().getView();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        waitFor(() -> screen() instanceof GameFragment && ((GameFragment) screen()).mGame != null
                && history() != null && ((GameFragment) screen()).mGame.getGameInfo().status == GameInfo.START_BET);
        final Game game = ((GameFragment) screen()).mGame;
        assertTrue(game instanceof SicboGame);
        final View big = game.findViewWithTag("A1"), small = game.findViewWithTag("A2");

        // a chip on big and one on small: one of them wins unless the dice are a triple
        game.findViewById(R.id.chipSelection).performClick();
        List<View> chips = new ArrayList<>();
        collect(game.findViewById(R.id.chips_picker), Chip.class, chips);
        chips.get(0).performClick();
        BigDecimal chip = game.leftPanel.selectedChip.value;
        tap(big);
        tap(small);
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet placed.".equals(ShadowToast.getTextOfLatestToast()));
        BigDecimal staked = new BigDecimal("10000").subtract(chip.add(chip));
        assertEquals(staked.doubleValue(), user.balance.doubleValue(), 0);

        // the stand-in's dice come as a SicboResult, newest first, lit on the bet area, and the winner is paid
        final int before = history().value.size();
        waitFor(() -> history().value.size() == before + 1);
        SicboResult result = (SicboResult) history().value.get(0);
        assertEquals(result.big(), big.isPressed());
        assertEquals(result.small(), small.isPressed());
        BigDecimal expected = result.triple() ? staked : staked.add(chip.add(chip));
        waitFor(() -> expected.compareTo(user.balance) == 0);
    }

    private Fragment screen() {
        return frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private RoundResults history() throws Exception {
        Field history = GameFragment.class.getDeclaredField("mHistory");
        history.setAccessible(true);
        return (RoundResults) history.get(screen());
    }

    private LobbyCountdown countdown() {
        return (LobbyCountdown) tableView().findViewById(R.id.countdown);
    }

    private LobbyLimitSelector limitSelector() {
        return (LobbyLimitSelector) frame.getSupportFragmentManager().findFragmentByTag("lobby_limit_selector");
    }

    /** The lobby's view of table 2. */
    private View tableView() {
        View v = screen().getView() == null ? null : findText(screen().getView(), "2 ");
        while (v != null && v.getId() != R.id.container) v = (View) v.getParent();
        return v;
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
