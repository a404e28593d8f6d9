/*
 * Builds the Fabulous 4 tile of the multi-table screen on top of MultiBaccaratBaseGame by
 * overriding its hooks for game info, result parsing, bet checks, the bet types offered, and the
 * tile's images and layout. Bet types "4" and "5" are refused once gameInfo.roundIndex passes 60,
 * both on a fresh click and on a rebet. checkToDisableOppositeBet and getAcceptBets apply one
 * shared rule: with opposite betting enabled and betting open, a stake on only banker or only
 * player shuts out the other side.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadFabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class MultiFabulous4Game extends MultiBaccaratBaseGame {

    public MultiFabulous4Game(Context context, int tableId) {
        super(context, tableId);
    }

    /**
     * Check validation for case rebet on additional bet
     * @param action SingleAction
     * @return boolean
     */
    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        // A rebet is refused only when all three conditions hold: roundIndex is above 60, the type
        // is "4" or "5", and the amount is positive. The toast gives the reason. For example,
        // round 61, type "4", amount 10 gives false, while round 60 or amount 0 gives true.
        String betType = action.type;
        if (gameInfo.roundIndex > 60) {
            if (betType.equals("4") || betType.equals("5")) {
                if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
                    String message = getContext().getString(R.string.fabulous4_pairs_not_available);
                    showToast(message);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Acts only while opposite betting is enabled and the status is START_BET; otherwise the bet
     * area is left as it is. Banker 100 with player 0 disables PLAYER, and stakes on both sides or
     * on neither re-enable the whole area.
     */
    @Override
    protected void checkToDisableOppositeBet() {
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
            BigDecimal playerAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
            if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(Fabulous4Types.PLAYER);
            } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0){
                betArea.disable(Fabulous4Types.BANKER);
            } else {
                betArea.enable();
            }
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new Fabulous4Types(), tableID, 12);
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // Every key read here must be present in the message, because get returns null for a
        // missing key and the chained call then fails. The table id comes from this tile's
        // gameInfo, not from the message.
        Fabulous4Result res = new Fabulous4Result(result.get("result").asText());
        res.table = gameInfo.tableId;
        res.roundId = result.get("roundid").asInt();
        res.shoe = result.get("shoe").asInt();
        res.round = result.get("round").asInt();
        res.cards = result.get("cards").asText();
        return res;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Uses the same rule as checkToDisableOppositeBet, so the accepted types match what the
        // bet area allows. With only banker staked, PLAYER is left out; with only player staked,
        // BANKER is left out; otherwise all seven types below are returned.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
            BigDecimal playerAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
            if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(Fabulous4Types.BANKER, Fabulous4Types.TIE, Fabulous4Types.PLAYER_FABULOUS4, Fabulous4Types.PLAYER_PAIR, Fabulous4Types.BANKER_PAIR, Fabulous4Types.BANKER_FABULOUS4));
            } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(Fabulous4Types.PLAYER, Fabulous4Types.TIE, Fabulous4Types.PLAYER_FABULOUS4, Fabulous4Types.PLAYER_PAIR, Fabulous4Types.BANKER_PAIR, Fabulous4Types.BANKER_FABULOUS4));
            }
        }
        return new ArrayList<>(Arrays.asList(Fabulous4Types.BANKER, Fabulous4Types.PLAYER, Fabulous4Types.TIE, Fabulous4Types.PLAYER_FABULOUS4, Fabulous4Types.PLAYER_PAIR, Fabulous4Types.BANKER_PAIR, Fabulous4Types.BANKER_FABULOUS4));
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chip) {
        // Uses the same round and type check as the rebet validation but with no amount check, so
        // a click on these types is refused outright. ba.highlight_ball runs after either branch.
        if (gameInfo.roundIndex > 60 && (betType.equals("4") || betType.equals("5"))) {
            String message = getContext().getString(R.string.fabulous4_pairs_not_available);
            showToast(message);
        } else {
            betOn(betType, chip);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setBackgroundParent(int index) {
        // The index argument is not used; the image is scaled to imgBackground's current measured
        // size.
        Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_purple_port).resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight()).into(imgBackground);
    }

    @Override
    protected void setUpButtonClose() {
        iconClose.setImageResource(R.drawable.btn_good_road_delete_blue);
    }

    @Override
    protected void setupBetAreas() {
        // The layout must supply a GoodRoadFabulous4BetArea here or the cast throws; ba is
        // assigned before setupBetArea runs.
        ba = (GoodRoadFabulous4BetArea)betArea;
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_multi_fabulous4;
    }
}
