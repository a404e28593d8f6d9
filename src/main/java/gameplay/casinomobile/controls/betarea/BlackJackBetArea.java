/*
 * Draws a four-seat blackjack table view: it lays out per-seat card holders, score labels, bet
 * spots and a countdown badge, and it stacks chip images on the bet spots. Callers set the view up
 * with initLayout(..., true) and then setupPortraitLayout or setupLandscapeLayout. During a round
 * they drive it through addCard, split, showTick, setFoldResult, showResult and setWiningChips,
 * and reset clears the table between rounds. Seat positions are int codes such as 10 or 11, while
 * bets are string codes such as "A10" or "D11". Screen and row offsets sit in static fields, so
 * every instance shares them, and every method that places views reads them.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BackJackPlayerCountdown;
import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackCardsHolder;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackCardsPlayerHolder;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Each seat has a main hand and a split hand, and each hand has its own card holder, score label
 * and bet spots. The fields suffixed 5 serve the seat whose position code is POS_PLAYER4.
 */
public class BlackJackBetArea extends BetAreaOptimize {
    /**
     * The tens digit picks the seat and a ones digit of 1 marks that seat's split hand, so the
     * split code is always the main code plus one. The string bet codes reuse these digits, for
     * example "A10" with POS_PLAYER1 and "A11" with POS_PLAYER1_SPLIT.
     */
    public static final int POS_PLAYER1 = 10;
    public static final int POS_PLAYER1_SPLIT = 11;
    public static final int POS_PLAYER2 = 20;
    public static final int POS_PLAYER2_SPLIT = 21;
    public static final int POS_BANKER = 50;
    public static final int POS_PLAYER3 = 30;
    public static final int POS_PLAYER3_SPLIT = 31;
    public static final int POS_PLAYER4 = 40;
    public static final int POS_PLAYER4_SPLIT = 41;
    /**
     * View ids that enable() leaves alone: every insurance, double, split and split-double spot.
     * Only the main and pair spots become tappable when betting opens.
     */
    private static final List<Integer> arrayDisable = Arrays.asList(
            R.id.bet_5_insurance, R.id.bet_3_insurance, R.id.bet_2_insurance, R.id.bet_1_insurance,
            R.id.bet_5_double,R.id.bet_5_split_double, R.id.bet_5_split,
            R.id.bet_3_double, R.id.bet_3_split_double, R.id.bet_3_split,
            R.id.bet_2_double, R.id.bet_2_split_double, R.id.bet_2_split,
            R.id.bet_1_double, R.id.bet_1_split_double, R.id.bet_1_split);
    /**
     * Counts the seats that were dealt a first card this round. It is static, so all instances
     * share one counter, and enable() and disable() set it back to 0.
     */
    public static int numberPlayer;
    /**
     * These views are bound by id from view_black_jack_betarea. The methods below touch them
     * without null checks, except setFoldResult, so binding must be done before any of them runs.
     */
    @BindView(R.id.txt_point_player1)
    public TextView txtPointPlayer1;
    @BindView(R.id.txt_point_player1_split)
    public TextView txtPointPlayer1Split;
    @BindView(R.id.txt_point_player2)
    public TextView txtPointPlayer2;
    @BindView(R.id.txt_point_player2_split)
    public TextView txtPointPlayer2Split;
    @BindView(R.id.txt_point_player3)
    public TextView txtPointPlayer3;
    @BindView(R.id.txt_point_player3_split)
    public TextView txtPointPlayer3Split;
    @BindView(R.id.txt_point_player5)
    public TextView txtPointPlayer5;
    @BindView(R.id.txt_point_player5_split)
    public TextView txtPointPlayer5Split;
    @BindView(R.id.cards_holder_player1)
    public BlackJackCardsPlayerHolder cardsHolderPlayer1;
    @BindView(R.id.cards_holder_player1_split)
    public BlackJackCardsPlayerHolder cardsHolderPlayer1Split;
    @BindView(R.id.cards_holder_player2)
    public BlackJackCardsPlayerHolder cardsHolderPlayer2;
    @BindView(R.id.cards_holder_player2_split)
    public BlackJackCardsPlayerHolder cardsHolderPlayer2Split;
    @BindView(R.id.cards_holder_player3)
    public BlackJackCardsPlayerHolder cardsHolderPlayer3;
    @BindView(R.id.cards_holder_player3_split)
    public BlackJackCardsPlayerHolder cardsHolderPlayer3Split;
    @BindView(R.id.cards_holder_player5)
    public BlackJackCardsPlayerHolder cardsHolderPlayer5;
    @BindView(R.id.cards_holder_player5_split)
    public BlackJackCardsPlayerHolder cardsHolderPlayer5Split;
    @BindView(R.id.bet_1)
    public ImageView bet1;
    @BindView(R.id.bet_2)
    public ImageView bet2;
    @BindView(R.id.bet_3)
    public ImageView bet3;
    @BindView(R.id.bet_5)
    public ImageView bet5;
    @BindView(R.id.bet_1_split)
    public ImageView bet1Split;
    @BindView(R.id.bet_2_split)
    public ImageView bet2Split;
    @BindView(R.id.bet_3_split)
    public ImageView bet3Split;
    @BindView(R.id.bet_5_split)
    public ImageView bet5Split;
    @BindView(R.id.bet_1_double)
    public ImageView bet1Double;
    @BindView(R.id.bet_2_double)
    public ImageView bet2Double;
    @BindView(R.id.bet_3_double)
    public ImageView bet3Double;
    @BindView(R.id.bet_5_double)
    public ImageView bet5Double;
    @BindView(R.id.bet_1_split_double)
    public ImageView bet1SplitDouble;
    @BindView(R.id.bet_2_split_double)
    public ImageView bet2SplitDouble;
    @BindView(R.id.bet_3_split_double)
    public ImageView bet3SplitDouble;
    @BindView(R.id.bet_5_split_double)
    public ImageView bet5SplitDouble;
    @BindView(R.id.bet_1_insurance)
    public ImageView bet1Insurance;
    @BindView(R.id.bet_2_insurance)
    public ImageView bet2Insurance;
    @BindView(R.id.bet_3_insurance)
    public ImageView bet3Insurance;
    @BindView(R.id.bet_5_insurance)
    public ImageView bet5Insurance;
    @BindView(R.id.bet_1_pair)
    public ImageView bet1Pair;
    @BindView(R.id.bet_2_pair)
    public ImageView bet2Pair;
    @BindView(R.id.bet_3_pair)
    public ImageView bet3Pair;
    @BindView(R.id.bet_5_pair)
    public ImageView bet5Pair;
    /**
     * A single countdown badge is shared by all seats. showTick moves it over the active hand and
     * hides it when no time is left.
     */
    @BindView(R.id.countdown_player)
    BackJackPlayerCountdown countdownPlayer;
    /**
     * The chip size is held in density units and is converted back with Configuration.toPixels
     * whenever chips or holders are placed. The conversion runs at field initialisation, so
     * getResources() must already work when the constructor runs.
     */
    protected int chipSize = Configuration.toDensity(getResources().getDimensionPixelSize(R.dimen.black_jack_chip_size));
    /**
     * This is kept for resource lookups (strings and dimensions) throughout the class.
     */
    private Context context;
    private BlackJackBAListener listener;
    /**
     * These static layout values are filled by calculateSize. screenWidth is the display width,
     * playerHolderTop centres a holder inside a bet-area square, and the two margins are the tops
     * of the upper-row and lower-row bet spots. They stay at 0 until a setup method has run, so
     * showTick and splitPlayer place views wrongly if called earlier.
     */
    private static int screenWidth;
    private static int playerHolderTop;
    private static int playerHolderTopMargin;
    private static int playerHolderBottomMargin;


