/*
 * Three-pictures table built on Game. afterInitialize adds four CardsHolder rows to the card
 * panel. mCards keeps each hand's three card codes, so each deal or clear redraws the whole hand
 * from that array. createResult reads a server result node into a ThreepicturesResult for this
 * table. resetCounter empties all four hands, and toggleVideo shows the rows only while the video
 * is hidden.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.ThreepicturesTypes;
import gameplay.casinomobile.utils.CommonUtils;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Three pictures (game id 6): three player hands and the dealer's hand, three cards each (positions
 * 1-3, 4-6, 7-9 for players 1-3 and 10-12 for the dealer), shown as card rows while the video is
 * off.
 */
public class ThreepicturesGame extends Game {
    /**
     * 4 hands of 3 cards cover positions 1 to 12.
     */
    private static final int HANDS = 4;
    private static final int HAND_SIZE = 3;

    public RelativeLayout cardsPanel;
    // Set in afterInitialize, which runs inside the Game constructor; a field initializer here
    // would run after it and overwrite them.
    private CardsHolder[] mHands;
    /**
     * Card code per hand and slot; null marks an empty slot.
     */
    private String[][] mCards;

    public ThreepicturesGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected void afterInitialize() {
        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        mHands = new CardsHolder[HANDS];
        mCards = new String[HANDS][HAND_SIZE];
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < HANDS; i++) {
            mHands[i] = new CardsHolder(getContext(), null);
            // Height 0 with weight 1 makes the four rows share the panel's height equally.
            rows.addView(mHands[i], new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        cardsPanel.addView(rows, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        // Game id 6 for this table.
        return new GameInfo(new ThreepicturesTypes(), tableId, 6);
    }

    @Override
    public GameResult createResult(ObjectNode node) {
        ThreepicturesResult result = new ThreepicturesResult(node.get("result").asText());
        result.table = gameInfo.tableId;
        // A missing field makes get return null and this call throw NullPointerException.
        result.roundId = node.get("roundid").asInt();
        result.shoe = node.get("shoe").asInt();
        result.round = node.get("round").asInt();
        result.cards = node.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage message) {
        setCard(message.pos, message.card);
        if (isNewGameStarted) CommonUtils.playCardSwipeSound(0, handler);
    }

    @Override
    public void clearCard(ClearCardMessage message) {
        // A cleared position is set back to null and its hand is redrawn.
        setCard(message.value, null);
    }

    private void setCard(int pos, String card) {
        // For example, pos 5 gives hand (5-1)/3 = 1 and slot (5-1)%3 = 1, the middle card of
        // player 2; pos 12 gives hand 3, slot 2, the dealer's last card.
        int hand = (pos - 1) / HAND_SIZE;
        if (hand < 0 || hand >= HANDS)
            return;
        mCards[hand][(pos - 1) % HAND_SIZE] = card;
        // The whole hand array is passed, so the row always shows all three slots.
        mHands[hand].show(mCards[hand]);
    }

    @Override
    public void resetCounter() {
        for (int i = 0; i < HANDS; i++) {
            // A fresh array holds only nulls, so each row redraws empty.
            mCards[i] = new String[HAND_SIZE];
            mHands[i].show(mCards[i]);
        }
    }

    @Override
    protected void setupBetAreas() {
        ba = (ThreepicturesBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void toggleVideo(boolean show) {
        super.toggleVideo(show);
        // INVISIBLE keeps the panel's space while the video shows.
        cardsPanel.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_threepictures;
    }
}
