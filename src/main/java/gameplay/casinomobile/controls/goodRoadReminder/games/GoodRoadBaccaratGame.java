package gameplay.casinomobile.controls.goodRoadReminder.games;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.ActionsManager;
import gameplay.casinomobile.controls.betarea.ChipsPileSimple;
import gameplay.casinomobile.controls.goodRoadReminder.betarea.GoodRoadBaccaratBetArea;
import gameplay.casinomobile.controls.media.SoundManager;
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

/**
 * <p>
 * GoodRoadBaccaratGame is the sub class of GoodRoadGame supports to display Baccarat Game.
 */
public class GoodRoadBaccaratGame extends GoodRoadBaccaratBaseGame {
  @BindView(R.id.super98_logo) public ImageView logo;
  @BindView(R.id.super98_dice) public ImageView dice;

  public GoodRoadBaccaratGame(Context context, int tableId) {
    super(context, tableId);
  }

  /**
   * Check for the additional validation check for the rebet Pair Baccarats.
   *<p>
   * @param action   the rebet SingleAction action
   * @return true if pass check other wise false.
   */
  @Override protected boolean additionRebetActionValidation(ActionsManager.SingleAction action) {
    String type = action.type;
    // After round 60, bet types "4" and "5" are refused only when they carry a positive amount. A
    // zero amount still passes.
    if (gameInfo.roundIndex > 60
        && (type.equals("4") || type.equals("5"))
        && action.amount.compareTo(BigDecimal.ZERO) > 0) {
      String msg = getContext().getString(R.string.baccarat_pairs_not_available);
      showToast(msg);
      return false;
    }
    return true;
  }

  /**
   * Checks for Opposite betting and disable bet area accordingly.
   */
  @Override protected void checkToDisableOppositeBet() {
    // Acts only while bets are open with opposite betting on. If exactly one of banker and player
    // holds a stake, the other side is disabled. If both or neither do, every area is re-enabled.
    if (Configuration.isEnableOppositeBetting() && gameInfo.status == GameInfo.START_BET) {
      BigDecimal bankerBetAmount = mActionsManager.placedAmount(BaccaratTypes.BANKER);
      BigDecimal playerBetAmount = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
      if (bankerBetAmount.compareTo(BigDecimal.ZERO) > 0
          && playerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
        betArea.disable(BaccaratTypes.PLAYER);
      } else if (playerBetAmount.compareTo(BigDecimal.ZERO) > 0
          && bankerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
        betArea.disable(BaccaratTypes.BANKER);
      } else {
        betArea.enable();
      }
    }
  }

  /**
   * Creates the GameInfo for the Baccarat Game
   * @param tableId   the current table id
   * @return GameInfo for the Baccarat Game
   */
  @Override protected GameInfo createGameInfo(int tableId) {
    // Squeeze tables are checked before the super98 flag, so a super98 squeeze table gets 201, not
    // 101. The logo is shown only on the two super98 branches.
    String type = Configuration.gameType(tableId);
    int gameType;
    if (type.equals("squeeze_baccarat")) {
      if (Configuration.super98Table(tableId)) {
        gameType = 201;
        logo.setVisibility(View.VISIBLE);
      } else {
        gameType = Configuration.isCommissionBaccarat(tableId)
            ? 21
            : 401;
      }
    } else if (type.equals("virtual") || type.equals("cinematic")) {
      gameType = Configuration.isCommissionBaccarat(tableId)
          ? 1
          : 301;
    } else if (type.equals("virtual_squeeze")) {
      gameType = Configuration.isCommissionBaccarat(tableId)
          ? 21
          : 401;
    } else if (Configuration.super98Table(tableId)) {
      gameType = 101;
      logo.setVisibility(View.VISIBLE);
    } else {
      gameType =
          Configuration.isCommissionBaccarat(tableId)
              ? 1
              : 301;
    }

    return new GameInfo(new BaccaratTypes(), tableId, gameType);
  }

  /**
   * Parse and create BaccaratResult Game
   * @param body  the game result details to process
   * @return GameResult processed game result details
   */
  @Override public GameResult createResult(ObjectNode body) {
    // Every key read here must be present. A missing key makes get return null, and the following
    // call on it throws.
    BaccaratResult bc = new BaccaratResult(body.get("result").asText());
    bc.table = gameInfo.tableId;
    bc.roundId = body.get("roundid").asInt();
    bc.shoe = body.get("shoe").asInt();
    bc.round = body.get("round").asInt();
    bc.cards = body.get("cards").asText();

    return bc;
  }

