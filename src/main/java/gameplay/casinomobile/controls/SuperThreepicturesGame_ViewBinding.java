/*
 * Binds the SuperThreepicturesGame view fields and click handlers to views found under a source
 * view, and releases them again on unbind. The constructor first lets the Game_ViewBinding parent
 * bind its shared fields. It then looks up the counters, card holders, squeeze controls and pool
 * meters, and attaches debounced click listeners that forward to methods on the game. Required
 * views must exist in the layout, while the pool meters and the four hint views may be absent.
 * unbind clears the fields and listeners, calls the parent, and may run only once.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.PointCounter;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperThreepicturesGame_ViewBinding extends Game_ViewBinding {
  /**
   * Held until unbind; setting it to null there marks the binding as cleared, so a second unbind
   * fails.
   */
  private SuperThreepicturesGame target;

  /**
   * The hint views are kept so their listeners can be removed on unbind; each stays null when the
   * layout lacks that view.
   */
  private View playerPairPlusHintView;
  private View player3picHintView;
  private View bankerPairPlusHintView;
  private View banker3picHintView;
  private View logoView;

  /**
   * Uses the game view itself as the root to search when no separate source view is given.
   */
  public SuperThreepicturesGame_ViewBinding(SuperThreepicturesGame target) {
    this(target, target);
  }

  public SuperThreepicturesGame_ViewBinding(final SuperThreepicturesGame target, View source) {
    // The parent binding handles its own fields before these subclass fields are looked up.
    super(target, source);
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing or the view
    // has another type, so the layout must contain all of these.
    target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", PointCounter.class);
    target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", PointCounter.class);
    target.summary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'summary'", Summary.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.cardsHolderPlayer = Utils.findRequiredViewAsType(source, R.id.card_holder_player, "field 'cardsHolderPlayer'", BetareaCardsHolder.class);
    target.cardsHolderBanker = Utils.findRequiredViewAsType(source, R.id.card_holder_banker, "field 'cardsHolderBanker'", BetareaCardsHolder.class);
    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
    // The pool meters and amounts are optional: when the layout has no such id the field is set to
    // null, so game code has to check them before use.
    target.playerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_player, "field 'playerPoolMeter'", DonutProgress.class);
    target.bankerPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_banker, "field 'bankerPoolMeter'", DonutProgress.class);
    target.playerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_player, "field 'playerPoolAmount'", TextView.class);
    target.bankerPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_banker, "field 'bankerPoolAmount'", TextView.class);
    // viewSqueeze is bound as a plain View, so no type check is made.
    target.viewSqueeze = Utils.findRequiredView(source, R.id.view_squeeze, "field 'viewSqueeze'");
    target.layoutManualSqueeze = Utils.findRequiredViewAsType(source, R.id.layout_manual_squeeze, "field 'layoutManualSqueeze'", LinearLayout.class);
    target.tvSqueezeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_squeeze_count_down, "field 'tvSqueezeCountDown'", TextView.class);
    // The hint views use plain findViewById; a missing one is skipped silently and gets no
    // listener.
    view = source.findViewById(R.id.player_pairplus_hint);
    if (view != null) {
      playerPairPlusHintView = view;
      // The debouncing listener ignores clicks that follow each other too quickly, then passes the
      // clicked view to the game's handler.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.playerPairPlusHintClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.player_3pictures_hint);
    if (view != null) {
      player3picHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.player3picHintClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.banker_pairplus_hint);
    if (view != null) {
      bankerPairPlusHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bankerPairPlusHintClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.banker_3pictures_hint);
    if (view != null) {
      banker3picHintView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.banker3picHintClick(p0);
        }
      });
    }
    // The logo is required because its listener is set here and cleared in unbind without any null
    // check.
    view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuperThreepicturesGame target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any repeated unbind fail fast instead of
    // clearing twice.
    this.target = null;

    // Drops the game's references to the bound views so they are no longer held through these
    // fields.
    target.bankerCounter = null;
    target.playerCounter = null;
    target.summary = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.cardsHolderPlayer = null;
    target.cardsHolderBanker = null;
    target.squeezeCard = null;
    target.btnSqueeze = null;
    target.playerPoolMeter = null;
    target.bankerPoolMeter = null;
    target.playerPoolAmount = null;
    target.bankerPoolAmount = null;
    target.viewSqueeze = null;
    target.layoutManualSqueeze = null;
    target.tvSqueezeCountDown = null;

    // Only hint views that were found during binding have listeners to remove.
    if (playerPairPlusHintView != null) {
      playerPairPlusHintView.setOnClickListener(null);
      playerPairPlusHintView = null;
    }
    if (player3picHintView != null) {
      player3picHintView.setOnClickListener(null);
      player3picHintView = null;
    }
    if (bankerPairPlusHintView != null) {
      bankerPairPlusHintView.setOnClickListener(null);
      bankerPairPlusHintView = null;
    }
    if (banker3picHintView != null) {
      banker3picHintView.setOnClickListener(null);
      banker3picHintView = null;
    }
    logoView.setOnClickListener(null);
    logoView = null;

    // The parent unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
