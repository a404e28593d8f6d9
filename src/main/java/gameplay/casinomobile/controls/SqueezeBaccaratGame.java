/*
 * Runs a baccarat table where the cards of the side with the larger bet are shown one at a time in
 * a curl view that the player drags or that flips by itself. Dealt cards are placed face down in a
 * shared holder and in player and banker holders. Countdown messages in showActiondown start the
 * squeeze through nextSqueezeCard, which posts showSqueezeCard. Each EventOpenCard from the bus
 * then reveals the card, hides the curl view and advances the sequence. squeezeCardPos,
 * squeezeCardType and enableSqueeze carry the sequence between these calls, startBet resets them,
 * and countdowns are ignored until enter has run.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.core.BaseActivity;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventOpenCard;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class SqueezeBaccaratGame extends BaccaratGame {

    /**
     * Side being squeezed: "b" when the banker amount is larger, "p" otherwise, "" between hands.
     * It is compared with == against these literals, so it must only ever be assigned them.
     */
    protected String squeezeCardType;
    /**
     * Highest tick seen in the current countdown; a tick above it marks a new countdown, and a
     * tick of 0 or less resets it to 0.
     */
    protected int actionTimerMax = 0;
    /**
     * Step of the squeeze sequence: 0 nothing shown, 1 first card, 2 second card, 3 third card;
     * nextSqueezeCard stops at 3.
     */
    protected int squeezeCardPos = 0;
    protected boolean enableSqueeze = false;
    protected boolean enableAutoSqueeze = false;
    /**
     * True until the first squeeze or the first startBet, so a player who joins mid-hand gets a
     * 1000 ms wait before the first curl card appears.
     */
    protected boolean newEnterTable = true;
    protected boolean isEnteredTable = false;

    @Inject Bus mBus;

    @BindView(R.id.squeeze_card) public CardCurlView squeezeCard;
    @BindView(R.id.btn_manual_squeeze) public ImageButton btnSqueeze;
    @BindView(R.id.layout_manual_squeeze) LinearLayout layoutManualSqueeze;
    @BindView(R.id.tv_squeeze_count_down) TextView tvSqueezeCountDown;
    @BindView(R.id.view_squeeze) public View viewSqueeze;

    /**
     * Kept so exit can dismiss a prompt still on screen.
     */
    protected AlertDialog tableJumpPrompt;

    /**
     * Expects a BaseActivity context, since it casts to inject dependencies.
     */
    public SqueezeBaccaratGame(Context context, int tableId) {
        super(context, tableId);
        ((BaseActivity) context).inject(this);
        // Must come after inject(this), because mBus is only set by injection. exit() calls
        // mBus.unregister(this) on the same instance.
        mBus.register(this);

        // Set white area width as 130% of height
        videoScaleWidth = 1.3f;

        // On click listeners
        btnSqueeze.setOnTouchListener(clickToggleSqueezeListener);

        // The toggle icon starts from the player's stored manual-squeeze setting.
        updateSqueezeIcon(mPlayer.manualSqueeze);
    }

    /**
     * In a finished game the card goes down face up at once and its points count. Otherwise it is
     * covered, and during a live deal positions 1 to 4 wait 1800 ms for the deal animation; a
     * restore through dealFromCards places them at once.
     */
    private void dealCard(DealMessage message, boolean isDealingCards) {
        long delayCount = 0L;
        long animationDelay = isDealingCards && message.pos <= 4 ? 1800: 0L;
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(message.pos, message.card, delayCount);
            updateCardPoint(message.pos);
            cardsHolderPlayer.placeWithDelay(message.pos, message.card, delayCount);
            cardsHolderBanker.placeWithDelay(message.pos, message.card, delayCount);
        } else {
            cardsHolder.placeWithDelay(message.pos, message.card, animationDelay);
            cardsHolder.coverup(message.pos);
            cardsHolderPlayer.placeWithDelay(message.pos, message.card, animationDelay);
            cardsHolderPlayer.coverup(message.pos);
            cardsHolderBanker.placeWithDelay(message.pos, message.card, animationDelay);
            cardsHolderBanker.coverup(message.pos);
            delayCount = animationDelay;
        }

        // The swipe sound uses the same delay as the card, so both land together.
        if (isNewGameStarted) CommonUtils.playCardSwipeSound(delayCount, handler);

        // Reveal all 4 cards if 5th or 6th card dealt
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {

            for(int i = 1; i <= 4; i ++)
                revealCard(i);

        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        // Set positions for cardsHolder and children
        cardsHolder.setupPositionList(new ArrayList<Integer>(Arrays.asList(3,2,1,4,5,6)));

        if (cardsHolderPlayer != null) {
            // Odd positions belong to the player holder and even ones to the banker holder,
            // matching the isBanker test in openCard.
            cardsHolderPlayer.setUpPositionIndex(new ArrayList<Integer>(Arrays.asList(5,1,3)));
        }
        if (cardsHolderBanker != null) {
            cardsHolderBanker.setUpPositionIndex(new ArrayList<Integer>(Arrays.asList(2,4,6)));
        }
    }

    @Override
    public void commitSucceed(GameResult result) {
        super.commitSucceed(result);

        long delay = 0L;
        // Once payments are made, show the final cards on screen
        for(int i = 1; i <= 6; i ++) {
            // openCard delays the side that was not squeezed by 1500 ms; the curl view is hidden
            // at once without flipping.
            openCard(i);
        }
        hideSqueezeCard(delay, false);
    }

    @Override
    protected GameInfo createGameInfo(int gameId) {
        return new GameInfo(
            new BaccaratTypes(),
            gameId,
            Configuration.isCommissionBaccarat(gameId) ? 21 : 401
        );
    }

    @Override
    public void deal(DealMessage message) {
        dealCard(message, true);
    }

    @Override
    public void dealFromCards(DealMessage message){
        dealCard(message, false);
    }

    @Override
    public void enter() {
        super.enter();
        blinkView(btnSqueeze);
        isEnteredTable = true;
    }

    @Override
    public void exit() {
        super.exit();

        if (squeezeCard != null) {
            squeezeCard.exit();
        }
        // Nulled after exit; the runnable posted by hideSqueezeCard checks isGameExit before
        // touching it.
        squeezeCard = null;

        mBus.unregister(this);

        if (tableJumpPrompt != null) tableJumpPrompt.dismiss();
    }

    /**
     * With shouldSqueeze the curl view first flips itself at speed 20. After delayed ms the card,
     * the toggle row and the optional overlay are hidden, unless the game has exited.
     */
    protected void hideSqueezeCard(long delayed, boolean shouldSqueeze){
        if (shouldSqueeze) {
            squeezeCard.SetCurlSpeed(20);
            squeezeCard.autoFlip();
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isGameExit) {
                    squeezeCard.setVisibility(GONE);
                    layoutManualSqueeze.setVisibility(GONE);
                    if (viewSqueeze != null) {
                        viewSqueeze.setVisibility(GONE);
                    }
                }
            }
        }, delayed);
    }

    /**
     * Always returns true; its work is choosing squeezeCardType. compareTo is above 0 only when
     * banker ("1") is strictly larger, so ties, including no bets at all, pick the player side:
     * 100 against 50 gives "b", 50 against 50 gives "p".
     */
    protected boolean isEnableSqueeze() {
        // Squeeze the side with the larger placed amount
        int threshold = 0;
        if (mActionsManager.placedAmount("1").compareTo(mActionsManager.placedAmount("2")) > threshold) {
            squeezeCardType = "b";
        } else {
            squeezeCardType = "p";
        }

        return true;
    }

    /**
     * True when either banker ("1") or player ("2") has a positive placed amount; other bets are
     * ignored.
     */
    protected boolean isHaveBet() {
        BigDecimal bankerBet = mActionsManager.placedAmount("1");
        BigDecimal playerBet = mActionsManager.placedAmount("2");
        return bankerBet.compareTo(BigDecimal.ZERO) > 0 || playerBet.compareTo(BigDecimal.ZERO) > 0;
    }

    @Override
    public void newShoe() {
        super.newShoe();

        showTableJumpPrompt();
    }

    /**
     * Advances the squeeze by one card and posts its display. With "b" and no third card, step 0
     * shows position 2 and becomes 1. The next call shows position 4 and becomes 2, and further
     * calls do nothing until position 6 is dealt, which is shown as step 3.
     */
    protected void nextSqueezeCard() {
        int squeezeCardIndex = 0;
        if (squeezeCardPos >= 3) {
            // Squeeze sequence complete
            return;
        } else if (squeezeCardType == "b" && cardsHolder.exist(6)) {
            // Third banker card dealt, squeeze it
            squeezeCardPos = 3;
            squeezeCardIndex = 6;
        } else if (squeezeCardType == "p" && cardsHolder.exist(5)) {
            // Third player card dealt, squeeze it
            squeezeCardPos = 3;
            squeezeCardIndex = 5;
        } else if (cardsHolder.exist(6) || cardsHolder.exist(5)) {
            // The third card belongs to the side not squeezed, so there is nothing more to show.
            return;
        } else if (squeezeCardPos == 0) {
            // Squeeze first player / banker card
            squeezeCardIndex = squeezeCardType == "b" ? 2 : 1;
            squeezeCardPos = 1;
        } else if (squeezeCardPos == 1) {
            // First player / banker card revealed, show second player / banker card
            squeezeCardIndex = squeezeCardType == "b" ? 4 : 3;
            squeezeCardPos = 2;
        } else {
            return;
        }

        final int squeezeIndex = squeezeCardIndex;

        // The second card waits 1200 ms, so it appears after the 1000 ms hide that openCardEvent
        // posts for the first card. A fresh entry to the table overrides this with 1000 ms.
        int delayed = squeezeCardPos == 2 ? 1200 : 0;
        if (newEnterTable) {
            delayed = 1000;
            newEnterTable = false;
        }

        postDelayed(new Runnable() {
            @Override
            public void run() {
                showSqueezeCard(squeezeIndex);
            }
        }, delayed);

        // Let subclasses animate the squeeze
        if (squeezeCardPos != 2)
            startSqueezeAnimation();
    }

    // Open a card, delaying the side that is not squeezed
    protected void openCard(final int i){
        if (!cardsHolder.exist(i))
            return;

        long revealActionDelay = 1500L;
        boolean isBanker = i == 2 || i == 4 || i == 6;
        boolean betOnBanker = squeezeCardType == "b";

        // A banker card under a player squeeze, or a player card under a banker squeeze, waits
        // 1500 ms, while the squeezed side opens at once. With "b", position 3 opens after 1500 ms
        // and position 4 immediately; with "" banker cards are delayed.
        long revealDelay = isBanker ? !betOnBanker ? revealActionDelay : 0L : betOnBanker ? revealActionDelay : 0L;

        postDelayed(new Runnable() {
            @Override
            public void run() {
                revealCard(i);
            }
        }, revealDelay);
    }

    /**
     * Called through the bus when a squeezed card has been opened. The card is revealed, the curl
     * view flips and hides after 1000 ms, and while squeezing is on the next card is queued.
     */
    @Subscribe
    public void openCardEvent(EventOpenCard event) {
        revealCard(event.getPos());

        // Hide squeeze cards
        hideSqueezeCard(1000L, true);

        if(enableSqueeze) {
            // Squeeze next cards
            nextSqueezeCard();
        }
    }

    /**
     * Opens pos in every holder that has it and adds its points. It does nothing after exit or for
     * an empty position, and it plays no sound for a card that is already open.
     */
    protected void revealCard(int pos){
        if (isGameExit) return;

        if (cardsHolder.exist(pos)) {
            // Play sound only if the card is still covered
            if (isNewGameStarted && cardsHolder.isCovered(pos)) {
                CommonUtils.playCardSwipeSound(0L, handler);
            }

            // Open common card
            cardsHolder.open(pos);

            // Sum point after opening card
            updateCardPoint(pos);

            // Open player card
            if (cardsHolderPlayer.exist(pos))
                cardsHolderPlayer.open(pos);

            // Open banker card
            if (cardsHolderBanker.exist(pos))
                cardsHolderBanker.open(pos);

        }
    }

    /**
     * Ticks fall during a countdown, so only the first one (for example 10 after a reset to 0) is
     * above actionTimerMax and starts a squeeze; 9, 8 and lower only update the countdown text. A
     * countdown starting below 2 sets enableSqueeze but shows no card.
     */
    @Override
    public void showActiondown(Message message) {
        if(!isEnteredTable) return;

        int tick = message.content.get("tick").getIntValue();

        // Detect first squeeze card
        if(tick > actionTimerMax){
            actionTimerMax = tick;

            // Determine if game allows player to squeeze cards
            enableSqueeze = isEnableSqueeze();
            if (enableSqueeze && tick >= 2) {
                // Check squeeze logic and show player / banker card
                nextSqueezeCard();
            }
        }

        // Reset timer max
        if(tick <= 0){
            // At 0 or below the squeeze stops, every card opens, and the next rising tick starts
            // over.
            actionTimerMax = 0;
            enableSqueeze = false;
            // Once time is up, show all cards on screen
            for (int i = 1; i<=6; i++){
                openCard(i);
            }

            // Hide squeeze cards
            hideSqueezeCard(1000L, true);
        }

        // Update squeeze countdown
        CommonUtils.setCountDownTimer(tvSqueezeCountDown, tick);
    }

    /**
     * Builds a drawable name from the card code, first character suit and second rank, with "t"
     * written as "10", so "ht" gives full_card_large_10h. Nothing is shown unless squeezing is
     * enabled.
     */
    protected void showSqueezeCard(int pos){
        if (isGameExit)
            return;

        // Show corresponding card
        if(cardsHolder.exist(pos) && enableSqueeze) {

            String cardId = cardsHolder.getCardCode(pos).toLowerCase();
            String suit = String.valueOf(cardId.charAt(0));
            String rank = String.valueOf(cardId.charAt(1));

            String cardCode = String.format("full_card_large_%s%s", rank.equals("t") ? "10" : rank, suit);

            // getIdentifier returns 0 when no drawable has that name.
            int resId = getResources().getIdentifier(cardCode, "drawable", getContext().getPackageName());
            boolean hasBet = isHaveBet();
            // The card curls by itself at speed 2 when there is no banker or player bet or manual
            // squeeze is off. Otherwise autoSqueeze is not started and the curl speed is 20.
            enableAutoSqueeze = !hasBet || !mPlayer.manualSqueeze;

            // Allow / disable drag on card
            squeezeCard.setCoverView(enableAutoSqueeze);

            // Update card preview
            squeezeCard.setCurlView(resId, pos);
            squeezeCard.SetCurlSpeed(enableAutoSqueeze ? 2 : 20);
            squeezeCard.SetInitialEdgeOffset(0);
            squeezeCard.reset();

            // Show squeeze card and toggle
            squeezeCard.setVisibility(VISIBLE);
            layoutManualSqueeze.setVisibility(VISIBLE);
            if (viewSqueeze != null) {
                viewSqueeze.setVisibility(VISIBLE);
            }

            if (enableAutoSqueeze) {
                squeezeCard.autoSqueeze();
            }


        }
    }

    protected void showTableJumpPrompt() {
        // Prompt to redirect user to virtual squeeze table
        if (Configuration.isTableActive(1091, mPlayer)) {
            // Shown only when table 1091 is active, the same id that changeTable switches to; {0}
            // in the prompt text takes the table name.
            String message = getContext().getString(R.string.jump_table_prompt).replace("{0}", getContext().getString(R.string.virtual_squeeze_baccarat));
            tableJumpPrompt = new AlertDialog.Builder(getContext())
                    .setMessage(message)
                    .setPositiveButton(getContext().getString(R.string.jump_table_try_now), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LiveHostUtils.isLiveHostPriority = false;
                            changeTable(1091);
                        }
                    })
                    .setNegativeButton(getContext().getString(R.string.jump_table_no_thanks), null)
                    .show();
        }
    }

    @Override
    public void squeezeRollbackSucceed(Message message) {
        showToast("Error in card dealing, resetting now...");

        // Removes the cards after the given position: pos 4 clears 5 and 6, while pos 0 or less
        // clears 1 to 6. The squeeze step returns to 0, but squeezeCardType and enableSqueeze are
        // kept.
        int handIndex = message.content.get("pos").getIntValue();
        int startingIndex = 1;
        if (handIndex > 0) {
            startingIndex = 1 + handIndex;
        }

        for(int i = startingIndex; i <= 6; i ++) {
            getPointCounter(i).remove(i);
            cardsHolder.remove(i);
            cardsHolderPlayer.remove(i);
            cardsHolderBanker.remove(i);
        }

        // Reset squeezeCardPos
        squeezeCardPos = 0;
        hideSqueezeCard(0, false);
    }

    @Override
    public void startBet(){
        // Clears the previous hand's squeeze state, so the next countdown starts from step 0 with
        // the side chosen again.
        super.startBet();

        // Close previous squeeze hand
        squeezeCardPos = 0;
        squeezeCardType = "";
        hideSqueezeCard(0, false);
        enableSqueeze = false;
        enableAutoSqueeze = false;
        newEnterTable = false;
    }

    @Override
    public void tick(int countdown) {
        super.tick(countdown);
    }

    protected void startSqueezeAnimation() {
        // Do nothing for base class
    }

    /**
     * Adds the card's value to its side's point counter; an empty code means no card and is
     * skipped.
     */
    protected void updateCardPoint(int pos) {
        String cardCode = cardsHolder.getCardCode(pos);

        if (!cardCode.equals("")) {
            // Update point
            getPointCounter(pos).place(pos, getCardValue(new Card(cardCode)), false);

        }
    }

    /**
     * Toggles the stored manual-squeeze choice on finger lift only and consumes every touch. The
     * change takes effect at the next showSqueezeCard.
     */
    private View.OnTouchListener clickToggleSqueezeListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Update squeeze icon
                mPlayer.manualSqueeze = !mPlayer.manualSqueeze;
                updateSqueezeIcon(mPlayer.manualSqueeze);
            }

            return true;
        }

    };

    protected void updateSqueezeIcon(boolean manualSqueeze) {
        // Manual mode shows btn_manual_squeeze_off, and auto mode shows btn_manual_squeeze_on.
        btnSqueeze.setImageResource(manualSqueeze ? R.drawable.btn_manual_squeeze_off : R.drawable.btn_manual_squeeze_on);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_squeeze_baccarat;
    }
}
