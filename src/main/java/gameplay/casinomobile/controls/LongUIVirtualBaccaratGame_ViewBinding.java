/*
 * Butter Knife binding for LongUIVirtualBaccaratGame. After the parent bindings run, it finds the
 * required toggle-trend icon, stores it in toggleTrend and wires a debounced click to
 * iconToggleTrendClick. unbind clears the field and the listener before calling the parent, and a
 * second call throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LongUIVirtualBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
    private LongUIVirtualBaccaratGame target;

    /**
     * Keeps the toggle view so that unbind can remove its click listener.
     */
    private View view2131297026;

    public LongUIVirtualBaccaratGame_ViewBinding(LongUIVirtualBaccaratGame target) {
        // Uses the target itself as the root view for the lookups.
        this(target, target);
    }

    public LongUIVirtualBaccaratGame_ViewBinding(final LongUIVirtualBaccaratGame target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_toggle_trend, "field 'toggleTrend' and method 'iconToggleTrendClick'");
        target.toggleTrend = Utils.castView(view, R.id.img_toggle_trend, "field 'toggleTrend'", ImageView.class);
        view2131297026 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.iconToggleTrendClick();
            }
        });
    }

    @Override
    public void unbind() {
        LongUIVirtualBaccaratGame target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleTrend = null;
        view2131297026.setOnClickListener(null);
        view2131297026 = null;

        super.unbind();
    }
}
