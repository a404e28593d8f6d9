package gameplay.casinomobile.login;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseLoginActivityTest {

    private HttpServer site;
    private final AtomicInteger requests = new AtomicInteger();
    private String reply;
    private BaseLoginActivity activity;
    private View progress;
    private View button;
    private String siteUrl;

    @Before
    public void setUp() throws Exception {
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
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:" + site.getAddress().getPort();
        activity = Robolectric.buildActivity(BaseLoginActivity.class).setup().get();
        progress = new View(activity);
        progress.setVisibility(View.GONE);
        button = new View(activity);
    }

    @After
    public void tearDown() {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        site.stop(0);
    }

    /** Waits for the site's reply to reach the main thread. */
    private void awaitReply() throws InterruptedException {
        for (int i = 0; i < 200 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void emptyFieldIsRefusedWithoutSendingAnything() throws Exception {
        activity.login("player", "", false, progress, button);
        activity.login("", "secret", false, progress, button);

        assertEquals(activity.getString(R.string.login_empty_fields), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, progress.getVisibility());
        Thread.sleep(200);
        assertEquals(0, requests.get());
    }

    @Test
    public void siteRefusalIsShown() throws Exception {
        reply = "{\"success\":false,\"message\":\"Wrong password\"}";
        activity.login("player", "bad", false, progress, button);
        awaitReply();

        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        assertTrue(button.isEnabled());
        assertNull(activity.savedUsername());
    }

    @Test
    public void successKeepsTokenRemembersAccountAndOpensTheShell() throws Exception {
        reply = "{\"success\":true,\"token\":\"t-1\",\"username\":\"player\",\"currency\":\"MYR\"}";
        activity.login("player", "secret", true, progress, button);
        awaitReply();

        assertEquals("t-1", activity.user.token);
        assertEquals("player", activity.savedUsername());
        assertEquals("secret", activity.savedPassword());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
