/*
 * Connects the squeeze views in the layout to the game's fields after BaccaratGame_ViewBinding
 * binds the inherited ones, and clears them again on unbind. Four views are required, while
 * viewSqueeze is looked up with findViewById and may be null, which is why the game checks it
 * before use.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardCurlView;

public class SqueezeBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
  private SqueezeBaccaratGame target;

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target) {
    // The game view itself is the root searched for the views.
    this(target, target);
  }

  public SqueezeBaccaratGame_ViewBinding(SqueezeBaccaratGame target, View source) {
    super(target, source);

    this.target = target;

    target.squeezeCard = Utils.findRequiredViewAsType(source, R.id.squeeze_card, "field 'squeezeCard'", CardCurlView.class);
    target.btnSqueeze = Utils.findRequiredViewAsType(source, R.id.btn_manual_squeeze, "field 'btnSqueeze'", ImageButton.class);
    target.layoutManualSqueeze = Utils.findRequiredViewAsType(source, R.id.layout_manual_squeeze, "field 'layoutManualSqueeze'", LinearLayout.class);
    target.tvSqueezeCountDown = Utils.findRequiredViewAsType(source, R.id.tv_squeeze_count_down, "field 'tvSqueezeCountDown'", TextView.class);
    target.viewSqueeze = source.findViewById(R.id.view_squeeze);
  }

  @Override
  public void unbind() {
    SqueezeBaccaratGame target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squeezeCard = null;
    target.btnSqueeze = null;
    target.layoutManualSqueeze = null;
    target.tvSqueezeCountDown = null;
    target.viewSqueeze = null;

    super.unbind();
  }
}
