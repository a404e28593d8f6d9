/*
 * Looks up the result label, the three die images and the three payout labels of one dice-history
 * row by id, and stores them in the holder's fields. unbind later nulls the same seven fields. The
 * holder's constructor calls ButterKnife.bind, so these fields are set before update can run.
 */
package gameplay.casinomobile.controls.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class ThaiHiloHistoryDiceAdapter$ThaiHiloHistoryDiceViewHolder_ViewBinding implements Unbinder {
    private ThaiHiloHistoryDiceAdapter.ThaiHiloHistoryDiceViewHolder target;

    public ThaiHiloHistoryDiceAdapter$ThaiHiloHistoryDiceViewHolder_ViewBinding(ThaiHiloHistoryDiceAdapter.ThaiHiloHistoryDiceViewHolder target,
                                                                                View source) {
        this.target = target;

        // Each lookup throws when the row layout lacks the id or the view has a different type, so
        // the row layout and these seven ids must stay in step.
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.imageResult1 = Utils.findRequiredViewAsType(source, R.id.image_result1, "field 'imageResult1'", ImageView.class);
        target.imageResult2 = Utils.findRequiredViewAsType(source, R.id.image_result2, "field 'imageResult2'", ImageView.class);
        target.imageResult3 = Utils.findRequiredViewAsType(source, R.id.image_result3, "field 'imageResult3'", ImageView.class);
        target.tvSuperPayout1 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout1, "field 'tvSuperPayout1'", TextView.class);
        target.tvSuperPayout2 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout2, "field 'tvSuperPayout2'", TextView.class);
        target.tvSuperPayout3 = Utils.findRequiredViewAsType(source, R.id.tv_super_payout3, "field 'tvSuperPayout3'", TextView.class);
    }

    @Override
    public void unbind() {
        ThaiHiloHistoryDiceAdapter.ThaiHiloHistoryDiceViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields makes a second unbind fail the check above and
        // throw, rather than run again.
        this.target = null;

        target.tvResult = null;
        target.imageResult1 = null;
        target.imageResult2 = null;
        target.imageResult3 = null;
        target.tvSuperPayout1 = null;
        target.tvSuperPayout2 = null;
        target.tvSuperPayout3 = null;
    }
}
