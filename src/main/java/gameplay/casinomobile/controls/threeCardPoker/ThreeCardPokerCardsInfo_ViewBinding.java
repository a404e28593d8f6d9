/*
 * Binds the card holder, title and description child views of ThreeCardPokerCardsInfo to its
 * fields, and nulls them again on unbind.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class ThreeCardPokerCardsInfo_ViewBinding implements Unbinder {
  private ThreeCardPokerCardsInfo target;

  // With one argument, the target view itself is the root in which the child ids are searched.
  public ThreeCardPokerCardsInfo_ViewBinding(ThreeCardPokerCardsInfo target) {
    this(target, target);
  }

  public ThreeCardPokerCardsInfo_ViewBinding(ThreeCardPokerCardsInfo target, View source) {
    this.target = target;

    target.cardHolder = Utils.findRequiredViewAsType(source, R.id.card_holder, "field 'cardHolder'", ThreeCardPokerCardHolder.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeCardPokerCardsInfo target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardHolder = null;
    target.title = null;
    target.description = null;
  }
}
