/*
 * Builds baccarat roads from short shoes written as letters and checks where each hand lands.
 * TrendsCalculator places the hands itself for the bead plate and the big road, and it derives the
 * three smaller roads from a finished big road. at(column, row) takes the column first, covers
 * Trend.ROWS rows, and returns null for an empty cell.
 */
package gameplay.casinomobile.controls.trends.algorithm;

import android.app.Application;
import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Roads built from fixed baccarat shoes: B banker, P player, T tie, b a banker with a banker pair.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrendTest {

    @Before
    public void setUp() {
        // TrendsCalculator keeps its context in a static field, so it is set before any road is
        // evaluated.
        TrendsCalculator.context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void beadPlateFillsColumnsOfSixInArrivalOrder() {
        List<Hand> shoe = shoe("BPTBBPPb");
        Trend bead = TrendsCalculator.evaluate(TrendsCalculator.PEARL_ROAD, 0, shoe);

        // Eight hands fill column 0, rows 0-5, with hands 0-5, and column 1, rows 0-1, with hands
        // 6-7, so the plate uses two columns.
        assertEquals(2, bead.column());
        assertSame(shoe.get(2), bead.at(0, 2));
        assertSame(shoe.get(5), bead.at(0, 5));
        assertSame(shoe.get(7), bead.at(1, 1));
        assertTrue(bead.at(1, 1).hasUpper());
        // Cells after the last hand stay null.
        assertNull(bead.at(1, 2));
    }

    @Test
    public void bigRoadGroupsRunsAndCountsTiesOnTheirCell() {
        List<Hand> shoe = shoe("TBbTPB");
        Trend big = TrendsCalculator.evaluate(TrendsCalculator.MAIN_ROAD, 0, shoe);

        // A tie at the start of the shoe opens the first column on its own.
        assertSame(shoe.get(0), big.at(0, 0));
        // The tie is counted on its own cell.
        assertEquals(1, big.at(0, 0).greenCount());
        // B and b share a colour, so hand 2 continues the column under hand 1, and the tie after
        // it adds to hand 2's green count.
        assertSame(shoe.get(2), big.at(1, 1));
        assertEquals(1, big.at(1, 1).greenCount());
        assertTrue(big.at(1, 1).hasUpper());
        // P starts column 2 and the last B starts column 3.
        assertSame(shoe.get(4), big.at(2, 0));
        assertSame(shoe.get(5), big.at(3, 0));
        assertEquals(4, big.column());
    }

    @Test
    public void longStreakTurnsAlongTheBottomRow() {
        List<Hand> shoe = shoe("BBBBBBBBPPPPPPPPB");
        Trend big = TrendsCalculator.mainRoute(shoe, 0);

        // Hand 5 fills the bottom row, and hands 6 and 7, with no row left, go right along row 5.
        assertSame(shoe.get(5), big.at(0, 5));
        assertSame(shoe.get(6), big.at(1, 5));
        assertSame(shoe.get(7), big.at(2, 5));
        // The next run stops above the tail and keeps to its own row, even past the tail's end.
        assertSame(shoe.get(12), big.at(1, 4));
        assertSame(shoe.get(13), big.at(2, 4));
        // P hands 8-11 fill column 1 down to row 3, hand 12 stops at row 4 above the tail, and
        // hands 13-15 go right along row 4 as far as column 4.
        assertSame(shoe.get(15), big.at(4, 4));
        assertNull(big.at(3, 5));
        // The closing B opens column 2, the column after the one where the P run started, not a
        // column after the cells turned sideways.
        assertSame(shoe.get(16), big.at(2, 0));
        // line(1) holds all eight hands of the second run, the ones turned sideways included.
        assertEquals(8, big.line(1).size());
    }

    @Test
    public void derivedRoadsCompareColumnsOfTheBigRoad() {
        // Big road columns: BB, P, BBB, PP, B.
        Trend big = TrendsCalculator.mainRoute(shoe("BBPBBBPPB"), 0);

        // The big eye road starts at column 2's top and compares columns 1 and 0, lengths 1 and 2,
        // which are unequal, so blue. Row 1 sits just past column 1's end, blue. Row 2 is further
        // past it, red. Column 3's top compares lengths 3 and 1, blue. Its row 1 finds a cell in
        // column 2, red. Column 4's top compares 2 with 3, blue.
        assertColumns(TrendsCalculator.bigEyeRoute(big), "bb", "r", "b", "r", "b");
        // The small road compares with the column two back: column 2 row 1 finds column 0's row 1,
        // red, and four blues follow. The cockroach road looks three columns back: red at column 3
        // row 1, then red at column 4's top, where columns 3 and 0 both hold 2.
        assertColumns(TrendsCalculator.smallRoute(big), "r", "bbbb");
        assertColumns(TrendsCalculator.cockroachRoute(big), "rr");
    }

    @Test
    public void derivedRoadsStayEmptyUntilTheirFirstComparableCell() {
        Trend twoColumns = TrendsCalculator.mainRoute(shoe("BBP"), 0);
        Trend threeColumns = TrendsCalculator.mainRoute(shoe("BBPBBB"), 0);

        // With only two big-road columns, neither the big eye road nor the small road has a cell
        // to compare yet.
        assertEquals(0, TrendsCalculator.bigEyeRoute(twoColumns).column());
        assertNull(TrendsCalculator.smallRoute(twoColumns).last());
        // Three columns still give the cockroach road nothing, while the small road already starts
        // at column 2, row 1.
        assertEquals(0, TrendsCalculator.cockroachRoute(threeColumns).column());
        assertColumns(TrendsCalculator.smallRoute(threeColumns), "r", "b");
    }

    /** Each string is one column of the road from the top: r red, b blue. */
    private static void assertColumns(Trend road, String... columns) {
        // The road must have exactly as many columns as strings given.
        assertEquals(columns.length, road.column());
        for (int c = 0; c < columns.length; c++) {
            for (int r = 0; r < Trend.ROWS; r++) {
                Trendable cell = road.at(c, r);
                // Rows below the end of a column's string must be empty.
                if (r < columns[c].length()) {
                    assertEquals("column " + c + " row " + r, columns[c].charAt(r) == 'r', cell.red());
                    assertEquals(columns[c].charAt(r) == 'b', cell.blue());
                } else {
                    assertNull(cell);
                }
            }
        }
    }

    private static List<Hand> shoe(String hands) {
        List<Hand> shoe = new ArrayList<>();
        // One Hand per letter, in the order the hands were played.
        for (char c : hands.toCharArray()) shoe.add(new Hand(c));
        return shoe;
    }

    /**
     * A minimal Trendable: B and b are red, P is blue, T is green; only b carries an upper mark,
     * and no hand carries a lower one.
     */
    private static class Hand implements Trendable {
        private final char code;
        private int greens;

        Hand(char code) {
            this.code = code;
        }

        /**
         * init resets the tie count.
         */
        @Override public void init() { greens = 0; }
        @Override public void setSubType(int subType) { }
        @Override public boolean red() { return code == 'B' || code == 'b'; }
        @Override public boolean blue() { return code == 'P'; }
        @Override public boolean green() { return code == 'T'; }
        @Override public void increaseGreenCount() { greens++; }
        @Override public int greenCount() { return greens; }
        /**
         * Equality compares colour only, so B and b belong to the same run.
         */
        @Override public boolean equals(Trendable other) {
            return other != null && other.red() == red() && other.blue() == blue();
        }
        @Override public boolean hasUpper() { return code == 'b'; }
        @Override public boolean hasLower() { return false; }
        @Override public int pearlColor() { return -1; }
        @Override public String pearlText(Context context) { return null; }
        @Override public boolean is(int code) { return false; }
        @Override public long roundId() { return 0; }
    }
}
