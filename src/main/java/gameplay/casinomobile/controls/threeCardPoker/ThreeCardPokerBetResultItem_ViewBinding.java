/*
 * Connects ThreeCardPokerBetResultItem's two TextView fields to views found by id under a source
 * view, and sets them back to null on unbind. The single-argument constructor searches the item
 * itself. findRequiredViewAsType fails when an id is missing or points to another view type, so a
 * layout mismatch shows up at bind time.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThreeCardPokerBetResultItem_ViewBinding implements Unbinder {
  private ThreeCardPokerBetResultItem target;

  public ThreeCardPokerBetResultItem_ViewBinding(ThreeCardPokerBetResultItem target) {
    this(target, target);
  }

  public ThreeCardPokerBetResultItem_ViewBinding(ThreeCardPokerBetResultItem target, View source) {
    this.target = target;

    target.betTypeName = Utils.findRequiredViewAsType(source, R.id.bet_type_name, "field 'betTypeName'", TextView.class);
    target.betResult = Utils.findRequiredViewAsType(source, R.id.bet_result, "field 'betResult'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeCardPokerBetResultItem target = this.target;
    // Because target is nulled on the first unbind, a second call throws here instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.betTypeName = null;
    target.betResult = null;
  }
}
