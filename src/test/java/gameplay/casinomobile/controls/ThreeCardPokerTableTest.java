/*
 * Plays three card poker table 70 from the lobby's fourth tab, with a StandIns object serving the
 * app. Play stays hidden while bets are open, and an ante is then confirmed. Once the decision
 * phase shows Play, the test checks that it sits fully on screen, taps it and waits for the second
 * stake.
 */
package gameplay.casinomobile.controls;

import android.graphics.Rect;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.lobby.LobbyFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.firstChip;
import static gameplay.casinomobile.StandIns.tap;
import static gameplay.casinomobile.StandIns.waitFor;

/** Three card poker opened from the lobby: an ante, then Play on screen while the decision counts down. */
@RunWith(RobolectricTestRunner.class)
public class ThreeCardPokerTableTest {

    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18850, 18851);
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void playIsOnScreenDuringTheDecisionAndIsTaken() throws Exception {
        standIns.loginToLobby();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.tableView("1 ") != null);
        tap(standIns.screen().getView().findViewById(R.id.btn4));   // the other games' tab
        Game game = standIns.enter("70 ", 0).mGame;
        View play = game.findViewById(R.id.btn_play);
        // isShown is false while the button or any parent is hidden.
        assertFalse(play.isShown());                                   // not while bets are taken

        BigDecimal ante = firstChip(game);
        tap(game.findViewWithTag("A"));
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet placed.".equals(ShadowToast.getTextOfLatestToast()));

        waitFor(play::isShown);
        Rect onScreen = new Rect();
        assertTrue(play.getGlobalVisibleRect(onScreen));
        // A visible rect as tall as the button means none of its height is clipped off screen.
        assertEquals(play.getHeight(), onScreen.height());
        tap(play);
        // Play costs the ante again: with an ante of 10 the balance settles at 10,000 minus 20,
        // which is 9,980.
        waitFor(() -> game.mPlayer.balance.compareTo(new BigDecimal("10000").subtract(ante.add(ante))) == 0);
    }
}
