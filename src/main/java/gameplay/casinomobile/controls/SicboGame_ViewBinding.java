/*
 * Wires SicboGame's ButterKnife-annotated fields and click handlers to views under a source view,
 * on top of the bindings made by GameWithDice_ViewBinding. The pool meters, pool amounts and
 * game-mode bar are optional and may stay null. The save-bet panel, the cover and the save button
 * are required, and binding fails if any is absent. unbind() reverses this by clearing the fields
 * and listeners, then calling the superclass.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;

public class SicboGame_ViewBinding extends GameWithDice_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private SicboGame target;

  /**
   * The cover view, kept so unbind can detach its listener.
   */
  private View view2131297100;

  /**
   * The save button, kept for the same reason.
   */
  private View view2131296542;

  public SicboGame_ViewBinding(SicboGame target) {
    // Uses the game itself as the root view for every lookup.
    this(target, target);
  }

  public SicboGame_ViewBinding(final SicboGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
    target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
    target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
    target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
    target.rouletteSaveBet = Utils.findRequiredViewAsType(source, R.id.roulette_save_bet, "field 'rouletteSaveBet'", RouletteSaveBet.class);
    view = Utils.findRequiredView(source, R.id.layout_cover, "field 'layoutCover' and method 'onBtnSaveBetClick'");
    target.layoutCover = Utils.castView(view, R.id.layout_cover, "field 'layoutCover'", FrameLayout.class);
    view2131297100 = view;
    // Debounced listeners route taps on the cover and on the save button to the same toggle
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
    target.layoutGameMode = Utils.findOptionalViewAsType(source, R.id.layout_game_mode, "field 'layoutGameMode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save_bet, "method 'onBtnSaveBetClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    SicboGame target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallPoolMeter = null;
    target.bigPoolMeter = null;
    target.smallPoolAmount = null;
    target.bigPoolAmount = null;
    target.rouletteSaveBet = null;
    target.layoutCover = null;
    target.layoutGameMode = null;

    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;

    super.unbind();
  }
}
