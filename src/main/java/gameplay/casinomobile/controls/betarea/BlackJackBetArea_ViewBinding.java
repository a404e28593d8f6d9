/*
 * Binds each bet spot, card holder, point label and the countdown of BlackJackBetArea to its view
 * by resource id, using Butter Knife. The bindings cover player positions 1, 2, 3 and 5; each has
 * a main, split, double, split double, pair and insurance bet, two card holders and two point
 * labels. Each lookup throws if the view is missing from the layout or has another type, so the
 * layout must define every id listed. unbind clears all the same fields and can run only once per
 * binder.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BackJackPlayerCountdown;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackCardsPlayerHolder;

public class BlackJackBetArea_ViewBinding implements Unbinder {
  private BlackJackBetArea target;

  public BlackJackBetArea_ViewBinding(BlackJackBetArea target) {
    // Uses the target itself as the view tree to search, so its layout must already be inflated.
    this(target, target);
  }

  public BlackJackBetArea_ViewBinding(BlackJackBetArea target, View source) {
    this.target = target;

    // The string argument names the field in the error that is thrown when the id is missing or
    // the view type does not match.
    target.bet1 = Utils.findRequiredViewAsType(source, R.id.bet_1, "field 'bet1'", ImageView.class);
    target.bet1Split = Utils.findRequiredViewAsType(source, R.id.bet_1_split, "field 'bet1Split'", ImageView.class);
    target.bet1Double = Utils.findRequiredViewAsType(source, R.id.bet_1_double, "field 'bet1Double'", ImageView.class);
    target.bet1SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_1_split_double, "field 'bet1SplitDouble'", ImageView.class);
    target.bet1Pair = Utils.findRequiredViewAsType(source, R.id.bet_1_pair, "field 'bet1Pair'", ImageView.class);
    // Card holders are looked up as BlackJackCardsPlayerHolder, so the layout must declare that
    // class for these ids.
    target.cardsHolderPlayer1 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player1, "field 'cardsHolderPlayer1'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer1Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player1_split, "field 'cardsHolderPlayer1Split'", BlackJackCardsPlayerHolder.class);
    target.bet2 = Utils.findRequiredViewAsType(source, R.id.bet_2, "field 'bet2'", ImageView.class);
    target.bet2Split = Utils.findRequiredViewAsType(source, R.id.bet_2_split, "field 'bet2Split'", ImageView.class);
    target.bet2Double = Utils.findRequiredViewAsType(source, R.id.bet_2_double, "field 'bet2Double'", ImageView.class);
    target.bet2SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_2_split_double, "field 'bet2SplitDouble'", ImageView.class);
    target.bet2Pair = Utils.findRequiredViewAsType(source, R.id.bet_2_pair, "field 'bet2Pair'", ImageView.class);
    target.cardsHolderPlayer2 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player2, "field 'cardsHolderPlayer2'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer2Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player2_split, "field 'cardsHolderPlayer2Split'", BlackJackCardsPlayerHolder.class);
    target.bet3 = Utils.findRequiredViewAsType(source, R.id.bet_3, "field 'bet3'", ImageView.class);
    target.bet3Split = Utils.findRequiredViewAsType(source, R.id.bet_3_split, "field 'bet3Split'", ImageView.class);
    target.bet3Double = Utils.findRequiredViewAsType(source, R.id.bet_3_double, "field 'bet3Double'", ImageView.class);
    target.bet3SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_3_split_double, "field 'bet3SplitDouble'", ImageView.class);
    target.bet3Pair = Utils.findRequiredViewAsType(source, R.id.bet_3_pair, "field 'bet3Pair'", ImageView.class);
    target.cardsHolderPlayer3 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player3, "field 'cardsHolderPlayer3'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer3Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player3_split, "field 'cardsHolderPlayer3Split'", BlackJackCardsPlayerHolder.class);
    // Position 5 follows the same pattern as the others, though its pair bet is bound after its
    // card holders.
    target.bet5 = Utils.findRequiredViewAsType(source, R.id.bet_5, "field 'bet5'", ImageView.class);
    target.bet5Split = Utils.findRequiredViewAsType(source, R.id.bet_5_split, "field 'bet5Split'", ImageView.class);
    target.bet5Double = Utils.findRequiredViewAsType(source, R.id.bet_5_double, "field 'bet5Double'", ImageView.class);
    target.bet5SplitDouble = Utils.findRequiredViewAsType(source, R.id.bet_5_split_double, "field 'bet5SplitDouble'", ImageView.class);
    target.cardsHolderPlayer5 = Utils.findRequiredViewAsType(source, R.id.cards_holder_player5, "field 'cardsHolderPlayer5'", BlackJackCardsPlayerHolder.class);
    target.cardsHolderPlayer5Split = Utils.findRequiredViewAsType(source, R.id.cards_holder_player5_split, "field 'cardsHolderPlayer5Split'", BlackJackCardsPlayerHolder.class);
    target.bet5Pair = Utils.findRequiredViewAsType(source, R.id.bet_5_pair, "field 'bet5Pair'", ImageView.class);
    // Insurance bets come after all other bets, one for each of the four positions.
    target.bet1Insurance = Utils.findRequiredViewAsType(source, R.id.bet_1_insurance, "field 'bet1Insurance'", ImageView.class);
    target.bet2Insurance = Utils.findRequiredViewAsType(source, R.id.bet_2_insurance, "field 'bet2Insurance'", ImageView.class);
    target.bet3Insurance = Utils.findRequiredViewAsType(source, R.id.bet_3_insurance, "field 'bet3Insurance'", ImageView.class);
    target.bet5Insurance = Utils.findRequiredViewAsType(source, R.id.bet_5_insurance, "field 'bet5Insurance'", ImageView.class);
    // Point labels come in main and split pairs for each position and must be TextView instances.
    target.txtPointPlayer1 = Utils.findRequiredViewAsType(source, R.id.txt_point_player1, "field 'txtPointPlayer1'", TextView.class);
    target.txtPointPlayer1Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player1_split, "field 'txtPointPlayer1Split'", TextView.class);
    target.txtPointPlayer2 = Utils.findRequiredViewAsType(source, R.id.txt_point_player2, "field 'txtPointPlayer2'", TextView.class);
    target.txtPointPlayer2Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player2_split, "field 'txtPointPlayer2Split'", TextView.class);
    target.txtPointPlayer3 = Utils.findRequiredViewAsType(source, R.id.txt_point_player3, "field 'txtPointPlayer3'", TextView.class);
    target.txtPointPlayer3Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player3_split, "field 'txtPointPlayer3Split'", TextView.class);
    target.txtPointPlayer5 = Utils.findRequiredViewAsType(source, R.id.txt_point_player5, "field 'txtPointPlayer5'", TextView.class);
    target.txtPointPlayer5Split = Utils.findRequiredViewAsType(source, R.id.txt_point_player5_split, "field 'txtPointPlayer5Split'", TextView.class);
    // The countdown view must be a BackJackPlayerCountdown.
    target.countdownPlayer = Utils.findRequiredViewAsType(source, R.id.countdown_player, "field 'countdownPlayer'", BackJackPlayerCountdown.class);
  }

  @Override
  public void unbind() {
    BlackJackBetArea target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first stops this binder from keeping the bet area alive after unbind.
    this.target = null;

    // Every field bound in the constructor is set back to null, so any later use of these fields
    // on the target must expect null.
    target.bet1 = null;
    target.bet1Split = null;
    target.bet1Double = null;
    target.bet1SplitDouble = null;
    target.bet1Pair = null;
    target.cardsHolderPlayer1 = null;
    target.cardsHolderPlayer1Split = null;
    target.bet2 = null;
    target.bet2Split = null;
    target.bet2Double = null;
    target.bet2SplitDouble = null;
    target.bet2Pair = null;
    target.cardsHolderPlayer2 = null;
    target.cardsHolderPlayer2Split = null;
    target.bet3 = null;
    target.bet3Split = null;
    target.bet3Double = null;
    target.bet3SplitDouble = null;
    target.bet3Pair = null;
    target.cardsHolderPlayer3 = null;
    target.cardsHolderPlayer3Split = null;
    target.bet5 = null;
    target.bet5Split = null;
    target.bet5Double = null;
    target.bet5SplitDouble = null;
    target.cardsHolderPlayer5 = null;
    target.cardsHolderPlayer5Split = null;
    target.bet5Pair = null;
    target.bet1Insurance = null;
    target.bet2Insurance = null;
    target.bet3Insurance = null;
    target.bet5Insurance = null;
    target.txtPointPlayer1 = null;
    target.txtPointPlayer1Split = null;
    target.txtPointPlayer2 = null;
    target.txtPointPlayer2Split = null;
    target.txtPointPlayer3 = null;
    target.txtPointPlayer3Split = null;
    target.txtPointPlayer5 = null;
    target.txtPointPlayer5Split = null;
    target.countdownPlayer = null;
  }
}
