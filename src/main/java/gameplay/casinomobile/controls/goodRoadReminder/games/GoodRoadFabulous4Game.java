/*
 * Adapts the good-road baccarat base game to the Fabulous 4 table. It builds the game info and
 * result objects and supplies its own layout, background and button images. It also limits
 * betting. Rebet checks and bet clicks share one rule: bet types "4" and "5" are refused once the
 * round index passes 60. Opposite-bet handling reads the placed banker and player amounts from
 * mActionsManager. From those amounts it disables one side in the bet area and trims the list of
 * accepted bets. onBetTypeClick uses ba, which setupBetAreas fills by casting betArea, so betArea
 * must already hold a GoodRoadFabulous4BetArea.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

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

public class GoodRoadFabulous4Game extends GoodRoadBaccaratBaseGame {
    public GoodRoadFabulous4Game(Context context, int tableNo) {
        super(context, tableNo);
    }

    /**
     * Refuses a rebet action only when all three conditions hold: the round index is above 60, the
     * type is "4" or "5", and the amount is positive. For example, round 61, type "4" and amount
     * 10 shows the toast and returns false. Round 60 with the same action passes. A zero amount on
     * those types also passes.
     */
    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        if ((gameInfo.roundIndex > 60) && (type.equals("4") || type.equals("5")) && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            this.showToast(this.getContext().getString(R.string.fabulous4_pairs_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void checkToDisableOppositeBet() {
        // Acts only while the opposite-betting option is on and betting is open; otherwise the bet
        // area is left as it is. Banker chips with no player chips disable player, and the reverse
        // disables banker. When both amounts are zero or both are positive, everything is
        // re-enabled, so removing the last chip lifts the lock.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerWagerAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
            BigDecimal playerWagerAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
            if (bankerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && playerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(Fabulous4Types.PLAYER);
            } else if (playerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(Fabulous4Types.BANKER);
            } else {
                betArea.enable();
            }

        }
    }

    @Override
    protected GameInfo createGameInfo(int tableNo) {
        return new GameInfo(new Fabulous4Types(), tableNo, 12);
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // Fills a Fabulous4Result from the server JSON. The table id comes from gameInfo, not from
        // the payload. Jackson's get returns null for an absent key, so each of the five keys read
        // here must be present or this throws a NullPointerException.
        Fabulous4Result r = new Fabulous4Result(result.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = result.get("roundid").asInt();
        r.shoe = result.get("shoe").asInt();
        r.round = result.get("round").asInt();
        r.cards = result.get("cards").asText();

        return r;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {

        // When only one of banker or player has a wager, leave the opposite side out
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            // Uses the same banker/player test as checkToDisableOppositeBet, so the accepted list
            // matches what the bet area allows. For example, banker 100 with player 0 drops PLAYER
            // from the list.
            BigDecimal bankerWagerAmount = mActionsManager.placedAmount(Fabulous4Types.BANKER);
            BigDecimal playerWagerAmount = mActionsManager.placedAmount(Fabulous4Types.PLAYER);
            if (bankerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && playerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                    Fabulous4Types.BANKER,
                    Fabulous4Types.TIE,
                    Fabulous4Types.PLAYER_FABULOUS4,
                    Fabulous4Types.PLAYER_PAIR,
                    Fabulous4Types.BANKER_PAIR,
                    Fabulous4Types.BANKER_FABULOUS4));

            } else if (playerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                    Fabulous4Types.PLAYER,
                    Fabulous4Types.TIE,
                    Fabulous4Types.PLAYER_FABULOUS4,
                    Fabulous4Types.PLAYER_PAIR,
                    Fabulous4Types.BANKER_PAIR,
                    Fabulous4Types.BANKER_FABULOUS4));
            }
        }

        // Reached when the option is off, when betting is not open, or when neither or both sides
        // hold wagers. In those cases all seven types are accepted.
        return new ArrayList<>(Arrays.asList(
            Fabulous4Types.BANKER,
            Fabulous4Types.PLAYER,
            Fabulous4Types.TIE,
            Fabulous4Types.PLAYER_FABULOUS4,
            Fabulous4Types.PLAYER_PAIR,
            Fabulous4Types.BANKER_PAIR,
            Fabulous4Types.BANKER_FABULOUS4));
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chipPileSimple) {
        // Unlike the rebet check, this ignores the amount. Any click on "4" or "5" after round 60
        // only shows the toast and places nothing. The ball highlight is cleared in both branches.
        if (gameInfo.roundIndex > 60 && (betType.equals("4") || betType.equals("5"))) {
                this.showToast(this.getContext().getString(R.string.fabulous4_pairs_not_available));
        } else {
            this.betOn(betType, chipPileSimple);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setBackgroundParent(int table_type) {
        // Resizes to the image view's measured size, which is only meaningful after layout.
        // table_type is not used.
        Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_purple_port)
                .resize(imgBackground.getMeasuredWidth(),imgBackground.getMeasuredHeight()).into(imgBackground);
    }

    @Override
    protected void setUpButtonClose() {
        iconClose.setImageResource(R.drawable.btn_good_road_delete_blue);
    }

    @Override
    protected void setUpButtonMinimize() {
        iconMinimize.setImageResource(R.drawable.icon_minimize_purple);
    }

    @Override
    protected void setupBetAreas() {
        // The cast fails if the layout's bet area is a different class. setupBetArea runs after ba
        // is set.
        ba = (GoodRoadFabulous4BetArea) betArea;
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_fabulous4;
    }
}
