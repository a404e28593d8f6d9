/*
 * Checks the text-field widgets against fixed inputs. DateField and HistoryDate turn a day into
 * its first and last millisecond, and DecimalField keeps a BigDecimal exactly while it formats the
 * value. Expected instants are parsed in Configuration.TIME_ZONE, so the test holds whatever zone
 * the machine runs in.
 */
package gameplay.casinomobile.controls.textfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gameplay.casinomobile.controls.history.HistoryDate;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Day bounds of the date fields and the amount field's value. */
@RunWith(RobolectricTestRunner.class)
public class FieldsTest {

    @Before
    public void setUp() {
        Configuration.appContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Parses a local time in the app's zone into epoch milliseconds, the same unit the fields' day
     * bounds use.
     */
    private static long at(String text) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        format.setTimeZone(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        return format.parse(text).getTime();
    }

    @Test
    public void pickedDayGivesItsFirstAndLastMillisecond() throws Exception {
        DateField field = new DateField(RuntimeEnvironment.getApplication(), null);
        field.setDate(2024, 1, 29); // month is 0-based: 29 Feb 2024

        assertEquals("29/02/2024", field.getText().toString());
        // The day runs from 00:00:00.000 to 23:59:59.999, so consecutive days touch without
        // overlapping.
        assertEquals(at("2024-02-29 00:00:00.000"), field.toStartOfDayMillis());
        assertEquals(at("2024-02-29 23:59:59.999"), field.toEndOfDayMillis());

        field.setDate(2024, 1, 30); // rolls over into March
        // Month 2 is March counted from 0, and the spare day after 29 February lands on the 1st.
        assertEquals(2, field.time.month);
        assertEquals(1, field.time.monthDay);
    }

    @Test
    public void offsetDaysAreWholeDaysApart() {
        HistoryDate today = new HistoryDate();
        // prepare takes an offset in days from today: 0 gives today and -1 gives yesterday.
        today.prepare(0);
        HistoryDate yesterday = new HistoryDate();
        yesterday.prepare(-1);

        // Yesterday ends exactly one millisecond before today starts.
        assertEquals(today.toStartOfDayMillis() - 1, yesterday.toEndOfDayMillis());
        assertFalse(today.isSameDate(yesterday));
        HistoryDate again = new HistoryDate();
        again.prepare(0);
        assertTrue(today.isSameDate(again));
    }

    @Test
    public void decimalFieldKeepsTheAmountAndHidesTheSymbolOnRequest() {
        DecimalField field = new DecimalField(RuntimeEnvironment.getApplication());
        // The flag is cleared before the value is set, so the text comes out without the currency
        // symbol.
        field.useSymbol = false;
        field.setDecimal(new BigDecimal("1234.50"));

        // The scale of 2 must survive, because BigDecimal equality would fail against 1234.5.
        assertEquals(new BigDecimal("1234.50"), field.getDecimal());
        assertEquals(Configuration.formatDecimal(1234.5, false), field.getText().toString());
    }
}
