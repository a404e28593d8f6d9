/*
 * Feeds a horizontal strip of pearl icons with counts, one item per entry of a totals array. Each
 * item's icon comes from the game's pearl resource list at the same position. A negative total
 * hides its item by shrinking it to zero size.
 */
package gameplay.casinomobile.controls.trends;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class TrendCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final int gameId;
    /**
     * Held as given, not copied; the panel builds a new adapter whenever it has new totals.
     */
    private final int[] totals;
    private String TAG = TrendCounterAdapter.class.getSimpleName();

    public TrendCounterAdapter(int gameId, int[] totals) {
        this.gameId = gameId;
        this.totals = totals;
    }

    @Override
    public int getItemCount() {
        return totals.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both arrays are indexed by position, so the pearl array needs at least as many entries
        // as totals.
        int[] pearls = Configuration.getPearlResources(gameId);

        int total = totals.length == 0 ? 0 : totals[position];

        ((ItemHolder) holder).update(pearls[position], total, position);
        // Holders are reused, so both branches set the size: a collapsed holder gets its inflated
        // size back when it is later bound to a non-negative total.
        if (total < 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.width = 0;
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height = ((ItemHolder) holder).itemHeight;
            layoutParams.width = ((ItemHolder) holder).itemWidth;
            holder.itemView.setLayoutParams(layoutParams);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend, parent, false));

    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pearl) ImageView pearl;
        @BindView(R.id.count) TextView count;
        private final int itemWidth;
        private final int itemHeight;
        
        ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Captures the item size from the inflated layout so that items can be restored after
            // a collapse.
            itemWidth = view.getLayoutParams().width;
            itemHeight = view.getLayoutParams().height;
        }

        void update(int pearlResId, int total, int position) {
            // Game 20 shows entries from index 3 on as percentages.
            if (gameId == 20) {
                pearl.setImageResource(pearlResId);
                // Example: a total of 25 shows as 25% at position 4 but as 25 at position 1.
                if (position >= 3) {
                    count.setText(String.format("%d", total) + "%");
                } else
                    count.setText(String.format("%d", total));
            } else {
                pearl.setImageResource(pearlResId);
                count.setText(String.format("%d", total));
            }

        }
    }
}
