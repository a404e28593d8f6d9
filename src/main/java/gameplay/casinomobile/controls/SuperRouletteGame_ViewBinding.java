/*
 * Wires SuperRouletteGame's views and click handlers from a source view, and releases them in
 * unbind. The super-number view, logo and cinematic icon are required, so the lookup fails if any
 * is missing. The result list and show button are optional and may stay null. Both clicks go
 * through DebouncingOnClickListener.
 */
package gameplay.casinomobile.controls;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;

public class SuperRouletteGame_ViewBinding extends RouletteGame_ViewBinding {
  private SuperRouletteGame target;

  private View view2131296551;

  private View view2131296546;

  public SuperRouletteGame_ViewBinding(SuperRouletteGame target) {
    // With one argument, the game view itself is the source searched for child views.
    this(target, target);
  }

  public SuperRouletteGame_ViewBinding(final SuperRouletteGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rouletteSuperNumberView = Utils.findRequiredViewAsType(source, R.id.roulette_super_number, "field 'rouletteSuperNumberView'", RouletteSuperNumberView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.iconSuperCinematic = Utils.findRequiredViewAsType(source, R.id.icon_super_cinematic, "field 'iconSuperCinematic'", ImageView.class);
    target.historiesList = Utils.findOptionalViewAsType(source, R.id.result_list, "field 'historiesList'", RecyclerView.class);
    view = source.findViewById(R.id.btn_show);
    target.btnHistory = Utils.castView(view, R.id.btn_show, "field 'btnHistory'", ImageView.class);
    // The show handler is attached only when the button is in the layout; the view is kept so
    // unbind can detach it.
    if (view != null) {
      view2131296546 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showExpandedResultClick();
        }
      });
    }
    // The straight-up button is required, so findRequiredView fails if it is absent.
    view = Utils.findRequiredView(source, R.id.btn_straight_up, "method 'onButtonStraightUpClick'");
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonStraightUpClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuperRouletteGame target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rouletteSuperNumberView = null;
    target.logo = null;
    target.iconSuperCinematic = null;
    target.historiesList = null;
    target.btnHistory = null;

    if (view2131296546 != null) {
      view2131296546.setOnClickListener(null);
      view2131296546 = null;
    }
    // No null check is needed here because the straight-up button was required at bind time.
    view2131296551.setOnClickListener(null);
    view2131296551 = null;

    // The parent's bindings are released after this class's own.
    super.unbind();
  }
}
