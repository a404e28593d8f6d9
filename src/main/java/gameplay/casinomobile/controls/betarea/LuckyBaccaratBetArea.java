/*
 * Draws the Lucky Baccarat betting table as two tabbed panels, a main panel and a "more bets"
 * panel, and stacks chip images on each bet spot. The tab listener sets showMainbet, and
 * toggleBetarea shows one panel while hiding the other. initLayout must run once with firstTime
 * true to register the bet views and create one chip layer per panel. After that, makeChip and
 * removeChips send each bet code to a layer by checking it against morebetType, and highlight
 * marks the winning codes from a round result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;

public class LuckyBaccaratBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_player) public ImageView betPlayer;
    @BindView(R.id.bet_tie) public ImageView betTie;
    @BindView(R.id.bet_banker) public ImageView betBanker;
    @BindView(R.id.bet_player_pair) public ImageView betPlayerPair;
    @BindView(R.id.bet_lucky6) public ImageView betLucky6;
    @BindView(R.id.bet_banker_pair) public ImageView betBankerPair;
    @BindView(R.id.bet_player_red) public ImageView betPlayerRed;
    @BindView(R.id.bet_player_black) public ImageView betPlayerBlack;
    @BindView(R.id.bet_banker_red) public ImageView betBankerRed;
    @BindView(R.id.bet_banker_black) public ImageView betBankerBlack;

    @BindView(R.id.mainBetarea) public RelativeLayout mainBetarea;
    @BindView(R.id.moreBetarea) public RelativeLayout moreBetarea;
    @BindView(R.id.bet_player_win123) public ImageView betPlayerWin123;
    @BindView(R.id.bet_player_win456) public ImageView betPlayerWin456;
    @BindView(R.id.bet_player_win789) public ImageView betPlayerWin789;
    @BindView(R.id.bet_banker_win123) public ImageView betBankerWin123;
    @BindView(R.id.bet_banker_win456) public ImageView betBankerWin456;
    @BindView(R.id.bet_banker_win789) public ImageView betBankerWin789;
    @BindView(R.id.bet_tie_123) public ImageView betTie123;
    @BindView(R.id.bet_tie_456) public ImageView betTie456;
    @BindView(R.id.bet_tie_789) public ImageView betTie789;

    @BindView(R.id.tab_mainbet) public ImageView tabMainbet;
    @BindView(R.id.tab_morebet) public ImageView tabMorebet;

    /**
     * Its visibility decides whether banker and player chips are lifted in getBetTypeChipsMargin.
     */
    @BindView(R.id.card_holder_player) BetareaCardsHolder cardsHolderPlayer;

    /**
     * Chip layer for the more-bets panel, created in the first-time branch of initLayout; until
     * then it is null, so makeChip and removeChips for a more-bet code depend on that call having
     * run.
     */
    protected RelativeLayout moreChipsHolder;

    // Bet types whose chips are placed on the "more bets" tab
    private String morebetType = "LMNOPQXYZ";
    /**
     * True while the main panel is the one shown; it starts true, so the constructor opens on the
     * main tab.
     */
    private Boolean showMainbet = true;

    /**
     * Field initializers, including clickToggleListener, run after super returns and before this
     * body, so the listener exists when it is attached; the tab views must already be bound at
     * that point. chipSize ends as 35 in landscape and 40 otherwise.
     */
    public LuckyBaccaratBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 45;
        tabMainbet.setOnTouchListener(clickToggleListener);
        tabMorebet.setOnTouchListener(clickToggleListener);
        toggleBetarea();
        chipSize = Configuration.landscapeOrientation(context) ? 35 : 40;
    }

    /**
     * Returns true for every touch, which keeps the gesture so that ACTION_UP arrives; only
     * ACTION_UP switches tabs. A touch on tabMainbet selects the main panel, and a touch on
     * tabMorebet selects the more panel.
     */
    private OnTouchListener clickToggleListener = new OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                showMainbet = (v == tabMainbet);
                toggleBetarea();
            }
            return true;
        }
    };

    private void toggleBetarea() {
        tabMainbet.setActivated(showMainbet);
        tabMorebet.setActivated(!showMainbet);
        // INVISIBLE rather than GONE keeps the hidden panel in layout, so its width and height
        // stay usable for sizing its chip layer in initLayout.
        mainBetarea.setVisibility(showMainbet ? VISIBLE : INVISIBLE);
        moreBetarea.setVisibility(showMainbet ? INVISIBLE : VISIBLE);
    }

    /**
     * Gives the pixel lift that makeChip subtracts from a chip's top: the
     * betarea_lucky_chip_margin dimension for BANKER or PLAYER while the player card holder is
     * visible, otherwise 0.
     */
    @Override
    protected int getBetTypeChipsMargin(String betType) {
        return (cardsHolderPlayer.getVisibility() == View.VISIBLE && (TextUtils.equals(betType, LuckyBaccaratTypes.BANKER) || TextUtils.equals(betType, LuckyBaccaratTypes.PLAYER)))
                ? Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_lucky_chip_margin)
                : 0;
    }

    /**
     * Expects a LuckyBaccaratResult; any other GameResult fails the cast. It starts a fresh BetWin
     * for the round, then passes each bet code and whether it won to setButtonState.
     */
    @Override
    public void highlight(GameResult result) {
        LuckyBaccaratResult luckyBaccaratResult = (LuckyBaccaratResult) result;
        this.betWin = new BetWin(luckyBaccaratResult.roundId);
        // Main codes get this flag and more codes get its inverse, so the third argument is true
        // exactly for the codes on the panel now shown.
        boolean isMainBet = mainBetarea.getVisibility() == View.VISIBLE;

        setButtonState("A", luckyBaccaratResult.isBanker(), isMainBet);
        setButtonState("B", luckyBaccaratResult.isPlayer(), isMainBet);
        setButtonState("C", luckyBaccaratResult.isTie(), isMainBet);
        setButtonState("T", luckyBaccaratResult.isBankerPair(), isMainBet);
        setButtonState("S", luckyBaccaratResult.isPlayerPair(), isMainBet);
        setButtonState("R", luckyBaccaratResult.is(LuckyBaccaratResult.LUCKY6), isMainBet);
        setButtonState("H", luckyBaccaratResult.is(LuckyBaccaratResult.PLAYER_RED), isMainBet);
        setButtonState("G", luckyBaccaratResult.is(LuckyBaccaratResult.PLAYER_BLACK), isMainBet);
        setButtonState("F", luckyBaccaratResult.is(LuckyBaccaratResult.BANKER_RED), isMainBet);
        setButtonState("E", luckyBaccaratResult.is(LuckyBaccaratResult.BANKER_BLACK), isMainBet);

        // These nine codes are the same letters that morebetType lists.
        setButtonState("L", luckyBaccaratResult.is(LuckyBaccaratResult.PLAYER_123), !isMainBet);
        setButtonState("M", luckyBaccaratResult.is(LuckyBaccaratResult.PLAYER_456), !isMainBet);
        setButtonState("N", luckyBaccaratResult.is(LuckyBaccaratResult.PLAYER_789), !isMainBet);
        setButtonState("O", luckyBaccaratResult.is(LuckyBaccaratResult.BANKER_123), !isMainBet);
        setButtonState("P", luckyBaccaratResult.is(LuckyBaccaratResult.BANKER_456), !isMainBet);
        setButtonState("Q", luckyBaccaratResult.is(LuckyBaccaratResult.BANKER_789), !isMainBet);
        setButtonState("X", luckyBaccaratResult.is(LuckyBaccaratResult.TIE_123), !isMainBet);
        setButtonState("Y", luckyBaccaratResult.is(LuckyBaccaratResult.TIE_456), !isMainBet);
        setButtonState("Z", luckyBaccaratResult.is(LuckyBaccaratResult.TIE_789), !isMainBet);

    }

    @Override
    public void initLayout(int width, int height, Boolean firstTime) {
        // Registers the ten main and nine more bet views, then builds both chip layers a single
        // time.
        if (firstTime == true) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betLucky6);
            addBetType(betPlayerRed);
            addBetType(betPlayerBlack);
            addBetType(betBankerRed);
            addBetType(betBankerBlack);
            addBetType(betPlayerWin123);
            addBetType(betPlayerWin456);
            addBetType(betPlayerWin789);
            addBetType(betBankerWin123);
            addBetType(betBankerWin456);
            addBetType(betBankerWin789);
            addBetType(betTie123);
            addBetType(betTie456);
            addBetType(betTie789);

            RelativeLayout.LayoutParams chipParams = new RelativeLayout.LayoutParams(mainBetarea.getWidth(), mainBetarea.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            int childCount = mainBetarea.getChildCount();
            // Insert the chip layer below the last four children of the main area
            int index = childCount < 4 ? childCount : (childCount - 4);

            // With 12 children the index is 8, so the chip layer draws above the first eight views
            // and under the last four; with fewer than four children it is appended on top.
            mainBetarea.addView(chipsHolder, index, chipParams);
            // Laid out by hand at 0,0 with the panel's size because it is added after the panel's
            // layout pass, so the bet views' left and top can serve directly as chip margins.
            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());

            RelativeLayout.LayoutParams moreParams = new RelativeLayout.LayoutParams(moreBetarea.getWidth(), moreBetarea.getHeight());
            moreChipsHolder = new RelativeLayout(getContext());
            // Appended last, so this layer draws over every view in the more panel.
            moreBetarea.addView(moreChipsHolder, moreParams);
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
        } else {
            // Later calls only refit both layers to the current panel sizes, which assumes the
            // first-time branch already created them.
            chipsHolder.layout(0, 0, mainBetarea.getWidth(), mainBetarea.getHeight());
            moreChipsHolder.layout(0, 0, moreBetarea.getWidth(), moreBetarea.getHeight());
        }
    }

    @Override
    protected void makeChip(View body, BigDecimal bet, Boolean isNewChips) {
        String betType = body.getTag().toString();
        BigDecimal remain = bet;
        // Stack count for raising each chip. It stays 0 only for the chip that creates a new list;
        // otherwise it becomes the list size after adding. So for a list that removeChips emptied,
        // the first chip already sits one step up.
        Integer overlappedNo = 0;

        int px = Configuration.toPixels(chipSize);
        int overlap = Configuration.toPixels(2);
        for (double chipDenomination : Chip.CHIPS) {
            BigDecimal chipValue = new BigDecimal(chipDenomination).setScale(1, RoundingMode.FLOOR);
            int chipNo = remain.divide(chipValue, 1, RoundingMode.FLOOR).intValue();
            remain = remain.subtract(chipValue.multiply(new BigDecimal(chipNo)));
            for (int i = 0; i < chipNo; i++) {
                Chip chip = new Chip(this.getContext(), chipValue.doubleValue(), true, chipSize);
                chip.setEnabled(false);
                chip.setClickable(false);
                // Chips from earlier bets (isNewChips false) are drawn at 60% opacity.
                if (isNewChips == false) {
                    chip.setAlpha(0.6f);
                }
                if (chipsList.containsKey(betType)) {
                    chipsList.get(betType).add(chip);
                    overlappedNo = chipsList.get(betType).size();
                } else {
                    chipsList.put(betType, new ArrayList<>(Arrays.asList(chip)));
                }

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(px, px);
                params.leftMargin = body.getLeft() + (body.getWidth() - px) / 2;
                int topMargin = getBetTypeChipsMargin(betType);
                // The chip is centred on body, then raised by overlappedNo times the 2-unit
                // overlap and by the banker/player margin. If px is 40 and body has top 100 and
                // height 80, the chip starts at 120, and a count of 3 lifts it by three overlaps.
                params.topMargin = body.getTop() + (body.getHeight() - px) / 2 - overlappedNo * overlap - topMargin;

                // Codes listed in morebetType go to the more panel's layer and all other codes go
                // to the main layer; removeChips uses the same test, so each chip is removed from
                // the layer it was added to.
                if (morebetType.indexOf(betType) >= 0) {
                    moreChipsHolder.addView(chip, params);
                } else {
                    chipsHolder.addView(chip, params);
                }
            }
        }
    }

    @Override
    protected void removeChips(String betType) {
        // Does nothing for a code with no entry. Otherwise it removes each chip from its layer and
        // leaves an empty list under the key instead of deleting the key.
        if (chipsList.containsKey(betType)) {
            for (Chip chip : chipsList.get(betType)) {
                if (morebetType.indexOf(betType) >= 0) {
                    moreChipsHolder.removeView(chip);
                } else {
                    chipsHolder.removeView(chip);
                }
            }
            chipsList.put(betType, new ArrayList<Chip>());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_luckybaccarat_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean isFirstTime, int l, int t, int r, int b) {
        // Acts only on the first layout pass, and then only refits the chip layers; because it
        // passes firstTime false, initLayout must already have run with true.
        if (isFirstTime == true) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }
}
