/*
 * Runs a baccarat table where dealt cards land face down and are turned over later: after a delay,
 * when a server squeeze countdown runs, or when the round result arrives. deal and dealFromCards
 * both go through dealCard, with a 4-second delay for live deals and none for restored cards.
 * squeezeCardType holds "p" or "b". dealCard or showNotice sets it, the reveal logic reads it, and
 * startBet clears it. revealCard opens a position in the main holder and in whichever per-side
 * holder has it, and updates that card's point value.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class CinematicBaccaratGame extends BaccaratGame {

    /**
     * Highest countdown seen in the current squeeze. A larger timer means a squeeze has just
     * begun. The field is reset to 0 when the countdown reaches 0.
     */
    protected int actionTimerMax = 0;
    protected String squeezeCardType;

    public CinematicBaccaratGame(Context context, int tid) {
        super(context, tid);
    }

    private void dealCard(DealMessage m, boolean newCard) {

        // Live cards wait 4000 ms before they are placed and revealed, while restored cards are
        // placed at once.
        long delay = newCard ? 4000 : 0;
        long soundDelay = 0;
        // In a finished round the cards are placed with no delay and their points counted right
        // away.
        if (gameInfo.status == GameInfo.FINISH) {
            cardsHolder.placeWithDelay(m.pos, m.card, 0);
            updateCardPoint(m.pos);
            cardsHolderPlayer.placeWithDelay(m.pos, m.card, 0);
            cardsHolderBanker.placeWithDelay(m.pos, m.card, 0);
        }
        else {
            // Only the round's first live card picks the side, because isCardDeal runs before that
            // card is placed: an even position gives "p" and an odd one gives "b", so a first card
            // at position 2 sets "p".
            if (newCard && !isCardDeal()) {
                squeezeCardType = (m.pos%2 == 0) ? "p" : "b";
            }

            cardsHolder.placeWithDelay(m.pos, m.card, delay);
            // The card is covered in all three holders, so each holder opens it only through
            // revealCard.
            cardsHolder.coverup(m.pos);
            cardsHolderPlayer.placeWithDelay(m.pos, m.card, delay);
            cardsHolderPlayer.coverup(m.pos);
            cardsHolderBanker.placeWithDelay(m.pos, m.card, delay);
            cardsHolderBanker.coverup(m.pos);

            // After the delay a card opens if it sits at position 1 or 2, or if its parity matches
            // squeezeCardType (odd for "b", even for "p"). With "b", position 3 opens and position
            // 4 stays covered.
            if (m.pos <= 2 || (squeezeCardType == "b" && m.pos%2 == 1) || (squeezeCardType == "p" && m.pos%2 == 0)) {
                final int pos = m.pos;
                this.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        revealCard(pos);
                    }
                }, delay);
            }
            soundDelay = delay;
        }

        // Once a fifth or sixth card exists, positions 1 to 4 are opened at once, without waiting
        // for the delay.
        if (cardsHolder.exist(5) || cardsHolder.exist(6)) {
            for (int i = 1; i <= 4; i++) {
                revealCard(i);
            }
        }

        // The swipe sound uses the same delay as the card placement, so it plays when the card
        // appears.
        if (isNewGameStarted)
            CommonUtils.playCardSwipeSound(soundDelay, handler);
    }

    /**
     * True if any position from 1 to 6 holds a card. dealCard calls it before placing, so a false
     * result means the new card is the round's first.
     */
    private boolean isCardDeal() {
        for (int i = 1; i <=6; i++) {
            if (cardsHolder.exist(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A timer above the stored maximum opens the odd positions 1, 3, 5 for "b" or the even
     * positions 2, 4, 6 otherwise. A timer at or below 0 schedules, after 6000 ms, the opening of
     * positions 1 to 4, plus 5 and 6 when the squeezed position is 5 or higher.
     */
    private void updateCountDown(int timer, final int pos) {
        if (timer > actionTimerMax) {
            actionTimerMax = timer;

            if (squeezeCardType == "b") {
                revealCard(1);
                revealCard(3);
                revealCard(5);
            }
            else {
                revealCard(2);
                revealCard(4);
                revealCard(6);
            }
        }

        if (timer <= 0) {
            actionTimerMax = 0;

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (int i = 1; i <= 4; i++) {
                        revealCard(i);
                    }
                    if (pos >= 5) {
                        revealCard(5);
                        revealCard(6);
                    }
                }
            }, 6000);
        }
    }

    @Override
    protected void afterInitialize() {
        super.afterInitialize();

        // Both per-side holders get three positions each: the player holder gets the odd positions
        // and the banker holder the even ones.
        cardsHolder.setupPositionList(new ArrayList<Integer>(Arrays.asList(3, 2, 1 , 4, 5, 6)));
        cardsHolderPlayer.setUpPositionIndex(new ArrayList<Integer>(Arrays.asList(5, 1 , 3)));
        cardsHolderBanker.setUpPositionIndex(new ArrayList<Integer>(Arrays.asList(2 , 4, 6)));

        View icon = findViewById(R.id.icon_cinematic);
        // Layouts without the cinematic icon are tolerated.
        if (icon != null)
            icon.setVisibility(View.VISIBLE);
    }

    @Override
    public void commitSucceed(GameResult rst) {
        super.commitSucceed(rst);
        // When the result is committed, all six positions are opened whatever the squeeze state,
        // and revealCard skips empty ones.
        for (int i = 1; i <= 6; i++ ) {
            revealCard(i);
        }
    }

    @Override
    public void deal(DealMessage m) {
        dealCard(m, true);
    }

    @Override
    public void dealFromCards(DealMessage m) {
        dealCard(m, false);
    }

    protected void revealCard(int place) {
        // Reveals posted with delays may fire after the game is left, and they become no-ops here.
        if (isGameExit) return;

        if (cardsHolder.exist(place)) {
            // The sound plays only when a covered card is actually turned over.
            if (isNewGameStarted && cardsHolder.isCovered(place))
                CommonUtils.playCardSwipeSound(0, handler);
            cardsHolder.open(place);
            updateCardPoint(place);

            if (cardsHolderPlayer.exist(place))
                cardsHolderPlayer.open(place);
            if (cardsHolderBanker.exist(place))
                cardsHolderBanker.open(place);
        }
    }

    @Override
    public void showNotice(Message m) {

        // value either names a string resource, which is shown as a toast, or is a
        // "squeezetimer,pos,countdown" notice. For "squeezetimer,4,10", the even position 4 sets
        // "b" and the countdown 10 is passed along with pos 4.
        String value = m.content.get("value").asText();
        int resource = getResources().getIdentifier(value, "string", getContext().getPackageName());

        if (resource > 0) {

            String notice = getResources().getString(resource);
            showToast(notice);
        }
        else {
            String[] pieces = value.split(",");
            if (pieces.length > 0 && pieces[0].equals("squeezetimer")) {
                final int pos = Integer.parseInt(pieces[1]);
                squeezeCardType = (pos%2 == 0) ? "b" : "p";
                int countDown = Integer.parseInt(pieces[2]);
                updateCountDown(countDown, pos);
            }
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        // Cleared when betting starts, so the next round's first card picks the side again.
        squeezeCardType = null;
    }

    protected void updateCardPoint(int pos) {
        String card = cardsHolder.getCardCode(pos);
        // An empty code means there is no card at pos, so no point value is added.
        if (!card.equals("")) {
            getPointCounter(pos).place(pos, getCardValue(new Card(card)), false);
        }
    }
}
