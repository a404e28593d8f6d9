/*
 * Shows a clock that starts at the current time in Configuration.TIME_ZONE. While the view is
 * attached to a window, it advances its own Calendar by one second each tick. Attaching posts a
 * Runnable that reposts itself every 1000 ms, and detaching removes it. The started flag keeps at
 * most one such chain pending. setTime and setMills replace or move the held Calendar and redraw
 * at once, and later ticks count on from that value, not from the system clock.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeField extends AppCompatTextView {

    public Calendar time;
    public String format;

    /**
     * True while a tick chain is pending. It stops a second attach from starting a parallel chain,
     * which would advance the clock two seconds per real second.
     */
    private boolean started = false;

    public TimeField(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context, attrs);
    }

    public TimeField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray field = context.obtainStyledAttributes(attrs, R.styleable.TimeField);
        // Falls back to the default pattern when the attribute is missing or only whitespace. The
        // pattern is passed to Android's DateFormat.format in refresh.
        this.format = field.getString(0);
        if (this.format == null || this.format.trim().length() == 0)
            this.format = "dd/MM/yy HH:mm:ss(z)";

        field.recycle();

        this.setTime(Calendar.getInstance(TimeZone.getTimeZone(Configuration.TIME_ZONE)));
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startTicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.started) {
            this.getHandler().removeCallbacks(this.mTicker);
            this.started = false;
        }
    }

    /**
     * Each run advances the time and then schedules itself again 1000 ms later, so the chain runs
     * until onDetachedFromWindow removes it.
     */
    private final Runnable mTicker = new Runnable() {
        public void run() {

            increase();

            TimeField.this.postDelayed(TimeField.this.mTicker, 1000);
        }
    };

    /**
     * Adds exactly one second per tick instead of rereading the clock; Calendar handles rollover,
     * so 23:59:59 becomes 00:00:00 of the next day.
     */
    private void increase() {
        if (this.time != null) {
            this.time.add(Calendar.SECOND, 1);
            this.refresh();
        }
    }

    private void refresh() {
        this.setText(DateFormat.format(this.format, this.time));
    }

    private void startTicker() {
        if (!this.started) {
            this.started = true;
            this.postDelayed(this.mTicker, 1000);
        }
    }

    /**
     * Moves the existing Calendar in place, so it keeps the time zone of the Calendar last given
     * to setTime; it relies on time being non-null, which initialize ensures.
     */
    public void setMills(long ms) {
        this.time.setTimeInMillis(ms);
        this.refresh();
    }

    public void setTime(Calendar time) {
        this.time = time;
        this.refresh();
    }
}
