/*
 * Plays rounds at tables on the lobby's fourth tab through the running app. setUp logs in through
 * a StandIns object on its own port pair and opens that tab. enter picks a table by title with its
 * first limit and waits for the fragment's history, and tearDown stops the servers. Blackjack bets
 * and plays a seat until it is paid, and bull fight compares the shown cards with the round's
 * result. Two fan tan tests feed messages straight into the fragment and the game to check the
 * rollback toast and a cleared card.
 */
package gameplay.casinomobile.controls;

import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.basic.FantanPanel;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.collect;
import static gameplay.casinomobile.StandIns.firstChip;
import static gameplay.casinomobile.StandIns.idle;
import static gameplay.casinomobile.StandIns.tap;
import static gameplay.casinomobile.StandIns.waitFor;

/** The card tables of the lobby's other tab deal their hands: blackjack's seat plays its turn, bull fight shows its round. */
@RunWith(RobolectricTestRunner.class)
public class CardTablesTest {

    private StandIns standIns;
    private User user;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18800, 18801);
        standIns.loginToLobby();
        user = standIns.user();
        waitFor(() -> standIns.screen() instanceof LobbyFragment && standIns.screen().getView() != null);
        tap(standIns.screen().getView().findViewById(R.id.btn4));   // the other games
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void aBlackjackSeatHitsStandsAndIsPaidAsTheHandsSay() throws Exception {
        BlackJackGame game = (BlackJackGame) enter("25 ");
        BigDecimal chip = firstChip(game);

        // a chip on seat 1, round after round until its first two cards are no blackjack and it gets the turn
        BigDecimal start;
        // Each pass starts only in a betting phase with seat 1 empty, so the recorded start
        // balance is from before this round's stake.
        do {
            waitFor(() -> game.getGameInfo().status == GameInfo.START_BET && game.blackJackBetArea.cardsHolderPlayer1.getCountCards() == 0);
            start = user.balance;
            tap(game.findViewWithTag("A10"));
            game.findViewById(R.id.btn_confirm).performClick();
            // The bet counts as placed once its amount equals one chip.
            waitFor(() -> game.summary.bet.getAmount().compareTo(chip) == 0);
            // Either the action bar shows, so seat 1 has its turn, or the banker's holder has more
            // than one card, so the round moved past the seat.
            waitFor(() -> game.layoutAction.getVisibility() == View.VISIBLE || game.cardsHolder.getChildCount() > 1);
        } while (game.layoutAction.getVisibility() != View.VISIBLE);

        // the hit deals a third card; a hand still under 21 gets the turn back and stands, and the banker plays
        assertEquals(2, game.blackJackBetArea.cardsHolderPlayer1.getCountCards());
        tap(game.imActionAdd);
        waitFor(() -> game.blackJackBetArea.cardsHolderPlayer1.getCountCards() == 3);
        waitFor(() -> game.layoutAction.getVisibility() == View.VISIBLE || game.cardsHolder.getChildCount() > 1);
        // When the bar does not come back, the seat's turn ended on the hit and no stand is
        // needed.
        if (game.layoutAction.getVisibility() == View.VISIBLE) {
            tap(game.imActionStand);
            waitFor(() -> game.cardsHolder.getChildCount() > 1);
        }
        assertEquals(3, game.blackJackBetArea.cardsHolderPlayer1.getCountCards());

        // the seat's result as the app reads it from the hands shown, and the balance after the pay
        waitFor(() -> game.blackJackBetArea.txtPointPlayer1.getText().toString().contains("\n"));
        // The point text reads outcome, newline, then the rest; its first line is the app's own
        // verdict.
        String outcome = game.blackJackBetArea.txtPointPlayer1.getText().toString().split("\n")[0];
        assertTrue(outcome, outcome.equals("Win") || outcome.equals("Tie") || outcome.equals("Lose"));
        BigDecimal paid = outcome.equals("Win") ? chip.add(chip) : outcome.equals("Tie") ? chip : BigDecimal.ZERO;
        // Start 10,000 and chip 10 give 10,010 on Win, 10,000 on Tie and 9,990 on Lose.
        BigDecimal expected = start.subtract(chip).add(paid);
        waitFor(() -> expected.compareTo(user.balance) == 0);
    }

    @Test
    public void aBullFightRoundShowsTheCardsOfItsResult() throws Exception {
        BullFightGame game = (BullFightGame) enter("65 ");
        final int before = history().value.size();
        waitFor(() -> history().value.size() == before + 1);
        // The newest result sits at the head of the list.
        BullFightResult result = (BullFightResult) history().value.get(0);
        List<View> shown = new ArrayList<>();
        collect(game.cardsPanel, FullCardView.class, shown);
        StringBuilder cards = new StringBuilder();
        for (View card : shown) cards.append(((FullCardView) card).getCode());
        // Joins the codes of the card views in layout order and drops the result's '#' separators,
        // so the same cards must show in the same order.
        assertEquals(result.cards.replace("#", ""), cards.toString());
    }

    @Test
    public void aFanTanRoundRolledBackReplaysTheCorrectedResult() throws Exception {
        enter("10 ");
        final int before = history().value.size();
        waitFor(() -> history().value.size() == before + 1);
        // Two fresh rounds are needed so the rollback names the head entry while an older one
        // remains behind it.
        waitFor(() -> history().value.size() == before + 2);   // the newest at the head, an older one behind it
        FantanResult newest = (FantanResult) history().value.get(0);

        // The message carries the newest result's own fields, so it corrects a round the fragment
        // already holds. It is handed straight to the fragment's handler instead of arriving from
        // the server.
        Message rollback = Message.create("rollbacksucceed");
        rollback.content.put("table", newest.table);
        rollback.content.put("roundid", newest.roundId);
        rollback.content.put("shoe", newest.shoe);
        rollback.content.put("round", newest.round);
        rollback.content.put("result", newest.result);
        rollback.content.put("cards", newest.cards);
        ((GameFragment) standIns.screen()).rollbacksucceed(rollback);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.game_result_updated), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFanTanCardClearedBeforeItsBeadsShowLightsNone() throws Exception {
        FantanGame game = (FantanGame) enter("10 ");
        final int before = history().value.size();
        waitFor(() -> history().value.size() == before + 1);   // the round is over, the board stays until the next
        DealMessage deal = new DealMessage();
        deal.pos = 1;
        deal.card = "Ck";
        // Called on the game directly after the round is over, so the deal and the clear meet a
        // board with no round running.
        game.deal(deal);
        ClearCardMessage clear = new ClearCardMessage();
        clear.value = 1;
        game.clearCard(clear);
        idle(1500);
        // The panel's private map of lit cards must stay empty once the clear and any posted work
        // after it have run.
        Field cards = FantanPanel.class.getDeclaredField("mCards");
        cards.setAccessible(true);
        assertTrue(((Map<?, ?>) cards.get(((FantanBetArea) game.betArea).beadPanel)).isEmpty());
    }

    /** Opens the table from the lobby with the first limit, once its history is in. */
    private Game enter(String title) throws Exception {
        GameFragment fragment = standIns.enter(title, 0);
        // Until the fragment's mHistory is set, the helper would read a null list.
        waitFor(() -> history() != null);
        return fragment.mGame;
    }

    private RoundResults history() throws Exception {
        // Reads GameFragment's private mHistory from whatever screen is current, so it is used
        // only while a table is shown.
        Field history = GameFragment.class.getDeclaredField("mHistory");
        history.setAccessible(true);
        return (RoundResults) history.get(standIns.screen());
    }
}
