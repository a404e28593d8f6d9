/*
 * Lays out and drives the colour-dice betting board. initLayout picks a path by screen
 * orientation. In portrait it registers the image views of the inflated layout. In landscape it
 * computes every button, background and payout rectangle from a 12-column, 24-row grid and adds
 * two pool meters with amount labels. Each path is first run with viewMode true to create views
 * and a full-size chips holder, then with false to re-lay out what exists; highlight marks the bet
 * ids listed in a round result.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

public class ColordiceBetArea extends BetAreaOptimize {

    private HorizontalScrollView scrollView;
    // for meter progress
    private int meterSize = Configuration.toPixels(20);
    /**
     * The meters and labels exist only after setUpMeterProgress has run with viewMode true, which
     * is why its relayout branch checks all four for null.
     */
    private DonutProgress smallPoolMeter;
    private DonutProgress bigPoolMeter;
    private AppCompatTextView smallPoolAmount;
    private AppCompatTextView bigPoolAmount;

    public ColordiceBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // chipSize is inherited and is set to 45 here whatever the orientation.
        chipSize = 45;
    }

    /**
     * Drops a second scroll request while one is still pending; the posted runnable clears it.
     */
    private Boolean isScroll = false;
    /**
     * pos is a page index, so the target x is the scroll view's width times pos: pos 2 on a 400 px
     * wide view scrolls to x 800. The scroll is posted 100 ms later, after the requested layout,
     * and nothing happens while no scroll view is set.
     */
    private void scrollTo(final int pos) {
        if (scrollView == null || isScroll) return;
        scrollView.requestLayout();
        isScroll = true;
        final int p = scrollView.getWidth() * pos;

        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.smoothScrollTo(p, 0);
                isScroll = false;

            }
        }, 100);

    }
    /**
     * Looks up each view by resource name, id followed by the index, over the inclusive range
     * from..to. For example (1, 3, "colordice_red_") finds colordice_red_1 to colordice_red_3, so
     * the layout must use exactly those names.
     */
    private void addBetTypes(int from, int to, String id) {
        for (int i = from; i <= to; i++) {
            // views are looked up by resource name: id + index
            ImageView imageView = findViewById(getResources().getIdentifier(id + i, "id", getContext().getPackageName()));
            addBetType(imageView);
        }

    }

    @Override
    public void highlight(GameResult result) {
        // The cast means only a ColordiceResult is accepted, and each call starts a fresh BetWin
        // for that round.
        ColordiceResult colordiceResult = (ColordiceResult) result;
        betWin = new BetWin(colordiceResult.roundId);
        // The result holds button ids separated by '#', the ids the landscape layout gives to
        // setButtonLayout (A1 small, B1 odd, A2 big, B2 even).
        String[] items = colordiceResult.result.split("#");
        for (String item : items) {
            // When thirteen() holds, small and odd are skipped even if listed, so "A1#B1#D3" marks
            // only D3.
            if (colordiceResult.thirteen() && (item.equals("A1") || item.equals("B1"))) {
                continue;
            }

            // twentysix() likewise suppresses big and even.
            if (colordiceResult.twentysix() && (item.equals("A2") || item.equals("B2"))) {
                continue;
            }
            setButtonState(item, true, true);
        }
    }


    @Override
    protected int getLayout() {
        if (Configuration.landscapeOrientation()) {
            return R.layout.view_roulette_betarea;
        }
        return Configuration.getStudioAsset("layout", "view_colordice_betarea");
    }

    private int refreshCount = 0;

    @Override
    public void initLayout(int width, int height, Boolean viewMode) {
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(width, height, viewMode);
        } else {
            initLayoutPortrait(width, height, viewMode);
        }
    }

    /**
     * The first pass registers 39 bet views (six single bets, twelve totals, twelve doubles and
     * three per colour) and creates the chips holder. A later call with false only resizes that
     * holder, so a call with true must come first.
     */
    private void initLayoutPortrait(int width, int height, Boolean viewMode) {
        if (viewMode) {
            ImageView small = (ImageView) findViewById(R.id.colordice_small);
            addBetType(small);
            ImageView odd = (ImageView) findViewById(R.id.colordice_odd);
            addBetType(odd);
            ImageView even = (ImageView) findViewById(R.id.colordice_even);
            addBetType(even);
            ImageView big = (ImageView) findViewById(R.id.colordice_big);
            addBetType(big);
            ImageView _3stars = (ImageView) findViewById(R.id.colordice_3stars);
            addBetType(_3stars);
            ImageView anytriple = (ImageView) findViewById(R.id.colordice_anytriple_color);
            addBetType(anytriple);

            addBetTypes(1, 12, "colordice_total");
            addBetTypes(1, 12, "colordice_double");
            addBetTypes(1, 3, "colordice_red_");
            addBetTypes(1, 3, "colordice_blue_");
            addBetTypes(1, 3, "colordice_green_");

            // Added after all other children, the holder draws above the bet buttons; its size
            // comes from mainLayout, not from the arguments.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, params);

        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    /**
     * top is the row offset, FD_h when called from initLayoutLandscape. The horizontal positions
     * read the width field, which that method sets first. Both branches use the same rectangles,
     * so creation and relayout agree.
     */
    private void setUpMeterProgress(Boolean viewMode, int top) {
        if (viewMode) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(meterSize, meterSize);
            // -1 is RelativeLayout.TRUE, anchoring each meter to the top-left corner so the
            // margins act as absolute offsets.
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);

            // The left meter ends two spacers before one eighth of the width. With width 1200,
            // meterSize 60 and spacer 9 it spans x 72 to 132, and the right meter starts at 21/24
            // of the width, x 1050.
            params.leftMargin = width / 8 - meterSize - spacer * 2;
            params.topMargin = top + spacer;

            // the meter style is applied through a themed context
            ContextThemeWrapper playerThemeWrapper = new ContextThemeWrapper(getContext(), R.style.PlayerPoolMeter);
            smallPoolMeter = new DonutProgress(playerThemeWrapper);
            smallPoolMeter.setId(R.id.pool_meter_small);
            mainLayout.addView(smallPoolMeter, params);

            params = new RelativeLayout.LayoutParams(meterSize, meterSize);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            params.leftMargin = width * 21 / 24;
            params.topMargin = top + spacer;

            ContextThemeWrapper bankerThemeWrapper = new ContextThemeWrapper(getContext(), R.style.BankerPoolMeter);
            bigPoolMeter = new DonutProgress(bankerThemeWrapper);
            bigPoolMeter.setId(R.id.pool_meter_big);
            mainLayout.addView(bigPoolMeter, params);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The small label starts at the left edge; END gravity right-aligns its text once the
            // relayout branch stretches it up to the meter's left edge.
            params.leftMargin = 0;
            params.topMargin = top + spacer;

            smallPoolAmount = new AppCompatTextView(getContext());
            smallPoolAmount.setId(R.id.pool_amount_small);
            smallPoolAmount.setGravity(Gravity.END);
            smallPoolAmount.setSingleLine(true);
            smallPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
            smallPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

            mainLayout.addView(smallPoolAmount, params);

            params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = width * 21 / 24 + meterSize;
            params.topMargin = top + spacer;

            bigPoolAmount = new AppCompatTextView(getContext());

            bigPoolAmount.setId(R.id.pool_amount_big);
            bigPoolAmount.setSingleLine(true);
            bigPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

            bigPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);

            mainLayout.addView(bigPoolAmount, params);
        } else {
            if (smallPoolMeter != null && bigPoolMeter != null && smallPoolAmount != null && bigPoolAmount != null) {
                smallPoolMeter.layout(width / 8 - meterSize - spacer * 2, top + spacer, width / 8 - spacer * 2, top + spacer + meterSize);
                bigPoolMeter.layout(width * 21 / 24, top + spacer, width * 21 / 24 + meterSize, top + spacer + meterSize);

                smallPoolAmount.layout(0, top + spacer, width / 8 - meterSize - spacer * 2, top + spacer + meterSize);
                bigPoolAmount.layout(width * 21 / 24 + meterSize, top + spacer, width, top + spacer + meterSize);
            }
        }
    }

    /**
     * One grid row FD_h is a third of an eighth of the height, so 24 rows fill it, and the column
     * x is a twelfth of the width. With width 1200 and height 480, x is 100, FD_h 20, picSize 58
     * and the tenth-column unit totalPayout1 10.
     */
    private void initLayoutLandscape(int width, int height, Boolean viewMode) {

        // These must be set before setUpMeterProgress, which reads width.
        this.width = width;
        this.height = height;

        spacer = Configuration.toPixels(3);
        spacerH = Configuration.toPixels(1);
        // The prefix is appended to each background asset name to pick a studio-specific drawable.
        String sufix = Configuration.getStudioAssetPrefix();
        if (viewMode) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.setLayoutParams(params);
        }

        int x = 0;
        int y = 0;
        x = width / 12;
        y = height / 8;

        // Widths in half columns: small and big take 1.5 columns, odd and even 1, and the doubles
        // begin at 2.5 columns, so 1.5+1+7+1+1.5 fills all 12.
        int FsmallW = x / 2 * 3;
        int OddW = x / 2 * 2;
        int BigW = x / 2 * 3;
        int smallxOddW = x / 2 * 5;

        // Each of the 12 double cells is 7/12 of a column. Integer division can leave a gap: for
        // width 1200, twelve 58 px cells end at 946 rather than 950, shifting even and big 4 px
        // left.
        int picSize = width / 12 * 7 / 12;

        // T_W and totalPayout1 are the same tenth-of-a-column unit; Total_W is 24 units, or 2.4
        // columns.
        int T_W = width / 12 / 10;
        int Total_W = T_W * 24;

        int FD_h = y / 3;

        // Row 0 holds the payout text; the side bets span rows 1-8 and the doubles rows 1-7, with
        // their payout strip in row 8.
        setTextLayout("text1", "colordice_payout_text_single", 0, 0, width, FD_h, "payout_betarea" + sufix);
        setButtonLayout("A1", "colordice_small", 0, FD_h, FsmallW, FD_h * 8, "betarea_btn_bg_sicbo_blue" + sufix);
        setButtonLayout("B1", "colordice_odd", FsmallW, FD_h, OddW, FD_h * 8, "betarea_btn_bg_sicbo_blue" + sufix); // Odd

        setBgLayout("bg1", "betarea_bg_black", smallxOddW, FD_h, picSize * 12, FD_h * 8);
        setPayoutLayout("payout1", "colordice_payout_double", smallxOddW, FD_h * 8, picSize * 12, FD_h);
        int dx = smallxOddW;
        for (int i = 1; i <= 12; i++) {
            setButtonLayout("D" + i, "colordice_double_" + i, dx, FD_h, picSize, FD_h * 7, "betarea_btn_bg_colordice" + sufix);
            dx += picSize;
        }

        setButtonLayout("B2", "colordice_even", dx, FD_h, OddW, FD_h * 8, "betarea_btn_bg_sicbo_red" + sufix); //Even
        setButtonLayout("A2", "colordice_big", dx + OddW, FD_h, BigW, FD_h * 8, "betarea_btn_bg_sicbo_red" + sufix); // BIG

        int betareaLeft = 0;
        int totalFieldW = width / 12;

        int totalPayout1 = width / 12 / 10;
        int totalTop = FD_h * 9;

        betareaLeft = 0;
        // Totals F1-F12 each take one column in rows 9-13, with their payout text over rows 12-13.
        for (int i = 1; i <= 12; i++) {
            setButtonLayout("F" + i, "colordice_total_" + i, betareaLeft, totalTop, totalFieldW, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
            setPayoutLayout("payout_total_" + i, "colordice_payout_total_" + i, betareaLeft, FD_h * 12, totalFieldW, FD_h * 2);
            betareaLeft += totalFieldW;
        }

        // The colour section starts one column in and is 105 units wide: 24 for single colours, 24
        // for doubles and 57 for triples, ending at 11.5 columns.
        int betarea_top1 = FD_h * 14;
        // RED GREEN BLUE
        setBgLayout("bg2", "betarea_bg_black", totalFieldW, betarea_top1, Total_W, FD_h * 6);

        setBgLayout("bg3", "betarea_bg_black", totalFieldW + Total_W, betarea_top1, Total_W, FD_h * 6);

        setBgLayout("bg4", "betarea_bg_black", totalFieldW + totalPayout1 * 48, betarea_top1, totalPayout1 * 57, FD_h * 6);

        betarea_top1 = FD_h * 19;

        setPayoutLayout("payout2", "colordice_payout_color", totalFieldW, betarea_top1, Total_W, FD_h);
        setPayoutLayout("payout3", "colordice_payout_double_color", totalFieldW + Total_W, betarea_top1, Total_W, FD_h);
        setPayoutLayout("payout4", "colordice_payout_triple_color", totalFieldW + totalPayout1 * 48, betarea_top1, totalPayout1 * 57, FD_h);

        // The colour buttons take rows 14-18 above the payouts in row 19. Singles sit at units 0,
        // 8 and 16 and doubles at 24, 32 and 40, each 8 wide. The triples at 48, 67 and 86 are 19
        // wide, closing at 105.
        setButtonLayout("C1", "colordice_red", totalFieldW, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C2", "colordice_blue", totalFieldW + totalPayout1 * 8, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C3", "colordice_green", totalFieldW + totalPayout1 * 16, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);

        setButtonLayout("C4", "colordice_double_red", totalFieldW + Total_W, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C5", "colordice_double_blue", totalFieldW + totalPayout1 * 32, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C6", "colordice_double_green", totalFieldW + totalPayout1 * 40, betarea_top1 - FD_h * 5, totalPayout1 * 8, FD_h * 5, "betarea_btn_bg_colordice" + sufix);

        setButtonLayout("C7", "colordice_triple_red", totalFieldW + totalPayout1 * 48, betarea_top1 - FD_h * 5, totalPayout1 * 19, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C8", "colordice_triple_blue", totalFieldW + totalPayout1 * 67, betarea_top1 - FD_h * 5, totalPayout1 * 19, FD_h * 5, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C9", "colordice_triple_green", totalFieldW + totalPayout1 * 86, betarea_top1 - FD_h * 5, totalPayout1 * 19, FD_h * 5, "betarea_btn_bg_colordice" + sufix);

        betarea_top1 = FD_h * 20;

        // Rows 20-23 split the same 105 units into 36 for three stars and 69 for any triple, with
        // the buttons in rows 20-22 and the payouts in row 23.
        setBgLayout("bg5", "betarea_bg_black", totalFieldW, betarea_top1, totalPayout1 * 36, FD_h * 4);
        setBgLayout("bg6", "betarea_bg_black", totalFieldW + totalPayout1 * 36, betarea_top1, totalPayout1 * 69, FD_h * 4);

        betarea_top1 = FD_h * 23;

        setPayoutLayout("payout5", "colordice_payout_3stars", totalFieldW, betarea_top1, totalPayout1 * 36, FD_h);
        setPayoutLayout("payout6", "colordice_payout_anytriple", totalFieldW + totalPayout1 * 36, betarea_top1, totalPayout1 * 69, FD_h);

        setButtonLayout("C11", "colordice_3stars", totalFieldW, betarea_top1 - FD_h * 3, totalPayout1 * 36, FD_h * 3, "betarea_btn_bg_colordice" + sufix);
        setButtonLayout("C10", "colordice_anytriple", totalFieldW + totalPayout1 * 36, betarea_top1 - FD_h * 3, totalPayout1 * 69, FD_h * 3, "betarea_btn_bg_colordice" + sufix);

        setUpMeterProgress(viewMode, FD_h);

        // The holder is added after the meters and labels, so it draws above everything.
        if (viewMode) {

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);

            chipsHolder = new RelativeLayout(getContext());

            mainLayout.addView(chipsHolder, params);

        } else {
            chipsHolder.layout(0, 0, this.width, this.height);
        }
    }
}
