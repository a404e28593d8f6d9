/*
 * Runs a Client against a GameServer started on a local port, with Configuration.GAME_SERVER_URL
 * pointed at it for the test and restored after. Handler objects are attached to the client, and
 * each method marked @Received records what reached it. The methods take a Message, nothing, a
 * long, a TableLimit array or an int, so the test covers the forms Client converts messages into.
 * Replies are handed over on the main looper, so waitFor idles that looper between checks.
 */
package gameplay.casinomobile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.squareup.otto.Bus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;

import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.utils.Configuration;
import gameserver.GameServer;
import membersite.MemberSite;

/** Client's dispatch, against the game-server stand-in on a local port. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClientTest {

    private static final int PORT = 18390;

    private GameServer server;
    private String gameUrl;
    private User user;
    private Client client;

    /**
     * All fields start empty: the list is empty, time and limits are null, and avatar is 0. A
     * handler that never received anything is recognised by these values.
     */
    public static class Handler {
        final List<String> got = new ArrayList<>();
        /**
         * This is a boxed Long, so null means servertime never arrived. A primitive would read 0
         * either way.
         */
        Long time;
        TableLimit[] limits;
        /**
         * The detached handler must keep this at 0, because the server replies with 7.
         */
        int avatar;

        @Received
        public void authplayersucceed(Message msg) {
            got.add("authplayersucceed");
        }

        @Received
        public void authplayerfail() {
            got.add("authplayerfail");
        }

        @Received
        public void servertime(long time) {
            this.time = time;
        }

        @Received
        public void limits(TableLimit[] limits) {
            this.limits = limits;
        }

        @Received
        public void updateAvatarSucceed(int avatar) {
            this.avatar = avatar;
        }
    }

    @Before
    public void setUp() {
        Properties users = new Properties();
        users.setProperty("demo", "pw");
        server = new GameServer(PORT, users);
        server.start();
        // The URL is a static field shared by every test, so its value is kept here and put back
        // in tearDown.
        gameUrl = Configuration.GAME_SERVER_URL;
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:" + PORT + "/";
        user = new User();
        client = new Client(new Bus(), user);
    }

    @After
    public void tearDown() throws InterruptedException {
        server.stop();
        Configuration.GAME_SERVER_URL = gameUrl;
    }

    @Test
    public void messagesReachAttachedHandlersConverted() throws Exception {
        final Handler attached = new Handler();
        final Handler detached = new Handler();
        client.attach(attached);
        // Attaching the same handler twice must not double its delivery. The size check of 1 on
        // got relies on this.
        client.attach(attached);
        client.attach(detached);
        // The detached handler was attached before the connect, so this checks that detach removes
        // it.
        client.detach(detached);
        // The token is built from the same demo/pw pair the server was given, so authentication
        // succeeds.
        user.token = MemberSite.token("demo", "pw");
        client.connect();
        waitFor(() -> attached.got.contains("authplayersucceed"));
        assertTrue(client.isConnected());

        client.send(Message.create("servertime"));
        Message limits = Message.create("limits");
        // The request names table 1 only, which is why exactly one TableLimit for table 1 is
        // expected back.
        limits.content.putArray("tables").add(1);
        client.send(limits);
        Message avatar = Message.create("updateavatar");
        avatar.content.put("id", 7);
        client.send(avatar);
        // Only the last reply is waited for. The checks on time and limits assume their replies
        // came before it.
        waitFor(() -> attached.avatar == 7);

        assertNotNull(attached.time);
        assertEquals(1, attached.limits.length);
        assertEquals(1, attached.limits[0].table);
        // The first limit's max must be above 0, which shows the limit values were filled in
        // during conversion.
        assertTrue(attached.limits[0].limits.get(0).max > 0);
        // attached twice, so each message came once
        assertEquals(1, attached.got.size());
        assertTrue(detached.got.isEmpty());
        // Primitive int is still 0, so updateAvatarSucceed never ran on the detached handler.
        assertEquals(0, detached.avatar);
    }

    @Test
    public void refusedTokenReachesAuthplayerfail() throws Exception {
        final Handler handler = new Handler();
        client.attach(handler);
        // This token is not one the server accepts, so the connection is refused.
        user.token = "not-a-token";
        client.connect();
        waitFor(() -> handler.got.contains("authplayerfail"));
        // got must hold only authplayerfail, with no authplayersucceed before it.
        assertEquals(1, handler.got.size());
    }

    /** Runs the main looper, where Client hands messages to the handlers, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polling stops after 10 seconds with an AssertionError, not a hang.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            // The short sleep lets the server's and client's own threads move on between looper
            // passes.
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
