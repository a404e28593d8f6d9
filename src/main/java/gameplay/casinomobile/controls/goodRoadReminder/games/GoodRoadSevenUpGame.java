/*
 * Adapts the good-road game base to 7 Up. It parses 7 Up results from JSON, adds the fixed card
 * when dealing begins, and checks clicks and rebets on bet type "4" before they reach betOn or the
 * rebet flow.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadSevenUpBetArea;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.messages.DealMessage;
import gameplay.casinomobile.games.SevenUpTypes;

import java.math.BigDecimal;

import org.codehaus.jackson.node.ObjectNode;

/**
 * Good-road view of a 7 Up table: the baccarat good-road flow with the 7 Up rules of SevenUpGame
 * (a fixed 7 card at position 1, bet type "4" closed after round 40 and only beside another bet).
 */
public class GoodRoadSevenUpGame extends GoodRoadBaccaratBaseGame {

    public GoodRoadSevenUpGame(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new SevenUpTypes(), tableId, 5);
    }

    @Override
    public GameResult createResult(ObjectNode obj) {
        // Each field is read with obj.get, which yields null for an absent key, so a message
        // lacking result, roundid, shoe, round or cards fails here.
        SevenUpResult result = new SevenUpResult(obj.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = obj.get("roundid").asInt();
        result.shoe = obj.get("shoe").asInt();
        result.round = obj.get("round").asInt();
        result.cards = obj.get("cards").asText();
        return result;
    }

    @Override
    public void deal(DealMessage dm) {
        // The player's hand always starts with a fixed 7 at position 1.
        if (playerCounter.cardSize() <= 0) {
            playerCounter.place(1, 7, false);
            cardsHolder.place(1, "A7", false);
        }
        getPointCounter(dm.pos).place(dm.pos, getCardValue(new Card(dm.card)), false);
        cardsHolder.place(dm.pos, dm.card, false);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        // Only a positive amount on "4" is refused, and only from round 41: at roundIndex 41 with
        // 10 staked this returns false, at 40 it passes, and a zero amount always passes.
        if (gameInfo.roundIndex > 40 && action.type.equals("4") && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.super7_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple chips) {
        // Pending chips count too, so 50 placed on "1" but not yet confirmed is already enough to
        // allow a bet on "4".
        BigDecimal betTotal = summary.getTotalBet().add(summary.getTotalPending());
        if (gameInfo.roundIndex > 40 && type.equals("4")) {
            showToast(getContext().getString(R.string.super7_not_available));
        } else if (type.equals("4") && betTotal.compareTo(BigDecimal.ZERO) <= 0) {
            showToast(getContext().getString(R.string.must_bet_other));
        } else {
            betOn(type, chips);
        }
        // Runs after every branch, so the highlight is cleared even when the bet is refused.
        ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        ba = (GoodRoadSevenUpBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_seven_up;
    }
}
