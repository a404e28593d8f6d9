/*
 * Drives BlackJackCardsPlayerHolder through a deal as a seat would: two cards, a pair check, a
 * split that moves one card to a second holder, and a reset. Cards are suit-and-rank strings. The
 * caller does the split in three steps: take the card from split(), add it to the other holder
 * with the first holder's owner flag, then mark the first holder split. A split is offered with
 * two cards, and not with one or three.
 */
package gameplay.casinomobile.controls.cards.blackJack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameplay.casinomobile.utils.Configuration;

/** Split and pair rules of a blackjack seat. */
@RunWith(RobolectricTestRunner.class)
public class BlackJackCardsPlayerHolderTest {
    private BlackJackCardsPlayerHolder main;
    private BlackJackCardsPlayerHolder second;

    @Before
    public void setUp() {
        // This is a static value shared by every test, and it is set before any holder is built.
        Configuration.appContext = RuntimeEnvironment.getApplication();
        main = new BlackJackCardsPlayerHolder(RuntimeEnvironment.getApplication(), null);
        second = new BlackJackCardsPlayerHolder(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void pairSplitsIntoTwoHands() {
        main.add("H8", true, false);
        main.add("S8", true, false);
        assertTrue(main.isReadyToSplit());
        assertTrue(main.isNotSplitAndPair());

        // split hands back the second card in lower case, "s8" from "S8", and leaves one card on
        // this seat.
        String moved = main.split();
        second.add(moved, main.isMine);
        main.setIsSplit();

        assertEquals("s8", moved);
        assertEquals(1, main.getCountCards());
        assertEquals(1, second.getCountCards());
        assertTrue(main.isSplit());
        // After the split, neither hand offers another split: one hand carries the split flag, and
        // the other holds a single card.
        assertFalse(main.isReadyToSplit());
        assertFalse(second.isReadyToSplit());
        // The two-argument add gave the new hand the owner flag of the hand it came from.
        assertTrue(second.isMine);
    }

    @Test
    public void noPairNoSplit() {
        main.add("H8", false, false);
        main.add("SK", false, false);

        // Two cards are enough to be ready, but without a pair split returns an empty string and
        // moves nothing.
        assertTrue(main.isReadyToSplit());
        assertFalse(main.isNotSplitAndPair());
        assertEquals("", main.split());
        assertEquals(2, main.getCountCards());
    }

    @Test
    public void thirdCardEndsSplitChanceAndResetStartsOver() {
        main.add("H8", false, false);
        main.add("S8", false, false);
        main.add("D2", false, false);
        // A third card closes the split chance even on an 8-8 pair.
        assertFalse(main.isReadyToSplit());
        assertEquals("", main.split());

        main.setIsSplit();
        // reset clears both the cards and the split flag.
        main.reset();
        assertFalse(main.isSplit());
        assertEquals(0, main.getCountCards());
    }
}
