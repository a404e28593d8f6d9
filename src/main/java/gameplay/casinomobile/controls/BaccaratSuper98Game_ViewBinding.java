/*
 * Adds the Super 98 logo and dice image fields and the logo-container click to the baccarat
 * bindings. It first builds the whole baccarat binding through the super constructor. unbind
 * clears its own fields and listener before delegating.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class BaccaratSuper98Game_ViewBinding extends BaccaratGame_ViewBinding {
  private BaccaratSuper98Game target;

  private View logoContainerView;

  public BaccaratSuper98Game_ViewBinding(BaccaratSuper98Game target) {
    this(target, target);
  }

  public BaccaratSuper98Game_ViewBinding(final BaccaratSuper98Game target, View source) {
    super(target, source);

    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.super98_logo, "field 'logo'", ImageView.class);
    target.dice = Utils.findRequiredViewAsType(source, R.id.super98_dice, "field 'dice'", ImageView.class);
    // The logo container is required and bound only for its click handler, with no field on the
    // target.
    View view = Utils.findRequiredView(source, R.id.logo_container, "method 'onLogoClicked'");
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
    BaccaratSuper98Game target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.dice = null;

    // No null check is needed here, because the required lookup in the constructor either set this
    // view or threw.
    logoContainerView.setOnClickListener(null);
    logoContainerView = null;

    super.unbind();
  }
}
