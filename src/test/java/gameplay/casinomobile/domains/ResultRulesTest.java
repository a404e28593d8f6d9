/*
 * Parses each game's result string and checks what the result class reports. Flag strings set the
 * outcome bets, and card strings, where given, drive the points and naturals. Each assert pins one
 * reading of a string as its class makes it.
 */
package gameplay.casinomobile.domains;

import android.app.Application;

import gameplay.casinomobile.utils.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Results parsed from the result strings each class documents.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResultRulesTest {

    @Test
    public void baccaratFamilyReadsOneFlagPerBetTag() {
        BaccaratResult baccarat = new BaccaratResult("100100010001");
        // Two hands are split at #: s9h2 makes 11, counted as 1, while d4c4 makes 8, a natural,
        // and the asserts show that this second hand is the banker's.
        baccarat.cards = "s9h2#d4c4";
        assertTrue(baccarat.isBanker() && baccarat.red() && baccarat.hasUpper());
        assertFalse(baccarat.isPlayer() || baccarat.isTie() || baccarat.hasLower());
        assertTrue(baccarat.isBankerNatural8() && baccarat.isSuperSixPlus());
        assertTrue(baccarat.isBankerNaturalFromCards());
        assertFalse(baccarat.isPlayerNaturalFromCards());
        // A king counts 0, so 3 plus 5 gives 8.
        assertEquals(8, BaccaratResult.getCardPoint(new String[]{"sk", "h3", "d5"}));

        LuckyBaccaratResult lucky = new LuckyBaccaratResult("01000000000100000100000000");
        assertTrue(lucky.isPlayer() && lucky.is(LuckyBaccaratResult.PLAYER_123)
                && lucky.is(LuckyBaccaratResult.LUCKY6));
        assertFalse(lucky.is(LuckyBaccaratResult.TIE_789));

        DragonTigerResult dragonTiger = new DragonTigerResult("0100001");
        assertTrue(dragonTiger.isTiger() && dragonTiger.isTigerEven() && dragonTiger.blue());
        // A queen counts 12 in dragon tiger.
        assertEquals(12, DragonTigerResult.getCardPoint(new String[]{"hq"}));
    }

    @Test
    public void diceGamesCountTheirFaces() {
        FishPrawnCrabResult fpc = new FishPrawnCrabResult("124");
        // 1+2+4 makes 7, which counts as small.
        assertEquals(7, fpc.total);
        assertTrue(fpc.small() && fpc.blue());
        FishPrawnCrabResult triple = new FishPrawnCrabResult("555");
        // A triple is neither small nor red, and reports green.
        assertTrue(triple.triple() && triple.green());
        assertFalse(triple.small() || triple.red());

        XocDiaResult threeRed = new XocDiaResult("1101");
        // Three of the four digits are 1, so three discs are red.
        assertEquals(3, threeRed.numberRed);
        assertTrue(threeRed.isOdd() && threeRed.isBig() && threeRed.is(7));
        XocDiaResult twoRed = new XocDiaResult("0110");
        assertTrue(twoRed.isEven() && twoRed.green());
        // Two red discs make even and green, neither big nor small.
        assertFalse(twoRed.isBig() || twoRed.isSmall());
    }

    @Test
    public void fantanTakesTheFanFromTheCardsAndTheBetsFromTheFlags() {
        FantanResult fantan = new SuperFantanResult("010001010");
        // The two numbers joined by # are summed: 20+24 = 44.
        fantan.cards = "20#24";
        assertEquals(44, fantan.getTotalValue());
        // 44 divides by 4 with no remainder, and that counts as fan 4 rather than fan 0.
        assertEquals(4, fantan.fan());
        assertTrue(fantan.even() && fantan.big() && fantan.is(FantanResult.FAN4));
        // red() depends on the subtype; with subtype 1 it holds for this result.
        fantan.setSubType(1);
        assertTrue(fantan.red());
    }

    @Test
    public void threePicturesHandsAreLabelledByPicturesAndPoint() {
        // Three jacks, queens or kings give 3P with no point.
        assertEquals("3P", SuperThreepicturesResult.getPoint(new String[]{"hj", "sq", "dk"}));
        // One picture plus a 3 and a 4 gives 1P and point 7.
        assertEquals("1P 7", SuperThreepicturesResult.getPoint(new String[]{"hj", "s3", "d4"}));
        ThreepicturesResult result = new ThreepicturesResult("0000001000000011");
        assertTrue(result.lose(2) && result.pairPlus(3) && result.dealerPairPlus());
        assertFalse(result.win(1));
    }

    @Test
    public void letterTaggedGamesReadTheFlagOfEachLetter() {
        BullFightResult bull = new BullFightResult("100000000100000100000000");
        assertTrue(bull.isRedBull() && bull.is(BullFightResult.BULL_6) && bull.isDoubleBull());
        assertFalse(bull.isSuperBull());

        SuperHiloResult hilo = new SuperHiloResult("010100000000000000000000");
        assertTrue(hilo.isBig() && hilo.isEven() && hilo.blue());
        assertFalse(hilo.isTie());
    }

    @Test
    public void blackjackBankerPointComesFromItsCards() {
        Configuration.appContext = RuntimeEnvironment.getApplication();
        // Ace and king make BJ; ace and six give 17, with the ace counted as 11.
        assertEquals("BJ", new BlackJackResult("sahk").getFinalBankerPoint());
        assertEquals("17", new BlackJackResult("sah6").getFinalBankerPoint());
        // The view list has one entry per card: three here.
        assertEquals(3, new BlackJackResult("s7h9d2").getBankerCardsView().size());
    }
}
