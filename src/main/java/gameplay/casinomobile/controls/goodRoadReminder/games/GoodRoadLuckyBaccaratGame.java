/*
 * Adapts the good-road baccarat base game to the Lucky Baccarat table. It creates the game info
 * and result objects, picks its own layout, background and button images, and reports its banker
 * and player bet codes. Betting is limited in two ways. First, after round 60 the types "T" and
 * "S" are refused, both on rebet and on a direct click. Second, when opposite betting is enabled,
 * the banker and player amounts in mActionsManager decide which side is disabled in the bet area
 * and which types getAcceptBets returns. ba is set in setupBetAreas from betArea and is later used
 * by onBetTypeClick.
 */
package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;

import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadLuckyBaccaratBetArea;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class GoodRoadLuckyBaccaratGame extends GoodRoadBaccaratBaseGame {
    /**
     * Returns false, with a toast, only when the round index exceeds 60, the type is "T" or "S",
     * and the amount is above zero. For example, round 75 with "S" and amount 0 still returns
     * true. Round 75 with "S" and amount 5 is rejected.
     */
    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        if (gameInfo.roundIndex > 60 && (type.equals("T") || type.equals("S")) && action.amount.compareTo(BigDecimal.ZERO) > 0) {
            showToast(this.getContext().getString(R.string.lucky_baccarat_pair_not_available));
            return false;
        }
        return true;
    }

    @Override
    protected void checkToDisableOppositeBet() {
        // Does nothing unless the opposite-betting option is on and the round is in START_BET. One
        // side is disabled only when the other side alone holds chips. Any other mix, including
        // zero on both sides, calls enable() to reopen the area.
        if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal bankerWagerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
            BigDecimal playerWagerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
            if (bankerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && playerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(LuckyBaccaratTypes.PLAYER);
            } else if (playerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(LuckyBaccaratTypes.BANKER);
            } else {
                betArea.enable();
            }

        }
    }

    @Override
    protected GameInfo createGameInfo(int tableNo) {
        return new GameInfo(new LuckyBaccaratTypes(), tableNo, 501);
    }

    @Override
    public GameResult createResult(ObjectNode result) {
        // Reads five keys from the server JSON and takes the table id from gameInfo. A missing key
        // makes get return null and the chained call throw.
        LuckyBaccaratResult r = new LuckyBaccaratResult(result.get("result").asText());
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
            // Mirrors checkToDisableOppositeBet, so the returned types agree with the bet area.
            // For example, player 50 with banker 0 returns PLAYER, TIE and the two pair types,
            // without BANKER.
            BigDecimal bankerWagerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
            BigDecimal playerWagerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
            if (bankerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && playerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                    LuckyBaccaratTypes.BANKER,
                    LuckyBaccaratTypes.TIE,
                    LuckyBaccaratTypes.PLAYER_PAIR,
                    LuckyBaccaratTypes.BANKER_PAIR));
            } else if (playerWagerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerWagerAmount.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                    LuckyBaccaratTypes.PLAYER,
                    LuckyBaccaratTypes.TIE,
                    LuckyBaccaratTypes.PLAYER_PAIR,
                    LuckyBaccaratTypes.BANKER_PAIR));
            }
        }

        // Fallback when no single side is locked: all five types are accepted.
        return new ArrayList<>(Arrays.asList(
                LuckyBaccaratTypes.BANKER,
                LuckyBaccaratTypes.PLAYER,
                LuckyBaccaratTypes.TIE,
                LuckyBaccaratTypes.PLAYER_PAIR,
                LuckyBaccaratTypes.BANKER_PAIR));
    }

    /**
     * Supplies the banker and player codes from LuckyBaccaratTypes for this table.
     */
    @Override
    protected String getBankerBetType() {
        return LuckyBaccaratTypes.BANKER;
    }

    @Override
    protected String getPlayerBetType() {
        return LuckyBaccaratTypes.PLAYER;
    }

    @Override
    protected void onBetTypeClick(String betType, ChipsPileSimple chipPileSimple) {
        // Checks only the round index and the type, not any amount. A click on "T" or "S" after
        // round 60 places no bet, and the highlight is cleared either way.
        if (gameInfo.roundIndex > 60 && (betType.equals("T") || betType.equals("S")))
        {
            this.showToast(this.getContext().getString(R.string.lucky_baccarat_pair_not_available));
        } else {
            this.betOn(betType, chipPileSimple);
        }
        ba.highlight_ball("");
    }

    @Override
    protected void setBackgroundParent(int table_type) {
        // Uses the image view's measured width and height, which are only set after layout.
        // table_type is ignored.
        Picasso.with(getContext()).load(R.drawable.bg_baccarat_good_road_lucky_port)
                .resize(imgBackground.getMeasuredWidth(),imgBackground.getMeasuredHeight()).into(imgBackground);
    }

    @Override
    protected void setUpButtonClose() {
        iconClose.setImageResource(R.drawable.btn_good_road_delete_tuscany);
    }

    @Override
    protected void setUpButtonMinimize() {
        iconMinimize.setImageResource(R.drawable.icon_minimize_tuscany);
    }

    @Override
    protected void setupBetAreas() {
        // Stores the bet area as a GoodRoadLuckyBaccaratBetArea in ba. The cast fails if the
        // layout supplies another class.
        ba = (GoodRoadLuckyBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_good_road_lucky_baccarat;
    }

    public GoodRoadLuckyBaccaratGame(Context context, int tableNo) {
        super(context, tableNo);
    }
}
