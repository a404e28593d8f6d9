/*
 * Runs a frame that is logged in to the lobby while its GameServer is stopped and a new one is
 * started on the same port. One case waits for the latest alert dialog to show and then to hide
 * again, with the frame not finishing. The other case changes the demo user's password before the
 * restart, so the frame finishes, starts LoginActivity and leaves FrameActivity.playerAuthSucceed
 * false. setUp builds a fresh StandIns for each case, and tearDown stops it.
 */
package gameplay.casinomobile.navigation;

import android.app.AlertDialog;
import android.content.Intent;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.StandIns;
import gameserver.GameServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The lobby while the game server drops and comes back, against the stand-ins on ports of its own. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

    /**
     * This is the second port handed to StandIns. Every replacement GameServer has to listen on it
     * again.
     */
    private static final int GAME_PORT = 18592;

    private StandIns standIns;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18591, GAME_PORT);
        frame = standIns.loginToLobby();
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    private static AlertDialog popup() {
        // This is only the newest alert dialog Robolectric recorded, and it is null until one has
        // been built. That is why the first wait checks for null before it calls isShowing.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void dropShowsTheReconnectPopupUntilTheClientIsBack() throws Exception {
        standIns.server.stop();
        waitFor(() -> popup() != null && popup().isShowing());

        // The new server is built on the same users Properties, so the demo login written there
        // before still applies.
        standIns.server = new GameServer(GAME_PORT, standIns.users);
        standIns.server.start();
        waitFor(() -> !popup().isShowing());
        assertTrue(!frame.isFinishing());
    }

    @Test
    public void refusedAuthenticationAfterADropLogsOut() throws Exception {
        standIns.server.stop();
        // The password is changed while no server runs, so the server started next checks the
        // frame's session against the new value.
        standIns.users.setProperty("demo", "changed");
        standIns.server = new GameServer(GAME_PORT, standIns.users);
        standIns.server.start();

        waitFor(frame::isFinishing);
        Intent next = shadowOf(frame).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // playerAuthSucceed is a static field on FrameActivity, so this reads state shared by
        // every frame, not just this one.
        assertTrue(!FrameActivity.playerAuthSucceed);
    }
}
