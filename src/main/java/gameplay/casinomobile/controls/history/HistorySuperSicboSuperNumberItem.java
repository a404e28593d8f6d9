/*
 * A row that shows a number and its payout. The constructor inflates the layout returned by
 * getLayoutId into the row itself, binds the two text views with ButterKnife and sets their text.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class HistorySuperSicboSuperNumberItem extends RelativeLayout {
    @BindView(R.id.number)
    TextView tvNumber;
    @BindView(R.id.payout)
    TextView tvPayout;

    public HistorySuperSicboSuperNumberItem(Context context, String number, String payout) {
        super(context);

        // getLayoutId is called from this constructor, so a subclass override runs before that
        // subclass's own fields are initialised.
        inflate(context, getLayoutId(), this);

        ButterKnife.bind(this);

        tvNumber.setText(number);
        tvPayout.setText(payout);
    }

    /**
     * Override hook for subclasses that supply a different layout; that layout must still contain
     * the number and payout ids.
     */
    protected int getLayoutId() {
        return R.layout.view_history_super_sicbo_super_number_item;
    }
}
