/*
 * Connects LuckyBaccaratBetArea's annotated fields to views in its inflated layout and later
 * releases them. The constructor looks up each view by id under source and stores it in the
 * matching field of target. unbind drops the held target and sets the same fields back to null.
 * moreChipsHolder and chipsHolder are not bound here, because the bet area creates those layers
 * itself in initLayout.
 */
package gameplay.casinomobile.controls.betarea;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;

public class LuckyBaccaratBetArea_ViewBinding implements Unbinder {
  private LuckyBaccaratBetArea target;

  /**
   * Uses the bet area itself as the view tree to search, which fits when the layout was inflated
   * into it.
   */
  public LuckyBaccaratBetArea_ViewBinding(LuckyBaccaratBetArea target) {
    this(target, target);
  }

  /**
   * Every lookup is required: ButterKnife's findRequiredViewAsType throws when the id is not found
   * under source or the view is not of the given class, and the quoted field name appears in that
   * error.
   */
  public LuckyBaccaratBetArea_ViewBinding(LuckyBaccaratBetArea target, View source) {
    this.target = target;

    target.betPlayer = Utils.findRequiredViewAsType(source, R.id.bet_player, "field 'betPlayer'", ImageView.class);
    target.betTie = Utils.findRequiredViewAsType(source, R.id.bet_tie, "field 'betTie'", ImageView.class);
    target.betBanker = Utils.findRequiredViewAsType(source, R.id.bet_banker, "field 'betBanker'", ImageView.class);
    target.betPlayerPair = Utils.findRequiredViewAsType(source, R.id.bet_player_pair, "field 'betPlayerPair'", ImageView.class);
    target.betLucky6 = Utils.findRequiredViewAsType(source, R.id.bet_lucky6, "field 'betLucky6'", ImageView.class);
    target.betBankerPair = Utils.findRequiredViewAsType(source, R.id.bet_banker_pair, "field 'betBankerPair'", ImageView.class);
    target.betPlayerRed = Utils.findRequiredViewAsType(source, R.id.bet_player_red, "field 'betPlayerRed'", ImageView.class);
    target.betPlayerBlack = Utils.findRequiredViewAsType(source, R.id.bet_player_black, "field 'betPlayerBlack'", ImageView.class);
    target.betBankerRed = Utils.findRequiredViewAsType(source, R.id.bet_banker_red, "field 'betBankerRed'", ImageView.class);
    target.betBankerBlack = Utils.findRequiredViewAsType(source, R.id.bet_banker_black, "field 'betBankerBlack'", ImageView.class);
    target.mainBetarea = Utils.findRequiredViewAsType(source, R.id.mainBetarea, "field 'mainBetarea'", RelativeLayout.class);
    target.moreBetarea = Utils.findRequiredViewAsType(source, R.id.moreBetarea, "field 'moreBetarea'", RelativeLayout.class);
    target.betPlayerWin123 = Utils.findRequiredViewAsType(source, R.id.bet_player_win123, "field 'betPlayerWin123'", ImageView.class);
    target.betPlayerWin456 = Utils.findRequiredViewAsType(source, R.id.bet_player_win456, "field 'betPlayerWin456'", ImageView.class);
    target.betPlayerWin789 = Utils.findRequiredViewAsType(source, R.id.bet_player_win789, "field 'betPlayerWin789'", ImageView.class);
    target.betBankerWin123 = Utils.findRequiredViewAsType(source, R.id.bet_banker_win123, "field 'betBankerWin123'", ImageView.class);
    target.betBankerWin456 = Utils.findRequiredViewAsType(source, R.id.bet_banker_win456, "field 'betBankerWin456'", ImageView.class);
    target.betBankerWin789 = Utils.findRequiredViewAsType(source, R.id.bet_banker_win789, "field 'betBankerWin789'", ImageView.class);
    target.betTie123 = Utils.findRequiredViewAsType(source, R.id.bet_tie_123, "field 'betTie123'", ImageView.class);
    target.betTie456 = Utils.findRequiredViewAsType(source, R.id.bet_tie_456, "field 'betTie456'", ImageView.class);
    target.betTie789 = Utils.findRequiredViewAsType(source, R.id.bet_tie_789, "field 'betTie789'", ImageView.class);
    target.tabMainbet = Utils.findRequiredViewAsType(source, R.id.tab_mainbet, "field 'tabMainbet'", ImageView.class);
    target.tabMorebet = Utils.findRequiredViewAsType(source, R.id.tab_morebet, "field 'tabMorebet'", ImageView.class);
    // cardsHolderPlayer has no public modifier; this assignment compiles because this class is in
    // the same package.
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
  }

  @Override
  public void unbind() {
    LuckyBaccaratBetArea target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the bet area's references to its views, so any later use of them,
    // for example in makeChip or highlight, would meet null.
    target.betPlayer = null;
    target.betTie = null;
    target.betBanker = null;
    target.betPlayerPair = null;
    target.betLucky6 = null;
    target.betBankerPair = null;
    target.betPlayerRed = null;
    target.betPlayerBlack = null;
    target.betBankerRed = null;
    target.betBankerBlack = null;
    target.mainBetarea = null;
    target.moreBetarea = null;
    target.betPlayerWin123 = null;
    target.betPlayerWin456 = null;
    target.betPlayerWin789 = null;
    target.betBankerWin123 = null;
    target.betBankerWin456 = null;
    target.betBankerWin789 = null;
    target.betTie123 = null;
    target.betTie456 = null;
    target.betTie789 = null;
    target.tabMainbet = null;
    target.tabMorebet = null;
    target.cardsHolderPlayer = null;
  }
}
