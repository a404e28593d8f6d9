/*
 * Shows past Thai Hi-Lo rounds as rows of a RecyclerView. The adapter inflates one row layout per
 * holder and passes each round from the list to that holder's update. update picks the result word
 * and its color and sets one image per die by resource name. When the round has a bonus payout, it
 * highlights every die that shares its value with another die and puts the multiplier on the first
 * of them only. The outer context supplies all resources, and one fade animation instance is
 * shared by every row.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Collections;

public class ThaiHiloHistoryDiceAdapter extends RecyclerView.Adapter<ThaiHiloHistoryDiceAdapter.ThaiHiloHistoryDiceViewHolder> {

    private ArrayList<ThaiHiLoResult> dataset;
    private Context context;
    /**
     * Loaded once from Configuration.appContext when the adapter is built, so that context must
     * already be set by then. The same Animation object is attached to every payout label this
     * adapter shows.
     */
    Animation animation = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);

    public ThaiHiloHistoryDiceAdapter(Context context, ArrayList<ThaiHiLoResult> dataset) {
        this.context = context;
        this.dataset = dataset;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here, because its size is read directly.
        return dataset.size();
    }

    @Override
    public void onBindViewHolder(ThaiHiloHistoryDiceViewHolder holder, int position) {
        if (dataset != null && position < dataset.size() ) {
            // Keeping bound rows out of the recycling pool means the payout labels and backgrounds
            // set for one round are not carried over to another round.
            holder.setIsRecyclable(false);
            holder.update(dataset.get(position));
        }
    }

    @Override
    public ThaiHiloHistoryDiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThaiHiloHistoryDiceViewHolder dest = new ThaiHiloHistoryDiceViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thai_hilo_history_dice, parent, false));
        return dest;
    }

    public class ThaiHiloHistoryDiceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_result)
        TextView tvResult;
        @BindView(R.id.image_result1)
        ImageView imageResult1;
        @BindView(R.id.image_result2)
        ImageView imageResult2;
        @BindView(R.id.image_result3)
        ImageView imageResult3;
        @BindView(R.id.tv_super_payout1)
        TextView tvSuperPayout1;
        @BindView(R.id.tv_super_payout2)
        TextView tvSuperPayout2;
        @BindView(R.id.tv_super_payout3)
        TextView tvSuperPayout3;

        public ThaiHiloHistoryDiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void update(ThaiHiLoResult data) {
            // Starts from the low result in the banker color. The checks below override it in a
            // fixed order: triple first, then tie, then big. A triple therefore wins even when the
            // round would also count as tie or big.
            int resultColor = context.getResources().getColor(R.color.banker);
            String result = context.getResources().getString(R.string.thai_hilo_lo);
            if (data.triple()) {
                resultColor = context.getResources().getColor(R.color.tie);
                result = context.getResources().getString(R.string.thai_hilo_triple_short);
            } else if (data.isTie()) {
                resultColor = context.getResources().getColor(R.color.tie);
                result = context.getResources().getString(R.string.thai_hilo_tie);
            } else  if (data.isBig()) {
                resultColor =  context.getResources().getColor(R.color.player);
                result = context.getResources().getString(R.string.thai_hilo_hi);
            }
            tvResult.setText(result);
            tvResult.setTextColor(resultColor);

            int dice1 = data.getDice(0);
            int dice2 = data.getDice(1);
            int dice3 = data.getDice(2);
            // Die images are found by name, so a die value of 4 needs a drawable named
            // sicbo_dice4. getIdentifier returns 0 when no drawable has that name.
            int ResDrawable1 = context.getResources().getIdentifier("sicbo_dice" + dice1, "drawable", context.getPackageName());
            int ResDrawable2 = context.getResources().getIdentifier("sicbo_dice" + dice2, "drawable", context.getPackageName());
            int ResDrawable3 = context.getResources().getIdentifier("sicbo_dice" + dice3, "drawable", context.getPackageName());

            imageResult1.setImageResource(ResDrawable1);
            imageResult2.setImageResource(ResDrawable2);
            imageResult3.setImageResource(ResDrawable3);

            // Counts how often each shown die value occurs among the round's dice. For dice 2, 2,
            // 5 the counts are 2, 2 and 1; for a triple all three counts are 3.
            int duplicateCount1 = Collections.frequency(data.dices, dice1);
            int duplicateCount2 = Collections.frequency(data.dices, dice2);
            int duplicateCount3 = Collections.frequency(data.dices, dice3);
            int bonus = data.getTotalResultPayout();
            boolean showBonusText = false;
            // Worked example: dice 2, 2, 5 with a payout of 3. Die one gets the highlight
            // background and an animated "x3" label. Die two gets only the background, because
            // showBonusText is already set. Die three is cleared. A triple highlights all three
            // dice but labels only the first.
            if (bonus > 0) {
                if (duplicateCount1 >= 2) {
                    showBonusText = true;
                    tvSuperPayout1.setText("x" + bonus);
                    tvSuperPayout1.setVisibility(View.VISIBLE);
                    tvSuperPayout1.setAnimation(animation);
                    imageResult1.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);
                } else {
                    imageResult1.setBackgroundResource(0);
                    tvSuperPayout1.clearAnimation();
                    tvSuperPayout1.setVisibility(View.GONE);
                }

                if (duplicateCount2 >= 2) {
                    // The flag keeps the multiplier text on the first matching die only; later
                    // matching dice get just the background.
                    if (!showBonusText) {
                        tvSuperPayout2.setText("x" + bonus);
                        tvSuperPayout2.setVisibility(View.VISIBLE);
                        tvSuperPayout2.setAnimation(animation);
                        showBonusText = true;
                    } else {
                        tvSuperPayout2.clearAnimation();
                        tvSuperPayout2.setVisibility(View.GONE);
                    }
                    imageResult2.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);

                } else {
                    imageResult2.setBackgroundResource(0);
                    tvSuperPayout2.clearAnimation();
                    tvSuperPayout2.setVisibility(View.GONE);
                }

                if (duplicateCount3 >= 2) {
                    if (!showBonusText) {
                        tvSuperPayout3.setText("x" + bonus);
                        tvSuperPayout3.setVisibility(View.VISIBLE);
                        tvSuperPayout3.setAnimation(animation);
                    } else {
                        tvSuperPayout3.clearAnimation();
                        tvSuperPayout3.setVisibility(View.GONE);
                    }
                    imageResult3.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);

                } else {
                    imageResult3.setBackgroundResource(0);
                    tvSuperPayout3.clearAnimation();
                    tvSuperPayout3.setVisibility(View.GONE);
                }
            } else {
                // Without a bonus, all three backgrounds and payout labels are hidden, whatever
                // the dice counts are.
                imageResult1.setBackgroundResource(0);
                imageResult2.setBackgroundResource(0);
                imageResult3.setBackgroundResource(0);
                tvSuperPayout1.setVisibility(View.GONE);
                tvSuperPayout2.setVisibility(View.GONE);
                tvSuperPayout3.setVisibility(View.GONE);
            }

        }
    }
}
