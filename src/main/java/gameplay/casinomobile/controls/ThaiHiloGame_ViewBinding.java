/*
 * Connects the game view's optional widgets and its logo click to the layout, then undoes both on
 * unbind. The pool meters, pool amounts, dice container and result text are bound as optional, so
 * they are null when a layout omits them. The logo is required, and its debounced click calls
 * onLogoClick(). unbind() may run only once and must precede reuse.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;

public class ThaiHiloGame_ViewBinding extends GameWithDice_ViewBinding {
    private ThaiHiloGame target;

    /**
     * Keeps the logo view so unbind() can remove its click listener.
     */
    private View view2131297189;

    public ThaiHiloGame_ViewBinding(ThaiHiloGame target) {
        this(target, target);
    }

    public ThaiHiloGame_ViewBinding(final ThaiHiloGame target, View source) {
        super(target, source);

        this.target = target;

        target.smallPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_small, "field 'smallPoolMeter'", DonutProgress.class);
        target.bigPoolMeter = Utils.findOptionalViewAsType(source, R.id.pool_meter_big, "field 'bigPoolMeter'", DonutProgress.class);
        target.smallPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_small, "field 'smallPoolAmount'", TextView.class);
        target.bigPoolAmount = Utils.findOptionalViewAsType(source, R.id.pool_amount_big, "field 'bigPoolAmount'", TextView.class);
        target.diceContainer = Utils.findOptionalViewAsType(source, R.id.dice_container, "field 'diceContainer'", RelativeLayout.class);
        target.tvResult = Utils.findOptionalViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoClick'");
        view2131297189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogoClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ThaiHiloGame target = this.target;
        // A second unbind() throws, because the first one nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.smallPoolMeter = null;
        target.bigPoolMeter = null;
        target.smallPoolAmount = null;
        target.bigPoolAmount = null;
        target.diceContainer = null;
        target.tvResult = null;

        // The listener is removed so the logo view no longer calls into the game after unbinding.
        view2131297189.setOnClickListener(null);
        view2131297189 = null;

        super.unbind();
    }
}