    public BlackJackBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_black_jack_betarea;
    }

    /**
     * This is notified with the main-hand and split-hand bet codes, for example "A20" and "A21",
     * when a seat's hand is split.
     */
    public interface BlackJackBAListener {
        void onSplit(String typeOld, String typeNew);
    }

    /**
     * This reopens betting. It runs through every registered bet button, skips those whose view id
     * is in arrayDisable, enables the rest and clears any pressed state, then resets the shared
     * dealt-seat counter.
     */
    @Override
    public void enable() {
        for (Map.Entry<String, ImageView> bet : mBetButton.entrySet()) {
            if (!arrayDisable.contains(bet.getValue().getId())) {
                bet.getValue().setEnabled(true);
                bet.getValue().setPressed(false);
            }
        }
        numberPlayer = 0;
    }

    /**
     * On any size change, this re-lays out the chip overlay to the new size of mainLayout. It
     * passes false, so initLayout(..., true) must already have created chipsHolder.
     */
    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if(changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * After the base class closes betting, this also zeroes the dealt-seat counter so the next
     * round counts from scratch.
     */
    @Override
    public void disable() {
        super.disable();
        numberPlayer = 0;
    }

    @Override
    public void highlight(GameResult result) {
    }

    /**
     * The first call registers all 24 bet spots (six per seat: main, split, double, split-double,
     * pair and insurance) and builds the chip overlay. Later calls only resize that overlay.
     */
    @Override
    public void initLayout(int width, int height, Boolean isFirst) {
        if (isFirst) {
            addBetType(bet1);
            addBetType(bet1Split);
            addBetType(bet1Double);
            addBetType(bet1SplitDouble);
            addBetType(bet2);
            addBetType(bet2Split);
            addBetType(bet2Double);
            addBetType(bet2SplitDouble);
            addBetType(bet3);
            addBetType(bet3Split);
            addBetType(bet3Double);
            addBetType(bet3SplitDouble);
            addBetType(bet5);
            addBetType(bet5Split);
            addBetType(bet5Double);
            addBetType(bet5SplitDouble);
            addBetType(bet1Pair);
            addBetType(bet2Pair);
            addBetType(bet3Pair);
            addBetType(bet5Pair);
            addBetType(bet1Insurance);
            addBetType(bet2Insurance);
            addBetType(bet3Insurance);
            addBetType(bet5Insurance);
            //            view chip
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, rlp);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else
           chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
    }

    /**
     * This adds each non-empty holder's cards to the caller's table under its position code and
     * leaves empty holders out, so a missing key means that hand has no cards. It never removes
     * keys, so stale entries from an earlier call stay unless the caller clears the table.
     */
    public void addCurrentCards(Hashtable<Integer, ArrayList<FullCardView>> currentBetCards) {
        if (cardsHolderPlayer1.getCards().size()> 0 ) {
            currentBetCards.put(POS_PLAYER1,cardsHolderPlayer1.getCards() );
        }
        if (cardsHolderPlayer1Split.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER1_SPLIT, cardsHolderPlayer1Split.getCards() );
        }
        if (cardsHolderPlayer2.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER2, cardsHolderPlayer2.getCards());
        }

        if (cardsHolderPlayer2Split.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER2_SPLIT, cardsHolderPlayer2Split.getCards());
        }

        if (cardsHolderPlayer3.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER3, cardsHolderPlayer3.getCards());
        }

        if (cardsHolderPlayer3Split.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER3_SPLIT, cardsHolderPlayer3Split.getCards());
        }

        // The holder suffixed 5 is stored under the POS_PLAYER4 code, matching the mapping used in
        // addCard and showResult.
        if (cardsHolderPlayer5.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER4, cardsHolderPlayer5.getCards());
        }

        if (cardsHolderPlayer5Split.getCards().size() > 0) {
            currentBetCards.put(POS_PLAYER4_SPLIT, cardsHolderPlayer5Split.getCards());
        }
    }

    /**
     * For each seat it empties both holders and then calls splitPlayer with false. That call moves
     * the main holder back to its centred top margin and hides the split bet spot, so the next
     * round starts unsplit.
     */
    public void reset() {
        cardsHolderPlayer1.reset();
        cardsHolderPlayer1Split.reset();
        splitPlayer(POS_PLAYER1, false);

        cardsHolderPlayer2.reset();
        cardsHolderPlayer2Split.reset();
        splitPlayer(POS_PLAYER2, false);

        cardsHolderPlayer3.reset();
        cardsHolderPlayer3Split.reset();
        splitPlayer(POS_PLAYER3, false);

        cardsHolderPlayer5.reset();
        cardsHolderPlayer5Split.reset();
        splitPlayer(POS_PLAYER4, false);
    }

    /**
     * This fills all eight score labels from the results table, which is keyed by position code.
     * The private overload skips labels that are not visible.
     */
    public void showResult(Hashtable<Integer, String> results) {
        showResult(txtPointPlayer1, POS_PLAYER1, results);
        showResult(txtPointPlayer1Split, POS_PLAYER1_SPLIT, results);
        showResult(txtPointPlayer2, POS_PLAYER2, results);
        showResult(txtPointPlayer2Split, POS_PLAYER2_SPLIT, results);
        showResult(txtPointPlayer3, POS_PLAYER3, results);
        showResult(txtPointPlayer3Split, POS_PLAYER3_SPLIT, results);
        showResult(txtPointPlayer5, POS_PLAYER4, results);
        showResult(txtPointPlayer5Split, POS_PLAYER4_SPLIT, results);
    }

    /**
     * This writes the fold text in red on a seat's main score label, but only when its holder
     * reports isReadyToSplit(). Split codes and unknown codes fall through and change nothing.
     */
    public void setFoldResult(int position) {
        switch (position) {
            case POS_PLAYER1:
                if (txtPointPlayer1 != null && cardsHolderPlayer1 != null && cardsHolderPlayer1.isReadyToSplit()) {
                    txtPointPlayer1.setText(context.getResources().getString(R.string.fold));
                    txtPointPlayer1.setTextColor(Color.RED);
                }
                break;
            case POS_PLAYER2:
                if (txtPointPlayer2 != null && cardsHolderPlayer2 != null && cardsHolderPlayer2.isReadyToSplit()) {
                    txtPointPlayer2.setText(context.getResources().getString(R.string.fold));
                    txtPointPlayer2.setTextColor(Color.RED);
                }
                break;
            case POS_PLAYER3:
                if (txtPointPlayer3 != null && cardsHolderPlayer3 != null && cardsHolderPlayer3.isReadyToSplit()) {
                    txtPointPlayer3.setText(context.getResources().getString(R.string.fold));
                    txtPointPlayer3.setTextColor(Color.RED);
                }
                break;
            case POS_PLAYER4:
                if (txtPointPlayer5 != null && cardsHolderPlayer5 != null && cardsHolderPlayer5.isReadyToSplit()) {
                    txtPointPlayer5.setText(context.getResources().getString(R.string.fold));
                    txtPointPlayer5.setTextColor(Color.RED);
                }
                break;
        }
    }

    /**
     * position must be one of the eight POS_ codes, because only they select a holder, and the
     * card is added through that holder. Adding to a main hand that holds no cards yet counts one
     * more seat into numberPlayer. Adding to a split hand first opens the split layout.
     */
    public void addCard(int position, String value, boolean isMine, boolean animated) {
        BlackJackCardsHolder cardsHolder = null;

        switch (position) {
            case POS_PLAYER1:
                if (cardsHolderPlayer1.getCountCards()==0){
                    numberPlayer ++;
                }
                cardsHolder = cardsHolderPlayer1;
                break;
            case POS_PLAYER1_SPLIT:
                // splitPlayer runs before setIsSplit because it checks isSplit() and only moves
                // the layout while the seat is still unsplit. So only the first split card shifts
                // the holder and shows the split spot, and later split cards just add to the split
                // holder.
                splitPlayer(POS_PLAYER1, true);
                cardsHolder = cardsHolderPlayer1Split;
                cardsHolderPlayer1.setIsSplit();
                break;
            case POS_PLAYER2:
                if (cardsHolderPlayer2.getCountCards()==0){
                    numberPlayer ++;
                }
                cardsHolder = cardsHolderPlayer2;
                break;
            case POS_PLAYER2_SPLIT:
                splitPlayer(POS_PLAYER2, true);
                cardsHolder = cardsHolderPlayer2Split;
                cardsHolderPlayer2.setIsSplit();
                break;
            case POS_PLAYER3:
                if (cardsHolderPlayer3.getCountCards()==0){
                    numberPlayer ++;
                }
                cardsHolder = cardsHolderPlayer3;
                break;
            case POS_PLAYER3_SPLIT:
                splitPlayer(POS_PLAYER3, true);
                cardsHolder = cardsHolderPlayer3Split;
                cardsHolderPlayer3.setIsSplit();
                break;
            case POS_PLAYER4:
                if (cardsHolderPlayer5.getCountCards()==0){
                    numberPlayer ++;
                }
                cardsHolder = cardsHolderPlayer5;
                break;
            case POS_PLAYER4_SPLIT:
                splitPlayer(POS_PLAYER4, true);
                cardsHolder = cardsHolderPlayer5Split;
                cardsHolderPlayer5.setIsSplit();
                break;
        }

        cardsHolder.add(value, isMine, animated);
    }

    /**
     * This splits a seat's main hand by position and passes the holders and bet codes for that
     * seat. Split codes and unknown codes do nothing.
     */
    public void split(int position) {
        switch (position) {
            case POS_PLAYER1:
                split(position, cardsHolderPlayer1, cardsHolderPlayer1Split, "A10", "A11");
                break;
            case POS_PLAYER2:
                split(position, cardsHolderPlayer2, cardsHolderPlayer2Split, "A20", "A21");
                break;
            case POS_PLAYER3:
                split(position, cardsHolderPlayer3, cardsHolderPlayer3Split, "A30", "A31");
                break;
            case POS_PLAYER4:
                split(position, cardsHolderPlayer5, cardsHolderPlayer5Split, "A40", "A41");
                break;
        }
    }

    /**
     * This starts a new BetWin for totalWin and then collects, seat by seat, the bet views whose
     * chips have won. results maps position codes to result strings, and result is the round
     * outcome that the insurance check tests against "BJ".
     */
    public void setWiningChips(Hashtable<Integer, String> results, String result, long totalWin) {
        betWin = new BetWin(totalWin );
        //      player 1
        setWinningChipPlayer(results, result, cardsHolderPlayer1,
                POS_PLAYER1, "A10", bet1, "D10", bet1Double,
                "B10", bet1Insurance, "R10", bet1Pair, POS_PLAYER1_SPLIT, "A11", bet1Split, "D11", bet1SplitDouble);
        //        player 2
        setWinningChipPlayer(results, result, cardsHolderPlayer2,
                POS_PLAYER2, "A20", bet2, "D20", bet2Double,
                "B20", bet2Insurance, "R20", bet2Pair, POS_PLAYER2_SPLIT, "A21", bet2Split, "D21", bet2SplitDouble);
        //        player 3
        setWinningChipPlayer(results, result, cardsHolderPlayer3,
                POS_PLAYER3, "A30", bet3, "D30", bet3Double,
                "B30", bet3Insurance, "R30", bet3Pair, POS_PLAYER3_SPLIT, "A31", bet3Split, "D31", bet3SplitDouble);
        //        player 4
        setWinningChipPlayer(results, result, cardsHolderPlayer5,
                POS_PLAYER4, "A40", bet5, "D40", bet5Double,
                "B40", bet5Insurance, "R40", bet5Pair, POS_PLAYER4_SPLIT, "A41", bet5Split, "D41", bet5SplitDouble);
    }


    /**
     * The main-hand bets (main and double) win together when the main position's result is win,
     * fold or tie. The split-hand pair wins the same way on the split position's result. A spot is
     * added only when chipsList holds at least one chip for its code.
     */
    private void setWinningChipPlayer(Hashtable<Integer, String> results, String result,
                                      BlackJackCardsPlayerHolder holder,
                                      int positionA, String betTypeAnte, ImageView betAnte,
                                      String betTypeDouble, ImageView betDouble,
                                      String betTypeInsurance, ImageView betInsurance,
                                      String betTypePair, ImageView betPair,
                                      int positionASplit, String betTypeAnteSplit, ImageView betAnteSplit,
                                      String betTypeDoubleSplit, ImageView betDoubleSplit) {
        if (isNotLose(results, positionA)) {
            if (isHasChips(betTypeAnte)) {
                betWin.betsWin.add(betAnte);
            }
            if (isHasChips(betTypeDouble)) {
                betWin.betsWin.add(betDouble);
            }
        }
        // Insurance ignores the seat's own result and wins only when the round result string
        // equals "BJ".
        if (isHasChips(betTypeInsurance) && TextUtils.equals(result, "BJ")) {
            betWin.betsWin.add(betInsurance);
        }
        // The pair bet wins whenever the seat was split or its holder reports isNotSplitAndPair().
        // The seat's win/lose result is not consulted.
        if (isHasChips(betTypePair) && (holder.isSplit() || holder.isNotSplitAndPair())) {
            betWin.betsWin.add(betPair);
        }
        if (isNotLose(results, positionASplit)) {
            if (isHasChips(betTypeAnteSplit)) {
                betWin.betsWin.add(betAnteSplit);
            }
            if (isHasChips(betTypeDoubleSplit)) {
                betWin.betsWin.add(betDoubleSplit);
            }
        }
    }

    /**
     * The label shows the result string. Unless the result is fold, a newline and
     * CommonUtils.getFinalPoint of the label's current text (the point value shown before) are
     * appended. A hidden label or a null table leaves the label unchanged.
     */
    private void showResult(TextView textView, int position, Hashtable<Integer, String> results) {
        if (textView.getVisibility() != View.VISIBLE || results == null) {
            return;
        }
        String resultFinal = results.get(position);
        // A fold result shows just the word, because a folded hand has no point value to keep.
        if (!TextUtils.equals(results.get(position), context.getResources().getString(R.string.fold))) {
            resultFinal += "\n" + CommonUtils.getFinalPoint(textView.getText().toString());
        }
        textView.setText(resultFinal);

        // Win uses a fixed ARGB colour and lose or fold use red. Any other string, including tie,
        // falls to green.
        if (TextUtils.equals(results.get(position), context.getResources().getString(R.string.win))) {
            textView.setTextColor(0xFF3AC2FF);
        } else if (
                TextUtils.equals(results.get(position), context.getResources().getString(R.string.lose))
                        || TextUtils.equals(results.get(position), context.getResources().getString(R.string.fold))) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.GREEN);
        }
    }

    /**
     * This highlights the hand at positionShow while time is positive and clears the highlight
     * otherwise. When time is positive it also starts the shared countdown with time and moves it
     * over that seat. A main code and its split code give the same badge position, because the
     * badge is placed by seat, not by hand.
     */
    public void showTick(int positionShow, int time) {
        int marginTop = 0, marginLeft = 0;
        switch (positionShow) {
            case POS_PLAYER1:
            case POS_PLAYER1_SPLIT:
                if (POS_PLAYER1 == positionShow)
                    cardsHolderPlayer1.highlight(time > 0);
                else cardsHolderPlayer1Split.highlight(time > 0);

                // The badge is centred inside a ba_width square set on the seat's row. For
                // example, with ba_width 120 and a countdown width of 80, the offset is (120 - 80)
                // / 2 = 20 px below the row top. Seats 1 and 4 use the upper row and seats 2 and 3
                // the lower one.
                marginTop = playerHolderTopMargin +(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                        context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                // Portrait and landscape lay the seats out differently, so each branch rebuilds
                // the left edge of the seat's square from the screen centre, using the same
                // dimensions as the holder placement, and then adds the same centring offset.
                if (!Configuration.landscapeOrientation()) {
                    marginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                            + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                else {
                    marginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small)
                            + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
                            + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                break;
            case POS_PLAYER2:
            case POS_PLAYER2_SPLIT:
                if (POS_PLAYER2 == positionShow)
                    cardsHolderPlayer2.highlight(time > 0);
                else cardsHolderPlayer2Split.highlight(time > 0);
                marginTop = playerHolderBottomMargin +(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                        context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                if (!Configuration.landscapeOrientation()) {
                    marginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                            + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative)
                            + context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                else {
                    // In landscape, seat 2 starts just right of the centre, one small landscape
                    // margin from it.
                    marginLeft = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }

                break;
            case POS_PLAYER3:
            case POS_PLAYER3_SPLIT:
                if (POS_PLAYER3 == positionShow)
                    cardsHolderPlayer3.highlight(time > 0);
                else cardsHolderPlayer3Split.highlight(time > 0);

                marginTop = playerHolderBottomMargin +(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                        context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                if (!Configuration.landscapeOrientation()) {
                    marginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                else {
                    marginLeft = screenWidth / 2  - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                break;
            case POS_PLAYER4:
            case POS_PLAYER4_SPLIT:
                if (POS_PLAYER4 == positionShow)
                    cardsHolderPlayer5.highlight(time > 0);
                else cardsHolderPlayer5Split.highlight(time > 0);

                marginTop = playerHolderTopMargin +(context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                        context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                if (!Configuration.landscapeOrientation()) {
                    marginLeft = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);

                    marginLeft = marginLeft+ (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                else {
                    // In landscape, seat 4 is the leftmost: two bet-area widths plus both
                    // landscape margins to the left of the centre.
                    marginLeft = screenWidth / 2  - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small)
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)*2
                            - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin);

                    marginLeft = marginLeft + (context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)-
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_countdown_player_width))/2;
                }
                break;
        }
        // A time of zero or less hides the badge without moving it. The margins worked out above
        // are then unused, but each highlight call still ran.
        if (time > 0) {
            countdownPlayer.setVisibility(VISIBLE);
            countdownPlayer.tick(time);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) countdownPlayer.getLayoutParams();
            layoutParams.leftMargin = marginLeft;
            layoutParams.topMargin = marginTop;
            countdownPlayer.setLayoutParams(layoutParams);
        } else countdownPlayer.setVisibility(GONE);
    }

    /**
     * This caches the display width and the row tops used by every later layout step.
     * playerHolderTop centres a holder of card_holder_height inside a square of ba_width; for
     * example, (120 - 80) / 2 = 20.
     */
    private void calculateSize(){
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int playerHolderHeight = context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height);
        int playerHolderWidth = context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
        playerHolderTop = (playerHolderWidth - playerHolderHeight)/2;
        // getTop() is only meaningful once bet5 and bet3 have been laid out. Called earlier, both
        // row margins read 0 and every holder is placed from the top edge.
        playerHolderTopMargin = bet5.getTop();
        playerHolderBottomMargin = bet3.getTop();
    }

    /**
     * This places all eight holders for portrait and ties each to its score label. Seat 4 (the 5
     * views) sits left of centre, seat 1 right of centre, and seats 3 and 2 one further step
     * outward on the lower row.
     */
    private void setPositionCardsPlayerHolderPortrait() {
        // This is half a chip in pixels, subtracted from the left edges so the holders clear the
        // chip stack on the spot. For example, a 60 px chip gives 30.
        int chipSizeTmp = Configuration.toPixels(chipSize)/2;
        int playerHolderHeight = context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height);
        int playerHolderWidth = context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
        playerHolderTop = (playerHolderWidth - playerHolderHeight)/2;

        int topTmp = playerHolderTopMargin + playerHolderTop;
        // Seat 4's left edge is measured from the screen centre. For example, with a width of
        // 1080, a margin of 40, a small margin of 10 and a half chip of 30: 540 - 40 + 10 - 30 =
        // 480.
        int leftTmp = screenWidth / 2 - context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small)-chipSizeTmp;
        setSetCardsPlayerHolder(cardsHolderPlayer5,  topTmp, leftTmp, txtPointPlayer5);
        // Split holders start halfway down the square, less the small margin, so they sit below
        // the main holder. That holder is lifted to row top + small margin when splitPlayer opens
        // the split.
        int topMarginPlayer3Tmp = playerHolderTopMargin +
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)/2 -
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
        // Each split holder is nudged 2 dp left of its main holder, so the two hands overlap
        // slightly instead of lining up.
        int leftMarginPlayer3Tmp = leftTmp - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer5Split, topMarginPlayer3Tmp, leftMarginPlayer3Tmp, txtPointPlayer5Split);

        // bet 1
        int topMarginPlayer1 = playerHolderTopMargin + playerHolderTop;
        int leftMarginPlayer1 = screenWidth / 2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin)
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small_negative)-chipSizeTmp;
        setSetCardsPlayerHolder(cardsHolderPlayer1,  topMarginPlayer1, leftMarginPlayer1, txtPointPlayer1);
        //        bet 1 split
        int leftMarginPlayer1Split = leftMarginPlayer1 - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer1Split, topMarginPlayer3Tmp, leftMarginPlayer1Split, txtPointPlayer1Split);
