/*
 * Shows a decimal amount next to an icon. The constructor reads the icon, the text colour and the
 * symbol flag from XML attributes, then sets the amount to zero. Every read and write of the
 * amount goes through the bound DecimalField, so getAmount returns whatever setAmount or reset
 * last put there. winningAnimation does not touch the value; it only pulses the field's scale.
 */
package gameplay.casinomobile.controls.textfields;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.math.BigDecimal;

public class IconAmount extends LinearLayout {
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.amount)
    public DecimalField amount;

    public IconAmount(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.view_icon_amount, this);
        ButterKnife.bind(this);

        // Each styled array is read and recycled before the next one is obtained, because styled
        // arrays must be released after use.
        TypedArray layout = context.obtainStyledAttributes(attrs, R.styleable.IconAmount);

        // index 1: icon drawable, index 0: text color
        this.icon.setImageDrawable(layout.getDrawable(1));
        this.amount.setTextColor(layout.getColor(0, Color.WHITE));

        layout.recycle();

        // Reads index 0 of the DecimalField styleable from the same attribute set, which decides
        // whether the field uses its symbol; it defaults to true when the attribute is absent.
        TypedArray textField = context.obtainStyledAttributes(attrs, R.styleable.DecimalField);
        this.amount.useSymbol = textField.getBoolean(0, true);
        textField.recycle();

        // Gives the field a value at construction, so it shows something before any caller sets an
        // amount.
        setAmount(BigDecimal.ZERO);
    }

    public BigDecimal getAmount() {
        return this.amount.getDecimal();
    }

    public void reset() {
        this.setAmount(BigDecimal.ZERO);
    }

    public void setAmount(BigDecimal amount) {
        this.amount.setDecimal(amount);
    }

    /**
     * After a 500 ms delay, scales the amount from 1 to 1.07 over 500 ms. One repeat in REVERSE
     * mode then plays the path back to 1 over another 500 ms, so the pulse ends about 1.5 s after
     * the call.
     */
    public void winningAnimation() {
        ValueAnimator lightAnimator = ValueAnimator.ofFloat(1, 1.07f);
        lightAnimator.setDuration(500);
        lightAnimator.setStartDelay(500);

        lightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Skips the update if the field has been cleared before a frame fires.
                if (amount != null) {
                    amount.setScaleX((Float) animation.getAnimatedValue());
                    amount.setScaleY((Float) animation.getAnimatedValue());
                }
            }
        });

        lightAnimator.setRepeatCount(1);
        lightAnimator.setRepeatMode(ValueAnimator.REVERSE);

        lightAnimator.start();
    }
}
