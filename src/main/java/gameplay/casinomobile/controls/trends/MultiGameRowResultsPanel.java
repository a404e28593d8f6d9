/*
 * Lists up to fifteen recent sic bo or super sic bo results as rows in a container. show clears
 * the container, resolves the game from the table and builds one row per result. Each row inflates
 * its own layout, binds its views and fills them from a result that it casts to the game's result
 * type. Totals are colored by the result's triple and small checks, and dice are drawn from
 * drawables named by face value. Super rows also show a payout multiplier when it is positive.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.utils.Configuration;

public class MultiGameRowResultsPanel extends Panel {

    @BindView(R.id.histories) public LinearLayout historiesList;

    public MultiGameRowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_multi_game_trends_row_result, this);
        ButterKnife.bind(this);
    }

    @Override
    public void show(RoundResults data) {
        // Clearing first means each call replaces the list instead of appending to it.
        this.historiesList.removeAllViews();
        String game_name = Configuration.gameName(data.table);

        // Caps the list at 15 rows; with 40 results, only indexes 0 to 14 are shown. Any game name
        // other than the two below adds no rows, leaving the list empty.
        for (int i = 0; i < Math.min(data.value.size(), 15); i++) {
            if (game_name.equals("sicbo")) {
                final GameResult result = (GameResult) data.value.get(i);
                this.historiesList.addView(new SicboRow(getContext(), result));

            } else if (game_name.equals("super_sicbo")) {
                final GameResult result = (GameResult) data.value.get(i);
                this.historiesList.addView(new SuperSicboRow(getContext(), result));
            }
        }
    }

    /**
     * Row for super sic bo: shows the total, the detail text and a payout multiplier.
     */
    class SuperSicboRow extends LinearLayout {
        @BindView(R.id.main_layout) LinearLayout mainLayout;
        @BindView(R.id.tv_total) TextView tvTotal;
        @BindView(R.id.tv_detail) TextView tvDetail;
        @BindView(R.id.tv_super_payout) TextView tvSuperPayout;

        public SuperSicboRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_trends_row_multi_result_super_sicbo_item, this);
            ButterKnife.bind(this);

            SuperSicboResult superSicboResult = (SuperSicboResult) result;
            tvTotal.setText(String.valueOf(superSicboResult.total));
            tvDetail.setText(superSicboResult.result);
            // Builds a black background with a 5-pixel corner radius in code.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(5.0f);
            gd.setColor(getResources().getColor(R.color.black));
            mainLayout.setBackground(gd);
            // Triple takes precedence over small; a total that is neither gets the banker color.
            if (superSicboResult.triple()) {
                tvTotal.setTextColor(getResources().getColor(R.color.tie));
            } else if (superSicboResult.small()) {
                tvTotal.setTextColor(getResources().getColor(R.color.player));
            } else {
                tvTotal.setTextColor(getResources().getColor(R.color.banker));
            }

            // A positive payout such as 50 shows as "x50"; otherwise the label is made INVISIBLE,
            // which keeps its space in the layout.
            int superPayout = superSicboResult.getTotalResultPayout();
            if (superPayout > 0) {
                tvSuperPayout.setText("x" + superPayout);
                tvSuperPayout.setVisibility(VISIBLE);
            } else {
                tvSuperPayout.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * Row for plain sic bo: shows the total and three dice images.
     */
    class SicboRow extends LinearLayout {

        @BindView(R.id.total_label) TextView totalLabel;
        @BindView(R.id.dice1) ImageView dice1;
        @BindView(R.id.dice2) ImageView dice2;
        @BindView(R.id.dice3) ImageView dice3;

        public SicboRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_multi_game_trends_row_result_sicbo_item, this);
            ButterKnife.bind(this);

            SicboResult sicbo_result = (SicboResult) result;
            totalLabel.setText(sicbo_result.total + "");

            // Here, a total that is neither triple nor small keeps the label's color from the
            // layout.
            if (sicbo_result.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));

            } else {
                if (sicbo_result.small())
                    totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, sicbo_result.getDice(0));
            setDiceLayout(dice2, sicbo_result.getDice(1));
            setDiceLayout(dice3, sicbo_result.getDice(2));
        }

        /**
         * Looks up a drawable by name at runtime, so value 4 loads sicbo_good_road_dice4; a name
         * with no drawable gives id 0. Returns the same view it was given.
         */
        private ImageView setDiceLayout(ImageView dice, int value) {
            String id = "sicbo_good_road_dice" + value;
            int resource_id = getResources().getIdentifier(id, "drawable", getContext().getPackageName());
            dice.setImageResource(resource_id);

            return dice;
        }
    }
}
