/*
 * Connects the optional pool views and the game-mode row of a FishPrawnCrabGame to its fields, on
 * top of the bindings the dice-game parent makes. Binding happens in the constructor. unbind()
 * nulls the same fields and then hands over to the parent, and it works only once per instance.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class FishPrawnCrabGame_ViewBinding extends GameWithDice_ViewBinding {
    private FishPrawnCrabGame target;

    public FishPrawnCrabGame_ViewBinding(FishPrawnCrabGame target) {
        // With no separate source, views are searched within the game view itself.
        this(target, target);
    }

    public FishPrawnCrabGame_ViewBinding(FishPrawnCrabGame target, View source) {
        super(target, source);

        this.target = target;

        // Optional lookups leave a field null when the id is missing, which is why the game checks
        // these views before using them.
        target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
        target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
        target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
        target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
        target.layoutGameMode = Utils.findOptionalViewAsType(source, R.id.layout_game_mode, "field 'layoutGameMode'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FishPrawnCrabGame target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smallPoolMeter = null;
        target.bigPoolMeter = null;
        target.smallPoolAmount = null;
        target.bigPoolAmount = null;
        target.layoutGameMode = null;
        super.unbind();
    }
}
