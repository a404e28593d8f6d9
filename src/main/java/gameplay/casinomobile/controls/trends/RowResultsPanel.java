/*
 * Draws a strip of recent round results, one small cell per round, for several dice, wheel and
 * card games. show clears the strip and maps the table to a game name through
 * Configuration.gameName. For each of up to 15 results it then builds the matching inner row
 * class, which inflates its own item layout, binds its views and colors its label by outcome. The
 * inner classes are non-static, so they read the panel's totalWidth and animationBlink. totalWidth
 * is taken from the panel's width the first time super sicbo cells are built, and it then fixes
 * each of those cells at a tenth of it.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.utils.Configuration;

public class RowResultsPanel extends Panel {
    /**
     * Panel width cached for super sicbo cells. It stays 0 if show runs before the panel has been
     * measured, because getWidth returns 0 then. Zero means the cells keep the width their layout
     * gives them.
     */
    private int totalWidth = 0;

    /**
     * Roulette cell. It shows the result text in the tie color for zero and the black-ball color
     * for black; any other result keeps the layout's default color.
     */
    class RouletteRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        public RouletteRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_roulette_item, this);
            ButterKnife.bind(this);
            RouletteResult result = (RouletteResult)value;
            totalLabel.setText(result.result);
            if(result.zero())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.blackBall())
                totalLabel.setTextColor(getResources().getColor(R.color.roulette_result_black));
        }
    }

    /**
     * Fantan cell. It shows the total value, tie-colored on a tie and player-colored on small,
     * with an image chosen by fan number.
     */
    class FantanRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.fan)
        ImageView fan;

        public FantanRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_fantan_item, this);
            ButterKnife.bind(this);
            FantanResult result = (FantanResult)value;
            totalLabel.setText("" + result.getTotalValue());

            if(result.tie())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));

            // The drawable is found by name, so fan 3 needs a drawable named fantan_num3;
            // getIdentifier returns 0 when no such drawable exists.
            String resourceName = "fantan_num" + result.fan();
            int resId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            fan.setImageResource(resId);
        }
    }
    /***
     * BlackJack
     */
    class BlackJackRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        /**
         * Reuses the roulette item layout to show the banker's point. When the point contains the
         * localized bust text, each occurrence of that text followed by a hyphen is removed and
         * the label turns banker-colored. For example, the bust text, a hyphen and 24 shows as 24.
         * Any other point, including an empty one, is shown unchanged in white.
         */
        public BlackJackRow(Context context, GameResult value ) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_roulette_item, this);
            ButterKnife.bind(this);
            BlackJackResult result = (BlackJackResult)value;
            String bankerPoint = result.getBankerPoint();
            if (!TextUtils.isEmpty(bankerPoint)
                    && bankerPoint.contains(context.getResources().getString(R.string.bust))) {
                totalLabel.setText(bankerPoint.replace(context.getResources().getString(R.string.bust) + "-", ""));
                totalLabel.setTextColor(getResources().getColor(R.color.banker));
            } else {
                totalLabel.setText(bankerPoint);
                totalLabel.setTextColor(getResources().getColor(R.color.white));
            }
        }
    }
    /**
     * Sicbo cell. It shows the three-dice total, tie-colored for a triple and player-colored for
     * small, with one image per die.
     */
    class SicboRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public SicboRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            SicboResult result = (SicboResult)value;
            totalLabel.setText("" + result.total);

            if(result.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }
        /**
         * Loads the drawable named sicbo_dice plus the face value, so a 4 loads sicbo_dice4. It
         * returns the same ImageView it was given.
         */
        private ImageView setDiceLayout(ImageView imageView, int value) {
            String resourceName = "sicbo_dice" + value;
            int resId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
            return imageView;
        }
    }
    /***
     * Color Dice
     */
    class ColordiceRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            ColordiceResult result = (ColordiceResult)value;
            totalLabel.setText("" + result.total);

            // These two checks are independent ifs, so a total of 13 or 26 ends up tie-colored
            // even after small has set the player color. Their order decides which color wins.
            if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            if(result.thirteen() || result.twentysix())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }
        /**
         * Color dice faces load drawables named colordice_num plus the value.
         */
        private ImageView setDiceLayout(ImageView imageView, int value) {
            String resourceName = "colordice_num" + value;
            int resId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
            return imageView;
        }
    }

    /**
     * Super sicbo cell. It shows the total, colored tie for a triple, player for small and banker
     * otherwise, along with the result detail text. When the round has a payout, it also shows a
     * blinking multiplier.
     */
    class SuperSicboRow extends LinearLayout {
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.tv_detail)
        TextView tvDetail;
        @BindView(R.id.tv_super_payout)
        TextView tvSuperPayout;
        @BindView(R.id.parent_layout)
        LinearLayout parentLayout;

        public SuperSicboRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_super_sicbo_item, this);
            ButterKnife.bind(this);

            // With a cached width of 1000 px, each cell is set to 100 px, so the ten cells that
            // show allows for this game fill the panel.
            if (totalWidth != 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) parentLayout.getLayoutParams();
                params.width = totalWidth / 10;
                parentLayout.setLayoutParams(params);
            }

            SuperSicboResult result = (SuperSicboResult) value;
            tvTotal.setText(String.valueOf(result.total));
            tvDetail.setText(result.result);

            if (result.triple())
                tvTotal.setTextColor(getResources().getColor(R.color.tie));
            else if (result.small())
                tvTotal.setTextColor(getResources().getColor(R.color.player));
            else
                tvTotal.setTextColor(getResources().getColor(R.color.banker));


            // A payout of 5 shows "x5" with the panel's shared blink animation. Zero or less hides
            // the label and clears any animation still attached to it.
            int payout = result.getTotalResultPayout();
            if (payout > 0) {
                tvSuperPayout.setText("x"+ payout);
                tvSuperPayout.setVisibility(VISIBLE);
                tvSuperPayout.setAnimation(animationBlink);
            } else {
                tvSuperPayout.clearAnimation();
                tvSuperPayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Fish-prawn-crab cell. It uses the sicbo layout and coloring rules, but its die faces load
     * drawables named fpc_result_dice plus the value.
     */
    class FishPrawnCrabRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;
        @BindView(R.id.dice1)
        ImageView dice1;
        @BindView(R.id.dice2)
        ImageView dice2;
        @BindView(R.id.dice3)
        ImageView dice3;
        public FishPrawnCrabRow(Context context, GameResult value) {
            super(context);
            LinearLayout.inflate(context, R.layout.view_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);
            FishPrawnCrabResult result = (FishPrawnCrabResult)value;
            totalLabel.setText("" + result.total);

            if(result.triple())
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            else if(result.small())
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            setDiceLayout(dice1, result.getDice(0));
            setDiceLayout(dice2, result.getDice(1));
            setDiceLayout(dice3, result.getDice(2));
        }
        private ImageView setDiceLayout(ImageView imageView, int value) {
            String resourceName = "fpc_result_dice" + value;
            int resId = getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
            imageView.setImageResource(resId);
            return imageView;
        }
    }

    @BindView(R.id.histories)
    public LinearLayout historiesList;

    /**
     * Loaded from Configuration.appContext during field initialization, before the constructor
     * body runs. Every super sicbo cell in this panel shares this one Animation.
     */
    Animation animationBlink = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);

    public RowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.inflate(context, R.layout.view_trends_row_result, this);
        ButterKnife.bind(this);
    }

    @Override
    public void show(RoundResults results) {
        // Clearing first makes each call replace the strip rather than add to it. A game name that
        // matches no branch below leaves the strip empty.
        historiesList.removeAllViews();
        String tabletId = Configuration.gameName(results.table);
        // Caps the strip at 15 cells: 8 results show all 8, while 40 show only the first 15.
        for (int i = 0; i < Math.min(results.value.size(), 15); i++) {
            if (tabletId.equals("sicbo") ) {
                historiesList.addView(new SicboRow(getContext(), (GameResult) results.value.get(i)));
            } else if(tabletId.equals("super_sicbo") ) {
                // Returning ends the whole method, so super sicbo strips hold at most ten cells,
                // matching the tenth-of-width sizing.
                if (i >= 10)
                    return;
                // The width is captured on first use and is not refreshed on later calls once it
                // is non-zero.
                if(totalWidth == 0)
                    totalWidth = getWidth();
                historiesList.addView(new SuperSicboRow(getContext(), (GameResult) results.value.get(i)));
            } else if(tabletId.equals("colordice") ) {
                historiesList.addView(new ColordiceRow(getContext(), (GameResult) results.value.get(i)));
            } else if(tabletId.equals("super_fantan")) {
                historiesList.addView(new FantanRow(getContext(), (GameResult) results.value.get(i)));
            } else if (tabletId.equals("roulette") || tabletId.equals("super_roulette")) {
                historiesList.addView(new RouletteRow(getContext(), (GameResult) results.value.get(i)));
            } else if (tabletId.equals("blackjack")) {
                historiesList.addView(new BlackJackRow(getContext(), (GameResult) results.value.get(i)));
            } else if (tabletId.equals("fish_prawn_crab")) {
                historiesList.addView(new FishPrawnCrabRow(getContext(),(GameResult) results.value.get(i)));
            }
        }
    }
}
