/*
 * Shows a Colordice result as three dice images that appear one after another and settle into
 * place, then fades in the total in a colour chosen by the result. It reuses the parent view's
 * container, its dice table, its placeholder positions and its showGeneration counter. Calling
 * reset() first starts a new generation, so any delayed callbacks still queued from an earlier
 * show() do nothing. Outside landscape orientation show() returns without changing the view.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class ColordiceDices extends SicboDices {
    public ColordiceDices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called from the parent constructor during inflation, so it returns a constant and reads no
     * subclass field.
     */
    protected Integer getLayout() {
        return R.layout.view_colordice_virtual_desk;
    }

    @Override
    public void show(GameResult result) {
        if (!Configuration.landscapeOrientation())
            return;
        ColordiceResult gameResult = (ColordiceResult) result;
        reset();

        // Each die adds 200 ms before its scheduled start, so the dice animate at 700, 900 and
        // 1100 ms, and the total uses the final 1100 ms.
        int delay = 500;
        for (int i = 0; i < 3; i++) {
            // The drawable name comes from the die value, e.g. a value of 4 looks up
            // "colordice_dice4"; getIdentifier returns 0 when no such drawable exists.
            int id = getResources().getIdentifier("colordice_dice" + gameResult.getDice(i), "drawable", getContext().getPackageName());

            final ImageView dice = new ImageView(getContext());
            dice.setImageResource(id);
            dice.setAlpha(0);

            container.addView(dice);

            // Keys 1 to 3 match the placeholder keys that animateDice looks up.
            dices.put(i + 1, dice);

            delay += 200;
            final int pos = i + 1;
            final int gen = showGeneration;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gen == showGeneration)
                        animateDice(pos);
                }
            }, delay);
        }

        // A tie takes the tie colour, a small total the player colour, and anything else the
        // banker colour.
        if (gameResult.tie()) {
            totalPoint.setTextColor(getResources().getColor(R.color.tie));
        } else {
            if (gameResult.small()) {
                totalPoint.setTextColor(getResources().getColor(R.color.player));
            } else {
                totalPoint.setTextColor(getResources().getColor(R.color.banker));
            }
        }

        totalPoint.setAlpha(0);
        totalPoint.setText("" + gameResult.total);
        final int gen = showGeneration;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gen == showGeneration)
                    totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, delay);
    }
}
