/*
 * Checks RouletteTypes' mapping from bet codes to the numbers they cover and to win tests, and
 * that RouletteTypes and SicboTypes both answer -1 for a code they do not know. Each hotspot code
 * maps to the numbers the lists assert.
 */
package gameplay.casinomobile.games;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouletteTypesTest {

    @Test
    public void hotspotsCoverTheNumbersAroundThem() {
        assertEquals(Arrays.asList(0, 2), RouletteTypes.typeToList("G2"));
        assertEquals(Arrays.asList(2, 5), RouletteTypes.typeToList("G5"));
        assertEquals(Arrays.asList(5, 6), RouletteTypes.typeToList("G40"));
        assertEquals(Arrays.asList(32, 33, 35, 36), RouletteTypes.typeToList("J22"));
        assertTrue(RouletteTypes.isWin("K1", 6));
        assertFalse(RouletteTypes.isWin("E1", 2));
        // The red bet covers 18 numbers.
        assertEquals(18, RouletteTypes.typeToList(RouletteTypes.RED).size());
    }

    @Test
    public void unknownCodesHaveNoName() {
        // codeToName returns an Integer, which is -1 for an unknown code.
        assertEquals(-1, new RouletteTypes().codeToName(99999).intValue());
        assertEquals(-1, new SicboTypes().codeToName(99999).intValue());
        // B9 and B10 map to one and the same code.
        assertEquals(new SicboTypes().typeToCode("B9"), new SicboTypes().typeToCode("B10"));
    }
}
