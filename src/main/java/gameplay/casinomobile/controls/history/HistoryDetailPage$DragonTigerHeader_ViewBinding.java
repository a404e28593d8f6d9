/*
 * Binds the dragon-tiger result header's icons, card holders and point labels by id and releases
 * them in unbind. The ids are shared with the player/banker layout. Dragon reads the player and
 * left ids (img_player_icon, left_cards, player_point), and tiger reads the banker and right ids
 * (img_banker_icon, right_cards, banker_point).
 */
package gameplay.casinomobile.controls.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.controls.cards.CardsHolder;
import gameplay.casinomobile.R;

public class HistoryDetailPage$DragonTigerHeader_ViewBinding implements Unbinder {
  private HistoryDetailPage.DragonTigerHeader target;

  /**
   * Looks the views up inside the header itself, so the header must be a View containing all six
   * ids.
   */
  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target) {
    this(target, target);
  }

  public HistoryDetailPage$DragonTigerHeader_ViewBinding(HistoryDetailPage.DragonTigerHeader target, View source) {
    this.target = target;

    target.imgDragonIcon = Utils.findRequiredViewAsType(source, R.id.img_player_icon, "field 'imgDragonIcon'", ImageView.class);
    target.imgTigerIcon = Utils.findRequiredViewAsType(source, R.id.img_banker_icon, "field 'imgTigerIcon'", ImageView.class);
    target.tigerCards = Utils.findRequiredViewAsType(source, R.id.right_cards, "field 'tigerCards'", CardsHolder.class);
    target.tigerPoint = Utils.findRequiredViewAsType(source, R.id.banker_point, "field 'tigerPoint'", TextView.class);
    target.dragonPoint = Utils.findRequiredViewAsType(source, R.id.player_point, "field 'dragonPoint'", TextView.class);
    target.dragonCards = Utils.findRequiredViewAsType(source, R.id.left_cards, "field 'dragonCards'", CardsHolder.class);
  }

  @Override
  public void unbind() {
    HistoryDetailPage.DragonTigerHeader target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any further unbind call throw.
    this.target = null;

    target.imgDragonIcon = null;
    target.imgTigerIcon = null;
    target.tigerCards = null;
    target.tigerPoint = null;
    target.dragonPoint = null;
    target.dragonCards = null;
  }
}
