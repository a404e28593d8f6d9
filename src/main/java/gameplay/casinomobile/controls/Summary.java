/*
 * Builds the summary in code. An optional header holds BALANCE and BET labels, then one row holds
 * the balance, the bet and the pending DecimalField that BetTotals drives through its inherited
 * field. showBet writes the confirmed total into the bet view. The constructor ends with reset(),
 * so the bet starts at zero and the pending field starts hidden.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.textfields.DecimalField;
import gameplay.casinomobile.controls.textfields.IconAmount;

import java.math.BigDecimal;

/**
 * The round's bet summary: the player's balance (target of the winning-chip animation), the
 * confirmed bet total and the pending total (chips placed but not yet confirmed). The pending total
 * is shown beside the bet only while it is above zero.
 */
public class Summary extends BetTotals {
    public IconAmount balance;
    public IconAmount bet;

    public Summary(Context context) {
        this(context, null);
    }

    public Summary(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        // hasHeader is overridable yet called from the constructor, so an override cannot rely on
        // its own subclass's fields, which are still unassigned.
        if (hasHeader()) {
            LinearLayout header = new LinearLayout(context);
            // Zero width with weight 1 makes the two labels share the header width equally.
            header.addView(label("BALANCE"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            header.addView(label("BET"), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(header);
        }

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Only balance receives the layout's attributes; bet is built without any.
        balance = new IconAmount(context, attrs);
        bet = new IconAmount(context, null);
        // pending must exist before reset() below, because setPending writes to it and sets its
        // visibility.
        pending = new DecimalField(context);
        pending.setAlpha(0.6f);
        row.addView(balance, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // bet takes its natural width, and balance and pending split what remains equally.
        row.addView(bet, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(pending, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);

        // reset() runs setPending(ZERO), and zero is not above zero, so pending starts INVISIBLE.
        reset();
    }

    protected boolean hasHeader() {
        return true;
    }

    private TextView label(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setAlpha(0.6f);
        return label;
    }

    @Override
    protected void showBet(BigDecimal total) {
        bet.setAmount(total);
    }

    public void setBalance(BigDecimal value) {
        balance.setAmount(value);
    }
}