//         bet 2
        int topMarginPlayer2 = playerHolderBottomMargin + playerHolderTop;
        // Seat 2 is offset from seat 1 by insurance_bottom_margin_right, and seat 3 mirrors that
        // offset from seat 4, giving the outer lower-row seats.
        int leftMarginPlayer2 = leftMarginPlayer1 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right);
        setSetCardsPlayerHolder(cardsHolderPlayer2,  topMarginPlayer2, leftMarginPlayer2, txtPointPlayer2);
//        bet 2 split
        int topMarginPlayer2Split = playerHolderBottomMargin +
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)/2 -
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
        int leftMarginPlayer2Split = leftMarginPlayer2 - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer2Split, topMarginPlayer2Split, leftMarginPlayer2Split, txtPointPlayer2Split);
//         bet 3
        int topMarginPlayer3 = playerHolderBottomMargin + playerHolderTop;
        int leftMarginPlayer3 = leftTmp - context.getResources().getDimensionPixelSize(R.dimen.black_jack_insurance_bottom_margin_right);
        setSetCardsPlayerHolder(cardsHolderPlayer3,  topMarginPlayer3, leftMarginPlayer3,txtPointPlayer3);
//        bet 3 split
        int leftMarginPlayer3Split = leftMarginPlayer3 - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer3Split, topMarginPlayer2Split,leftMarginPlayer3Split,txtPointPlayer3Split);

    }

    /**
     * calculateSize must come first, because the position step reads the static screen width and
     * row tops it stores.
     */
    public void setupPortraitLayout() {
        calculateSize();
        setPositionCardsPlayerHolderPortrait();
    }

    public void setupLandscapeLayout() {
        calculateSize();
        setPositionCardsPlayerHolderLandScape();
    }

    /**
     * In landscape the seats run left to right as 4, 3, 2, 1. Seats 4 and 1 use the upper row and
     * seats 3 and 2 the lower row, with ba_width plus a margin between neighbours. Unlike the
     * portrait path, this method does not recompute playerHolderTop, so it relies on calculateSize
     * having run.
     */
    public void setPositionCardsPlayerHolderLandScape(){
        int chipSizeTmp = Configuration.toPixels(chipSize)/2;
        int topTmp = playerHolderTopMargin + playerHolderTop;
        int leftTmp = screenWidth / 2 -
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small)
                - context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
                - context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin)-chipSizeTmp;
        setSetCardsPlayerHolder(cardsHolderPlayer5,  topTmp, leftTmp, txtPointPlayer5);
        // In landscape, split holders align their bottom with the square's bottom, less the small
        // margin: row top + ba_width - holder height - small margin.
        int topMarginPlayer3Tmp = playerHolderTopMargin +context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width) -
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height)-
                context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
        int leftMarginPlayer3Tmp = leftTmp - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer5Split, topMarginPlayer3Tmp, leftMarginPlayer3Tmp, txtPointPlayer5Split);

        int topMarginBet3 = playerHolderBottomMargin + playerHolderTop;
        int leftMarginBet2 = leftTmp + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin)
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
        setSetCardsPlayerHolder(cardsHolderPlayer3, topMarginBet3, leftMarginBet2, txtPointPlayer3);
        //     bet 3 split
        int leftMarginBet2Split = leftMarginBet2 - Configuration.toPixels(2);
        int topMarginBet3Split = playerHolderBottomMargin + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width)
                - context.getResources().getDimensionPixelSize(R.dimen.black_jack_card_holder_height)
                -context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
        setSetCardsPlayerHolder(cardsHolderPlayer3Split, topMarginBet3Split, leftMarginBet2Split, txtPointPlayer3Split);
        // bet 2
        int leftMarginBet1 = leftMarginBet2 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin_small)*2
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
        setSetCardsPlayerHolder(cardsHolderPlayer2, topMarginBet3, leftMarginBet1, txtPointPlayer2);

        int leftMarginBet1Split = leftMarginBet1 - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer2Split, topMarginBet3Split, leftMarginBet1Split, txtPointPlayer2Split);
