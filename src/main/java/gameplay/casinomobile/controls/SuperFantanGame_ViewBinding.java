/*
 * Copies views from a source view into the fields of a SuperFantanGame and wires its logo click.
 * The constructor runs the superclass binding first, then resolves each view by id. Required
 * lookups fail when the id is absent, while optional lookups may leave the field null. The logo
 * view is kept so that unbind can detach its listener. unbind clears every field and the listener,
 * then hands off to the superclass, and it may run only once per binding.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

public class SuperFantanGame_ViewBinding extends Game_ViewBinding {
  /**
   * Holds the bound game until unbind; null afterwards marks the binding as cleared.
   */
  private SuperFantanGame target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View logoView;

  public SuperFantanGame_ViewBinding(SuperFantanGame target) {
    // Passes the game itself as the view to search, so its own hierarchy is the source.
    this(target, target);
  }

  public SuperFantanGame_ViewBinding(final SuperFantanGame target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.videoPlaceholder = Utils.findRequiredViewAsType(source, R.id.video_placeholder, "field 'videoPlaceholder'", Space.class);
    target.cardsPanel = Utils.findRequiredViewAsType(source, R.id.cards_panel, "field 'cardsPanel'", RelativeLayout.class);
    target.cardsHolder = Utils.findRequiredViewAsType(source, R.id.cards_holder, "field 'cardsHolder'", FullCardsHolder.class);
    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.layoutManualSqueeze = Utils.findRequiredViewAsType(source, R.id.layout_manual_squeeze, "field 'layoutManualSqueeze'", LinearLayout.class);
    target.tvSqueezeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_squeeze_count_down, "field 'tvSqueezeCountDown'", TextView.class);
    // Looked up once as a plain View so the same instance becomes the logo field and receives the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.super98_logo, "field 'logo' and method 'onLogoClick'");
    target.logo = Utils.castView(view, R.id.super98_logo, "field 'logo'", ImageView.class);
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLogoClick(clicked);
      }
    });
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    target.betareaPlaceholder = Utils.findRequiredViewAsType(source, R.id.betarea_placeholder, "field 'betareaPlaceholder'", Space.class);
    target.viewSqueeze = Utils.findRequiredView(source, R.id.view_squeeze, "field 'viewSqueeze'");
    // Optional lookup: tvResult and tvResultFull stay null when the layout lacks these ids, so
    // callers must check them.
    target.tvResult = Utils.findOptionalViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvResultFull = Utils.findOptionalViewAsType(source, R.id.tv_result_full, "field 'tvResultFull'", TextView.class);
  }

  @Override
  public void unbind() {
    SuperFantanGame target = this.target;
    // A second unbind call throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.videoPlaceholder = null;
    target.cardsPanel = null;
    target.cardsHolder = null;
    target.squeezeCard = null;
    target.layoutManualSqueeze = null;
    target.tvSqueezeCountDown = null;
    target.logo = null;
    target.dice = null;
    target.betareaPlaceholder = null;
    target.viewSqueeze = null;
    target.tvResult = null;
    target.tvResultFull = null;

    logoView.setOnClickListener(null);
    logoView = null;

    // The parent clears its own shared bindings only after this subclass has released its fields.
    super.unbind();
  }
}
