/*
 * A baccarat table in the multi-table view: it maps table configuration to a result type, parses
 * server results and enforces betting rules on top of the shared baccarat display. Bets of types
 * "4" and "5" are refused after round 60, both on click and on rebet. When opposite betting is
 * enabled, a stake on only banker or only player disables the other side and drops it from the
 * accepted list. Super98 tables also show a logo and a dice image whose number picks the sound and
 * payout highlight, and showPowerup(-1) hides the dice at init and at each betting start.
 */
package gameplay.casinomobile.controls.multiTable;

import android.content.Context;
import android.widget.ImageView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadBaccaratBetArea;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import org.codehaus.jackson.node.ObjectNode;

public class MultiBaccaratGame extends MultiBaccaratBaseGame {

    @BindView(R.id.super98_logo)
    public ImageView logo;

    @BindView(R.id.super98_dice)
    public ImageView dice;


    public MultiBaccaratGame(Context context, int mTableId) {
        super(context, mTableId);
    }

    @Override
    protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
        String type = action.type;
        // A rebet is rejected only when it puts a positive amount on type "4" or "5" after round
        // 60; entries with a zero amount still pass.
        if(gameInfo.roundIndex > 60 && (type.equals("4") || type.equals("5")) && action.amount.compareTo(BigDecimal.ZERO) > 0){
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
            return false;
        }
        return  true;
    }

    @Override
    protected void checkToDisableOppositeBet(){
        // This applies only during the betting phase; for example banker 100 with player 0
        // disables player, while both positive or both zero re-enables every bet.
        if (Configuration.isEnableOppositeBetting()&&gameInfo.status == GameInfo.START_BET) {
            BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
                betArea.disable(BaccaratTypes.PLAYER);
            } else if(player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0){
                betArea.disable(BaccaratTypes.BANKER);
            } else {
                betArea.enable();
            }
        }
    }
    @Override
    protected GameInfo createGameInfo(int table) {
        String type = Configuration.gameType(table);
        int resultType;
        // The super98 check applies only to squeeze_baccarat and to unlisted types. Otherwise
        // squeeze kinds get 21 with commission or 401 without, and virtual, cinematic and other
        // types get 1 or 301.
        if (type.equals("squeeze_baccarat")) {
            if (Configuration.super98Table(table)) {
                // Showing the logo here is a side effect of building the game info.
                logo.setVisibility(VISIBLE);
                resultType = 201;
            } else {
                resultType = Configuration.isCommissionBaccarat(table) ? 21 : 401;
            }
        } else if (type.equals("virtual") || type.equals("cinematic")) {
            resultType = Configuration.isCommissionBaccarat(table) ? 1 : 301;
        } else if(type.equals("virtual_squeeze")){
            resultType = Configuration.isCommissionBaccarat(table) ? 21 : 401;
        }else {
            if (Configuration.super98Table(table)) {
                logo.setVisibility(VISIBLE);
                resultType = 101;
            } else {
                resultType = Configuration.isCommissionBaccarat(table) ? 1 : 301;
            }
        }
        return new GameInfo(new BaccaratTypes(), table, resultType);
    }


    @Override
    public GameResult createResult(ObjectNode result) {
        // Fields are read by name from the result node, and the table id comes from this game's
        // own info rather than from the message.
        BaccaratResult r = new BaccaratResult(result.get("result").asText());
        r.table = gameInfo.tableId;
        r.roundId = result.get("roundid").asInt();
        r.shoe = result.get("shoe").asInt();
        r.round = result.get("round").asInt();
        r.cards = result.get("cards").asText();
        return r;
    }

    @Override
    protected ArrayList<String> getAcceptBets() {
        // Outside the betting phase, or with opposite betting off, all five bet types are
        // accepted.
        if ( Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
            BigDecimal banker = mActionsManager.placedAmount(BaccaratTypes.BANKER);
            BigDecimal player = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
            // With only banker staked, player is left out of the list; the branch below mirrors
            // this by leaving banker out.
            if (banker.compareTo(BigDecimal.ZERO) > 0 && player.compareTo(BigDecimal.ZERO) == 0) {
                return new ArrayList<>(Arrays.asList(
                        BaccaratTypes.BANKER,
                        BaccaratTypes.TIE,
                        BaccaratTypes.PLAYER_PAIR,
                        BaccaratTypes.BANKER_PAIR
                ));
            } else if(player.compareTo(BigDecimal.ZERO) > 0 && banker.compareTo(BigDecimal.ZERO) == 0){
                return new ArrayList<>(Arrays.asList(
                        BaccaratTypes.PLAYER,
                        BaccaratTypes.TIE,

                        BaccaratTypes.PLAYER_PAIR,
                        BaccaratTypes.BANKER_PAIR
                ));
            }
        }
        return new ArrayList<>(Arrays.asList(
                BaccaratTypes.BANKER,
                BaccaratTypes.PLAYER,
                BaccaratTypes.TIE,
                BaccaratTypes.PLAYER_PAIR,
                BaccaratTypes.BANKER_PAIR
        ));
    }

    @Override
    public void init() {
        super.init();
        // -1 lies outside 1 to 12, so this hides the dice on super98 tables and does nothing on
        // other tables.
        showPowerup(-1);
    }

    @Override
    protected void onBetTypeClick(String br, ChipsPileSimple chipButton){
        // A refused bet only shows a toast, and the ball highlight below is cleared whether or not
        // the bet was placed.
        if(gameInfo.roundIndex > 60 && (br.equals("4") || br.equals("5"))){
            showToast(getContext().getString(R.string.baccarat_pairs_not_available));
        }else {
            betOn(br,chipButton);
        }
        ba.highlight_ball("");
    }
    @Override
    protected void setupBetAreas() {
        // ba is the cast bet area used for highlight and payout calls; its layout is set from the
        // studio and commission flag before the shared setup runs.
        ba = (GoodRoadBaccaratBetArea) betArea;
        boolean isCommission = Configuration.isCommissionBaccarat(gameInfo.tableId);
        ((GoodRoadBaccaratBetArea) betArea).setLayoutStudio(Configuration.tableStudio(gameInfo.tableId), isCommission);
        setupBetArea();
    }

    @Override
    public void showPowerup(int number) {
        // Tables that are not super98 return before the logo or dice are touched.
        if (!Configuration.super98Table(gameInfo.tableId)) return;
        // Selection and payout are cleared first so that an earlier 8 or 9 does not stay
        // highlighted.
        logo.setSelected(false);
        ba.showPayout(false);
        if (number >= 1 && number <= 12) {
            // The drawable is looked up by a name built from the number; for example 8 gives
            // colordice_dice8.
            int drawableId = getResources().getIdentifier("colordice_dice" + number, "drawable", getContext().getPackageName());
            dice.setImageResource(drawableId);
            dice.setVisibility(VISIBLE);

            // 8 and 9 get the special sound plus the payout and logo highlight, while other
            // numbers in range only play the dice sound.
            if (number == 8 || number == 9) {
                playSound(R.raw.sfx_super98);
                ba.showPayout(true);
                logo.setSelected(true);
            } else {
                playSound(R.raw.sfx_super98_dice);
            }
        } else {
            dice.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void squeezeRollbackSucceed(Message message){
        showToast("Error in card dealing, resetting now...");
        // Clears from the position after the given one through 6; for example pos 3 removes 4 to
        // 6, while pos 0 or below removes 1 to 6.
        int from = message.content.get("pos").getIntValue();
        if(from>0){
            from++;
        }else{
            from = 1;
        }
        // Each position is removed from its parity counter and from the card holder.
        for(int i=from;i<= 6;i++){
            getPointCounter(i).remove(i);
            cardsHolder.remove(i);
        }
    }
    @Override
    public void startBet() {
        super.startBet();
        showPowerup(-1);
    }

    @Override
    protected int getLayout(){
        return R.layout.fragment_multi_baccarat;
    }
}
