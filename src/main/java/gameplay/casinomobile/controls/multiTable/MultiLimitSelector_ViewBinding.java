/*
 * Binds the dialog's limit ListView from source into MultiLimitSelector.betTypeLimits and clears
 * it on unbind. A second unbind throws, because the cleared target marks the binding as already
 * released.
 */
package gameplay.casinomobile.controls.multiTable;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class MultiLimitSelector_ViewBinding implements Unbinder {
    private MultiLimitSelector target;

    public MultiLimitSelector_ViewBinding(MultiLimitSelector target, View source) {
        this.target = target;

        target.betTypeLimits = Utils.findRequiredViewAsType(source, R.id.bet_type_limits, "field 'betTypeLimits'", ListView.class);
    }

    @Override
    public void unbind() {
        MultiLimitSelector target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.betTypeLimits = null;
    }
}
