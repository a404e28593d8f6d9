/*
 * Works LoginActivity against a local HTTP server that answers the login path with whatever reply
 * the test has set. setUp points Configuration.MEMBERSITE_DOMAIN at that server and tearDown
 * restores it, so the static value does not carry over into other tests. The login helper types,
 * presses the button, then pumps the main looper until the progress bar hides, so callbacks from
 * the network reach the main thread before the asserts run.
 */
package gameplay.casinomobile.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.utils.Configuration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The login screen as a user works it: typing, ticking "remember me" and pressing the buttons. */
@RunWith(RobolectricTestRunner.class)
public class BaseLoginActivityTest {

    private HttpServer site;
    /**
     * Counts every request to the login path, which shows that refused input never reaches the
     * site.
     */
    private final AtomicInteger requests = new AtomicInteger();
    /**
     * JSON body sent back for each request; each test that logs in sets it beforehand.
     */
    private String reply;
    private BaseLoginActivity activity;
    private String siteUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        site.createContext(BaseLoginActivity.LOGIN_PATH, exchange -> {
            requests.incrementAndGet();
            byte[] body = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        site.start();
        // Saved so tearDown can put the shared static back.
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:" + site.getAddress().getPort();
        // Built after the domain is changed, so the activity posts to the local server.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        site.stop(0);
    }

    /** Types the details, presses login and waits for the site's reply to reach the main thread. */
    private void login(BaseLoginActivity screen, String username, String password, boolean remember) throws Exception {
        ((TextView) screen.findViewById(R.id.usernameInput)).setText(username);
        ((TextView) screen.findViewById(R.id.passwordInput)).setText(password);
        ((CheckBox) screen.findViewById(R.id.saveCheckBox)).setChecked(remember);
        screen.findViewById(R.id.loginButton).performClick();
        View progress = screen.findViewById(R.id.progress_bar);
        // Up to 200 rounds of 20 ms, four seconds in all, while the progress bar shows; each round
        // runs the main-thread tasks that the reply has posted.
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One last idle runs anything posted as the bar hid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyFieldIsRefusedWithoutSendingAnything() throws Exception {
        login(activity, "player", "", false);
        // A login with either field empty is refused.
        login(activity, "", "secret", false);

        assertEquals(activity.getString(R.string.login_empty_fields), ShadowToast.getTextOfLatestToast());
        // One toast is shown per refused attempt.
        assertEquals(2, ShadowToast.shownToastCount());
        // Gives any stray request time to reach the server before the count is read.
        Thread.sleep(200);
        assertEquals(0, requests.get());
    }

    @Test
    public void siteRefusalIsShown() throws Exception {
        reply = "{\"success\":false,\"message\":\"Wrong password\"}";
        // The remember box is ticked, yet a refused login saves nothing.
        login(activity, "player", "bad", true);

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // The button is enabled again for another try.
        assertTrue(activity.findViewById(R.id.loginButton).isEnabled());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(null, activity.savedUsername());
    }

    @Test
    public void successKeepsTokenOpensTheShellAndTheNextStartRemembersTheAccount() throws Exception {
        reply = "{\"success\":true,\"token\":\"t-1\",\"username\":\"player\",\"currency\":\"MYR\"}";
        login(activity, "player", "secret", true);

        // The token from the reply is kept on the user.
        assertEquals("t-1", activity.user.token);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        // The login screen finishes once the shell has started.
        assertTrue(activity.isFinishing());

        // A fresh login screen reads the remembered account and fills both fields and the box.
        BaseLoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("player", ((TextView) again.findViewById(R.id.usernameInput)).getText().toString());
        assertEquals("secret", ((TextView) again.findViewById(R.id.passwordInput)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.saveCheckBox)).isChecked());
    }

    @Test
    public void forgotPasswordOpensTheSitesPage() {
        activity.findViewById(R.id.forgot_password).performClick();
        // lets the click debouncer re-enable clicks for the tests that follow
        shadowOf(Looper.getMainLooper()).idle();

        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The domain here is the local server's, set in setUp.
        assertEquals(Configuration.MEMBERSITE_DOMAIN + "/forgot-password", page.getDataString());
    }
}
