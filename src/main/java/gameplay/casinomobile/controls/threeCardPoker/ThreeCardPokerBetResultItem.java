/*
 * A single row that shows a bet type name beside its result text. The row inflates its own layout
 * and binds both labels, and setData fills the two labels in one call.
 */
package gameplay.casinomobile.controls.threeCardPoker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

public class ThreeCardPokerBetResultItem extends LinearLayout {
    @BindView(R.id.bet_type_name)
    public TextView betTypeName;

    @BindView(R.id.bet_result)
    public TextView betResult;

    public ThreeCardPokerBetResultItem(Context context) {
        super(context);

        inflate(context, R.layout.view_three_cards_poker_bet_result, this);
        ButterKnife.bind(this);
    }


    /**
     * Both strings go straight to setText, so passing null clears that label.
     */
    public void setData(String betTypeNameText, String betResultText){
        this.betTypeName.setText(betTypeNameText);
        this.betResult.setText(betResultText);
    }
}
