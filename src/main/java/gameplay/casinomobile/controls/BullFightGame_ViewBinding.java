/*
 * Connects a BullFightGame to its layout by looking up views under the source view with
 * ButterKnife's Utils and storing them in the game's fields. It also attaches click listeners that
 * forward taps to the game's three hint handlers and its logo handler. The summary, the cards
 * panel, the three hint views and the logo container are required lookups. The four pool meter and
 * amount views are optional and may stay null. unbind reverses all of this and can run only once,
 * because a second call throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.BullFightPanel;

public class BullFightGame_ViewBinding extends Game_ViewBinding {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private BullFightGame target;

  /**
   * Kept only so unbind can detach the click listeners, since the game has no field for these
   * views.
   */
  private View hintBullView;
  private View hintDoubleBullView;
  private View hintSuperBullView;
  private View logoContainerView;

  public BullFightGame_ViewBinding(BullFightGame target) {
    // Uses the game view itself as the root to search.
    this(target, target);
  }

  public BullFightGame_ViewBinding(final BullFightGame target, View source) {
    super(target, source);

    this.target = target;

    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", BullFightPanel.class);
    // Optional lookups leave the field null when the layout has no such id, so game code must
    // null-check these four fields.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.hint_bull, "method 'bullHintClick'");
    hintBullView = view;
    // ButterKnife's debouncing listener ignores repeated taps that arrive in quick succession, so
    // rapid taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_double_bull, "method 'doubleBullHintClick'");
    hintDoubleBullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doubleBullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_super_bull, "method 'superbullHintClick'");
    hintSuperBullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.superbullHintClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logo_container, "method 'onLogoClicked'");
    logoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BullFightGame target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summary = null;
    target.cardsPanel = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;

    // Removing each listener drops the anonymous class, which holds the target, so the views no
    // longer keep the game reachable.
    hintBullView.setOnClickListener(null);
    hintBullView = null;
    hintDoubleBullView.setOnClickListener(null);
    hintDoubleBullView = null;
    hintSuperBullView.setOnClickListener(null);
    hintSuperBullView = null;
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    // The superclass cleanup runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
