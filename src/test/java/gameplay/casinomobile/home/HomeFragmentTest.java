package gameplay.casinomobile.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.R;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.utils.Configuration;
import gameserver.GameServer;
import membersite.MemberSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Properties;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the login to the home screen and on to its entries, against the stand-ins on ports of its own. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MemberSite site;
    private GameServer server;
    private String siteUrl;
    private String gameUrl;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        Properties users = new Properties();
        users.setProperty("demo", "pw");
        site = new MemberSite(18491, users);
        site.start();
        server = new GameServer(18492, users);
        server.start();
        siteUrl = Configuration.MEMBERSITE_DOMAIN;
        gameUrl = Configuration.GAME_SERVER_URL;
        Configuration.MEMBERSITE_DOMAIN = "http://127.0.0.1:18491";
        Configuration.GAME_SERVER_URL = "ws://127.0.0.1:18492/";
        FrameActivity.playerAuthSucceed = false;

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.usernameInput)).setText("demo");
        ((TextView) login.findViewById(R.id.passwordInput)).setText("pw");
        login.findViewById(R.id.loginButton).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        frame = Robolectric.buildActivity(FrameActivity.class, next).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        Configuration.MEMBERSITE_DOMAIN = siteUrl;
        Configuration.GAME_SERVER_URL = gameUrl;
        site.stop();
        server.stop();
    }

    private Fragment shown() {
        return frame.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void homeShowsBannersAndItsEntriesAndIconsRoute() throws Exception {
        assertTrue(shown() instanceof HomeFragment);
        waitFor(() -> FrameActivity.playerAuthSucceed);
        RecyclerView entries = frame.findViewById(R.id.mainEntries);
        waitFor(() -> ((ViewPager) ((ViewGroup) entries.findViewHolderForAdapterPosition(0).itemView).getChildAt(0))
                .getAdapter().getCount() == 3);

        frame.findViewById(R.id.action_announcement).performClick();
        waitFor(() -> shown() instanceof AnnouncementFragment);

        frame.findViewById(R.id.bottomNavigationView).findViewById(0).performClick();   // the bottom bar's Home
        waitFor(() -> shown() instanceof HomeFragment && shown().getView() != null);
        RecyclerView home = frame.findViewById(R.id.mainEntries);
        waitFor(() -> home.findViewHolderForAdapterPosition(1) != null);
        home.findViewHolderForAdapterPosition(1).itemView.performClick();   // Sports
        waitFor(() -> shown() instanceof SportsFragment);
    }

    @Test
    public void productScreenShowsTheSitesList() throws Exception {
        frame.getRouterInstance().route("/lottery");
        waitFor(() -> shown() instanceof LotteryFragment && shown().getView() != null);
        ListView list = (ListView) ((ViewGroup) shown().getView()).getChildAt(1);
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("lottery 1", ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)).getText());
    }

    /** Lets the main looper run, as the app's time passes, until the condition holds. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
