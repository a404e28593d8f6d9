/*
 * Calls Router.build directly, without any activity. Each listed path must give a new fragment of
 * its class on every call, and an unknown path gives null. A table path has its two segments
 * stored as string arguments. A Bundle passed in must be the very object the fragment returns as
 * its arguments.
 */
package gameplay.casinomobile.navigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.multiTable.MultiGameFragment;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.webview.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void eachRouteBuildsAFreshScreenOfItsKind() {
        // Each row pairs a path with the fragment class build must return for it, with no
        // arguments.
        Object[][] routes = {
                {"/", HomeFragment.class}, {"/livecasino", LobbyFragment.class},
                {"/livecasino_multi_table", MultiGameFragment.class}, {"/web", WebViewFragment.class},
                {"/sports", SportsFragment.class}, {"/msgame", MSGameFragment.class},
                {"/lottery", LotteryFragment.class}, {"/p2p", P2PFragment.class},
                {"/announcements", AnnouncementFragment.class}};
        for (Object[] route : routes) {
            Fragment first = Router.build((String) route[0], null);
            assertEquals(route[1], first.getClass());
            // A second build of the same path must give a different object, so no fragment is
            // cached between calls.
            assertNotSame(first, Router.build((String) route[0], null));
        }
        // A path that is not in the table gives null, not an exception or a default screen.
        assertNull(Router.build("/nowhere", null));
    }

    @Test
    public void tableRouteHandsTableAndLimitAsStrings() {
        Fragment game = Router.build("/livecasino/table/31/1002", null);
        assertEquals(GameFragment.class, game.getClass());
        // getString is used because a Bundle returns null from getString for a value stored as an
        // int. That means the segments must be stored as strings, "31" and "1002".
        assertEquals("31", game.getArguments().getString("tableID"));
        assertEquals("1002", game.getArguments().getString("limitID"));
    }

    @Test
    public void givenBundleBecomesTheArguments() {
        Bundle args = WebViewFragment.makeArgs("http://127.0.0.1:8089/page");
        // assertSame needs the exact Bundle, not an equal copy.
        assertSame(args, Router.build("/web", args).getArguments());
    }
}
