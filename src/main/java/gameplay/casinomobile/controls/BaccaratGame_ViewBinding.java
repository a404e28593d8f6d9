/*
 * Binds the baccarat table's views and click handlers onto a BaccaratGame after the base Game
 * bindings have been made, and undoes all of it in unbind. The constructor fills the target's
 * public view fields from the layout. It also attaches debounced click listeners that forward to
 * the target's handler methods. Views that some layouts lack are looked up as optional, so the
 * target may hold nulls for them. unbind clears everything in the reverse direction and then hands
 * over to the base binding, and it may run only once per binding.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class BaccaratGame_ViewBinding extends Game_ViewBinding {
  /**
   * Held from construction until unbind; once unbind sets it to null, the binding counts as
   * cleared.
   */
  private BaccaratGame target;

  /**
   * The clickable views are kept only so unbind can detach their listeners; each stays null when
   * the layout has no such view.
   */
  private View iconVietnameseView;

  private View super6PayoutView;

  private View super6HintView;

  /**
   * Searches the target itself for the child views, which works because the game object is itself
   * the view hierarchy.
   */
  public BaccaratGame_ViewBinding(BaccaratGame target) {
    this(target, target);
  }

  public BaccaratGame_ViewBinding(final BaccaratGame target, View source) {
    // The base binding runs first, so the fields Game declares are filled before the
    // baccarat-specific ones.
    super(target, source);

    this.target = target;

    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    // The pool meters and amounts are optional, so layouts without them leave these fields null
    // rather than failing; code using them has to check for null.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    target.cardsHolderBanker = Utils.findRequiredViewAsType(source, R.id.card_holder_banker, "field 'cardsHolderBanker'", BetareaCardsHolder.class);
    // A plain lookup is used here, so a layout without the icon skips the listener instead of
    // throwing.
    View view = source.findViewById(R.id.icon_vietnamese);
    if (view != null) {
      iconVietnameseView = view;
      // The debouncing listener drops rapid repeat taps, so the handler does not fire twice for
      // one gesture.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onIconVietnameseSpeakClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.super6_payout);
    if (view != null) {
      super6PayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSuper6PayoutClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.super6_hint);
    if (view != null) {
      super6HintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSuper6HintClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaccaratGame target = this.target;
    // A second unbind fails loudly instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bankerCounter = null;
    target.playerCounter = null;
    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;
    target.cardsHolderPlayer = null;
    target.cardsHolderBanker = null;

    // Only views that were found in the constructor had a listener set, so each is null-checked
    // before detaching.
    if (iconVietnameseView != null) {
      iconVietnameseView.setOnClickListener(null);
      iconVietnameseView = null;
    }
    if (super6PayoutView != null) {
      super6PayoutView.setOnClickListener(null);
      super6PayoutView = null;
    }
    if (super6HintView != null) {
      super6HintView.setOnClickListener(null);
      super6HintView = null;
    }

    // The base fields are released last, after the subclass has cleaned up its own.
    super.unbind();
  }
}
