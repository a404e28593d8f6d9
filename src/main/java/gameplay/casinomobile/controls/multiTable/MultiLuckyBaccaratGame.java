package gameplay.casinomobile.controls.multiTable;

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

/**
 * Multi-table Lucky Baccarat view built on MultiBaccaratBaseGame. It supplies its layout,
 * background, close icon, GameInfo and result parsing, and adds its own betting rules. After round
 * index 60, bets of type "T" or "S" are refused with a toast, both on a direct bet click and when
 * a rebet carries a positive amount. When opposite betting is enabled during START_BET, a stake on
 * only one of banker or player disables the other side. The same case drops that side from the
 * accepted bet types.
 */
public class MultiLuckyBaccaratGame extends MultiBaccaratBaseGame {

    /**
     * Initializes the fields of the custom view
     *
     * @param context - Android Context
     * @param tableID - current tableID to display
     */
    public MultiLuckyBaccaratGame(Context context, int tableID) {
        super(context, tableID);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        if (gameInfo.roundIndex > 60) {
            if (type.equals("T") || type.equals("S")) {
                if (action.amount.compareTo(BigDecimal.ZERO) > 0) {
                    showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void checkToDisableOppositeBet() {
        if (Configuration.isEnableOppositeBetting()) {
            if (gameInfo.status == GameInfo.START_BET) {
                BigDecimal bankerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
                BigDecimal playerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);

                if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                    betArea.disable(LuckyBaccaratTypes.PLAYER);
                } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0) {
                    betArea.disable(LuckyBaccaratTypes.BANKER);
                } else {
                    betArea.enable();
                }
            }
        }
    }

    @Override
    protected GameInfo createGameInfo(int tableID) {
        return new GameInfo(new LuckyBaccaratTypes(), tableID, 501);
    }

    @Override
    public GameResult createResult(ObjectNode data) {
        // Every key read here must be present in data. The table id comes from this game's
        // GameInfo, not from the message.
        LuckyBaccaratResult result = new LuckyBaccaratResult(data.get("result").asText());
        result.table = gameInfo.tableId;
        result.roundId = data.get("roundid").asInt();
        result.shoe = data.get("shoe").asInt();
        result.round = data.get("round").asInt();
        result.cards = data.get("cards").asText();
        return result;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        if (Configuration.isEnableOppositeBetting()) {
            if (gameInfo.status == GameInfo.START_BET) {
                BigDecimal bankerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.BANKER);
                BigDecimal playerAmount = mActionsManager.placedAmount(LuckyBaccaratTypes.PLAYER);
                if (bankerAmount.compareTo(BigDecimal.ZERO) > 0 && playerAmount.compareTo(BigDecimal.ZERO) == 0) {
                    return new ArrayList<>(Arrays.asList(LuckyBaccaratTypes.BANKER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR));
                } else if (playerAmount.compareTo(BigDecimal.ZERO) > 0 && bankerAmount.compareTo(BigDecimal.ZERO) == 0) {
                    return new ArrayList<>(Arrays.asList(LuckyBaccaratTypes.PLAYER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR));
                }
            }
        }
        return new ArrayList<>(Arrays.asList(LuckyBaccaratTypes.BANKER, LuckyBaccaratTypes.PLAYER, LuckyBaccaratTypes.TIE, LuckyBaccaratTypes.PLAYER_PAIR, LuckyBaccaratTypes.BANKER_PAIR));
    }

    @Override
    protected void onBetTypeClick(String type, ChipsPileSimple selectedPile) {
        // check special type first
        if (gameInfo.roundIndex > 60) {
            if (type.equals("T") || type.equals("S")) {
                showToast(getContext().getString(R.string.lucky_baccarat_pair_not_available));
            } else {
                betOn(type, selectedPile);
            }
        } else {
            // betting the normal way
            betOn(type, selectedPile);
        }
        // always turn off the ball
        ba.highlight_ball("");
    }

    @Override
    protected void setBackgroundParent(int Id) {
        // Decodes the drawable at imgBackground's current measured size, so the result depends on
        // the view having been measured.
        Picasso.with(getContext())
                .load(R.drawable.bg_baccarat_good_road_lucky_port)
                .resize(imgBackground.getMeasuredWidth(), imgBackground.getMeasuredHeight())
                .into(imgBackground);
    }

    @Override
    protected void setUpButtonClose() {
        iconClose.setImageResource(R.drawable.btn_good_road_delete_tuscany);
    }

    @Override
    protected void setupBetAreas() {
        // This cast requires betArea to be a GoodRoadLuckyBaccaratBetArea. ba must be assigned
        // before setupBetArea runs and before onBetTypeClick calls highlight_ball.
        ba = (GoodRoadLuckyBaccaratBetArea) betArea;
        setupBetArea();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_multi_lucky_baccarat;
    }
}
