/*
 * Looks up a ColordiceGame's two pool meters, two pool amount labels and game-mode layout in the
 * source view, stores them in the game's fields on construction, and nulls them on unbind before
 * the GameWithDice binding clears its own part. Each lookup is optional, so a layout without one
 * of these ids leaves that field null instead of failing.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class ColordiceGame_ViewBinding extends GameWithDice_ViewBinding {
  private ColordiceGame target;

  public ColordiceGame_ViewBinding(ColordiceGame target) {
    this(target, target);
  }

  public ColordiceGame_ViewBinding(ColordiceGame target, View source) {
    super(target, source);

    this.target = target;

    target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
    target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
    target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
    target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
    target.layoutGameMode = Utils.findOptionalViewAsType(source, R.id.layout_game_mode, "field 'layoutGameMode'", LinearLayout.class);
  }

  @Override public void unbind() {
    ColordiceGame target = this.target;
    // Unbinding is allowed once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallPoolMeter = null;
    target.bigPoolMeter = null;
    target.smallPoolAmount = null;
    target.bigPoolAmount = null;
    target.layoutGameMode = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
