/*
 * Row view showing one payout text, inflated from view_thai_hilo_payout_item. It keeps both the
 * bet type and the raw payout string so callers can read them back through the getters.
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ThaiHiloPayoutItem extends RelativeLayout {
    @BindView(R.id.payout)
    public TextView tvPayout;

    private String betType = "";
    /**
     * Holds the string exactly as passed, not the TextView's displayed text.
     */
    private String payout = "";

    public ThaiHiloPayoutItem(Context context) {
        super(context);
        inflate(context, R.layout.view_thai_hilo_payout_item, this);
        ButterKnife.bind(this);
    }

    public String getBetType() {
        return betType;
    }

    public String getPayout() {
        return payout;
    }

    /**
     * The label, bet type and stored payout change together, keeping the getters in step with what
     * the row shows.
     */
    public void setPayout(String payout, String betType) {
        tvPayout.setText(payout);
        this.betType = betType;
        this.payout = payout;
    }
}
