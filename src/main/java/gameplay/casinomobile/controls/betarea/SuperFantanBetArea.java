/*
 * Shows the Super Fantan bet area: nine bet buttons, payout texts for four fans, and a marker that
 * drops onto the winning fan. The first initLayout call with true registers the buttons and adds a
 * chips holder and a hidden marker; later calls, including those from onLayoutHandler, only re-lay
 * the holder. highlight marks the winning buttons and animates the marker, so it and hide_marker
 * need that first call. showPayout switches all four fans between normal and super payout text and
 * records the choice, which highlight then uses to show super text only on the winning fan.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SuperFantanPanel;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SuperFantanResult;

@SuppressWarnings({"deprecation", "NewApi"})
public class SuperFantanBetArea extends BetAreaOptimize {
    @BindView(R.id.bead_panel)
    public SuperFantanPanel beadPanel;

    @BindView(R.id.fantan_fan1_payout_text)
    public TextView fantanFan1PayoutText;
    @BindView(R.id.fantan_fan1_super_payout_text)
    public TextView fantanFan1SuperPayoutText;

    @BindView(R.id.fantan_fan2_payout_text)
    public TextView fantanFan2PayoutText;
    @BindView(R.id.fantan_fan2_super_payout_text)
    public TextView fantanFan2SuperPayoutText;

    @BindView(R.id.fantan_fan3_payout_text)
    public TextView fantanFan3PayoutText;
    @BindView(R.id.fantan_fan3_super_payout_text)
    public TextView fantanFan3SuperPayoutText;

    @BindView(R.id.fantan_fan4_payout_text)
    public TextView fantanFan4PayoutText;
    @BindView(R.id.fantan_fan4_super_payout_text)
    public TextView fantanFan4SuperPayoutText;

    // Created in the first initLayout call; null before it.
    private ImageView marker;

    // Set only by showPayout and read by showSuper98Payout.
    private boolean isSuperPayoutVisible = false;

    @Override
    protected int getLayout() {
        return R.layout.view_super_fantan_betarea;
    }

    public SuperFantanBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 45;
    }

    @Override
    public void initLayout(int width_, int height_, Boolean isNotInitialized) {
        // A false value only re-lays the existing chips holder, so the first call must pass true.
        if(!isNotInitialized) {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            addBetType(find(R.id.fantan_fan1));
            addBetType(find(R.id.fantan_fan2));
            addBetType(find(R.id.fantan_fan3));
            addBetType(find(R.id.fantan_fan4));
            addBetType(find(R.id.fantan_odd));
            addBetType(find(R.id.fantan_even));
            addBetType(find(R.id.fantan_big));
            addBetType(find(R.id.fantan_small));
            addBetType(find(R.id.fantan_42));


            /** Chips holder */
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lp);

            // The holder is laid out at once to mainLayout's current size, the same rectangle
            // later calls use.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

            RelativeLayout.LayoutParams markerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            marker = new ImageView(getContext());
            // A disabled, non-clickable view does not consume touches, so taps reach the buttons
            // beneath the marker.
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            // Added after the chips holder, so the marker is drawn above the chips.
            mainLayout.addView(marker, markerLayoutParams);
            // INVISIBLE rather than GONE keeps the marker measured, so highlight can read its
            // width and height.
            marker.setVisibility(View.INVISIBLE);
        }
    }

    // Unchecked cast: an id whose view is not an ImageView throws ClassCastException.
    private ImageView find(int id) {
        return (ImageView) findViewById(id);
    }

    @Override
    protected void onLayoutHandler(boolean userSelect, int dl, int dt, int dr, int db) {
        // Only user-selected layout changes trigger a relayout, and they pass false so nothing is
        // registered twice.
        if(userSelect){
            width = dr - dl;
            height = db - dt;
            initLayout(width, height, false);
        }
    }

    @Override
    public void highlight(GameResult result_) {
        SuperFantanResult result = (SuperFantanResult)result_;

        betWin = new BetWin(result.roundId);

        for (int i = 1; i <= 4; ++i) {
            // Fan button i is tested with result.is(i + 1): F1 against 2 through F4 against 5.
            setButtonState("F" + i, result.is(i + 1), true);

            if (result.is(i + 1)) {
                ImageView target = mBetButton.get("F" + i);

                // Centres the marker horizontally on the target: a target at x 100 and 120 wide
                // with a 40-wide marker gives 100 + 40 = 140. The marker then starts 40 px above
                // its vertical centre and slides down over 500 ms; if several fans match, it ends
                // on the last one.
                marker.setTranslationX(target.getX() + (target.getWidth() - marker.getWidth()) / 2);
                final float endAnimationPosition = target.getY() + (target.getHeight() - marker.getHeight()) / 2;
                marker.setTranslationY(endAnimationPosition - 40);
                marker.setVisibility(View.VISIBLE);
                marker.animate()
                        .translationY(endAnimationPosition)
                        .setDuration(500)
                        .start();
            }
        }

        setButtonState("A1", result.is(FantanResult.ODD), true);
        setButtonState("A2", result.is(FantanResult.EVEN), true);

        setButtonState("G1", result.small(), true);
        setButtonState("G2", result.big(), true);

        setButtonState("TP", result.tie(), true);

        // Runs after the button states so the winning fan's super payout text can replace its
        // normal text.
        showSuper98Payout(result);
    }

    @Override
    public void showPayout(Boolean show) {
        // true shows the super text and hides the normal text for all four fans, and false does
        // the reverse.
        isSuperPayoutVisible = show;

        showView(fantanFan1SuperPayoutText, show);
        showView(fantanFan1PayoutText, !show);

        showView(fantanFan2SuperPayoutText, show);
        showView(fantanFan2PayoutText, !show);

        showView(fantanFan3SuperPayoutText, show);
        showView(fantanFan3PayoutText, !show);

        showView(fantanFan4SuperPayoutText, show);
        showView(fantanFan4PayoutText, !show);
    }

    @Override
    public void hide_marker() {
        marker.setVisibility(View.INVISIBLE);
    }

    private void showSuper98Payout(SuperFantanResult result) {
        // With super payouts off, highlight leaves the payout texts as showPayout set them.
        if (!isSuperPayoutVisible) return;

        // Only the winning fan shows its super text, and the others fall back to their normal
        // text.
        showView(fantanFan1SuperPayoutText, result.is(FantanResult.FAN1));
        showView(fantanFan1PayoutText, !result.is(FantanResult.FAN1));

        showView(fantanFan2SuperPayoutText, result.is(FantanResult.FAN2));
        showView(fantanFan2PayoutText, !result.is(FantanResult.FAN2));

        showView(fantanFan3SuperPayoutText, result.is(FantanResult.FAN3));
        showView(fantanFan3PayoutText, !result.is(FantanResult.FAN3));

        showView(fantanFan4SuperPayoutText, result.is(FantanResult.FAN4));
        showView(fantanFan4PayoutText, !result.is(FantanResult.FAN4));
    }

    private void showView(View view, Boolean isNotInitialized) {
        // true gives VISIBLE and false gives INVISIBLE, which keeps the hidden text's space in the
        // layout.
        view.setVisibility(isNotInitialized ? View.VISIBLE : View.INVISIBLE);
    }
}
