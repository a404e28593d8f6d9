/*
 * Stores an exact BigDecimal amount and shows it formatted through Configuration.formatDecimal,
 * with or without the currency symbol.
 */
package gameplay.casinomobile.controls.textfields;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

/**
 * A text view showing an amount, with the currency symbol unless useSymbol is false.
 */
public class DecimalField extends AppCompatTextView {
    /**
     * Read only inside setDecimal, so a change appears at the next setDecimal.
     */
    public boolean useSymbol = true;

    private BigDecimal mDecimal = BigDecimal.ZERO;

    public DecimalField(Context context) {
        super(context);
    }

    public DecimalField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigDecimal getDecimal() {
        return mDecimal;
    }

    public void setDecimal(BigDecimal decimal) {
        mDecimal = decimal;
        // The text is formatted from the double value, while getDecimal keeps the exact decimal. A
        // null argument throws here.
        setText(Configuration.formatDecimal(decimal.doubleValue(), useSymbol));
    }
}
