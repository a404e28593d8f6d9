package gameplay.casinomobile.controls.history;

import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A calendar day in the server's time zone (Configuration.TIME_ZONE), with the first and last
 * millisecond of that day for history and report searches.
 */
public class HistoryDate {
    final Calendar day = Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE));

    /**
     * Today moved by dayOffset days (-1 = yesterday).
     */
    public void prepare(int dayOffset) {
        day.setTimeInMillis(System.currentTimeMillis());
        int year = day.get(Calendar.YEAR);
        int month = day.get(Calendar.MONTH);
        int monthDay = day.get(Calendar.DAY_OF_MONTH);
        day.clear();
        day.set(year, month, monthDay + dayOffset);
    }

    public boolean isSameDate(HistoryDate other) {
        return other != null && day.get(Calendar.YEAR) == other.day.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == other.day.get(Calendar.DAY_OF_YEAR);
    }

    public long toStartOfDayMillis() {
        return day.getTimeInMillis();
    }

    public long toEndOfDayMillis() {
        Calendar next = (Calendar) day.clone();
        next.add(Calendar.DAY_OF_MONTH, 1);
        return next.getTimeInMillis() - 1;
    }
}
