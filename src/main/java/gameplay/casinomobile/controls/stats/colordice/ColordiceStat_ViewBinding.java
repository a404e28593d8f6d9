/*
 * Binds ColordiceStat's two bucket rows and two tab labels on top of the base Stat bindings, and
 * routes clicks on both tab labels to onTabChange. unbind clears these fields and listeners, then
 * lets the base binding clear its own.
 */
package gameplay.casinomobile.controls.stats.colordice;

import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.Stat_ViewBinding;

public class ColordiceStat_ViewBinding extends Stat_ViewBinding {
    private ColordiceStat target;

    private View view2131297728;
    private View view2131297754;

    public ColordiceStat_ViewBinding(ColordiceStat target) {
        // The panel is its own source view, so every lookup searches the panel's own view tree.
        this(target, target);
    }

    public ColordiceStat_ViewBinding(final ColordiceStat target, View source) {
        super(target, source);

        this.target = target;

        target.layoutSmallNumber = Utils.findRequiredViewAsType(source, R.id.layout_small_number, "field 'layoutSmallNumber'", TableRow.class);
        target.layoutBigNumber = Utils.findRequiredViewAsType(source, R.id.layout_big_number, "field 'layoutBigNumber'", TableRow.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_bs, "field 'tvBigSmall' and method 'onTabChange'");
        target.tvBigSmall = Utils.castView(view, R.id.tv_bs, "field 'tvBigSmall'", TextView.class);
        // The view is kept so that unbind can detach its click listener.
        view2131297728 = view;
        // DebouncingOnClickListener drops clicks that arrive right after one it has just handled,
        // so a fast double tap reaches onTabChange once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabChange(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oe, "field 'tvOddEven' and method 'onTabChange'");
        target.tvOddEven = Utils.castView(view, R.id.tv_oe, "field 'tvOddEven'", TextView.class);
        view2131297754 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabChange(clicked);
            }
        });

    }

    @Override
    public void unbind() {
        ColordiceStat target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutSmallNumber = null;
        target.layoutBigNumber = null;
        target.tvBigSmall = null;
        target.tvOddEven = null;

        view2131297728.setOnClickListener(null);
        view2131297728 = null;
        view2131297754.setOnClickListener(null);
        view2131297754 = null;

        // Base bindings are cleared last, after this class's fields and listeners.
        super.unbind();

    }
}
