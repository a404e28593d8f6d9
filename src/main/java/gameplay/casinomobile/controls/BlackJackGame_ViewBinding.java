/*
 * Binds the blackjack table's views and its action buttons onto a BlackJackGame, on top of the
 * base Game bindings. Every lookup here is required, so a layout missing any of these ids fails
 * during construction. Each action button is stored in a target field and also given a debounced
 * listener that calls the matching handler. The payout icon only gets a listener. unbind nulls the
 * target's fields and detaches every listener, then calls the base unbind, and a second call
 * throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.blackJack.BlackJackFullCardsHolder;

public class BlackJackGame_ViewBinding extends Game_ViewBinding {
  private BlackJackGame target;

  private View addView;

  private View actionStandView;

  private View actionDoubleView;

  private View actionFoldView;

  private View actionSplitView;

  private View actionInsuranceView;

  private View icPayoutView;

  /**
   * Uses the game object itself as the view to search, since it is the root of its own layout.
   */
  public BlackJackGame_ViewBinding(BlackJackGame target) {
    this(target, target);
  }

  public BlackJackGame_ViewBinding(final BlackJackGame target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for each button, because every button needs the raw view for the
    // listener as well as the typed view for the field.
    View view;
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", BlackJackFullCardsHolder.class);
    target.txtPointBanker = Utils.findRequiredViewAsType(source, R.id.txt_point_banker, "field 'txtPointBanker'", TextView.class);
    target.txtPointBankerSmall = Utils.findRequiredViewAsType(source, R.id.txt_point_banker_small, "field 'txtPointBankerSmall'", TextView.class);
    target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
    // The description names both the field and the handler, so the error raised for a missing view
    // points at everything that depends on it.
    view = Utils.findRequiredView(source, R.id.action_add, "field 'imActionAdd' and method 'onAddCard'");
    // castView checks the already found view against ImageView and stores it, avoiding a second
    // lookup by id.
    target.imActionAdd = Utils.castView(view, R.id.action_add, "field 'imActionAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_stand, "field 'imActionStand' and method 'onStandCard'");
    target.imActionStand = Utils.castView(view, R.id.action_stand, "field 'imActionStand'", ImageView.class);
    actionStandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStandCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_double, "field 'imActionDouble' and method 'onDouble'");
    target.imActionDouble = Utils.castView(view, R.id.action_double, "field 'imActionDouble'", ImageView.class);
    actionDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDouble();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_fold, "field 'imActionFold' and method 'onFold'");
    target.imActionFold = Utils.castView(view, R.id.action_fold, "field 'imActionFold'", ImageView.class);
    actionFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFold();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_split, "field 'imActionSplit' and method 'onSplit'");
    target.imActionSplit = Utils.castView(view, R.id.action_split, "field 'imActionSplit'", ImageView.class);
    actionSplitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSplit();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_insurance, "field 'imActionInsurance' and method 'onInsurance'");
    target.imActionInsurance = Utils.castView(view, R.id.action_insurance, "field 'imActionInsurance'", ImageView.class);
    actionInsuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsurance();
      }
    });
    // The payout icon has no field on the target; the binding keeps the view only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.ic_payout, "method 'onIconPayoutClick'");
    icPayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconPayoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlackJackGame target = this.target;
    // Clearing this.target first means any later unbind on this binding hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardsPanel = null;
    target.cardsHolder = null;
    target.txtPointBanker = null;
    target.txtPointBankerSmall = null;
    target.layoutAction = null;
    target.imActionAdd = null;
    target.imActionStand = null;
    target.imActionDouble = null;
    target.imActionFold = null;
    target.imActionSplit = null;
    target.imActionInsurance = null;

    // The listeners are detached without null checks, because the constructor either set all seven
    // views or failed.
    addView.setOnClickListener(null);
    addView = null;
    actionStandView.setOnClickListener(null);
    actionStandView = null;
    actionDoubleView.setOnClickListener(null);
    actionDoubleView = null;
    actionFoldView.setOnClickListener(null);
    actionFoldView = null;
    actionSplitView.setOnClickListener(null);
    actionSplitView = null;
    actionInsuranceView.setOnClickListener(null);
    actionInsuranceView = null;
    icPayoutView.setOnClickListener(null);
    icPayoutView = null;

    // Base bindings are released after the blackjack-specific ones.
    super.unbind();
  }
}
