/*
 * Shows a horizontal row of sub-trend choices, each a pair of labels, and lets the user pick one.
 * TrendsPanel builds the adapter over a SubTrend array and registers a SubTrendChange listener,
 * and the row binds each item through ItemHolder.update. Tapping an item that is not yet selected
 * rewrites the isActive flag of every array entry, redraws all rows and reports that item's
 * trendType. The array's isActive flags are the selection state, and isTrendActive can mute every
 * item at once.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TrendSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the chosen trendType; while null, taps still move the selection but nobody is told.
     */
    private SubTrendChange subTrendChange;

    interface SubTrendChange {
        void onSubTrendChange(int subTrend);
    }

    private String TAG = TrendSubAdapter.class.getSimpleName();

    private SubTrend[] subTrends;
    /**
     * Read by every ItemHolder: when false, all items draw muted and none shows as selected.
     * setTrendActive does not redraw, so a change appears only on the next bind.
     */
    private boolean isTrendActive = true;

    public TrendSubAdapter(SubTrend[] subTrends) {
        this.subTrends = subTrends;
    }

    @Override
    public int getItemCount() {
        return subTrends == null ? 0 : subTrends.length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trend_sub, parent, false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Drops a position that no longer exists in the array instead of indexing past its end.
        if (subTrends == null || subTrends.length <= position) {
            return;
        }

        final ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.update(subTrends[position], position);
    }


    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textFirst)
        TextView textFirst;
        @BindView(R.id.textSecond)
        TextView textSecond;
        @BindView(R.id.space)
        TextView space;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The first TextView argument always gets the banker color and the second the player
         * color; the space label sits between them in a gold tone, and all three share one muted
         * color when the item or the adapter is inactive.
         */
        private void setLayoutColor(TextView textFirst, TextView textSecond, TextView space, boolean isActive) {
            if (isActive && isTrendActive) {
                textFirst.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
                space.setTextColor(Configuration.appContext.getResources().getColor(R.color.betarea_border_gold));
                textSecond.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
            } else {
                textFirst.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                space.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
                textSecond.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_stats_percent_center));
            }
        }

        public void update(final SubTrend subTrend, final int position) {
            mainLayout.setSelected(subTrend.isActive && isTrendActive);
            if (!subTrend.isReverse) {
                textFirst.setText(subTrend.trendRed);
                textSecond.setText(subTrend.trendBlue);
                setLayoutColor(textFirst, textSecond, space, subTrend.isActive);
            } else {
                textFirst.setText(subTrend.trendBlue);
                textSecond.setText(subTrend.trendRed);
                setLayoutColor(textSecond, textFirst, space, subTrend.isActive);
            }
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected item does nothing, but while the adapter is inactive
                    // even the selected item passes through and re-sends its trendType.
                    if (subTrend.isActive && isTrendActive) {
                        return;
                    }
                    if (subTrends != null) {
                        for (int i = 0; i < subTrends.length; i++) {
                            // Only the tapped position stays active; tapping item 2 of 4 gives
                            // false, false, true, false, and notifyDataSetChanged then redraws the
                            // old and new selection.
                            subTrends[i].isActive = i == position;
                        }
                        notifyDataSetChanged();
                        if (subTrendChange != null) {
                            subTrendChange.onSubTrendChange(subTrend.trendType);
                        }
                    }
                }
            });
        }
    }

    public void setOnSubTrendChange(SubTrendChange subTrendChange) {
        this.subTrendChange = subTrendChange;
    }

    public void setTrendActive(boolean active) {
        isTrendActive = active;
    }

}
