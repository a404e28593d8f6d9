/*
 * Binds the dealer panel's qualified label and not-qualified icon by id, on top of the fields
 * bound by the superclass binding. unbind clears these two fields before calling super.unbind, and
 * a repeated call throws once target is null. The constructor without a source view looks up the
 * ids in the panel itself.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThreeCardPokerCardsInfoDealer_ViewBinding extends ThreeCardPokerCardsInfo_ViewBinding {
  private ThreeCardPokerCardsInfoDealer target;

  public ThreeCardPokerCardsInfoDealer_ViewBinding(ThreeCardPokerCardsInfoDealer target) {
    this(target, target);
  }

  public ThreeCardPokerCardsInfoDealer_ViewBinding(ThreeCardPokerCardsInfoDealer target, View source) {
    super(target, source);

    this.target = target;

    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tv_qualified, "field 'tvQualified'", TextView.class);
    target.iconNotQualified = Utils.findRequiredViewAsType(source, R.id.icon_not_qualified, "field 'iconNotQualified'", ImageView.class);
  }

  /**
   * The two dealer fields are cleared before super.unbind runs; a second call throws here, before
   * reaching the superclass.
   */
  @Override
  public void unbind() {
    ThreeCardPokerCardsInfoDealer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQualified = null;
    target.iconNotQualified = null;

    super.unbind();
  }
}
