/*
 * Keeps its own list of History rows behind an inner adapter, and renders each row as one padded
 * TextView of formatted text. show() and addMore() both end in a single notifyDataSetChanged call.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.utils.Configuration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The player's bet histories of a day, one row per round: time, table and round, stake and return.
 * show() replaces the list with the first page, addMore() appends the next one.
 */
public class HistoriesListView extends ListView {
    private final ArrayList<History> mItems = new ArrayList<>();
    /**
     * Locale.US keeps the clock digits in ASCII; the time zone is set in the constructor.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);

    private final BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids come from History.id, not from the position.
            return mItems.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Anything other than a TextView is replaced with a new one; padding and colour are
            // set again on each call, so new and reused rows look the same.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            int pad = Configuration.toPixels(8);
            row.setPadding(pad, pad, pad, pad);
            row.setTextColor(0xFFFFFFFF);
            History item = mItems.get(position);
            // createTime is taken as epoch milliseconds; with tableId 3, shoeIndex 12 and
            // roundIndex 34, the middle reads "#3  12-34". The %d slots need integer values, and
            // String.format uses the device's default locale, unlike the time.
            row.setText(String.format("%s  #%d  %d-%d  %s / %s", mTimeFormat.format(new Date(item.createTime)),
                    item.tableId, item.shoeIndex, item.roundIndex,
                    Configuration.formatDecimal(item.betAmount.doubleValue(), true),
                    Configuration.formatDecimal(item.returnAmount.doubleValue(), true)));
            return row;
        }
    };

    public HistoriesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Times are shown in Configuration.TIME_ZONE, not in the device's zone.
        mTimeFormat.setTimeZone(TimeZone.getTimeZone(Configuration.TIME_ZONE));
        setAdapter(mAdapter);
    }

    public void show(History[] histories) {
        mItems.clear();
        addMore(histories);
    }

    public void addMore(History[] histories) {
        // An empty array still triggers a refresh, while a null one throws before the list
        // changes.
        mItems.addAll(Arrays.asList(histories));
        mAdapter.notifyDataSetChanged();
    }
}
