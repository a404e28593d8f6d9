/*
 * Shows a list of HistoryDate days as tappable text cells and tracks one current day.
 * onCreateViewHolder builds a padded, centered TextView for each cell. onBindViewHolder prints the
 * day as DD/MM and colors the cell that matches mCurrent. A tap reports the day through
 * OnDateChange unless it is already the current one. setCurrentDate replaces mCurrent and redraws
 * every cell.
 */
package gameplay.casinomobile.controls.history;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Horizontal strip of days to pick the history day from; the current day is highlighted and a tap
 * on another day reports it.
 */
public class ListDateAdapter extends RecyclerView.Adapter<ListDateAdapter.DateHolder> {
    /**
     * The adapter keeps the caller's list by reference and reads it directly, so changes to that
     * list need a notify call before they show.
     */
    private final ArrayList<HistoryDate> mDates;
    private final OnDateChange mListener;
    /**
     * Null until setCurrentDate runs. isSameDate returns false for null, so then no cell is
     * highlighted and every tap is reported.
     */
    private HistoryDate mCurrent;

    public ListDateAdapter(ArrayList<HistoryDate> dates, OnDateChange listener) {
        mDates = dates;
        mListener = listener;
    }

    public void setCurrentDate(HistoryDate date) {
        mCurrent = date;
        notifyDataSetChanged();
    }

    @Override
    public DateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int pad = Configuration.toPixels(10);
        view.setPadding(pad, pad, pad, pad);
        return new DateHolder(view);
    }

    @Override
    public void onBindViewHolder(DateHolder holder, int position) {
        final HistoryDate date = mDates.get(position);
        TextView view = (TextView) holder.itemView;
        // Calendar.MONTH is zero-based, hence the +1: 5 March prints as 05/03.
        view.setText(String.format("%02d/%02d", date.day.get(Calendar.DAY_OF_MONTH), date.day.get(Calendar.MONTH) + 1));
        boolean current = date.isSameDate(mCurrent);
        view.setTextColor(current ? 0xFFFFC107 : 0xFFFFFFFF);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!date.isSameDate(mCurrent))
                    mListener.onDateChange(date);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDates.size();
    }

    public interface OnDateChange {
        void onDateChange(HistoryDate date);
    }

    static class DateHolder extends RecyclerView.ViewHolder {
        DateHolder(View itemView) {
            super(itemView);
        }
    }
}
