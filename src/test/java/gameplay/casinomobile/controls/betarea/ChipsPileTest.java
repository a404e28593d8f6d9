/*
 * Checks ChipsPile's two-stage accounting of the chips on one spot: placed chips stay pending
 * until confirmed, undo and cancel reach only pending chips, and clear empties both stages. The
 * last test carries a rebet through ActionsManager and checks the committed amount. Amounts are
 * BigDecimal values built from strings throughout.
 */
package gameplay.casinomobile.controls.betarea;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.math.BigDecimal;

/** The pending/confirmed accounting of one bet spot. */
public class ChipsPileTest {

    /**
     * Building from a string keeps 0.1 exact; BigDecimal equality also compares scale, so "10" and
     * "10.0" would not be equal.
     */
    private static BigDecimal d(String v) {
        return new BigDecimal(v);
    }

    @Test
    public void placedChipsArePendingUntilConfirmed() {
        ChipsPile pile = new ChipsPile();
        // Adds 10 and 5 as pending; confirming 10 moves only that much, which leaves 10 confirmed,
        // 5 pending and 15 in total.
        pile.addUnconfirm(d("10"));
        pile.addUnconfirm(d("5"));
        pile.confirm(d("10"));

        assertEquals(d("10"), pile.confirmedValue());
        assertEquals(d("5"), pile.unconfirmValue());
        assertEquals(d("15"), pile.getTotal());
    }

    @Test
    public void undoTakesBackOnlyPendingChips() {
        ChipsPile pile = new ChipsPile();
        pile.addConfirmed(d("20"));
        pile.addUnconfirm(d("5"));
        // Undo takes back the 5 pending chips; the confirmed 20 stays where it is.
        pile.undo(d("5"));

        assertEquals(d("20"), pile.getTotal());
        assertEquals(0, pile.unconfirmValue().signum());
    }

    @Test
    public void cancelReturnsPendingOnceAndClearEmptiesAll() {
        ChipsPile pile = new ChipsPile();
        pile.addConfirmed(d("20"));
        pile.addUnconfirm(d("7"));

        // cancel hands back the 7 pending and zeroes them, so a second call returns zero while the
        // confirmed 20 stays.
        assertEquals(d("7"), pile.cancel());
        assertEquals(0, pile.cancel().signum());
        assertEquals(d("20"), pile.getTotal());

        pile.clear();
        assertEquals(0, pile.getTotal().signum());
    }

    @Test
    public void aRebetOfATenthCommitsExactlyATenth() {
        ActionsManager manager = new ActionsManager(false);
        manager.register("P", new ChipsPile());
        // MultiAction and SingleAction are inner classes, so each is created through the manager
        // instance it belongs to.
        ActionsManager.MultiAction rebet = manager.new MultiAction();
        rebet.actions.add(manager.new SingleAction("P", d("0.1")));
        manager.betOn(rebet);

        assertEquals(d("0.1"), manager.committing("1").get("P"));
    }
}