  /**
   * Creates the accept bets for the Baccarat.
   * @return ArrayList of String contains accept bet types for the Baccarat.
   */
  @Override protected ArrayList<String> getAcceptBets() {
    // Mirrors checkToDisableOppositeBet. With a stake on only one of banker or player, the
    // opposite side is dropped from the accepted list. Otherwise all five types are accepted.
    if (Configuration.isEnableOppositeBetting()
        && gameInfo.status == GameInfo.START_BET
        ) {
      BigDecimal bankerBetAmount = mActionsManager.placedAmount(BaccaratTypes.BANKER);
      BigDecimal playerBetAmount = mActionsManager.placedAmount(BaccaratTypes.PLAYER);
      if (bankerBetAmount.compareTo(BigDecimal.ZERO) > 0
          && playerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
        return new ArrayList<>(Arrays.asList(
            BaccaratTypes.BANKER,
            BaccaratTypes.TIE,
            BaccaratTypes.PLAYER_PAIR,
            BaccaratTypes.BANKER_PAIR));
      }

      if (playerBetAmount.compareTo(BigDecimal.ZERO) > 0
          && bankerBetAmount.compareTo(BigDecimal.ZERO) == 0) {
        return new ArrayList<>(Arrays.asList(
            BaccaratTypes.PLAYER,
            BaccaratTypes.TIE,
            BaccaratTypes.PLAYER_PAIR,
            BaccaratTypes.BANKER_PAIR));
      }
    }
    return new ArrayList<>(Arrays.asList(
        BaccaratTypes.BANKER,
        BaccaratTypes.PLAYER,
        BaccaratTypes.TIE,
        BaccaratTypes.PLAYER_PAIR,
        BaccaratTypes.BANKER_PAIR));
  }

  /**
   * Initializes the game and hides the powerup dice.
   */
  @Override public void init() {
    super.init();
    // -1 lies outside 1 to 12, so this hides the dice.
    showPowerup(-1);
  }

  /**
   * BetArea ontype click which places the Baccarat Bet.
   * @param type        the current bet type to perform clicked on
   * @param chipsPile   the chips pile to perform bet
   */
  @Override protected void onBetTypeClick(String type, ChipsPileSimple chipsPile) {
    // Unlike rebet validation, this refuses types "4" and "5" past round 60 whatever the amount.
    if (gameInfo.roundIndex > 60
        && (type.equals("4") || type.equals("5"))) {
      String msg = getContext().getString(R.string.baccarat_pairs_not_available);
      showToast(msg);
    } else {
      betOn(type, chipsPile);
    }
    // The highlight is cleared whether or not the bet was placed.
    ba.highlight_ball("");
  }

  /**
   * Initializes the BetAreas for the Baccarat.
   */
  @Override protected void setupBetAreas() {
    // ba must be set before setupBetArea runs, because the rest of the game uses it for
    // highlights, layout and payouts.
    ba = (GoodRoadBaccaratBetArea) betArea;
    boolean hasCommission = Configuration.isCommissionBaccarat(gameInfo.tableId);
    ((GoodRoadBaccaratBetArea) betArea)
        .setLayoutStudio(Configuration.tableStudio(gameInfo.tableId), hasCommission);
    setupBetArea();
  }

  /**
   * Show / Hide the powerup dice (Area)
   * @param dice   the power up dice value to show
   */
  @Override public void showPowerup(int dice) {
    // Tables that are not super98 skip every change below, logo and payout included.
    if (! Configuration.super98Table(gameInfo.tableId))
      return;

    logo.setSelected(false);
    ba.showPayout(false);
    // Values from 1 to 12 map to a drawable named "colordice_dice" plus the number, for example 8
    // gives "colordice_dice8". If no drawable has that name, getIdentifier returns 0.
    if (dice >= 1 && dice <= 12) {
      String name = "colordice_dice" + dice;
      int resId = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
      this.dice.setImageResource(resId);
      this.dice.setVisibility(View.VISIBLE);

      // play sounds
      if (dice == 8 || dice == 9) {
        SoundManager.play(R.raw.sfx_super98);
        ba.showPayout(true);
        logo.setSelected(true);
      } else {
        SoundManager.play(R.raw.sfx_super98_dice);
      }
    } else {
      this.dice.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * <p>Removes the cards dealt after the rolled-back position.
   */
  @Override public void squeezeRollbackSucceed(Message message) {
    showToast("Error in card dealing, resetting now...");
    int pos = message.content.get("pos").getIntValue();
    // Removes every slot after pos, up to 6. For pos 3 this clears 4 and 6 from the banker and 5
    // from the player. A pos of 0 or below clears slots 1 to 6.
    for (int i = pos > 0 ? pos + 1 : 1; i <= 6; i++) {
      getPointCounter(i).remove(i);
      cardsHolder.remove(i);
    }
  }

  /**
   * When starts the card playing reset the powerup dice.
   */
  @Override public void startBet() {
    // The dice is hidden again at the start of each betting round.
    super.startBet();
    showPowerup(-1);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_good_road_baccarat;
  }
}
