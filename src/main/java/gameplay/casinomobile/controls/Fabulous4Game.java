/*
 * Extends the baccarat table with its own result type, layout and video background, refusing bet
 * types "4" and "5" after round 60 on both click and rebet validation. When opposite betting is
 * enabled and the status is START_BET, a stake on only one of banker and player disables the other
 * side in the bet area, and getAcceptBets returns the list of types still open in that case.
 * Clicking the logo posts a payout event on the bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class Fabulous4Game extends BaccaratGame {
    public Fabulous4Game(final Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        // Only a positive stake is refused, so a zero-amount rebet of type "4" passes even after
        // round 60.
        String actionType = action.type;
        // Bet types 4 and 5 are no longer accepted after round 60
        if (gameInfo.roundIndex > 60 && (actionType.equals("4") || actionType.equals("5")) &&
                action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void checkToDisableOppositeBet() {
        // Outside betting, or with opposite betting off, the bet area is left as it is.
        if (!Configuration.isEnableOppositeBetting() || gameInfo.status != GameInfo.START_BET)
            return;
        BigDecimal bankerBetAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
        BigDecimal playerBetAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
        // Banker only disables player and player only disables banker; stakes on both sides, or on
        // neither, re-enable everything.
        if (bankerBetAmount.compareTo(BigDecimal.ZERO) > 0 && playerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
            betArea.disable(Fabulous4Types.PLAYER);
        } else if (playerBetAmount.compareTo(BigDecimal.ZERO) > 0 && bankerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
            betArea.disable(Fabulous4Types.BANKER);
        } else {
            betArea.enable();
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new Fabulous4Types(), tableId, 12);
    }

    @Override
    public GameResult createResult(ObjectNode json) {
        final Fabulous4Result gameResult = new Fabulous4Result(json.get("result").asText());
        gameResult.table = gameInfo.tableId;
        gameResult.roundId = json.get("roundid").asInt();
        gameResult.shoe = json.get("shoe").asInt();
        gameResult.round = json.get("round").asInt();
        gameResult.cards = json.get("cards").asText();
        return gameResult;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Returns null under the same conditions in which checkToDisableOppositeBet makes no
        // change.
        if (!Configuration.isEnableOppositeBetting() || gameInfo.status != GameInfo.START_BET) {
            return null;
        }
        BigDecimal bankerBetAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
        BigDecimal playerBetAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
        // Each list holds every type but the opposite side: a banker-only stake leaves player out,
        // and a player-only stake leaves banker out.
        if (bankerBetAmount.compareTo(BigDecimal.ZERO) > 0 && playerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
            return new ArrayList<>(Arrays.asList(Fabulous4Types.BANKER, Fabulous4Types.TIE, Fabulous4Types.PLAYER_FABULOUS4, Fabulous4Types.PLAYER_PAIR,
                    Fabulous4Types.BANKER_PAIR, Fabulous4Types.BANKER_FABULOUS4));
        } else if (playerBetAmount.compareTo(BigDecimal.ZERO) > 0 && bankerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
            return new ArrayList<>(Arrays.asList(Fabulous4Types.PLAYER, Fabulous4Types.TIE, Fabulous4Types.PLAYER_FABULOUS4, Fabulous4Types.PLAYER_PAIR,
                    Fabulous4Types.BANKER_PAIR, Fabulous4Types.BANKER_FABULOUS4));
        }
        // Null is also returned when both sides or neither side hold a stake.
        return null;
    }

    @OnClick(R.id.fabulous4_logo)
    public void logoClick(final View view) {
        // The clicked view is carried in the event for whoever shows the payout.
        mBus.post(new EventShowPayout(view));
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chipsPileSimple) {
        // A refused click only shows the toast; the ball highlight is cleared in both branches.
        if (gameInfo.roundIndex > 60 && (betType.equals("4") || betType.equals("5"))) {
            showToast(getContext().getString(R.string.fabulous4_pairs_not_available));
        } else {
            betOn(betType, chipsPileSimple);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setupBetAreas() {
        // The cast throws unless betArea is a Fabulous4BetArea, and ba must be set before
        // setupBetArea runs.
        ba = (Fabulous4BetArea) betArea;
        setupBetArea();
    }

    @Override
    protected void setupVideoBackground() {
        videoPlayer.updateLoadingBackground(getResources().getDrawable(R.drawable.table_background_fabulous4_video));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_fabulous4;
    }
}
