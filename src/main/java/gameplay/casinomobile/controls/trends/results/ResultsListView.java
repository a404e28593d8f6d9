/*
 * Shows past game results as a list, one row per result, with the row type picked from the table's
 * game name. show() installs a new HistoryAdapter holding the results array and table id, and for
 * each position getView builds a fresh row of the matching inner class. Each row inflates its own
 * layout into itself, binds its fields with ButterKnife, casts the GameResult to its game-specific
 * type and fills in labels, text colours and dice images. Dice and fan images are found at runtime
 * by building a drawable name from a fixed prefix plus the value.
 */
package gameplay.casinomobile.controls.trends.results;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Collections;

public class ResultsListView extends ListView {
    /**
     * The only constructor takes an attribute set, which is the form Android calls when it
     * inflates this view from layout XML.
     */
    public ResultsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the previous adapter. The table id fixes one game for every row, and
     * results must not be null because getCount reads its length.
     */
    public void show(GameResult[] results, int table_id) {
        setAdapter(new HistoryAdapter(results, table_id));
    }

    private class HistoryAdapter extends BaseAdapter {
        /**
         * The caller's array is stored directly rather than copied, so any change to it appears in
         * rows built afterwards.
         */
        private final GameResult[] mHistories;
        private final int mTable;

        public HistoryAdapter(GameResult[] histories, int table_id) {
            super();

            mHistories = histories;
            mTable = table_id;
        }

        /**
         * The game name is looked up again for every row. Roulette and super_roulette share
         * RouletteRow, and fantan and super_fantan share FantanRow. The result passed in must be
         * the class the chosen row casts to, or its constructor throws ClassCastException.
         */
        private View createHistoryRow(GameResult result) {
            String game = Configuration.gameName(mTable);

            if (game.equals("sicbo")) {
                return new SicboRow(getContext(), result);
            } else if (game.equals("super_sicbo")) {
                return new SuperSicboRow(getContext(), result);
            } else if (game.equals("roulette") || game.equals("super_roulette")) {
                return new RouletteRow(getContext(), result);
            } else if (game.equals("threepicture")) {
                return new ThreepicturesRow(getContext(), result);
            } else if (game.equals("colordice")) {
                return new ColordiceRow(getContext(), result);
            } else if (game.equals("fantan") || game.equals("super_fantan")) {
                return new FantanRow(getContext(), result);
            } else if (game.equals("super_hilo")) {
                return new SuperHiloRow(getContext(), result);
            } else if (game.equals("thai_hilo")) {
                return new ThaiHiloRow(getContext(), result);
            } else if(game.equals("fish_prawn_crab")){
                return new FishPrawnCrabRow(getContext(), result);
            }

            // Any game name not matched above ends here, and the exception escapes from getView
            // while the list is being laid out.
            throw new IllegalArgumentException("No support this game.");
        }

        @Override
        public int getCount() {
            return mHistories.length;
        }

        @Override
        public Object getItem(int i) {
            return mHistories[i];
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, so ids only stay stable as long as the array order
            // does.
            return i;
        }

        @Override
        public View getView(int i, View rowView, ViewGroup viewGroup) {
            // The recycled rowView is ignored, so every call inflates and binds a new row, even
            // when the list scrolls back to a row it has already shown.
            return createHistoryRow(mHistories[i]);
        }
    }

    /**
     * Shows the result as "shoe-round" and puts the cards text in exactly one of three coloured
     * labels.
     */
    class RouletteRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;

        @BindView(R.id.black_label)
        TextView blackLabel;

        @BindView(R.id.red_label)
        TextView redLabel;

        @BindView(R.id.green_label)
        TextView greenLabel;

