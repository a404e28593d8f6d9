/*
 * Shows one chip denomination as an ImageButton. initialize stores the value as a BigDecimal,
 * finds a drawable whose name is built from the value, and fixes a square size in pixels. The size
 * comes either from chipSize through Configuration.toPixels or from the default_chip_size
 * dimension. onMeasure always reports that square, and showBackground switches an animated
 * selection background on or off.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageButton;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.math.BigDecimal;

public class Chip extends ImageButton {
    private static final String TAG = "Chip";

    /**
     * Denominations in descending order, as double literals, so available(0.5) and
     * available(0.1) return true.
     */
    public static final double CHIPS[] = new double[]{
            100000000,
            50000000,
            10000000,
            5000000,
            1000000,
            500000,
            100000,
            50000,
            10000,
            5000,
            1000,
            500,
            100,
            50,
            25,
            10,
            5,
            1,
            .5,
            .1};
    /**
     * The test uses exact double equality, so it only matches values equal to one of the literals
     * above: available(25) and available(0.5) are true, available(20) is false.
     */
    public static boolean available(double value) {
        for (double chip : CHIPS) if (chip == value) return true;
        return false;
    }

    /**
     * Has the ability of multiplication
     */
    public BigDecimal value;

    private int resourceId;

    private int size;

    /**
     * The four-argument constructor replaces this before initialize runs, and initialize only
     * reads it when the rule-size flag is true.
     */
    private int chipSize = 60;

    private AnimationDrawable animation;

    /**
     * With this constructor value stays null and resourceId stays 0 until setChipValue is called,
     * which is how ChipsPicker uses it.
     */
    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, double value) {
        super(context);
        initialize(context, value, false);
    }

    public Chip(Context context, double value, boolean rule) {
        super(context);
        initialize(context, value, rule);
    }

    public Chip(Context context, double value, boolean rule, int mChipSize) {
        super(context);
        this.chipSize = mChipSize;
        initialize(context, value, rule);
    }

    private void initialize(Context context, double value, boolean ruleSize) {
        // Whole values keep scale 0 ("10"); fractions take their shortest decimal form ("0.1").
        this.value = value == (long) value ? BigDecimal.valueOf((long) value) : BigDecimal.valueOf(value);
        String name = nameOf(value, ruleSize);
        // getIdentifier returns 0 when no drawable has that name, and the image is still set with
        // that id after the warning.
        resourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (resourceId == 0)
            Log.w(TAG, String.format("invalidate value(%s) of chip", value));
        setImageResource(resourceId);
        setBackgroundColor(Color.TRANSPARENT);
        if (ruleSize) {
            setAdjustViewBounds(true);
            size = Configuration.toPixels(chipSize);
        } else {
            setScaleType(ScaleType.CENTER);
            size = getResources().getDimensionPixelOffset(R.dimen.default_chip_size);
        }
    }

    private String nameOf(double value, boolean ruleSize) {
        // Whole values give names such as 500 to "chip500_off"; 0.5 fails the equality test and
        // gives "chip0.5_off", then "chip0_5_off" once dots become underscores.
        int intValue = (int) value;
        if (value == intValue)
            return String.format("chip" + "%d_off", intValue);
        return "chip" + String.format("%s_off", value).replace(".", "_");
    }

    @Override
    public Drawable getDrawable() {
        // The drawable is loaded again from resourceId on each call instead of returning the one
        // the view is showing.
        return getContext().getResources().getDrawable(resourceId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the parent cannot stretch or shrink the chip below its
        // fixed square size.
        setMeasuredDimension(size, size);
    }

    public void setChipValue(Context context, double value) {
        // Rule size is always false here, so a recycled chip gets CENTER scaling and the default
        // dimension whatever constructor made it.
        initialize(context, value, false);
    }

    public void showBackground(Boolean selected) {
        if (selected) {
            setBackgroundResource(R.drawable.chip_selection_animation);
            // The cast needs chip_selection_animation to inflate to an AnimationDrawable, and the
            // field keeps it until a false call clears both background and reference.
            animation = (AnimationDrawable) getBackground();
            animation.start();
        } else {
            setBackgroundResource(0);
            animation = null;
        }
    }
}