//         bet 1
        int leftMarginBet4 = leftMarginBet1 + context.getResources().getDimensionPixelSize(R.dimen.black_jack_landscape_margin)
                + context.getResources().getDimensionPixelSize(R.dimen.black_jack_ba_width);
        setSetCardsPlayerHolder(cardsHolderPlayer1,  topTmp, leftMarginBet4,txtPointPlayer1);
//        bet 1 split
        int leftMarginBet4Split = leftMarginBet4 - Configuration.toPixels(2);
        setSetCardsPlayerHolder(cardsHolderPlayer1Split, topMarginPlayer3Tmp,leftMarginBet4Split,txtPointPlayer1Split);
    }

    /**
     * This applies the margins to the holder's existing RelativeLayout params, so the holder must
     * already be in a RelativeLayout. It also gives the holder its score label.
     */
    private void setSetCardsPlayerHolder(BlackJackCardsPlayerHolder cardsHolder, int topMargin, int leftMargin, TextView textView) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolder.getLayoutParams();
        layoutParams.topMargin = topMargin;
        layoutParams.leftMargin = leftMargin;
        cardsHolder.setLayoutParams(layoutParams);
        cardsHolder.setTxtPoint(textView);
    }

    /**
     * This is true only when chipsList holds a non-empty chip list under betType. A missing map, a
     * missing key or an empty list all count as no bet.
     */
    private boolean isHasChips(String betType) {
        return chipsList != null && chipsList.containsKey(betType) && chipsList.get(betType) != null && chipsList.get(betType).size() > 0;
    }

    /**
     * This is true when the position has a result equal to the win, fold or tie string. A missing
     * position or a null table counts as a loss.
     */
    private boolean isNotLose(Hashtable<Integer, String> results, int position) {
        return results != null && results.containsKey(position) &&
                (TextUtils.equals(context.getResources().getString(R.string.win), results.get(position)) ||
                        TextUtils.equals(context.getResources().getString(R.string.fold), results.get(position)) ||
                        TextUtils.equals(context.getResources().getString(R.string.tie), results.get(position)));
    }



    /**
     * This maps a position code to its double-bet code, with the same digits after "D". Any other
     * code, such as POS_BANKER, gives null.
     */
    public String getBetTypeDouble(int position) {
        switch (position) {
            case POS_PLAYER1:
                return "D10";
            case POS_PLAYER2:
                return "D20";
            case POS_PLAYER3:
                return "D30";
            case POS_PLAYER4:
                return "D40";
            case POS_PLAYER1_SPLIT:
                return "D11";
            case POS_PLAYER2_SPLIT:
                return "D21";
            case POS_PLAYER3_SPLIT:
                return "D31";
            case POS_PLAYER4_SPLIT:
                return "D41";
        }
        return null;
    }
    //  method split
    private void split(int positionOld, BlackJackCardsPlayerHolder holderOld,
                       BlackJackCardsPlayerHolder holderNew, String betTypeOld, String betTypeNew) {
        // holderOld.split() returns the card value taken from the main hand. An empty or null
        // value means nothing could be split, and then the layout, holders and listener are left
        // untouched.
        String value = holderOld.split();
        if (!TextUtils.isEmpty(value)) {
            splitPlayer(positionOld, true);
            // The moved card keeps the main hand's isMine flag, so ownership carries over to the
            // split hand.
            holderNew.add(value, holderOld.isMine);
            holderOld.setIsSplit();

            if (listener != null) {
                listener.onSplit(betTypeOld, betTypeNew);
            }
        }
    }

    /**
     * This switches a seat between its unsplit and split layouts. Split codes and unknown codes
     * match no case and are ignored.
     */
    private void splitPlayer(int positionOld, boolean isSplitting) {
        switch (positionOld) {
            case POS_PLAYER1:
                // The split layout is opened only once per seat: the main holder is lifted to the
                // row top plus the small margin, the split bet spot is shown and the listener gets
                // that seat's bet codes. If the seat is already split, nothing happens.
                if (isSplitting && !cardsHolderPlayer1.isSplit()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer1.getLayoutParams();
                    layoutParams.topMargin = playerHolderTopMargin +
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
                    cardsHolderPlayer1.setLayoutParams(layoutParams);
                    bet1Split.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onSplit("A10", "A11");
                    }
                } else if (!isSplitting) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer1.getLayoutParams();
                    layoutParams.topMargin = playerHolderTopMargin + playerHolderTop;
                    cardsHolderPlayer1.setLayoutParams(layoutParams);
                    bet1Split.setVisibility(INVISIBLE);
                }
                break;
            case POS_PLAYER2:
                if (isSplitting && !cardsHolderPlayer2.isSplit()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer2.getLayoutParams();
                    layoutParams.topMargin = playerHolderBottomMargin +
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
                    cardsHolderPlayer2.setLayoutParams(layoutParams);
                    bet2Split.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onSplit("A20", "A21");
                    }
                } else if (!isSplitting) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer2.getLayoutParams();
                    layoutParams.topMargin = playerHolderBottomMargin + playerHolderTop;
                    cardsHolderPlayer2.setLayoutParams(layoutParams);
                    bet2Split.setVisibility(INVISIBLE);
                }
                break;
            case POS_PLAYER3:
                if (isSplitting && !cardsHolderPlayer3.isSplit()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer3.getLayoutParams();
                    layoutParams.topMargin = playerHolderBottomMargin +
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
                    cardsHolderPlayer3.setLayoutParams(layoutParams);
                    bet3Split.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onSplit("A30", "A31");
                    }
                } else if (!isSplitting) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer3.getLayoutParams();
                    layoutParams.topMargin = playerHolderBottomMargin + playerHolderTop;
                    cardsHolderPlayer3.setLayoutParams(layoutParams);
                    bet3Split.setVisibility(INVISIBLE);
                }
                break;
            case POS_PLAYER4:
                if (isSplitting && !cardsHolderPlayer5.isSplit()) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer5.getLayoutParams();
                    layoutParams.topMargin = playerHolderTopMargin +
                            context.getResources().getDimensionPixelSize(R.dimen.black_jack_margin_small);
                    cardsHolderPlayer5.setLayoutParams(layoutParams);
                    bet5Split.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onSplit("A40", "A41");
                    }
                } else if (!isSplitting) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardsHolderPlayer5.getLayoutParams();
                    layoutParams.topMargin = playerHolderTopMargin + playerHolderTop;
                    cardsHolderPlayer5.setLayoutParams(layoutParams);
                    bet5Split.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * There is a single listener, and a later call replaces the earlier one. It may be null,
     * because every use checks for null.
     */
    public void setListener(BlackJackBAListener listener) {
        this.listener = listener;
    }

    /**
     * This turns an amount into chip images on the bet view. The view's tag gives the bet code, so
     * every bet view must carry a tag. It works through Chip.CHIPS in order and, at each value,
     * takes as many whole chips as fit into what remains.
     */
    @Override
    protected void makeChip(View view, BigDecimal amount, Boolean static_chip) {
        String type = view.getTag().toString();
        BigDecimal chipValue;
        int chipToPlay, index = 0, sizePixels = Configuration.toPixels(chipSize);
        int layoutSpaceBetweenChips = Configuration.toPixels(2);
        BigDecimal remaining = amount;
        RelativeLayout.LayoutParams chipLayoutParams;
        for (double value : Chip.CHIPS) {
            // Each chip value is floored to one decimal, and the division result is floored to one
            // decimal and then truncated by intValue. For example, if 27 remains and the value is
            // 10, 2.7 gives 2 chips and 7 remains for later values.
            chipValue = new BigDecimal(value).setScale(1, RoundingMode.FLOOR);
            chipToPlay = remaining.divide(chipValue, 1, RoundingMode.FLOOR).intValue();
            remaining = remaining.subtract(chipValue.multiply(new BigDecimal(chipToPlay)));

            for (int i = 0; i < chipToPlay; i++) {
                // Chips are display-only: they are disabled and not clickable. Each is tagged
                // "CHIP_" plus the bet code so it can be found per bet. A non-static chip is drawn
                // at 60% opacity.
                Chip chip = new Chip(this.getContext(), chipValue.doubleValue(), true, chipSize);
                chip.setEnabled(false);
                chip.setClickable(false);
                chip.setTag("CHIP_" + type);
                if (!static_chip) {
                    chip.setAlpha(0.6f);
                }
                // check chips in bet type list
                if (chipsList.containsKey(type)) {
                    chipsList.get(type).add(chip);
                    index = chipsList.get(type).size() - 1;
                } else {
                    chipsList.put(type, new ArrayList<>(Arrays.asList(chip)));
                }
                // chips layout
                chipLayoutParams = new RelativeLayout.LayoutParams(sizePixels, sizePixels);
                // Positions are computed from the bet view's current bounds, so chips placed
                // before layout, or before a split changes the view, keep their old spot.
                setAnteParams(type, chipLayoutParams, view, sizePixels, index, layoutSpaceBetweenChips);
                chipsHolder.addView(chip, chipLayoutParams);
            }
        }
    }

    /**
     * Each stack is placed relative to its bet view and grows upward by index *
     * layoutSpaceBetweenChips. Split-hand main and double chips sit at the lower right of the
     * view. Main-hand main and double chips are centred vertically, or lifted to the view's top
     * once that seat's split spot is visible. Any other code is centred.
     */
    private void setAnteParams(String type, RelativeLayout.LayoutParams chipLayoutParams, View view, int sizePixels, Integer index, int layoutSpaceBetweenChips) {
        switch (type) {
            case "A11":
            case "A21":
            case "A31":
            case "A41":
                // This uses integer arithmetic. For example, with a 60 px chip, 60 * 2 / 3 = 40,
                // so the chip starts 40 px before the view's right edge and overhangs it by 20 px.
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels*2/3);
                chipLayoutParams.topMargin = view.getTop() + view.getHeight() - sizePixels - index * layoutSpaceBetweenChips;
                break;
            case "D11":
            case "D21":
            case "D31":
            case "D41":
                // Double chips are shifted almost fully past the right edge: 60 * 0.4 / 3 = 8.0
                // for a 60 px chip, so only 8 px overlaps the view after the int cast.
                chipLayoutParams.leftMargin =  (int) (view.getLeft() + (view.getWidth() - sizePixels*0.4 /3));
                chipLayoutParams.topMargin = view.getTop() + view.getHeight() - sizePixels -index * layoutSpaceBetweenChips;
                break;
            case "A10":
                // While the seat is unsplit its main stack is centred. Once the split spot shows,
                // the main stack moves to the view's top to make room for the split-hand chips
                // below.
                if (bet1Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels*2/3);
                break;
            case "D10":
                if (bet1Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  (int) (view.getLeft() + (view.getWidth() - sizePixels*0.4 /3));
                break;
            case "A20":
                if (bet2Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels*2/3);
                break;
            case "D20":
                if (bet2Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  (int) (view.getLeft() + (view.getWidth() - sizePixels*0.4 /3));
                break;
            case "A30":
                if (bet3Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels*2/3);
                break;
            case "D30":
                if (bet3Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  (int) (view.getLeft() + (view.getWidth() - sizePixels*0.4 /3));
                break;
            case "A40":
                if (bet5Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels*2/3);
                break;
            case "D40":
                if (bet5Split.getVisibility() == View.INVISIBLE) {
                    chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                } else {
                    chipLayoutParams.topMargin = view.getTop() - index * layoutSpaceBetweenChips;
                }
                chipLayoutParams.leftMargin =  (int) (view.getLeft() + (view.getWidth() - sizePixels*0.4 /3));
                break;
            // Pair, insurance and main-seat codes with no special case are centred on the view in
            // both directions.
            default:
                chipLayoutParams.topMargin = view.getTop() + (view.getHeight() - sizePixels)/2 - index * layoutSpaceBetweenChips;
                chipLayoutParams.leftMargin =  view.getLeft() + (view.getWidth() - sizePixels)/2;
        }
    }
    @Override
    protected void onDetachedFromWindow() {
        // Dropping the listener after detach stops later split events from reaching an owner that
        // may no longer be alive.
        super.onDetachedFromWindow();
        listener = null;
    }
}
