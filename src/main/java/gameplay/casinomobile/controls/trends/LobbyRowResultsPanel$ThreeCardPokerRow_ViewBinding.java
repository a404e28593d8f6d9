/*
 * Binds a ThreeCardPokerRow's player and dealer icons, card container and round text to the views
 * with matching ids in a source view, and sets them back to null in unbind. With one argument the
 * row serves as its own source. Required lookups fail at bind time if an id is absent or the view
 * has the wrong type. Unbinding twice throws.
 */
package gameplay.casinomobile.controls.trends;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

/**
 * Provides unbinding from butter knife
 */
public class LobbyRowResultsPanel$ThreeCardPokerRow_ViewBinding implements Unbinder {

  /**
   * Becomes null after unbind, so the null check there detects a repeated call.
   */
  private LobbyRowResultsPanel.ThreeCardPokerRow target;

  public LobbyRowResultsPanel$ThreeCardPokerRow_ViewBinding(LobbyRowResultsPanel.ThreeCardPokerRow target) {
    this(target, target);
  }

  public LobbyRowResultsPanel$ThreeCardPokerRow_ViewBinding(LobbyRowResultsPanel.ThreeCardPokerRow target, View source) {
    this.target = target;

    target.icPlayer = Utils.findRequiredViewAsType(source, R.id.ic_player, "field 'icPlayer'", ImageView.class);
    target.icDealer = Utils.findRequiredViewAsType(source, R.id.ic_dealer, "field 'icDealer'", ImageView.class);
    target.viewCards = Utils.findRequiredViewAsType(source, R.id.cards, "field 'viewCards'", RelativeLayout.class);
    target.tvRound = Utils.findRequiredViewAsType(source, R.id.tv_round, "field 'tvRound'", TextView.class);
  }

  @Override
  public void unbind() {
    LobbyRowResultsPanel.ThreeCardPokerRow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call fails at the check above.
    this.target = null;

    target.icPlayer = null;
    target.icDealer = null;
    target.viewCards = null;
    target.tvRound = null;
  }
}
