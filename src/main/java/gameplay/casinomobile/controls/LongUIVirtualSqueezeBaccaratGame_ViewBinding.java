/*
 * Connects LongUIVirtualSqueezeBaccaratGame to its trend-toggle image. The constructor first runs
 * the parent binding, then finds the required img_toggle_trend view, stores it in toggleTrend and
 * routes its clicks to iconToggleTrendClick through a debouncing listener that drops rapid
 * repeats. unbind reverses this and then calls the parent's unbind; a second call throws
 * IllegalStateException because target is already null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class LongUIVirtualSqueezeBaccaratGame_ViewBinding extends SqueezeBaccaratGame_ViewBinding {
    private LongUIVirtualSqueezeBaccaratGame target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View iconToggleTrendView;

    public LongUIVirtualSqueezeBaccaratGame_ViewBinding(LongUIVirtualSqueezeBaccaratGame target) {
        this(target, target);
    }

    public LongUIVirtualSqueezeBaccaratGame_ViewBinding(final LongUIVirtualSqueezeBaccaratGame target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description when the layout lacks img_toggle_trend.
        view = Utils.findRequiredView(source, R.id.img_toggle_trend, "field 'toggleTrend' and method 'iconToggleTrendClick'");
        target.toggleTrend = Utils.castView(view, R.id.img_toggle_trend, "field 'toggleTrend'", ImageView.class);
        iconToggleTrendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.iconToggleTrendClick();
            }
        });
    }

    @Override
    public void unbind() {
        LongUIVirtualSqueezeBaccaratGame target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toggleTrend = null;

        iconToggleTrendView.setOnClickListener(null);
        iconToggleTrendView = null;

        super.unbind();
    }
}
