/*
 * Drives baccarat through the real activity and fragments, with a StandIns object serving login,
 * lobby and rounds. setUp logs in and waits until the lobby lists table 1, and each test enters a
 * table through the limit choice and acts as a player. tearDown stops the StandIns servers. enter
 * waits for the trends panel's round results, so bets and history reads start on a loaded table.
 * Balances are read from the user object, which the assertions take to start at 10,000.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.betarea.Chip;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.navigation.FrameActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.collect;
import static gameplay.casinomobile.StandIns.tap;
import static gameplay.casinomobile.StandIns.waitFor;

/** Lobby, a baccarat table's round and leaving it, as a player does them, against the stand-ins on ports of their own. */
@RunWith(RobolectricTestRunner.class)
public class BaccaratTableTest {

    private StandIns standIns;
    private FrameActivity frame;
    private User user;

    @Before
    public void setUp() throws Exception {
        // A port pair used by no other test class here.
        standIns = new StandIns(18595, 18596);
        frame = standIns.loginToLobby();
        user = standIns.user();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.tableView("1 ") != null);
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void lobbyListsTheTablesTheirCountdownsAndEntersTheChosenOne() throws Exception {
        assertNotNull(standIns.tableView("2 "));                    // sicbo, on the first tab
        tap(standIns.screen().getView().findViewById(R.id.btn1));   // the baccarat tab
        waitFor(() -> standIns.tableView("5 ") != null);
        assertNull(standIns.tableView("2 "));
        // Captures the countdown's tick and waits for another value, proving the lobby's countdown
        // for table 1 runs rather than just shows.
        final int tick = standIns.countdown("1 ").getTick();
        waitFor(() -> standIns.countdown("1 ").getTick() != tick);

        GameFragment table = enter(0);
        assertTrue(table.mGame instanceof BaccaratGame);
        assertEquals(1, table.mGame.getGameInfo().tableId);
    }

    @Test
    public void aRoundTakesTheBetShowsTheResultAndPays() throws Exception {
        GameFragment table = enter(0);
        Game game = table.mGame;
        BigDecimal chip = pickChip(game, 10);
        tap(game.findViewById(R.id.bet_player));
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet placed.".equals(ShadowToast.getTextOfLatestToast()));
        // The stake leaves the balance on confirm: a chip of 10 leaves 9,990.
        assertEquals(new BigDecimal("10000").subtract(chip).doubleValue(), user.balance.doubleValue(), 0);
        assertEquals(chip.doubleValue(), game.summary.bet.getAmount().doubleValue(), 0);

        final int before = history(game).value.size();
        waitFor(() -> history(game).value.size() == before + 1);
        BaccaratResult result = (BaccaratResult) history(game).value.get(before);
        // Player pays the stake twice, tie returns it, and banker keeps it; with a chip of 10 the
        // balance ends at 10,010, 10,000 or 9,990.
        BigDecimal expected = new BigDecimal("10000").subtract(chip)
                .add(result.isPlayer() ? chip.multiply(new BigDecimal(2)) : result.isTie() ? chip : BigDecimal.ZERO);
        waitFor(() -> expected.compareTo(user.balance) == 0);
    }

    @Test
    public void aBetPastTheServersBalanceIsRefused() throws Exception {
        GameFragment table = enter(1);                  // 100 - 10,000
        Game game = table.mGame;
        user.balance = new BigDecimal("1000000");   // not yet told of what was spent elsewhere
        BigDecimal chip = pickChip(game, 0);        // the largest chip
        BigDecimal max = new BigDecimal("10000");
        while (game.summary.getTotalPending().add(chip).compareTo(max) <= 0) tap(game.findViewById(R.id.bet_player));
        tap(game.findViewById(R.id.bet_banker));
        assertTrue(game.summary.getTotalPending().compareTo(max) > 0);
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> "Bet failed.: Insufficient balance.".equals(ShadowToast.getTextOfLatestToast()));
        // A refused bet leaves no amount recorded as placed.
        assertEquals(0, game.summary.bet.getAmount().signum());
    }

    @Test
    public void backLeavesForTheLobbyAndTheTableCanBeEnteredAgain() throws Exception {
        enter(0);
        // Back from the table must return to the lobby fragment and relist its tables before the
        // next enter can find table 1 again.
        frame.onBackPressed();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.tableView("1 ") != null);
        assertNull(user.currentGame);

        GameFragment again = enter(0);
        assertTrue(again.mGame instanceof BaccaratGame);
        assertNotNull(history(again.mGame));
    }

    @Test
    public void aLiveHostTableOpensItsLiveHostViewOnlyFromTheLiveHostTab() throws Exception {
        tap(standIns.screen().getView().findViewById(R.id.btn1));   // the baccarat tab
        // The same table 61 opens as a plain BaccaratGame from the baccarat tab and as
        // VerticalBaccaratGame from the live-host tab, so the game class follows the tab it was
        // entered from.
        Game game = standIns.enter("61 ", 0).mGame;
        assertTrue(game instanceof BaccaratGame && !(game instanceof VerticalBaccaratGame));

        frame.onBackPressed();
        // Waits for the lobby's view too, since the tab button is looked up in it.
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.screen().getView() != null);
        tap(standIns.screen().getView().findViewById(R.id.btn6));   // the live-host tab
        assertTrue(standIns.enter("61 ", 0).mGame instanceof VerticalBaccaratGame);
    }

    /** Enters table 1 with the limit in the given row and waits for the table's history. */
    private GameFragment enter(int limitRow) throws Exception {
        GameFragment table = standIns.enter("1 ", limitRow);
        // history returns null until the table's trends panel has its results, so entry counts as
        // done only once the history has arrived.
        waitFor(() -> history(table.mGame) != null);
        return table;
    }

    /** Picks the chip of the given value, or the largest for 0. */
    private static BigDecimal pickChip(Game game, double value) {
        game.findViewById(R.id.chipSelection).performClick();
        List<View> chips = new ArrayList<>();
        collect(game.findViewById(R.id.chips_picker), Chip.class, chips);
        Chip pick = null;
        for (View v : chips) {
            Chip chip = (Chip) v;
            // For 0, the largest chip by compareTo wins, keeping the first seen on ties; otherwise
            // the last chip whose value equals the number as a double is taken.
            if (value == 0 ? pick == null || chip.value.compareTo(pick.value) > 0 : chip.value.doubleValue() == value) pick = chip;
        }
        pick.performClick();
        // Returns what the left panel now reports as selected, so the value used for the bet is
        // the one the game took from the click.
        return game.leftPanel.selectedChip.value;
    }

    private static RoundResults history(Game game) throws Exception {
        // Reads TrendsPanel's private results field by reflection; null means the panel has no
        // results yet.
        Field results = gameplay.casinomobile.controls.trends.TrendsPanel.class.getDeclaredField("results");
        results.setAccessible(true);
        return (RoundResults) results.get(game.trendsPanel);
    }
}
