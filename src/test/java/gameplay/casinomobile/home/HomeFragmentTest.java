/*
 * Runs the app from a login to its home screen and follows entries from there, waiting for each
 * screen to settle. standIns.login starts the flow and hands back the FrameActivity, and screen()
 * returns the fragment shown at that moment. Each test starts its own StandIns in setUp and stops
 * it in tearDown, so the fixed ports are free again for the next test.
 */
package gameplay.casinomobile.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.webview.WebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.idle;
import static gameplay.casinomobile.StandIns.page;
import static gameplay.casinomobile.StandIns.waitFor;

/** From the login to the home screen and on to its entries, against the stand-ins on ports of its own. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private StandIns standIns;
    private FrameActivity frame;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18491, 18492);
        frame = standIns.login();
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void homeShowsBannersTheUnreadBadgeAndItsEntriesAndIconsRoute() throws Exception {
        assertTrue(standIns.screen() instanceof HomeFragment);
        // Entries load only after the player's authentication, which FrameActivity reports through
        // a static flag.
        waitFor(() -> FrameActivity.playerAuthSucceed);
        RecyclerView entries = frame.findViewById(R.id.mainEntries);
        // The first entry holds a ViewPager of banners, and all three pages must arrive.
        waitFor(() -> ((ViewPager) ((ViewGroup) entries.findViewHolderForAdapterPosition(0).itemView).getChildAt(0))
                .getAdapter().getCount() == 3);

        waitFor(() -> frame.findViewById(R.id.badge).getVisibility() == View.VISIBLE);   // one unread announcement

        frame.findViewById(R.id.action_announcement).performClick();
        // The announcement list is the second child of the fragment's view and holds the one
        // announcement.
        waitFor(() -> standIns.screen() instanceof AnnouncementFragment && standIns.screen().getView() != null
                && ((ListView) ((ViewGroup) standIns.screen().getView()).getChildAt(1)).getAdapter().getCount() == 1);

        frame.findViewById(R.id.bottomNavigationView).findViewById(0).performClick();   // the bottom bar's Home
        waitFor(() -> standIns.screen() instanceof HomeFragment && standIns.screen().getView() != null);
        RecyclerView home = frame.findViewById(R.id.mainEntries);
        // Returning home rebuilds the views, so the list and its holder are looked up again.
        waitFor(() -> home.findViewHolderForAdapterPosition(1) != null);
        // Gives the read state time to reach the badge before it is checked.
        idle(1000);
        assertEquals(View.GONE, frame.findViewById(R.id.badge).getVisibility());   // read: none unread
        home.findViewHolderForAdapterPosition(1).itemView.performClick();   // Sports
        waitFor(() -> standIns.screen() instanceof SportsFragment);
    }

    @Test
    public void slotsShowsTheSitesPageForThePlayer() throws Exception {
        RecyclerView home = frame.findViewById(R.id.mainEntries);
        // RecyclerView only has holders for positions that are laid out, so position 3 is scrolled
        // into view first.
        home.scrollToPosition(3);
        waitFor(() -> home.findViewHolderForAdapterPosition(3) != null);
        home.findViewHolderForAdapterPosition(3).itemView.performClick();   // Slots
        waitFor(() -> standIns.screen() instanceof WebViewFragment && standIns.screen().getView() != null);
        // The page shows the slots heading together with the logged-in player's name.
        assertTrue(page(standIns.screen().getView()).contains("<h1>slots</h1><p>Player: demo</p>"));
        // a secure page of the site may load no plain HTTP script or frame
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, ((WebView) standIns.screen().getView()).getSettings().getMixedContentMode());
    }

    @Test
    public void productScreenShowsTheSitesList() throws Exception {
        // Goes to the product screen straight through the router instead of through an entry.
        frame.getRouterInstance().route("/lottery");
        waitFor(() -> standIns.screen() instanceof LotteryFragment && standIns.screen().getView() != null);
        ListView list = (ListView) ((ViewGroup) standIns.screen().getView()).getChildAt(1);
        // The list's rows arrive after the screen opens, three of them.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The second child of each row holds its title.
        assertEquals("lottery 1", ((TextView) ((ViewGroup) list.getAdapter().getView(0, null, list)).getChildAt(1)).getText());
    }
}
