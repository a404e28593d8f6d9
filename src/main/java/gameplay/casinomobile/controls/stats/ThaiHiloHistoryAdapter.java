/*
 * Fills a RecyclerView with past Thai Hi-Lo rounds, one row per ThaiHiLoResult, each row with six
 * image slots for faces 1 to 6 and six payout labels. update reads the three dice and counts how
 * often each face appears in the result's dices list. For each face it then loads a drawable named
 * thai_hilo_occurence plus that count into the face's slot, writing a slot only while it is still
 * INVISIBLE. Only the second die's face also gets its payout label, shown with a shared fade
 * animation when getTotalResultPayout is above zero. Holders are marked not recyclable on every
 * bind.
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

public class ThaiHiloHistoryAdapter extends RecyclerView.Adapter<ThaiHiloHistoryAdapter.ThaiHiloHistoryViewHolder> {

    /**
     * Used in update to resolve drawable ids by name and package.
     */
    private Context context;
    private ArrayList<ThaiHiLoResult> dataset;

    /**
     * Loaded once per adapter; the same Animation object is attached to every payout label this
     * adapter shows.
     */
    Animation animation = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);
    public ThaiHiloHistoryAdapter(Context context, ArrayList<ThaiHiLoResult> dataset) {
        this.context = context;
        this.dataset = dataset;
    }

    @Override
    public int getItemCount() {
        return dataset.size();
    }

    @Override
    public void onBindViewHolder(ThaiHiloHistoryViewHolder holder, int position) {
        // Returns early for a null dataset or a position past its end, leaving the row unbound.
        if (dataset == null || position >= dataset.size()) {
            return;
        }
        // A holder that is not recyclable is not put back into the pool for reuse, so the one-way
        // INVISIBLE-to-VISIBLE changes made in update stay with this row.
        holder.setIsRecyclable(false);
        holder.update(dataset.get(position));
    }

    @Override
    public ThaiHiloHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ThaiHiloHistoryViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_thai_hilo_history, parent, false));
    }

    public class ThaiHiloHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_result1)
        ImageView imgResult1;
        @BindView(R.id.image_result2)
        ImageView imgResult2;
        @BindView(R.id.image_result3)
        ImageView imgResult3;
        @BindView(R.id.image_result4)
        ImageView imgResult4;
        @BindView(R.id.image_result5)
        ImageView imgResult5;
        @BindView(R.id.image_result6)
        ImageView imgResult6;
        @BindView(R.id.tv_super_payout1)
        TextView tvSuperPayout1;
        @BindView(R.id.tv_super_payout2)
        TextView tvSuperPayout2;
        @BindView(R.id.tv_super_payout3)
        TextView tvSuperPayout3;
        @BindView(R.id.tv_super_payout4)
        TextView tvSuperPayout4;
        @BindView(R.id.tv_super_payout5)
        TextView tvSuperPayout5;
        @BindView(R.id.tv_super_payout6)
        TextView tvSuperPayout6;

        public ThaiHiloHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Handles the dice in the order first, second, third; the order matters because a slot
         * that has become VISIBLE is never written again.
         */
        void update(ThaiHiLoResult thaiHiLoResult) {
            // Values outside 1 to 6 match no case below, so no slot or label is set for them.
            int diceFirst = thaiHiLoResult.getDice(0);
            int diceSecond = thaiHiLoResult.getDice(1);
            int diceThird = thaiHiLoResult.getDice(2);

            // Counts duplicates: for dices 3, 3, 5 the first two counts are 2 and the third is 1,
            // so both 3s pick the same drawable.
            int diceFirstOccurence = Collections.frequency(thaiHiLoResult.dices, diceFirst);
            int diceSecondOccurence = Collections.frequency(thaiHiLoResult.dices, diceSecond);
            int diceThirdOccurence = Collections.frequency(thaiHiLoResult.dices, diceThird);

            // Builds the drawable name from the count, e.g. a count of 2 gives
            // thai_hilo_occurence2; getIdentifier returns 0 if no drawable has that name.
            int diceFirstImageId = context.getResources().getIdentifier("thai_hilo_occurence" + diceFirstOccurence,
                    "drawable", context.getPackageName());

            int diceSecondImageId = context.getResources().getIdentifier("thai_hilo_occurence" + diceSecondOccurence,
                    "drawable", context.getPackageName());

            int diceThirdImageId = context.getResources().getIdentifier("thai_hilo_occurence" + diceThirdOccurence,
                    "drawable", context.getPackageName());

            // Read only by the second die's switch below.
            int superPayout = thaiHiLoResult.getTotalResultPayout();

            //set first thai hi lo dice result
            switch (diceFirst) {
                // Each face has its own slot: die 1 goes to imgResult1, die 6 to imgResult6. With
                // dices 3, 3, 5 this first switch fills imgResult3, and the second die's image
                // step then finds it VISIBLE and skips it.
                case 1:
                    // The visibility check keeps an already filled slot from being overwritten by
                    // a later die with the same face.
                    if (imgResult1.getVisibility() == View.INVISIBLE) {
                        imgResult1.setVisibility(View.VISIBLE);
                        imgResult1.setImageResource(diceFirstImageId);
                    }
                    break;
                case 2:
                    if (imgResult2.getVisibility() == View.INVISIBLE) {
                        imgResult2.setVisibility(View.VISIBLE);
                        imgResult2.setImageResource(diceFirstImageId);
                    }
                    break;
                case 3:
                    if (imgResult3.getVisibility() == View.INVISIBLE) {
                        imgResult3.setVisibility(View.VISIBLE);
                        imgResult3.setImageResource(diceFirstImageId);
                    }
                    break;
                case 4:
                    if (imgResult4.getVisibility() == View.INVISIBLE) {
                        imgResult4.setVisibility(View.VISIBLE);
                        imgResult4.setImageResource(diceFirstImageId);
                    }
                    break;
                case 5:
                    if (imgResult5.getVisibility() == View.INVISIBLE) {
                        imgResult5.setVisibility(View.VISIBLE);
                        imgResult5.setImageResource(diceFirstImageId);
                    }
                    break;
                case 6:
                    if (imgResult6.getVisibility() == View.INVISIBLE) {
                        imgResult6.setVisibility(View.VISIBLE);
                        imgResult6.setImageResource(diceFirstImageId);
                    }
                    break;
            }

            //set second thai hi lo dice result
            switch (diceSecond) {
                // Besides the image, the second die's face slot gets the payout label. A payout of
                // 8 shows x8 with the shared fade animation, while 0 or less clears the animation
                // and hides the label with GONE. Labels of the other five faces are not touched
                // here.
                case 1:
                    if (imgResult1.getVisibility() == View.INVISIBLE) {
                        imgResult1.setVisibility(View.VISIBLE);
                        imgResult1.setImageResource(diceSecondImageId);
                    }
                    // Runs even when the image step above was skipped because an earlier die
                    // already filled this slot.
                    if (superPayout > 0) {
                        tvSuperPayout1.setText("x" + superPayout);
                        tvSuperPayout1.setVisibility(View.VISIBLE);
                        tvSuperPayout1.setAnimation(animation);

                    } else
                    {
                        // Clearing first means a hidden label no longer keeps the animation from
                        // an earlier bind of this holder.
                        tvSuperPayout1.clearAnimation();
                        tvSuperPayout1.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as face 1, applied to slot and label 2.
                case 2:
                    if (imgResult2.getVisibility() == View.INVISIBLE) {
                        imgResult2.setVisibility(View.VISIBLE);
                        imgResult2.setImageResource(diceSecondImageId);
                    }
                    if (superPayout > 0) {
                        tvSuperPayout2.setText("x" + superPayout);
                        tvSuperPayout2.setVisibility(View.VISIBLE);
                        tvSuperPayout2.setAnimation(animation);
                    } else
                    {
                        tvSuperPayout2.clearAnimation();
                        tvSuperPayout2.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as face 1, applied to slot and label 3.
                case 3:
                    if (imgResult3.getVisibility() == View.INVISIBLE) {
                        imgResult3.setVisibility(View.VISIBLE);
                        imgResult3.setImageResource(diceSecondImageId);
                    }
                    if (superPayout > 0) {
                        tvSuperPayout3.setText("x" + superPayout);
                        tvSuperPayout3.setVisibility(View.VISIBLE);
                        tvSuperPayout3.setAnimation(animation);
                    } else
                    {
                        tvSuperPayout3.clearAnimation();
                        tvSuperPayout3.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as face 1, applied to slot and label 4.
                case 4:
                    if (imgResult4.getVisibility() == View.INVISIBLE) {
                        imgResult4.setVisibility(View.VISIBLE);
                        imgResult4.setImageResource(diceSecondImageId);
                    }
                    if (superPayout > 0) {
                        tvSuperPayout4.setText("x" + superPayout);
                        tvSuperPayout4.setVisibility(View.VISIBLE);
                        tvSuperPayout4.setAnimation(animation);
                    } else
                    {
                        tvSuperPayout4.clearAnimation();
                        tvSuperPayout4.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as face 1, applied to slot and label 5.
                case 5:
                    if (imgResult5.getVisibility() == View.INVISIBLE) {
                        imgResult5.setVisibility(View.VISIBLE);
                        imgResult5.setImageResource(diceSecondImageId);}
                    if (superPayout > 0) {
                        tvSuperPayout5.setText("x" + superPayout);
                        tvSuperPayout5.setVisibility(View.VISIBLE);
                        tvSuperPayout5.setAnimation(animation);
                    } else
                    {
                        tvSuperPayout5.clearAnimation();
                        tvSuperPayout5.setVisibility(View.GONE);
                    }
                    break;

                // Same steps as face 1, applied to slot and label 6.
                case 6:
                    if (imgResult6.getVisibility() == View.INVISIBLE) {
                        imgResult6.setVisibility(View.VISIBLE);
                        imgResult6.setImageResource(diceSecondImageId);
                    }
                    if (superPayout > 0) {
                        tvSuperPayout6.setText("x" + superPayout);
                        tvSuperPayout6.setVisibility(View.VISIBLE);
                        tvSuperPayout6.setAnimation(animation);
                    } else
                    {
                        tvSuperPayout6.clearAnimation();
                        tvSuperPayout6.setVisibility(View.GONE);
                    }
                    break;
            }

            //set third thai hi lo dice result
            switch (diceThird) {
                // The third die follows the first die's rule: its slot is filled only if neither
                // earlier die made it VISIBLE. For dices 2, 4, 4 the second die already set
                // imgResult4 with the count-2 drawable, so this step does nothing for slot 4.
                case 1:
                    if (imgResult1.getVisibility() == View.INVISIBLE) {
                        imgResult1.setVisibility(View.VISIBLE);
                        imgResult1.setImageResource(diceThirdImageId);
                    }
                    break;
                case 2:
                    if (imgResult2.getVisibility() == View.INVISIBLE) {
                        imgResult2.setVisibility(View.VISIBLE);
                        imgResult2.setImageResource(diceThirdImageId);
                    }
                    break;
                case 3:
                    if (imgResult3.getVisibility() == View.INVISIBLE) {
                        imgResult3.setVisibility(View.VISIBLE);
                        imgResult3.setImageResource(diceThirdImageId);
                    }
                    break;
                case 4:
                    if (imgResult4.getVisibility() == View.INVISIBLE) {
                        imgResult4.setVisibility(View.VISIBLE);
                        imgResult4.setImageResource(diceThirdImageId);
                    }
                    break;
                case 5:
                    if (imgResult5.getVisibility() == View.INVISIBLE) {
                        imgResult5.setVisibility(View.VISIBLE);
                        imgResult5.setImageResource(diceThirdImageId);
                    }
                    break;
                case 6:
                    if (imgResult6.getVisibility() == View.INVISIBLE) {
                        imgResult6.setVisibility(View.VISIBLE);
                        imgResult6.setImageResource(diceThirdImageId);
                    }
                    break;
            }
        }
    }
}
