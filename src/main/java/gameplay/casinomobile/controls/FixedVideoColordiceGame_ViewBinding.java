/*
 * Connects the optional dice container of a FixedVideoColordiceGame to its field, after the
 * colour-dice parent has made its own bindings. unbind() nulls the field before the parent clears
 * the rest, and a repeated call throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class FixedVideoColordiceGame_ViewBinding extends ColordiceGame_ViewBinding {
    private FixedVideoColordiceGame target;

    public FixedVideoColordiceGame_ViewBinding(FixedVideoColordiceGame target) {
        this(target, target);
    }

    public FixedVideoColordiceGame_ViewBinding(FixedVideoColordiceGame target, View source) {
        super(target, source);
        this.target = target;
        // The lookup is optional, so the field may be null, and scaleBetArea returns early in that
        // case.
        target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FixedVideoColordiceGame target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.diceContainer = null;
        super.unbind();
    }
}
