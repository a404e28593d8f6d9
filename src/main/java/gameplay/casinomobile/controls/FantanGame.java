/*
 * Fan tan table built on Game. afterInitialize finds the card panel and a FullCardsHolder given
 * the slot order 5, 2, 3, 4, 1, 6. setupBetAreas keeps a typed FantanBetArea, so deal and
 * clearCard can update the card slots and the bead panel together. createResult reads a server
 * result node into a FantanResult for this table. toggleVideo shows the cards only while the video
 * is hidden.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.cards.FullCardsHolder;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.ClearCardMessage;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.FantanTypes;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Fan tan (game id 10): the super fan tan table without squeeze card and power-up dice. Every dealt
 * card is shown face up and adds its beads to the bead board.
 */
public class FantanGame extends Game {
    public RelativeLayout cardsPanel;
    public FullCardsHolder cardsHolder;
    /**
     * The same object as ba, typed for bead access. It stays null until setupBetAreas runs, and
     * deal, clearCard, init and resetCounter all use it.
     */
    private FantanBetArea fantanBa;

    public FantanGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected void afterInitialize() {
        cardsPanel = (RelativeLayout) findViewById(R.id.cards_panel);
        cardsHolder = (FullCardsHolder) findViewById(R.id.cards_holder);
        // The slot order is wrapped in an ArrayList, so the holder receives a mutable list.
        cardsHolder.setupPositionList(new ArrayList<>(Arrays.asList(5, 2, 3, 4, 1, 6)));
        cardsHolder.setupRotate(false);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new FantanTypes(), tableId, 10);
    }

    @Override
    public GameResult createResult(ObjectNode content) {
        // get returns null for a missing field, and the asText or asInt call on it then throws
        // NullPointerException.
        FantanResult result = new FantanResult(content.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = content.get("roundid").asInt();
        result.shoe = content.get("shoe").asInt();
        result.round = content.get("round").asInt();
        result.cards = content.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage message) {
        // The third argument is true while the round is not FINISH and false once it is.
        cardsHolder.place(message.pos, message.card, gameInfo.status != GameInfo.FINISH);
        // The bead board gets the same position and card as the holder, so both stay in step.
        fantanBa.beadPanel.add(message.pos, message.card);
        // Cards dealt before a new game has started are placed silently.
        if (isNewGameStarted) CommonUtils.playCardSwipeSound(0, handler);
    }

    @Override
    public void clearCard(ClearCardMessage message) {
        cardsHolder.remove(message.value);
        // A cleared card leaves both the holder and the bead board.
        fantanBa.beadPanel.remove(message.value);
    }

    @Override
    public void init() {
        super.init();
        // The bead panel is initialised before resetCounter clears it.
        fantanBa.beadPanel.init();
        resetCounter();
    }

    @Override
    public void resetCounter() {
        cardsHolder.reset();
        fantanBa.beadPanel.clear();
    }

    @Override
    protected void setupBetAreas() {
        ba = (FantanBetArea) betArea;
        fantanBa = (FantanBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void toggleVideo(boolean show) {
        super.toggleVideo(show);
        // INVISIBLE rather than GONE keeps the card panel's space in the layout while the video
        // plays.
        cardsPanel.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    @Override
    public void exit() {
        super.exit();
        // These are dropped after super.exit(); a later deal, clearCard or resetCounter on this
        // game would throw NullPointerException.
        cardsHolder = null;
        cardsPanel = null;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fantan;
    }
}
