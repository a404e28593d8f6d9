/*
 * Binds the player panel's action label by id, on top of the superclass binding, and on unbind
 * clears that field before calling upward. A second unbind throws because target is nulled on the
 * first call. The single-argument constructor searches the panel itself.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThreeCardPokerCardsInfoPlayer_ViewBinding extends ThreeCardPokerCardsInfo_ViewBinding {
  private ThreeCardPokerCardsInfoPlayer target;

  public ThreeCardPokerCardsInfoPlayer_ViewBinding(ThreeCardPokerCardsInfoPlayer target) {
    this(target, target);
  }

  public ThreeCardPokerCardsInfoPlayer_ViewBinding(ThreeCardPokerCardsInfoPlayer target, View source) {
    super(target, source);

    this.target = target;

    target.action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'action'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeCardPokerCardsInfoPlayer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action = null;

    super.unbind();
  }
}
