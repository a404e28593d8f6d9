/*
 * Checks how User keeps state per table and per tag: the stored table limits, the selected limit
 * id resolved against those limits, and the timestamps that throttle queries and submits. In these
 * checks, a value stored for one table or tag never shows up under another.
 */
package gameplay.casinomobile.domains;

import android.app.Application;

import gameplay.casinomobile.domains.messages.TableLimit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserTest {

    @Test
    public void limitsAndTheSelectedLimitAreKeptPerTable() {
        User user = new User();
        Limit low = limit(1001);
        Limit high = limit(1002);
        TableLimit table31 = new TableLimit();
        table31.table = 31;
        table31.limits = new ArrayList<>(Arrays.asList(low, high));
        user.storeTableLimits(table31);

        assertSame(table31, user.findTableLimit(31));
        assertNull(user.findTableLimit(32));
        // No limit has been chosen yet for table 31.
        assertNull(user.findSelectedLimit(31));

        user.storeSelectedLimitId(31, 1002);
        // Table 32 has no stored limits, so its id 1002 resolves to nothing, while on table 31 the
        // same id resolves to high.
        user.storeSelectedLimitId(32, 1002);
        assertSame(high, user.findSelectedLimit(31));
        assertNull(user.findSelectedLimit(32));
    }

    @Test
    public void queriesAndSubmitsAreThrottledPerTag() {
        User user = new User();
        long now = System.currentTimeMillis();
        user.setQueryTime("report", now);
        user.setSubmitInterval("report", now);
        // Both stamps are set to now, so neither the 60-second query interval nor the 5-second
        // submit interval has passed.
        assertFalse(user.isValidQueryInterval("report", 60000));
        assertFalse(user.isAllowSubmitInterval("report", 5000));
        // A tag with no stamp is allowed at once.
        assertTrue(user.isAllowSubmitInterval("history", 5000));

        // A stamp of 0 lies far enough in the past for the 60-second interval to have passed.
        user.setQueryTime("report", 0);
        assertTrue(user.isValidQueryInterval("report", 60000));
    }

    private static Limit limit(long id) {
        Limit limit = new Limit();
        limit.id = id;
        return limit;
    }
}
