/*
 * Shows three dice for a dice game result as a custom RelativeLayout. show() zooms the panel in,
 * picks each die's drawable from its value, hides the dice at zero alpha and posts three runnables
 * that call animateDice at 700, 900 and 1100 ms to drop each die onto its placeholder. scale()
 * sizes the placeholders, which the dice copy when animated; hide() zooms the panel out and exit()
 * cancels drops still pending.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;

import java.util.Random;

public class VirtualSicboDices extends RelativeLayout {
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;

    @BindView(R.id.virtual_dice_place_1)
    ImageView dicePlace1;
    @BindView(R.id.virtual_dice_place_2)
    ImageView dicePlace2;
    @BindView(R.id.virtual_dice_place_3)
    ImageView dicePlace3;

    @BindView(R.id.virtual_dice_1)
    ImageView dice1;
    @BindView(R.id.virtual_dice_2)
    ImageView dice2;
    @BindView(R.id.virtual_dice_3)
    ImageView dice3;

    private Animation zoomIn, zoomOut;
    private Handler handler;
    /**
     * Base die size in pixels from a dimension resource, scaled in scale().
     */
    private int dice_width;

    public VirtualSicboDices(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        dice_width = getContext().getResources().getDimensionPixelSize(R.dimen.virtual_sicbo_dice_size);
        handler = new Handler();
        zoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_in);
        zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_out);
    }

    // Drops the dice from a random offset and rotation onto its place
    protected void animateDice(ImageView place, ImageView dice) {
        // Reuses the placeholder's own params object, so the die takes its size and position
        // rules, including any size set by scale().
        dice.setLayoutParams((LayoutParams) place.getLayoutParams());

        Random generator = new Random();
        // Offsets span -100 to 99 px per axis and the rotation -360 to 359 degrees, e.g. draws
        // 150, 20 and 700 start the die at x 50, y -80, rotated 340 degrees.
        float random_x = generator.nextInt(200) - 100;
        float random_y = generator.nextInt(200) - 100;
        float random_rotation = generator.nextInt(720) - 360;
        dice.setTranslationX(random_x);
        dice.setTranslationY(random_y);
        dice.setRotation(random_rotation);

        // Each animate() call returns the view's one ViewPropertyAnimator, so the fade-in and the
        // returns to offset 0 and rotation 0 run together over the same 300 ms.
        dice.animate()
                .alpha(1)
                .setDuration(300)
                .start();

        dice.animate()
                .translationY(0)
                .setDuration(300)
                .start();
        dice.animate()
                .translationX(0)
                .setDuration(300)
                .start();

        dice.animate()
                .rotation(0)
                .setDuration(300)
                .start();
    }


    public void exit() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Subclasses may return another layout; it must contain every id bound above.
     */
    protected Integer getLayout() {
        return R.layout.view_sicbo_virtual_dices;
    }

    public void hide() {
        mainLayout.startAnimation(zoomOut);
    }

    public void scale(float ratio) {
        // Ratio is capped at 1 so dice never exceed their base size, e.g. a 90 px base gives 54 px
        // at ratio 0.6 and stays 90 px at ratio 1.5.
        float scale = Math.min(ratio, 1);
        float scaled_width = dice_width * scale;

        // Only placeholders are resized; the dice take the new size the next time animateDice
        // copies these params.
        LayoutParams scalePlace1LayoutParams = (LayoutParams) dicePlace1.getLayoutParams();
        scalePlace1LayoutParams.width = (int) scaled_width;
        scalePlace1LayoutParams.height = (int) scaled_width;
        dicePlace1.setLayoutParams(scalePlace1LayoutParams);

        LayoutParams scalePlace2LayoutParams = (LayoutParams) dicePlace2.getLayoutParams();
        scalePlace2LayoutParams.width = (int) scaled_width;
        scalePlace2LayoutParams.height = (int) scaled_width;
        dicePlace2.setLayoutParams(scalePlace2LayoutParams);

        LayoutParams scalePlace3LayoutParams = (LayoutParams) dicePlace3.getLayoutParams();
        scalePlace3LayoutParams.width = (int) scaled_width;
        scalePlace3LayoutParams.height = (int) scaled_width;
        dicePlace3.setLayoutParams(scalePlace3LayoutParams);
    }

    public void show(GameResult gameResult) {
        if (mainLayout.getVisibility() != View.VISIBLE) {
            mainLayout.setVisibility(View.VISIBLE);
        }

        mainLayout.startAnimation(zoomIn);

        if (gameResult instanceof SicboResult) {
            SicboResult sicboResult = (SicboResult) gameResult;

            // Drawable is found by name from the die value, e.g. value 5 looks up
            // virtual_sicbo_dice_5; getIdentifier returns 0 if no such drawable exists.
            int dice1_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + sicboResult.getDice(0), "drawable", getContext().getPackageName());
            dice1.setImageResource(dice1_res);
            // Zero alpha keeps the die hidden until animateDice fades it in.
            dice1.setAlpha(0f);

            int dice2_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + sicboResult.getDice(1), "drawable", getContext().getPackageName());
            dice2.setImageResource(dice2_res);
            dice2.setAlpha(0f);

            int dice3_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + sicboResult.getDice(2), "drawable", getContext().getPackageName());
            dice3.setImageResource(dice3_res);
            dice3.setAlpha(0f);
        } else if (gameResult instanceof ThaiHiLoResult) {
            ThaiHiLoResult thaiHiLoResult = (ThaiHiLoResult) gameResult;

            int dice1_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + thaiHiLoResult.getDice(0), "drawable", getContext().getPackageName());
            dice1.setImageResource(dice1_res);
            dice1.setAlpha(0f);

            int dice2_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + thaiHiLoResult.getDice(1), "drawable", getContext().getPackageName());
            dice2.setImageResource(dice2_res);
            dice2.setAlpha(0f);

            int dice3_res = this.getResources().getIdentifier("virtual_sicbo_dice_" + thaiHiLoResult.getDice(2), "drawable", getContext().getPackageName());
            dice3.setImageResource(dice3_res);
            dice3.setAlpha(0f);
        }

        if (handler != null) {
            // Staggered 200 ms apart so the dice land one after another; exit() removes these
            // posts.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace1, dice1);
                }
            }, 700);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace2, dice2);
                }
            }, 900);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animateDice(dicePlace3, dice3);
                }
            }, 1100);
        }
    }
}
