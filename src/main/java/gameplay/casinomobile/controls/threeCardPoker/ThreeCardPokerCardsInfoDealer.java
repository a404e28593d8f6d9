/*
 * Dealer panel that shows the hand rank, a qualified label and a not-qualified icon.
 * getCardDescription evaluates with isPlayer false, so the holder uses its non-player sound. It
 * then shows or hides the icon by comparing the label with the qualified string. reset extends the
 * base reset by hiding the icon and clearing the label.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class ThreeCardPokerCardsInfoDealer extends ThreeCardPokerCardsInfo {
    @BindView(R.id.tv_qualified)
    TextView tvQualified;

    @BindView(R.id.icon_not_qualified)
    ImageView iconNotQualified;

    public ThreeCardPokerCardsInfoDealer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.title.setText(this.getContext().getString(R.string.dealer));
    }

    @Override
    protected void getCardDescription(boolean play) {
        ThreeCardPokerRank description = this.cardHolder.getDescription(false, play);
        if (description != null) {
            this.description.setText(description.rank);
            this.tvQualified.setText(description.qualified);
            // Qualification is decided by comparing text with the same resource that
            // getDescription uses. Any other label hides nothing and shows the icon.
            if (TextUtils.equals(description.qualified, Configuration.appContext.getString(R.string.tcp_qualified))) {
                this.iconNotQualified.setVisibility(GONE);
            }else {
                this.iconNotQualified.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        this.iconNotQualified.setVisibility(GONE);
        this.tvQualified.setText(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_three_card_poker_cards_info_dealer;
    }
}
