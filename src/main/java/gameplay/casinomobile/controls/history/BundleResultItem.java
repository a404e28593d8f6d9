/*
 * Lays out four equal-width white columns in one row, and leaves filling them to the caller
 * through the public fields.
 */
package gameplay.casinomobile.controls.history;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.textfields.DecimalField;

/**
 * One bet row of a round's detail: bet type, per-bet result (blackjack only), stake and win/lose.
 */
public class BundleResultItem extends LinearLayout {
    public TextView betTypeName;
    public TextView result;
    public DecimalField betAmount;
    public DecimalField winLose;

    public BundleResultItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        betTypeName = new TextView(context);
        result = new TextView(context);
        betAmount = new DecimalField(context);
        winLose = new DecimalField(context);
        // DecimalField fits in this TextView array, so it is a TextView, and all four columns get
        // the same styling.
        TextView[] columns = {betTypeName, result, betAmount, winLose};
        for (TextView column : columns) {
            column.setTextColor(0xFFFFFFFF);
            // Only the bet type aligns to the start edge; result, stake and win/lose align to the
            // end, so the amounts line up.
            column.setGravity(column == betTypeName ? Gravity.START : Gravity.END);
            addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
