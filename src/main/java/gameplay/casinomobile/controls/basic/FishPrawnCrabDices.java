/*
 * Shows the three dice of a fish-prawn-crab result in landscape only. Each die gets a face image
 * chosen by its value, starts fully transparent in the container, and is stored under keys 1 to 3.
 * animateDice is then queued for the dice at 700, 900 and 1100 ms.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * Virtual desk of fish-prawn-crab: the three picture dice of the round, dropped in as in sicbo. The
 * dice faces carry no sum, so no total is shown.
 */
public class FishPrawnCrabDices extends SicboDices {
    public FishPrawnCrabDices(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show(GameResult result) {
        // In portrait nothing is reset or drawn, so the previous dice stay as they were.
        if (!Configuration.landscapeOrientation())
            return;
        FishPrawnCrabResult gameResult = (FishPrawnCrabResult) result;
        reset();

        int delay = 500;
        for (int i = 0; i < 3; i++) {
            int id = getResources().getIdentifier("fpc_result_dice" + gameResult.getDice(i) + "_large", "drawable", getContext().getPackageName());

            final ImageView dice = new ImageView(getContext());
            dice.setImageResource(id);
            dice.setAlpha(0);
            container.addView(dice);
            dices.put(i + 1, dice);

            delay += 200;
            final int pos = i + 1;
            // Captured so that a queued animation is skipped when showGeneration has changed by
            // the time it runs.
            final int gen = showGeneration;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (gen == showGeneration)
                        animateDice(pos);
                }
            }, delay);
        }
    }
}
