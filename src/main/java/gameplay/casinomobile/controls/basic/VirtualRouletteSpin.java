/*
 * Shows an animated roulette result as a custom RelativeLayout. The constructor inflates the
 * layout, binds its views and loads the zoom animations. scale() sizes the frame, wheel and ball
 * to the parent's height. show() zooms the panel in and, 500 ms later, places the ball on the
 * pocket of the result number and spins the wheel layout; hide() zooms the panel out. The wheel
 * diameter set in scale() and the number saved in show() are shared, so either call can place the
 * ball through CommonUtils.getMatrixSpin, and exit() makes both calls do nothing.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.utils.CommonUtils;

import java.util.Random;

public class VirtualRouletteSpin extends RelativeLayout {
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.spin_layout)
    RelativeLayout spinLayout;
    @BindView(R.id.img_frame)
    ImageView imgFrame;
    @BindView(R.id.img_wheel)
    ImageView imgWheel;
    @BindView(R.id.img_ball)
    ImageView imgBall;

    private Animation zoomIn, zoomOut;
    private Handler handler;
    /**
     * Base ball size in pixels from a dimension resource; scale() multiplies it by the ratio.
     */
    private int ball_width;
    /**
     * Wheel diameter in pixels, passed to getMatrixSpin; it stays 0 until scale() runs with a
     * positive parent height.
     */
    private int spin_width = 0;
    /**
     * Ball number of the last shown result, kept so scale() can put the ball back on the same
     * pocket after a resize.
     */
    private int currentNumber = 0;
    /**
     * True between show() and hide(), so hide() runs the zoom-out only once per show.
     */
    private boolean isShowed = false;

    public VirtualRouletteSpin(final Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);

        ball_width = getContext().getResources().getDimensionPixelSize(R.dimen.virtual_roulette_ball_size);
        handler = new Handler();
        zoomIn = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_in);
        zoomOut = AnimationUtils.loadAnimation(getContext(), R.anim.virtual_sicbo_dice_zoom_out);
    }

    public void exit() {
        if (handler != null) {
            // Drops the pending spin runnable posted by show() so it cannot run after exit.
            handler.removeCallbacksAndMessages(null);
        }

        // Nulling these makes the null checks in scale(), show() and an already running spin
        // runnable skip their work.
        imgBall = null;
        spinLayout = null;
    }

    /**
     * Subclasses may return another layout; it must contain every id bound above.
     */
    protected Integer getLayout() {
        return R.layout.view_roulette_virtual_spin;
    }

    public void hide() {
        if (mainLayout != null && isShowed) {
            mainLayout.startAnimation(zoomOut);

            isShowed = false;
        }
    }

    public void scale(LayoutParams parent_params, float ratio) {
        // Does nothing until the parent has a positive height and all views are bound.
        if (parent_params != null && parent_params.height > 0 && imgFrame != null && spinLayout != null && imgWheel != null && imgBall != null) {
            // Wheel diameter is 409/450 of the parent height in integer math, e.g. height 300
            // gives 122700 / 450 = 272.
            spin_width = parent_params.height * 409 / 450;

            LayoutParams params_frame = (LayoutParams) imgFrame.getLayoutParams();
            // Frame keeps a 281:225 width-to-height ratio, e.g. height 450 gives width 562.
            params_frame.width = parent_params.height * 281 / 225;
            params_frame.height = parent_params.height;
            params_frame.addRule(ALIGN_PARENT_LEFT);
            imgFrame.setLayoutParams(params_frame);

            LayoutParams params = (LayoutParams) spinLayout.getLayoutParams();
            params.width = parent_params.height * 409 / 450;
            params.height = parent_params.height * 409 / 450;
            params.addRule(CENTER_IN_PARENT);
            spinLayout.setLayoutParams(params);

            LayoutParams params_wheel = (LayoutParams) imgWheel.getLayoutParams();
            params_wheel.width = parent_params.height * 409 / 450;
            params_wheel.height = parent_params.height * 409 / 450;
            params_wheel.addRule(CENTER_IN_PARENT);
            imgWheel.setLayoutParams(params_wheel);

            LayoutParams params_ball = (LayoutParams) imgBall.getLayoutParams();
            // Ball follows the ratio rather than the height, e.g. a 30 px base at ratio 0.5
            // becomes 15 px; the cast truncates.
            params_ball.width = (int) (ball_width * ratio);
            params_ball.height = (int) (ball_width * ratio);
            params_ball.addRule(ALIGN_PARENT_LEFT);
            imgBall.setLayoutParams(params_ball);

            // Re-place the ball on the pocket of the current number for the new wheel size
            Pair pair = CommonUtils.getMatrixSpin(currentNumber, this.spin_width);
            // Subtracting half the ball's width centers the image on the pocket point.
            float coordinate_x = (float) (pair.first) - imgBall.getWidth() / 2;
            float coordinate_y = (float) (pair.second) - imgBall.getWidth() / 2;

            imgBall.setTranslationX(coordinate_x);
            imgBall.setTranslationY(coordinate_y);
        }
    }

    public void show(GameResult gameResult) {
        if (mainLayout != null && imgBall != null && spinLayout != null) {
            if (mainLayout.getVisibility() != View.VISIBLE) {
                mainLayout.setVisibility(View.VISIBLE);
            }

            mainLayout.startAnimation(zoomIn);

            // Ball stays hidden until the delayed runnable has placed it on the result's pocket.
            imgBall.setVisibility(INVISIBLE);

            spinLayout.setRotation(0);

            isShowed = true;

            if (handler != null && gameResult != null) {
                // Any non-null result here must be a RouletteResult, or the cast throws
                // ClassCastException.
                final RouletteResult rouletteResult = (RouletteResult) gameResult;
                currentNumber = rouletteResult.ball;

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again because exit() may have nulled these during the 500 ms
                        // delay.
                        if (imgBall != null && spinLayout != null) {
                            Pair pair = CommonUtils.getMatrixSpin(rouletteResult.ball, spin_width);
                            float coordinate_x = (float) (pair.first) - imgBall.getWidth() / 2;
                            float coordinate_y = (float) (pair.second) - imgBall.getWidth() / 2;

                            imgBall.setTranslationX(coordinate_x);
                            imgBall.setTranslationY(coordinate_y);

                            imgBall.setVisibility(VISIBLE);

                            Random generator = new Random();
                            // Random start angle from 0 to 359 degrees; adding 3600 degrees (ten
                            // full turns) ends at that same angle modulo 360, so the wheel stops
                            // at a random orientation.
                            int rotation_spin_layout = generator.nextInt(360);
                            spinLayout.setRotation(rotation_spin_layout);
                            // A ViewPropertyAnimator starts by itself on the next frame, so no
                            // start() call is needed.
                            spinLayout.animate().rotationBy(3600).setDuration(8000).setInterpolator(new DecelerateInterpolator());
                        }
                    }
                }, 500);
            }
        }
    }
}