        public RouletteRow(Context context, GameResult result) {
            super(context);

            inflate(context, R.layout.view_trends_result_item, this);

            // Binding must come after inflate, because the required ids are looked up among the
            // children that inflate has just added to this row. The same order holds in every row
            // below.
            ButterKnife.bind(this);

            RouletteResult roulette_result = (RouletteResult) result;
            roundLabel.setText(String.format("%s-%s", roulette_result.shoe, roulette_result.round));

            // All three labels are hidden first and then one is shown. INVISIBLE rather than GONE
            // keeps each hidden label's space in the layout. Zero is tested before red, and
            // anything else counts as black.
            greenLabel.setVisibility(INVISIBLE);
            redLabel.setVisibility(INVISIBLE);
            blackLabel.setVisibility(INVISIBLE);

            if (roulette_result.zero()) {
                greenLabel.setText(roulette_result.cards);
                greenLabel.setVisibility(VISIBLE);
            } else if (roulette_result.redBall()) {
                redLabel.setText(roulette_result.cards);
                redLabel.setVisibility(VISIBLE);
            } else {
                blackLabel.setText(roulette_result.cards);
                blackLabel.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Shows the dice total and three dice images. The total is coloured for a triple or a small
     * result, and otherwise keeps the layout's default colour.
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

        public SicboRow(Context context, GameResult result) {
            super(context);

            inflate(context, R.layout.view_trends_result_sicbo_item, this);

            ButterKnife.bind(this);

            SicboResult sicbo_result = (SicboResult) result;
            // Concatenating with "" turns the int into text. Passing the int straight to setText
            // would make Android treat it as a string resource id.
            totalLabel.setText("" + sicbo_result.total);

            // Triple is tested first, so a triple gets the tie colour even when small() would also
            // be true.
            if (sicbo_result.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (sicbo_result.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, sicbo_result.getDice(0));
            setDiceLayout(dice2, sicbo_result.getDice(1));
            setDiceLayout(dice3, sicbo_result.getDice(2));
        }

        /**
         * Resolves a drawable by name: a die value of 4 gives "sicbo_dice4". getIdentifier returns
         * 0 when no drawable has that name. The same view is returned.
         */
        private ImageView setDiceLayout(ImageView dice, int value) {
            String name = "sicbo_dice" + value;
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            return dice;
        }
    }

    /**
     * Reuses the sicbo row layout and bindings but draws colour-dice images.
     */
    class ColordiceRow extends LinearLayout{
        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        public ColordiceRow(Context context, GameResult result) {
            super(context);

            inflate(context, R.layout.view_trends_result_sicbo_item, this);

            ButterKnife.bind(this);

            ColordiceResult colordice_result = (ColordiceResult) result;
            totalLabel.setText("" + colordice_result.total);

            if (colordice_result.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }
            // This check is a separate if rather than an else-if, so when a total is both small
            // and thirteen or twentysix, the tie colour applied here replaces the player colour
            // set just above.
            if (colordice_result.thirteen() || colordice_result.twentysix()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            }

            setDiceLayout(dice1, colordice_result.getDice(0));
            setDiceLayout(dice2, colordice_result.getDice(1));
            setDiceLayout(dice3, colordice_result.getDice(2));
        }

        private ImageView setDiceLayout(ImageView dice, int value) {
            // For example, value 5 gives the drawable name "colordice_num5".
            String name = "colordice_num" + value;
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            return dice;
        }
    }

    /**
     * Like SicboRow, and it also highlights the row and shows an "x" multiplier when the result
     * carries a super payout.
     */
    class SuperSicboRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        @BindView(R.id.main_layout)
        LinearLayout mainLayout;

        @BindView(R.id.tv_super_payout)
        TextView tvSuperPayout;

        /**
         * Each row loads its own copy of the fade animation, so rows never share one animation's
         * running state.
         */
        Animation animation;

        public SuperSicboRow(Context context, GameResult result) {
            super(context);

            // The animation is loaded through Configuration.appContext rather than the row's own
            // context.
            animation = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);
            inflate(context, R.layout.view_trends_result_super_sicbo_item, this);

            ButterKnife.bind(this);

            SuperSicboResult super_sicbo_result = (SuperSicboResult) result;

            totalLabel.setText("" + super_sicbo_result.total);

            if (super_sicbo_result.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (super_sicbo_result.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, super_sicbo_result.getDice(0));
            setDiceLayout(dice2, super_sicbo_result.getDice(1));
            setDiceLayout(dice3, super_sicbo_result.getDice(2));

            // With a payout of 150, the row gets a rounded background in the banker colour and the
            // label reads "x150". The corner radius of 10 is in pixels, not dp. A payout of zero
            // or less removes the background, hides the label and clears its animation.
            int payout = super_sicbo_result.getTotalResultPayout();

            if (payout > 0) {
                GradientDrawable bg=new GradientDrawable();
                bg.setCornerRadius(10);
                bg.setColor(getResources().getColor(R.color.banker));
                mainLayout.setBackground(bg);

                tvSuperPayout.setText("x"+payout);
                tvSuperPayout.setVisibility(VISIBLE);
                tvSuperPayout.setAnimation(animation);
            } else {
                mainLayout.setBackground(null);
                tvSuperPayout.setVisibility(GONE);
                tvSuperPayout.clearAnimation();
            }
        }

        private ImageView setDiceLayout(ImageView dice, int value) {
            String name = "sicbo_dice" + value;
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            return dice;
        }
    }


    /**
     * Shows a hi/lo/tie/triple word instead of a number, three dice, and a multiplier label above
     * a repeated die when the result has a super payout.
     */
    class ThaiHiloRow extends LinearLayout {
        @BindView(R.id.total_label)
        TextView totalLabel;

        @BindView(R.id.dice1)
        ImageView dice1;

        @BindView(R.id.dice2)
        ImageView dice2;

        @BindView(R.id.dice3)
        ImageView dice3;

        @BindView(R.id.main_layout)
        LinearLayout mainLayout;

        @BindView(R.id.tv_super_payout1)
        TextView tvSuperPayout1;

        @BindView(R.id.tv_super_payout2)
        TextView tvSuperPayout2;

        @BindView(R.id.tv_super_payout3)
        TextView tvSuperPayout3;

        Animation animation;

        public ThaiHiloRow(Context context, GameResult result) {
            super(context);

            animation = AnimationUtils.loadAnimation(Configuration.appContext, R.anim.fade_in_fade_out);
            inflate(context, R.layout.view_trends_result_thai_hilo_item, this);

            ButterKnife.bind(this);

            ThaiHiLoResult thai_hilo_result = (ThaiHiLoResult) result;
            // The low text is the default, replaced in order of priority: triple, then tie, then
            // big.
            String resultText = context.getString(R.string.thai_hilo_lo);
            if (thai_hilo_result.triple()) {
                resultText = context.getResources().getString(R.string.thai_hilo_triple_short);
            } else if (thai_hilo_result.isTie()) {
                resultText = context.getResources().getString(R.string.thai_hilo_tie);
            } else if (thai_hilo_result.isBig()) {
                resultText = context.getResources().getString(R.string.thai_hilo_hi);
            }


            totalLabel.setText(resultText);

            // Triple and tie both use the tie colour, and big uses the player colour. Any other
            // result keeps the layout's default colour.
            if (thai_hilo_result.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (thai_hilo_result.isTie()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (thai_hilo_result.big()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, thai_hilo_result.getDice(0));
            setDiceLayout(dice2, thai_hilo_result.getDice(1));
            setDiceLayout(dice3, thai_hilo_result.getDice(2));

            int payout = thai_hilo_result.getTotalResultPayout();

            int dice_one = thai_hilo_result.getDice(0);
            int dice_two = thai_hilo_result.getDice(1);
            int dice_three = thai_hilo_result.getDice(2);

            // Counts how many of the three dice share each die's value. For dice 2,5,2 the counts
            // are 2,1,2, so dice1 and dice3 are highlighted and only tvSuperPayout1 shows "x" plus
            // the payout. For dice 5,2,2 the label moves to tvSuperPayout2. A triple gives 3,3,3:
            // all three dice are highlighted and the label appears on the first.
            int totalDice1 = Collections.frequency(thai_hilo_result.dices, dice_one);
            int totalDice2 = Collections.frequency(thai_hilo_result.dices, dice_two);
            int totalDice3 = Collections.frequency(thai_hilo_result.dices, dice_three);

            if (payout > 0) {
                // Every repeated die is highlighted, but the payout label is shown only on the first one
                boolean isShowSuperPayout = false;
                // A die counts as repeated when its value appears at least twice. With three
                // distinct values nothing is highlighted, even though the payout is above zero.
                if (totalDice1 >= 2) {
                    tvSuperPayout1.setText("x" + payout);
                    tvSuperPayout1.setVisibility(VISIBLE);
                    tvSuperPayout1.setAnimation(animation);
                    dice1.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);
                    isShowSuperPayout = true;
                } else {
                    // Resource 0 removes any background, so a die that does not repeat is drawn
                    // plain.
                    dice1.setBackgroundResource(0);
                    tvSuperPayout1.clearAnimation();
                    tvSuperPayout1.setVisibility(GONE);
                }
                if (totalDice2 >= 2) {
                    if (!isShowSuperPayout) {
                        tvSuperPayout2.setText("x" + payout);
                        tvSuperPayout2.setVisibility(VISIBLE);
                        tvSuperPayout2.setAnimation(animation);
                        isShowSuperPayout = true;
                    }
                    dice2.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);
                } else {
                    dice2.setBackgroundResource(0);
                    tvSuperPayout2.clearAnimation();
                    tvSuperPayout2.setVisibility(GONE);
                }
                if (totalDice3 >= 2) {
                    if (!isShowSuperPayout) {
                        tvSuperPayout3.setText("x" + payout);
                        tvSuperPayout3.setVisibility(VISIBLE);
                        tvSuperPayout3.setAnimation(animation);
                    }
                    dice3.setBackgroundResource(R.drawable.thai_hilo_dice_superpayout_bg);
                } else {
                    dice3.setBackgroundResource(0);
                    tvSuperPayout3.clearAnimation();
                    tvSuperPayout3.setVisibility(GONE);
                }

            } else {
                // With no payout, all highlights are removed and every label is hidden, so nothing
                // from the payout branch appears.
                dice1.setBackgroundResource(0);
                dice2.setBackgroundResource(0);
                dice3.setBackgroundResource(0);
                tvSuperPayout1.setVisibility(GONE);
                tvSuperPayout2.setVisibility(GONE);
                tvSuperPayout3.setVisibility(GONE);
            }
        }

        private ImageView setDiceLayout(ImageView dice, int value) {
            // Thai hi-lo uses the same "sicbo_dice" images as sic bo, for example "sicbo_dice6"
            // for a six.
            String name = "sicbo_dice" + value;
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            return dice;
        }
    }

    /**
     * Shows "shoe-round", a fan image and the total value, with the value coloured by tie, small
     * or big.
     */
    class FantanRow extends LinearLayout {
        @BindView(R.id.round_label)
        TextView roundLabel;

        @BindView(R.id.element_label)
        TextView elementLabel;

        @BindView(R.id.dice)
        ImageView dice;

        public FantanRow(Context context, GameResult result) {
            super(context);
            // The grey or the default layout is chosen by the theme setting. Both must contain the
            // three ids bound above.
            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_tambola_item_grey : R.layout.view_trends_result_tambola_item, this);

            ButterKnife.bind(this);

            FantanResult fantan_result = (FantanResult) result;
            roundLabel.setText(String.format("%s-%s", fantan_result.shoe, fantan_result.round));
            // Tie is tested before small and big, and a result matching none of them keeps the
            // default text colour.
            if (fantan_result.tie()) {
                elementLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (fantan_result.small()) {
                elementLabel.setTextColor(getResources().getColor(R.color.player));
            } else if (fantan_result.big()) {
                elementLabel.setTextColor(getResources().getColor(R.color.banker));
            }
            // A fan() of 3 gives the drawable name "fantan_num3".
            String name = "fantan_num" + fantan_result.fan();
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            elementLabel.setText("" + fantan_result.getTotalValue());
        }
    }

    /**
     * Shows one card, a count, odd/even, and a hi/lo/tie label in its own colour.
     */
    class SuperHiloRow extends LinearLayout {
        @BindView(R.id.odd_even_label)
        TextView oddevenLabel;

        @BindView(R.id.hi_lo_label)
        TextView hiloLabel;

        @BindView(R.id.count_label)
        TextView countLabel;

        @BindView(R.id.card_holder)
        CardsHolder cardHolder;

        public SuperHiloRow(Context context, GameResult result) {
            super(context);
            inflate(context, R.layout.view_trends_result_super_hilo_item, this);

            ButterKnife.bind(this);

            SuperHiloResult super_hilo_result = (SuperHiloResult) result;
            // The cards string must contain "#" with text after it. Otherwise split leaves a
            // single element and cards[1] throws. For "abcd#ef", "ef" is the card shown and the
            // count is 4 / 2 + 1 = 3, since integer division drops any odd trailing character.
            String[] cards = super_hilo_result.cards.split("#");
            cardHolder.show(new String[]{cards[1]});
            countLabel.setText("" + (cards[0].length() / 2 + 1));

            // These are string resource ids, so the int overload of setText is the right one here.
            oddevenLabel.setText(super_hilo_result.isOdd() ? R.string.odd : R.string.even);

            if (super_hilo_result.isTie()) {
                hiloLabel.setText(R.string.super_hilo_tie);
                hiloLabel.setTextColor(getResources().getColor(R.color.tie));
                // A tie clears the odd/even text set just above, so tied rows show no parity.
                oddevenLabel.setText("");
            } else if (super_hilo_result.isBig()) {
                hiloLabel.setText(R.string.super_hilo_hi);
                hiloLabel.setTextColor(getResources().getColor(R.color.player));
            } else {
                hiloLabel.setText(R.string.super_hilo_lo);
                hiloLabel.setTextColor(getResources().getColor(R.color.banker));
            }
        }
    }

    /**
     * Shows three player hands and the dealer hand as text, with each player coloured by the
     * result.
     */
    class ThreepicturesRow extends LinearLayout {
        @BindView(R.id.player1)
        TextView player1;

        @BindView(R.id.player2)
        TextView player2;

        @BindView(R.id.player3)
        TextView player3;

        @BindView(R.id.dealer)
        TextView dealer;

        public ThreepicturesRow(Context context, GameResult result) {
            super(context);
            inflate(context, Configuration.newTheme() ? R.layout.view_trends_result_threepictures_item_grey : R.layout.view_trends_result_threepictures_item, this);

            ButterKnife.bind(this);

            ThreepicturesResult threepictures_result = (ThreepicturesResult) result;
            // Four "#"-separated parts are required, in the order player 1, player 2, player 3,
            // dealer. With fewer parts the array index throws.
            String[] cards = threepictures_result.cards.split("#");
            player1.setText(ThreepicturesResult.stringify(context, cards[0], true));
            // The colour index is 1-based, matching the player number. The dealer line keeps the
            // layout's colour.
            player1.setTextColor(threepictures_result.getTextColor(context, 1));
            player2.setText(ThreepicturesResult.stringify(context, cards[1], true));
            player2.setTextColor(threepictures_result.getTextColor(context, 2));
            player3.setText(ThreepicturesResult.stringify(context, cards[2], true));
            player3.setTextColor(threepictures_result.getTextColor(context, 3));
            dealer.setText(ThreepicturesResult.stringify(context, cards[3], true));
        }
    }

    /**
     * Same layout and colour rules as SicboRow, drawing fish-prawn-crab images instead of numbered
     * dice.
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

        public FishPrawnCrabRow(Context context, GameResult result) {
            super(context);

            inflate(context, R.layout.view_trends_result_sicbo_item, this);

            ButterKnife.bind(this);

            FishPrawnCrabResult fpc_result = (FishPrawnCrabResult) result;
            totalLabel.setText("" + fpc_result.total);

            if (fpc_result.triple()) {
                totalLabel.setTextColor(getResources().getColor(R.color.tie));
            } else if (fpc_result.small()) {
                totalLabel.setTextColor(getResources().getColor(R.color.player));
            }

            setDiceLayout(dice1, fpc_result.getDice(0));
            setDiceLayout(dice2, fpc_result.getDice(1));
            setDiceLayout(dice3, fpc_result.getDice(2));
        }

        private ImageView setDiceLayout(ImageView dice, int value) {
            // A value of 2 gives the drawable name "fpc_result_dice2". A name with no matching
            // drawable makes getIdentifier return 0.
            String name = "fpc_result_dice" + value;
            int drawableId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            return dice;
        }
    }
}
