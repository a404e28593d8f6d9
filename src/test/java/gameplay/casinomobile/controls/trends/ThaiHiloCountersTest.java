/*
 * Feeds two Thai hi-lo rounds into ThaiHiloDiceTrendsPanel and reads the counters that its
 * TrendCounterAdapter computed from them. The expected array holds the hi, lo and 11 counts first,
 * then the share of faces 1 to 6 in whole percent of all dice in the shoe.
 */
package gameplay.casinomobile.controls.trends;

import android.app.Application;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.games.ThaiHiloType;
import gameplay.casinomobile.utils.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertArrayEquals;

/** Thai hi-lo's counters under the trend: hi, lo and 11 counted, then each face's share of the shoe's dice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThaiHiloCountersTest {

    @Test
    public void countsHiLoElevenAndTheShareOfEachFace() throws Exception {
        Configuration.appContext = RuntimeEnvironment.getApplication();
        ThaiHiloDiceTrendsPanel panel = new ThaiHiloDiceTrendsPanel(Configuration.appContext, null);
        GameInfo info = new GameInfo(new ThaiHiloType(), 304, 20);
        // The results built below carry the same shoe number, 1.
        info.shoeIndex = 1;
        panel.setGameInfo(info);
        RoundResults<GameResult> results = new RoundResults<>();
        results.value = new ArrayList<>();
        results.add(result("456", 2));   // newest first: 15 is hi
        results.add(result("236", 1));   // 11
        panel.show(results);

        // totals is private, so it is read through reflection.
        Field totals = TrendCounterAdapter.class.getDeclaredField("totals");
        totals.setAccessible(true);
        // The six dice are 4,5,6,2,3,6: face 1 never shows (0), faces 2 to 5 show once each (1/6
        // rounds to 17), and face 6 shows twice (2/6 gives 33); 15 counts one hi, 11 counts once,
        // and lo counts none.
        assertArrayEquals(new int[]{1, 0, 1, 0, 17, 17, 17, 17, 33}, (int[]) totals.get(panel.trendStatus.getAdapter()));
    }

    private static ThaiHiLoResult result(String dice, int round) {
        ThaiHiLoResult result = new ThaiHiLoResult(dice);
        result.shoe = 1;
        result.round = round;
        return result;
    }
}
