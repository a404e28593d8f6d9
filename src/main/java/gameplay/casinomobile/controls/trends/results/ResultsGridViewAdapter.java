/*
 * Shows a history of roulette results as a RecyclerView grid. Positions below rows use a compact
 * primary layout held by ItemPrimaryHolder, and the rest use ItemHolder, whose payout label fades
 * in and out. Both holders cast each result to RouletteResult and search its superaray for the
 * entry whose number equals the ball. When that entry's multiplier is nonzero, they show it as
 * "xN". The history array is kept by reference, so its contents are read again at every bind.
 */
package gameplay.casinomobile.controls.trends.results;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.utils.Configuration;

public class ResultsGridViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PRIMARY = 0;
    private static final int TYPE_OTHER = 1;
    private final GameResult[] mHistories;
    /**
     * Count of leading positions that get the primary layout.
     */
    private int rows;

    private int lastPosition = -1;

    public ResultsGridViewAdapter(GameResult[] histories, int rows) {
        mHistories = histories;
        this.rows = rows;
    }

    @Override
    public int getItemCount() {

        return mHistories.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With rows 6, positions 0 to 5 are TYPE_PRIMARY and position 6 onward is TYPE_OTHER.
        return position < rows ? TYPE_PRIMARY : TYPE_OTHER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (mHistories != null) {
            // The holder's class picks the update path, and ItemHolder is also marked not
            // recyclable, so RecyclerView does not return it to its pool for reuse at another
            // position.
            if (holder instanceof ItemPrimaryHolder) {
                ((ItemPrimaryHolder) holder).update(mHistories[position], position);
            } else if (holder instanceof ItemHolder) {
                ((ItemHolder) holder).setIsRecyclable(false);
                ((ItemHolder) holder).update(mHistories[position], position);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so the primary layout always pairs with
        // ItemPrimaryHolder and every other type gets the super roulette layout and ItemHolder.
        if (viewType == TYPE_PRIMARY) {
            return new ItemPrimaryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trends_row_result_roulette_item_primary, parent, false));
        } else {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_trends_row_result_super_roulette_item, parent, false));
        }
    }

    /**
     * Cell for positions at or beyond rows, which also colors the label text for zero and black
     * results.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.payout)
        TextView payout;

        @BindView(R.id.flipper)
        RelativeLayout flipper;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which stay null until this runs.
            ButterKnife.bind(this, itemView);
        }


        public void update(GameResult gameResult, int position) {
            // The cast throws ClassCastException if a history entry is not a RouletteResult.
            RouletteResult result = (RouletteResult) gameResult;
            // Payout multiplier of the winning number, 0 when it has none
            int xSize = 0;
            // The first match wins: with ball 17 and an entry for 17 paying 500, xSize becomes 500
            // and the label reads x500.
            if (result.superaray != null) {
                for (int i = 0; i < result.superaray.size(); i++) {
                    if (result.superaray.get(i).getNumber() == result.ball) {
                        xSize = result.superaray.get(i).getPayout();
                        break;
                    }
                }
            }
            totalLabel.setText(result.result);
            if (xSize != 0) {
                payout.setVisibility(View.VISIBLE);
                payout.setText("x" + xSize);
                // Each label starts its own copy, so binding one cell does not restart the others' fade.
                payout.startAnimation(AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out));
            } else {
                payout.setVisibility(View.GONE);
                // Stops this label's fade animation when no multiplier is shown.
                payout.clearAnimation();
            }
            // Text color changes only for zero or black results, and any other result keeps the
            // label's current color.
            if (result.zero()) {
                totalLabel.setTextColor(Configuration.appContext.getResources().getColor(R.color.tie));
            } else if (result.blackBall()) {
                totalLabel.setTextColor(Configuration.appContext.getResources().getColor(R.color.roulette_result_black));
            }
        }
    }

    /**
     * Cell for the first rows positions, which colors the label background rather than its text.
     */
    public class ItemPrimaryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.payout)
        TextView payout;

        private final Drawable.ConstantState defaultBackground;

        public ItemPrimaryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Drawable bg = totalLabel.getBackground();
            // Keeps the layout's original background as a ConstantState so each reset builds a new
            // Drawable instead of sharing one instance, or null when the label had none.
            defaultBackground = bg != null ? bg.getConstantState() : null;
        }

        public void update(GameResult gameResult, int position) {
            RouletteResult result = (RouletteResult) gameResult;
            // Payout multiplier of the winning number, 0 when it has none
            int xSize = 0;
            if (result.superaray != null) {
                for (int i = 0; i < result.superaray.size(); i++) {
                    if (result.superaray.get(i).getNumber() == result.ball) {
                        xSize = result.superaray.get(i).getPayout();
                        break;
                    }
                }
            }
            totalLabel.setText(result.result);
            // Unlike ItemHolder, this label is shown without animation.
            if (xSize != 0) {
                payout.setVisibility(View.VISIBLE);
                payout.setText("x" + xSize);
            } else {
                payout.setVisibility(View.GONE);
            }

            // Green is checked before red, and each branch replaces the background, so a reused
            // holder never keeps the color of an earlier result.
            if (result.green()) {
                totalLabel.setBackgroundColor(Configuration.appContext.getResources().getColor(R.color.roulette_betarea_green));
            } else if (result.redBall()) {
                totalLabel.setBackground(Configuration.appContext.getResources().getDrawable(R.drawable.rect_rounded_corners_red));
            } else {
                totalLabel.setBackground(defaultBackground != null ? defaultBackground.newDrawable() : null);
            }
        }
    }
}
