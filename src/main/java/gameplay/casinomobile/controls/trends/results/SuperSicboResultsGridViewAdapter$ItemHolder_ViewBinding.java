/*
 * Binds and releases the two text views of a super sicbo results grid item holder. The constructor
 * finds the total and payout views in the inflated item and assigns them to the holder. Unbind
 * clears them along with the stored holder, and it can run only once.
 */
package gameplay.casinomobile.controls.trends.results;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class SuperSicboResultsGridViewAdapter$ItemHolder_ViewBinding implements Unbinder {
    private SuperSicboResultsGridViewAdapter.ItemHolder target;

    public SuperSicboResultsGridViewAdapter$ItemHolder_ViewBinding(SuperSicboResultsGridViewAdapter.ItemHolder target, View source) {
        this.target = target;

        target.totalLabel = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'totalLabel'", TextView.class);
        target.tvSuperPayout = Utils.findRequiredViewAsType(source, R.id.tv_super_payout, "field 'tvSuperPayout'", TextView.class);
    }

    @Override
    public void unbind() {
        SuperSicboResultsGridViewAdapter.ItemHolder target = this.target;
        // A second unbind finds the holder already nulled and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalLabel = null;
        target.tvSuperPayout = null;
    }
}
