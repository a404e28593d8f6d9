/*
 * Compound view that inflates a dice-desk layout, binds its child views and shows a dice result.
 * In landscape it animates three dice into fixed placeholders and then fades in a coloured total;
 * in portrait it hides the dice area and shows a waiting indicator instead. holder maps 1 to 3 to
 * the placeholders found in setup(), and dices maps 1 to 3 to the images made for the current
 * result. reset() advances showGeneration, so delayed work scheduled by an older show() is
 * skipped. Subclasses change the layout through getLayout() and may replace show().
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;
import java.util.Random;

public class SicboDices extends RelativeLayout {
    @BindView(R.id.container)
    public RelativeLayout container;

    @BindView(R.id.total_point)
    public TextView totalPoint;

    @BindView(R.id.progress_bar)
    public ImageView progressBar;

    @BindView(R.id.progress_bar_text)
    public TextView progressBarText;

    /**
     * Filled only in landscape; in portrait it stays empty, so animateDice returns at once.
     */
    protected Hashtable<Integer, ImageView> holder = new Hashtable<>();
    /**
     * Replaced by a new table on every reset(), so it only holds images from the current show().
     */
    protected Hashtable<Integer, ImageView> dices = new Hashtable<>();
    protected int showGeneration;

    public SicboDices(Context context, AttributeSet attrs) {
        super(context, attrs);

        // getLayout() runs here, inside the constructor, before any subclass constructor body has
        // run.
        inflate(context, getLayout(), this);
        ButterKnife.bind(this);
        setup();

        // The waiting text pulses with the fade animation from construction onward.
        Animation fadeInAndFadeOut = AnimationUtils.loadAnimation(context, R.anim.fade_in_fade_out);
        progressBarText.startAnimation(fadeInAndFadeOut);
    }

    /**
     * Sizes the die to the placeholder's inner box, starts it at a random offset of up to about
     * 100 px and a random rotation, then animates it into the placeholder's padded top-left
     * corner. The final y adds a random 0 to 49 px drop. For example, a holder at x = 40 with 5 px
     * left padding ends at translationX 45 after starting between -55 and 144. The local holder
     * shadows the field, which is why the field is read through this.holder.
     */
    protected void animateDice(int pos) {
        if (!dices.containsKey(pos))
            return;

        if (!holder.containsKey(pos))
            return;

        ImageView image = dices.get(pos);
        ImageView holder = this.holder.get(pos);
        int w = holder.getWidth() - holder.getPaddingLeft() - holder.getPaddingRight();
        int h = holder.getHeight() - holder.getPaddingTop() - holder.getPaddingBottom();
        image.setLayoutParams(new LayoutParams(w, h));

        Random rand = new Random();
        int y = (int) holder.getY() + holder.getPaddingTop();
        int x = (int) holder.getX() + holder.getPaddingLeft();
        image.setTranslationX(rand.nextInt(200) + x - 100);
        image.setTranslationY(rand.nextInt(200) + y - 100);
        image.setRotation(rand.nextInt(720) - 360);
        image.animate().alpha(1).setDuration(300).start();
        image.animate().translationY(y + rand.nextInt(50)).setDuration(300).start();
        image.animate().translationX(x).setDuration(300).start();
        image.animate().rotation(0).setDuration(300).start();
    }

    /**
     * Dims the current dice to half opacity but keeps them shown, and clears the total; the
     * progress bar is hidden only in landscape.
     */
    public void clear() {
        for (int i = 1; i <= 3; i++) {
            if (dices.containsKey(i))
                dices.get(i).setAlpha(0.5f);
        }
        totalPoint.setText("");
        if (Configuration.landscapeOrientation()) {
            progressBar.setVisibility(GONE);
            progressBarText.setText("");
        }
    }

    protected Integer getLayout() {
        return R.layout.view_sicbo_virtual_desk;
    }

    public void hideWaiting() {
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    public void reset() {
        // Advancing showGeneration makes runnables still pending from an earlier show() do nothing.
        showGeneration++;
        container.removeAllViews();
        dices = new Hashtable<>();
        totalPoint.setText("");
        progressBar.setVisibility(GONE);
        progressBarText.setText("");
    }

    /**
     * Placeholders are looked up by the generated ids dice_place_1 to dice_place_3 and made
     * invisible, since they only mark positions. Portrait goes through waiting(), which also calls
     * reset().
     */
    protected void setup() {
        if (Configuration.landscapeOrientation()) {
            for (int i = 1; i <= 3; i++) {
                int id = getResources().getIdentifier("dice_place_" + i, "id", getContext().getPackageName());
                ImageView holder = (ImageView) findViewById(id);
                this.holder.put(i, holder);
                holder.setAlpha(0);
            }
        } else {
            totalPoint.setVisibility(GONE);
            container.setVisibility(GONE);
            waiting();
        }
    }

    /**
     * Sicbo and Thai Hi-Lo results share the dice animation but use opposite colours: a small
     * Sicbo total is coloured player, while a small Thai Hi-Lo total is coloured banker. Any other
     * result type skips reset() and only schedules the total to fade in at 500 ms.
     */
    public void show(GameResult result) {
        if (!Configuration.landscapeOrientation())
            return;

        int delay = 500;

        if (result instanceof SicboResult) {
            SicboResult gameResult = (SicboResult) result;
            reset();

            for (int i = 0; i < 3; i++) {

                // For example, a die value of 6 loads the drawable named "sicbo_dice6_large".
                int id = getResources().getIdentifier("sicbo_dice" + gameResult.getDice(i) + "_large", "drawable", getContext().getPackageName());

                final ImageView dice = new ImageView(getContext());
                dice.setImageResource(id);
                dice.setAlpha(0);

                container.addView(dice);

                dices.put(i + 1, dice);

                // The delays become 700, 900 and 1100 ms, so the dice land one after another.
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

            // A triple takes the tie colour before small or big is checked.
            if (gameResult.triple()) {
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
        } else if (result instanceof ThaiHiLoResult) {
            ThaiHiLoResult gameResult = (ThaiHiLoResult) result;
            reset();

            for (int i = 0; i < 3; i++) {

                int id = getResources().getIdentifier("sicbo_dice" + gameResult.getDice(i) + "_large", "drawable", getContext().getPackageName());

                final ImageView dice = new ImageView(getContext());
                dice.setImageResource(id);
                dice.setAlpha(0);

                container.addView(dice);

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

            // A triple or a tie takes the tie colour, and only then is small checked.
            if (gameResult.triple()) {
                totalPoint.setTextColor(getResources().getColor(R.color.tie));
            } else if (gameResult.isTie()) {
                totalPoint.setTextColor(getResources().getColor(R.color.tie));
            } else if (gameResult.small()) {
                totalPoint.setTextColor(getResources().getColor(R.color.banker));
            } else {
                totalPoint.setTextColor(getResources().getColor(R.color.player));
            }

            totalPoint.setAlpha(0);
            totalPoint.setText("" + gameResult.total);
        }

        // The total fades in at the last die's delay, and only if no reset() has happened in the
        // meantime.
        final int gen = showGeneration;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (gen == showGeneration)
                    totalPoint.animate().alpha(1).setDuration(300).start();
            }
        }, delay);
    }

    /**
     * Clears any shown result first, so the waiting text and progress bar replace the dice.
     */
    public void waiting() {
        reset();
        progressBarText.setText(R.string.waiting_dices);
        progressBar.setVisibility(VISIBLE);
    }
}
