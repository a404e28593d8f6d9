package gameplay.casinomobile.controls;

import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.firstChip;
import static gameplay.casinomobile.StandIns.tap;
import static gameplay.casinomobile.StandIns.waitFor;

/** Dice tables opened from the lobby play rounds of the game-server stand-in: sic bo's bet, result on the bet area and pay; colour dice's road. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SicboTableTest {

    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18691, 18692);
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void aRoundShowsTheDiceOnTheBetAreaAndPaysTheWinningBet() throws Exception {
        standIns.loginToLobby();
        User user = standIns.user();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.tableView("2 ") != null);

        // table 2 is sic bo: the lobby asks its limits, the player picks the first
        final Game game = standIns.enter("2 ", 0).mGame;
        waitFor(() -> history() != null);
        assertTrue(game instanceof SicboGame);
        final View big = game.findViewWithTag("A1"), small = game.findViewWithTag("A2");

        // a chip on big and one on small: one of them wins unless the dice are a triple
        BigDecimal chip = firstChip(game);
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

    @Test
    public void colourDiceAddsOneRoadEntryARound() throws Exception {
        standIns.loginToLobby();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.tableView("1 ") != null);
        tap(standIns.screen().getView().findViewById(R.id.btn3));   // the dice tab
        assertTrue(standIns.enter("59 ", 0).mGame instanceof ColordiceGame);
        waitFor(() -> history() != null);
        final int before = history().value.size();
        waitFor(() -> history().value.size() != before);
        assertEquals(before + 1, history().value.size());
    }

    private RoundResults history() throws Exception {
        Field history = GameFragment.class.getDeclaredField("mHistory");
        history.setAccessible(true);
        return (RoundResults) history.get(standIns.screen());
    }
}
