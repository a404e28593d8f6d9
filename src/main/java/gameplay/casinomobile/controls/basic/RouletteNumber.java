/*
 * Keeps one centred 64 dp TextView. show() fills it with the ball number on an oval of the
 * result's colour and fades it in, waiting() reuses it for smaller waiting text, and clear() hides
 * it while keeping its space.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * Virtual desk of roulette: the winning number in a ball of its colour (red, black, or green for
 * zero); while the wheel spins it shows the waiting text.
 */
public class RouletteNumber extends RelativeLayout {
    private final TextView mNumber;

    public RouletteNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNumber = new TextView(context);
        mNumber.setGravity(Gravity.CENTER);
        mNumber.setTextColor(0xFFFFFFFF);
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        int size = Configuration.toPixels(64);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(CENTER_IN_PARENT);
        addView(mNumber, lp);
        // Starts hidden until a result or the waiting text arrives.
        clear();
    }

    public void show(GameResult result) {
        RouletteResult roulette = (RouletteResult) result;
        // Zero is tested first, so it is green whatever redBall says; any other number that is not
        // red gets the dark fill.
        int color = roulette.zero() ? 0xFF2E7D32 : roulette.redBall() ? 0xFFC62828 : 0xFF212121;
        GradientDrawable ball = new GradientDrawable();
        ball.setShape(GradientDrawable.OVAL);
        ball.setColor(color);
        ball.setStroke(Configuration.toPixels(2), 0xFFFFFFFF);
        mNumber.setBackground(ball);
        // Restores the large size, which waiting() lowers to 14.
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
        mNumber.setText(String.valueOf(roulette.ball));
        // Starting from transparent lets the 300 ms fade play on every result.
        mNumber.setAlpha(0);
        mNumber.animate().alpha(1).setDuration(300).start();
        mNumber.setVisibility(VISIBLE);
    }

    public void clear() {
        mNumber.setText("");
        mNumber.setBackground(null);
        // INVISIBLE rather than GONE keeps the 64 dp box in the layout.
        mNumber.setVisibility(INVISIBLE);
    }

    public void waiting() {
        clear();
        mNumber.setBackground(null);
        mNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mNumber.setText(R.string.waiting_dices);
        mNumber.setVisibility(VISIBLE);
    }
}
