package gameplay.casinomobile.navigation;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.utils.Configuration;
import gameserver.GameServer;
import membersite.MemberSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lobby while the game server drops and comes back, against the stand-ins on ports of its own. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    private static final int GAME_PORT = 18592;

    private final Properties users = new Properties();
    private MemberSite site;
    private GameServer server;
    private String siteUrl;
    private String gameUrl;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        users.setProperty("demo", "pw");
        site = new MemberSite(18591, users);
        site.start();
        server = new GameServer(GAME_PORT, users);
        server.start();
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        gameUrl = Configuration.GAME_SERVER_URL;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:18591";
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:" + GAME_PORT + "/";
        FrameActivity.playerAuthSucceed = false;

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("demo");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        frame = Robolectric.buildActivity(FrameActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> FrameActivity.playerAuthSucceed);
        frame.getRouterInstance().route("/livecasino");
        waitFor(() -> frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LobbyFragment);
    }

    @After
    public void tearDown() throws Exception {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        Configuration.GAME_SERVER_URL = gameUrl;
        site.stop();
        server.stop();
    }

    private static AlertDialog popup() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dropShowsTheReconnectPopupUntilTheClientIsBack() throws Exception {
        server.stop();
        waitFor(() -> popup() != null && popup().isShowing());

        server = new GameServer(GAME_PORT, users);
        server.start();
        waitFor(() -> !popup().isShowing());
        assertTrue(!frame.isFinishing());
    }

    @Test
    public void refusedAuthenticationAfterADropLogsOut() throws Exception {
        server.stop();
        users.setProperty("demo", "changed");
        server = new GameServer(GAME_PORT, users);
        server.start();

        waitFor(frame::isFinishing);
        Intent next = shadowOf(frame).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!FrameActivity.playerAuthSucceed);
    }

    /** Lets the main looper run, as the app's time passes, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
