/*
 * Plays one round at a blackjack table and one at a seven up table from the lobby's fourth tab,
 * then checks that round's detail dialog against what the table showed. bet places the first chip
 * and waits for the bet amount. openNewestDetail presses the history button and waits for the
 * dialog tagged History and its list. It clicks the first History row and returns the dialog's
 * decor view, where the tests poll for the detail's views.
 */
package gameplay.casinomobile.controls;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.StandIns;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.history.BundleResultItem;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.messages.History;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static gameplay.casinomobile.StandIns.collect;
import static gameplay.casinomobile.StandIns.firstChip;
import static gameplay.casinomobile.StandIns.tap;
import static gameplay.casinomobile.StandIns.waitFor;

/** A round played at a table opens its detail from the table's history button: blackjack's bet totals, seven up's banker card. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailTest {

    private StandIns standIns;

    @Before
    public void setUp() throws Exception {
        standIns = new StandIns(18900, 18901);
        standIns.loginToLobby();
        tap(standIns.screen().getView().findViewById(R.id.btn4));   // the other games: blackjack and seven up
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void aBlackjackRoundsDetailShowsTheBankersAndTheSeatsTotalsBesideTheAnte() throws Exception {
        BlackJackGame game = (BlackJackGame) standIns.enter("25 ", 0).mGame;
        bet(game, "A10");
        // Stands whenever the seat's action bar is up, polling until the seat's point text gains
        // its result line.
        waitFor(() -> {
            if (game.layoutAction.getVisibility() == View.VISIBLE) tap(game.imActionStand);
            return game.blackJackBetArea.txtPointPlayer1.getText().toString().contains("\n");
        });
        String seat = game.blackJackBetArea.txtPointPlayer1.getText().toString();

        View detail = openNewestDetail(game);
        List<View> rows = new ArrayList<>();
        waitFor(() -> {
            // rows is not cleared between polls, so it keeps filling until a BundleResultItem
            // appears, and the first one found is then read.
            collect(detail, BundleResultItem.class, rows);
            return !rows.isEmpty();
        });
        String totals = ((BundleResultItem) rows.get(0)).result.getText().toString();
        // Totals read like 'D: 20, P: 18', and the seat text must then end with '18', the part
        // after 'P: '.
        assertTrue(totals + " / " + seat, totals.matches("D: \\S+, P: \\S+"));
        assertTrue(totals + " / " + seat, seat.endsWith(totals.split("P: ")[1]));
    }

    @Test
    public void aSevenUpRoundsDetailShowsTheBankersCard() throws Exception {
        SevenUpGame game = (SevenUpGame) standIns.enter("14 ", 0).mGame;
        bet(game, "1");
        List<View> dealt = new ArrayList<>();
        waitFor(() -> {
            dealt.clear();
            collect(game.cardsHolder, FullCardView.class, dealt);
            // Two cards means both are dealt; the second is taken as the banker's.
            return dealt.size() == 2;
        });
        String banker = ((FullCardView) dealt.get(1)).getCode();
        // Waiting for the next betting phase lets this round settle before its detail is asked
        // for.
        waitFor(() -> game.getGameInfo().status == GameInfo.START_BET);   // the next round: this one is settled

        View detail = openNewestDetail(game);
        List<View> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            collect(detail.findViewById(R.id.right_cards), FullCardView.class, shown);
            return !shown.isEmpty();
        });
        // Only the banker's card appears on the detail's right side.
        assertEquals(1, shown.size());
        assertEquals(banker, ((FullCardView) shown.get(0)).getCode());
    }

    /** Puts the first chip on the bet type and confirms it. */
    private void bet(Game game, String type) throws Exception {
        firstChip(game);
        tap(game.findViewWithTag(type));
        game.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> game.summary.bet.getAmount().signum() > 0);
    }

    /** Presses the table's history button, taps the newest round of the list and returns the dialog's view. */
    private View openNewestDetail(Game game) throws Exception {
        game.findViewById(R.id.btn_history).performClick();
        // The dialog is added asynchronously, so the lookup is polled before its window is read.
        waitFor(() -> standIns.frame.getSupportFragmentManager().findFragmentByTag("History") != null);
        DialogFragment histories = (DialogFragment) standIns.frame.getSupportFragmentManager().findFragmentByTag("History");
        ViewGroup view = (ViewGroup) histories.getDialog().getWindow().getDecorView();
        // The list is looked up anew on each poll, since it may not exist yet.
        waitFor(() -> newest((ListView) view.findViewById(R.id.histories)) >= 0);
        ListView list = (ListView) view.findViewById(R.id.histories);
        // Position and id are both the newest History row's index.
        list.performItemClick(null, newest(list), newest(list));
        return view;
    }

    private static int newest(ListView rows) {
        // Returns -1 when the list or its adapter is not there yet or no History row is present.
        // Otherwise it returns the first History row from the top, which the helper treats as the
        // newest.
        if (rows == null || rows.getAdapter() == null) return -1;
        for (int i = 0; i < rows.getCount(); i++) if (rows.getItemAtPosition(i) instanceof History) return i;
        return -1;
    }
}
