package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.Time;
import android.util.AttributeSet;

import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * A tappable field showing a day ("dd/MM/yyyy") in the server's time zone; the picker reads the
 * day from time (year, month, monthDay) and writes the chosen one back with setDate. Searches use
 * the first and last millisecond of the day.
 */
public class DateField extends AppCompatTextView {
    public final Time time = new Time();

    public DateField(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(0);
    }

    private static Calendar day(int year, int month, int monthDay) {
        Calendar day = Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        day.clear();
        day.set(year, month, monthDay);
        return day;
    }

    /**
     * Today moved by dayOffset days (-1 = yesterday).
     */
    public void prepare(int dayOffset) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + dayOffset);
    }

    /**
     * month is 0-based, as DatePickerDialog gives it; days past the month's end roll over.
     */
    public void setDate(int year, int month, int monthDay) {
        Calendar day = day(year, month, monthDay);
        time.year = day.get(Calendar.YEAR);
        time.month = day.get(Calendar.MONTH);
        time.monthDay = day.get(Calendar.DAY_OF_MONTH);
        setText(String.format("%02d/%02d/%04d", time.monthDay, time.month + 1, time.year));
    }

    public long toStartOfDayMillis() {
        return day(time.year, time.month, time.monthDay).getTimeInMillis();
    }

    public long toEndOfDayMillis() {
        return day(time.year, time.month, time.monthDay + 1).getTimeInMillis() - 1;
    }
}
