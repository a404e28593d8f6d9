/*
 * Binds a lobby blackjack row's card strip and point label from the row's views. unbind clears
 * both references and allows only one call.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LobbyRowResultsPanel$BlackJackRow_ViewBinding implements Unbinder {
  private LobbyRowResultsPanel.BlackJackRow target;

  public LobbyRowResultsPanel$BlackJackRow_ViewBinding(LobbyRowResultsPanel.BlackJackRow target) {
    // The row itself is the view the ids are looked up in.
    this(target, target);
  }

  public LobbyRowResultsPanel$BlackJackRow_ViewBinding(LobbyRowResultsPanel.BlackJackRow target, View source) {
    this.target = target;

    // The field viewCards is bound to the id "cards", so renaming either one needs this line
    // changed.
    target.viewCards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'viewCards'", LinearLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel.BlackJackRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind hits the check above and throws.
    this.target = null;

    target.viewCards = null;
    target.tvPoint = null;
  }
}
