/*
 * Shows round results as a grid of cells, each giving a dice total colored by outcome and, when
 * there is one, a blinking payout multiplier. The adapter reads the shared results list on every
 * count and bind and keeps no copy of it. Creating a holder inflates the item layout and binds its
 * views. Binding passes one result to the holder's update, which ignores any result that is not a
 * super sicbo result.
 */
package gameplay.casinomobile.controls.trends.results;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.utils.Configuration;

public class SuperSicboResultsGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RoundResults<GameResult> mHistories;
    /**
     * The field initializer loads one animation per adapter, and every holder this adapter creates
     * shares it.
     */
    Animation animation = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);

    public SuperSicboResultsGridViewAdapter(RoundResults<GameResult> histories) {
        mHistories = histories;
    }

    @Override
    public int getItemCount() {
        // A missing results object or list counts as zero items, so the grid shows empty instead
        // of failing.
        if (mHistories != null && mHistories.value != null)
            return mHistories.value.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Positions past the end of the list are skipped, and that holder's views keep whatever
        // they showed before.
        if (mHistories != null && mHistories.value != null && pos < mHistories.value.size()) {
            if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).update(mHistories.value.get(pos));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_trends_row_result_super_sicbo_item_extend, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an id follows the slot and not the result in it.
        return position;
    }


    public class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_total)
        TextView totalLabel;
        @BindView(R.id.tv_super_payout)
        TextView tvSuperPayout;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void update(GameResult gr) {
            if (gr instanceof SuperSicboResult) {
                SuperSicboResult ssr = (SuperSicboResult) gr;
                totalLabel.setText(String.valueOf(ssr.total));
                // Triple is checked before small, so a triple with a small total still gets the
                // tie color. Every other result falls through to the banker color.
                if (ssr.triple()) {
                    totalLabel.setTextColor(Configuration.appContext.getResources().getColor(R.color.tie));
                } else if (ssr.small()) {
                    totalLabel.setTextColor(Configuration.appContext.getResources().getColor(R.color.player));
                } else {
                    totalLabel.setTextColor(Configuration.appContext.getResources().getColor(R.color.banker));
                }

                int resultPayout = ssr.getTotalResultPayout();
                // A positive multiplier such as 50 shows as "x50" and blinks. Zero or less hides
                // the view and stops the animation. This matters because holders are recycled, and
                // a reused cell would otherwise keep an earlier payout.
                if (resultPayout > 0) {
                    tvSuperPayout.setText("x" + resultPayout);
                    tvSuperPayout.setVisibility(View.VISIBLE);
                    tvSuperPayout.setAnimation(animation);
                } else {
                    tvSuperPayout.clearAnimation();
                    tvSuperPayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
