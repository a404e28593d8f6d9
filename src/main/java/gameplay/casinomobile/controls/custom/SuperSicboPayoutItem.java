/*
 * Row view showing one payout text, inflated from view_super_sicbo_payout_item. It also keeps the
 * bet type passed with that text so callers can tell rows apart through getBetType().
 */
package gameplay.casinomobile.controls.custom;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class SuperSicboPayoutItem extends RelativeLayout {
    @BindView(R.id.payout)
    public TextView tvPayout;

    /**
     * Stays empty until setPayout is first called.
     */
    private String betType = "";

    public SuperSicboPayoutItem(Context context) {
        super(context);
        inflate(context, R.layout.view_super_sicbo_payout_item, this);
        ButterKnife.bind(this);
    }

    public String getBetType() {
        return betType;
    }

    /**
     * The text and the bet type are updated together so the row never shows one bet's payout under
     * another's type.
     */
    public void setPayout(String payout, String betType) {
        tvPayout.setText(payout);
        this.betType = betType;
    }
}
