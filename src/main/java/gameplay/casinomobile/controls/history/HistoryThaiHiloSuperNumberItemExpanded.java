/*
 * The same number and payout row, inflated from the expanded layout; only the layout id differs.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;

import gameplay.casinomobile.R;

public class HistoryThaiHiloSuperNumberItemExpanded extends HistoryThaiHiloSuperNumberItem {
    public HistoryThaiHiloSuperNumberItemExpanded(Context context, String number, String payout) {
        super(context, number, payout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_history_thai_hilo_super_number_item_expanded;
    }
}
