/*
 * Connects TipSelection to its layout. The constructor finds each chip view and label by id,
 * assigns them to the target's fields and wires the confirm button to onConfirmClick. unbind
 * reverses this by nulling those fields and removing the click listener, and it may be called only
 * once. Between the two calls the binding holds the target and the confirm view.
 */
package gameplay.casinomobile.controls.tips;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class TipSelection_ViewBinding implements Unbinder {
    private TipSelection target;
    private View confirmView;

    public TipSelection_ViewBinding(TipSelection target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    public TipSelection_ViewBinding(final TipSelection target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type makes the lookup fail rather
        // than leave the field null.
        target.chip1 = Utils.findRequiredViewAsType(source, R.id.chip1, "field 'chip1'", RelativeLayout.class);
        target.tv_chip1 = Utils.findRequiredViewAsType(source, R.id.tv_chip1, "field 'tv_chip1'", TextView.class);
        target.chip2 = Utils.findRequiredViewAsType(source, R.id.chip2, "field 'chip2'", RelativeLayout.class);
        target.tv_chip2 = Utils.findRequiredViewAsType(source, R.id.tv_chip2, "field 'tv_chip2'", TextView.class);
        target.chip3 = Utils.findRequiredViewAsType(source, R.id.chip3, "field 'chip3'", RelativeLayout.class);
        target.tv_chip3 = Utils.findRequiredViewAsType(source, R.id.tv_chip3, "field 'tv_chip3'", TextView.class);
        target.chip4 = Utils.findRequiredViewAsType(source, R.id.chip4, "field 'chip4'", RelativeLayout.class);
        target.tv_chip4 = Utils.findRequiredViewAsType(source, R.id.tv_chip4, "field 'tv_chip4'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.btn_chip_confirm, "method 'onConfirmClick'");
        confirmView = view;
        // The debouncing listener ignores clicks that follow one another too closely, which limits
        // duplicate tip events from a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        TipSelection target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chip1 = null;
        target.tv_chip1 = null;
        target.chip2 = null;
        target.tv_chip2 = null;
        target.chip3 = null;
        target.tv_chip3 = null;
        target.chip4 = null;
        target.tv_chip4 = null;

        // Removing the listener drops the button's reference to the closure that calls back into
        // the target.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
