/*
 * Binds RouletteGame's roulette views after the base bindings. It looks them up in the given
 * source view, assigns them to the game's fields and attaches debounced click listeners that call
 * the game's handlers. The save button and the cover both route to onBtnSaveBetClick.
 * layoutGameMode is optional and may end up null, while the other lookups throw if the view is
 * missing. unbind clears the fields and listeners, and a second unbind throws
 * IllegalStateException.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.rouletteFrenchSector.RouletteFrenchSector;
import gameplay.casinomobile.controls.rouletteSaveBet.RouletteSaveBet;

public class RouletteGame_ViewBinding extends GameWithDice_ViewBinding {
  /**
   * Null once unbound; unbind uses this to detect a repeated call.
   */
  private RouletteGame target;

  /**
   * Views that received click listeners, kept so that unbind can detach them.
   */
  private View layoutFrenchSectorView;
  private View btnFrenchSectorView;
  private View btnSaveBetView;
  private View layoutCoverView;

  public RouletteGame_ViewBinding(RouletteGame target) {
    // Uses the game view itself as the root for the lookups.
    this(target, target);
  }

  public RouletteGame_ViewBinding(final RouletteGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_french_sector, "field 'layoutFrenchSector' and method 'onLayoutFrenchSectorClick'");
    target.layoutFrenchSector = Utils.castView(view, R.id.layout_french_sector, "field 'layoutFrenchSector'", ViewGroup.class);
    layoutFrenchSectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLayoutFrenchSectorClick();
      }
    });
    target.frenchSector = Utils.findRequiredViewAsType(source, R.id.french_sector, "field 'frenchSector'", RouletteFrenchSector.class);
    view = Utils.findRequiredView(source, R.id.btn_french_sector, "field 'btnFrenchSector' and method 'onBtnFrenchSectorClick'");
    target.btnFrenchSector = Utils.castView(view, R.id.btn_french_sector, "field 'btnFrenchSector'", ImageView.class);
    btnFrenchSectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFrenchSectorClick();
      }
    });
    target.rouletteSaveBet = Utils.findRequiredViewAsType(source, R.id.roulette_save_bet, "field 'rouletteSaveBet'", RouletteSaveBet.class);
    view = Utils.findRequiredView(source, R.id.layout_cover, "field 'layoutCover' and method 'onBtnSaveBetClick'");
    target.layoutCover = Utils.castView(view, R.id.layout_cover, "field 'layoutCover'", FrameLayout.class);
    layoutCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
    // Returns null when the layout lacks this view, leaving the field null.
    target.layoutGameMode = Utils.findOptionalViewAsType(source, R.id.layout_game_mode, "field 'layoutGameMode'", LinearLayout.class);
    // Only a click handler is bound for this id; the game has no field for the save button.
    view = Utils.findRequiredView(source, R.id.btn_save_bet, "method 'onBtnSaveBetClick'");
    btnSaveBetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSaveBetClick();
      }
    });
  }

  @Override
  public void unbind() {
    RouletteGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared first, so a later unbind hits the check above.
    this.target = null;

    target.layoutFrenchSector = null;
    target.frenchSector = null;
    target.btnFrenchSector = null;
    target.rouletteSaveBet = null;
    target.layoutCover = null;
    target.layoutGameMode = null;

    // Each listener is detached before the view reference is dropped.
    layoutFrenchSectorView.setOnClickListener(null);
    layoutFrenchSectorView = null;
    btnFrenchSectorView.setOnClickListener(null);
    btnFrenchSectorView = null;
    layoutCoverView.setOnClickListener(null);
    layoutCoverView = null;
    btnSaveBetView.setOnClickListener(null);
    btnSaveBetView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
