/*
 * Lays out sic bo bet buttons and marks the winning ones after a round, on top of BetAreaOptimize.
 * getLayout picks a layout resource by orientation, and initLayout then branches the same way. In
 * landscape it places every button, background and payout strip from a 14-by-8 grid cut from the
 * given size. In portrait it registers the buttons already in the inflated layout. Both paths
 * create the chips holder only when firstTime is true and just re-lay it afterwards, so the first
 * call must pass true. highlight turns a SicboResult into button ids A to G and marks each winner
 * through setButtonState.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.utils.Configuration;

public class SicboBetArea extends BetAreaOptimize {

    /**
     * Pool meters and their amount texts are created only by setUpMeterProgress on the first
     * landscape pass, so they stay null when the area starts in portrait.
     */
    private DonutProgress smallPoolMeter;
    private DonutProgress bigPoolMeter;
    private AppCompatTextView smallPoolAmount;
    private AppCompatTextView bigPoolAmount;
    /**
     * Side length of each square pool meter, as returned by Configuration.toPixels(20); used for
     * both the layout params and the later layout() rectangles.
     */
    private int meterSize = Configuration.toPixels(20);

    public SicboBetArea(Context context, AttributeSet attrs){
        super(context, attrs);
        // Set after super(...) returns, so it replaces any value the base constructor left but is
        // not seen by code that ran inside that constructor.
        chipSize = 45;
    }

    @Override
    protected int getLayout(){
        // Landscape reuses the roulette layout resource, because the sic bo buttons are positioned
        // in code by initLayoutLandscape; portrait takes a studio-specific layout id from
        // Configuration.getStudioAsset.
        if(Configuration.landscapeOrientation()){
            return R.layout.view_roulette_betarea;
        }
        return Configuration.getStudioAsset("layout", "view_sicbo_betarea");
    }

    /**
     * Registers views whose resource names are the prefix followed by each number from start to
     * end inclusive; for example 4, 17, "sicbo_total" looks up sicbo_total4 through sicbo_total17,
     * 14 views in all.
     */
    protected void addBetTypes(int start, int end, String id_prefix){
        for(int i = start; i <= end; i++){
            addBetType((ImageView) findViewById(getResources().getIdentifier(id_prefix + i, "id", getContext().getPackageName())));
        }
    }

    @Override
    public void highlight(GameResult baseResult){
        // Throws ClassCastException if given any result type other than SicboResult.
        SicboResult result = (SicboResult) baseResult;
        // A fresh BetWin is made for each round before any button state is set.
        betWin = new BetWin(result.roundId);

        setButtonState("A1", result.big(), true);
        setButtonState("A2", result.small(), true);
        setButtonState("A3", result.odd(), true);
        setButtonState("A4", result.even(), true);
        // Only B4 to B17 exist (the row 2 loop builds exactly those), so totals of 3 or 18 light
        // no total button.
        if(result.total > 3 && result.total < 18){
            setButtonState("B" + result.total, true, true);
        }
        for(int i = 1; i < 7; i++){
            // contains tests whether the face appears at all, so a face shown on two dice still
            // lights its single-number button once.
            if(result.result.contains(i + "")){
                setButtonState("C" + i, true, true);
            }
        }
        // A triple lights the any-triple button plus the F and D buttons for that face; a double
        // lights only its F button.
        if(result.triple()){
            setButtonState("E1", true, true);
            setButtonState("F" + result.tripleDice(), true, true);
            setButtonState("D" + result.tripleDice(), true, true);
        }
        if(result.doubles()){
            setButtonState("F" + result.doubleDice(), true, true);
        }
        /** Pair bets G1..G15 are numbered in order (1,2), (1,3), ..., (5,6) */
        int count = 1;
        for(int i = 1; i < 6; i++){
            for(int j = i + 1; j < 7; j++){
                if(result.result.contains(i + "") && result.result.contains(j + "")){
                    setButtonState("G" + count, true, true);
                }
                // count advances on every pair, matched or not, so the index stays tied to the
                // pair order: (1,6) is G5, (2,3) is G6 and (5,6) is G15.
                count++;
            }
        }
    }

    @Override
    public void initLayout(int width_, int height_, Boolean firstTime){
        // Both branches are re-entered on later layout passes; the firstTime flag decides whether
        // views are created or only repositioned.
        if(Configuration.landscapeOrientation()){
            initLayoutLandscape(width_, height_, firstTime);
        }else{
            initLayoutPortrait(width_, height_, firstTime);
        }
    }

    @SuppressWarnings("deprecation")
    protected void initLayoutLandscape(int width_, int height_, Boolean firstTime){
        // The stored width excludes the landscape padding dimension, and every position below is
        // derived from it.
        width = width_ - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_land);
        height = height_;
        spacer = Configuration.toPixels(3);
        spacerH = Configuration.toPixels(1);
        int container_width = width;
        int container_height = height;
        String studioPrefix = Configuration.getStudioAssetPrefix();

        /** Main layout */
        if(firstTime){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(container_width, container_height);
            mainLayout.setLayoutParams(lp);
        }
        // Worked example with width 1400 and height 800: unit_width 100, unit_height 100,
        // unit_half_width 25 (a quarter), unit_half_height 33 (a third) and offset 95, because
        // 2300/24 is truncated.
        int unit_width = container_width / 14, unit_height = container_height / 8;
        int unit_half_width = unit_width / 4, unit_half_height = unit_height / 3;
        int offset = unit_width * 23 / 24;

        /** Payout layout*/
        setTextLayout("text1", "sicbo_payout_text", 0, 0, container_width, unit_half_height, "payout_betarea" + studioPrefix);

        /** Row 1 */
        setButtonLayout("A2", "sicbo_small", 0, unit_half_height, unit_width * 2, unit_half_height * 8, "betarea_btn_bg_sicbo_blue" + studioPrefix);
        // A3 starts at unit_half_width * 8, directly after A2's 2 * unit_width; with the example
        // numbers A2 covers x 0 to 200 and A3 covers 200 to 350.
        setButtonLayout("A3", "sicbo_odd", unit_half_width * 8, unit_half_height, unit_half_width * 6, unit_half_height * 8, "betarea_btn_bg_sicbo_blue" + studioPrefix);
        // check accumulates the x position across the three black backgrounds; in the example bg1
        // spans 350 to 635, bg2 635 to 760 and bg3 760 to 1045.
        int check = unit_half_width * 14;
        setBgLayout("bg1", "betarea_bg_black", check, unit_half_height, offset * 3, unit_half_height * 8);
        check += offset * 3;
        setBgLayout("bg2", "betarea_bg_black", check, unit_half_height, unit_half_width * 5, unit_half_height * 8);
        check += unit_half_width * 5;
        setBgLayout("bg3", "betarea_bg_black", check, unit_half_height, offset * 3, unit_half_height * 8);
        // Each payout strip takes the last of the eight rows under its background, which is why
        // the F and E1 buttons above are only seven rows tall.
        setPayoutLayout("payout1", "sicbo_payout_specific_double", unit_half_width * 14, unit_half_height * 8, offset * 3, unit_half_height);
        setPayoutLayout("payout2", "sicbo_payout_any_triple", unit_half_width * 14 + offset * 3, unit_half_height * 8, unit_half_width * 5, unit_half_height);
        setPayoutLayout("payout3", "sicbo_payout_specific_double", unit_half_width * 19 + offset * 3, unit_half_height * 8, offset * 3, unit_half_height);
        setButtonLayout("F1", "sicbo_double1", unit_half_width * 14, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("F2", "sicbo_double2", unit_half_width * 14 + offset, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("F3", "sicbo_double3", unit_half_width * 14 + offset * 2, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("E1", "sicbo_anytriple", unit_half_width * 14 + offset * 3, unit_half_height, unit_half_width * 5, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("F4", "sicbo_double4", unit_half_width * 19 + offset * 3, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("F5", "sicbo_double5", unit_half_width * 19 + offset * 3 + offset, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        setButtonLayout("F6", "sicbo_double6", unit_half_width * 19 + offset * 3 + offset * 2, unit_half_height, offset, unit_half_height * 7, "betarea_btn_bg" + studioPrefix);
        // A4's width fills whatever is left up to unit_width * 12, where A1 begins; in the example
        // that is 1200 - 1045 = 155.
        setButtonLayout("A4", "sicbo_even", unit_half_width * 19 + offset * 3 + offset * 3, unit_half_height, unit_width * 12 - (unit_half_width * 19 + offset * 3 + offset * 3), unit_half_height * 8, "betarea_btn_bg_sicbo_red" + studioPrefix);
        setButtonLayout("A1", "sicbo_big", unit_width * 12, unit_half_height, unit_width * 2, unit_half_height * 8, "betarea_btn_bg_sicbo_red" + studioPrefix);

        /** Row 2 */
        for(int i = 1; i <= 14; i++){
            // Button i carries total i + 3 and sits at column i - 1, so the 14 totals span the
            // full 14-unit width from row 9.
            setButtonLayout("B" + (i + 3), "sicbo_total"+(i+3), unit_width * (i - 1), unit_half_height * 9, unit_width, unit_half_height * 5, "betarea_btn_bg" + studioPrefix);
        }

        /** Row 3 */
        int unit_15_width = unit_width * 12 / 15;
        // The 15 pair buttons share the 12 middle units; in the example each is 1200/15 = 80 wide,
        // and integer division can leave a few pixels unused on the right.
        setBgLayout("bg4", "betarea_bg_black", unit_width, unit_half_height * 14, unit_15_width * 15, unit_half_height * 6);
        setPayoutLayout("payout4", "sicbo_payout_pair", unit_width, unit_half_height * 19, unit_15_width * 15, unit_half_height);
        check = unit_width;
        for(int i = 1; i <= 15; i++){
            // G1 to G15 are created left to right in the same pair order that highlight counts
            // through.
            setButtonLayout("G" + i, "sicbo_pair"+i, check, unit_half_height * 14, unit_15_width, unit_half_height * 5, "betarea_btn_bg" + studioPrefix);
            check += unit_15_width;
        }

        /** Row 4 */
        int unit_6_width = unit_width * 12 / 6;
        setBgLayout("bg5", "betarea_bg_black", unit_width, unit_half_height * 20, unit_6_width * 6, unit_half_height * 4);
        setPayoutLayout("payout5", "sicbo_payout_single", unit_width, unit_half_height * 23, unit_6_width * 6, unit_half_height);
        check = unit_width;
        for(int i = 1; i <= 6; i++){
            // Each single-number button is two units wide, so the six fill the same 12 middle
            // units.
            setButtonLayout("C" + i, "sicbo_num"+i, check, unit_half_height * 20, unit_6_width, unit_half_height * 3, "betarea_btn_bg" + studioPrefix);
            check += unit_6_width;
        }

        /** Pool meter */
        setUpMeterProgress(firstTime, unit_half_height, unit_width, unit_half_width);

        /** Chips holder */
        if(firstTime){
            // Added after every button, so the full-size holder is drawn on top of them.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lp);
        }else{
            // Later calls only reposition the existing holder with layout(), without new layout
            // params.
            chipsHolder.layout(0, 0, width, height);
        }

    }

    /**
     * The width and height parameters shadow the fields and are not used; the buttons come from
     * the inflated portrait layout, looked up by resource id.
     */
    protected void initLayoutPortrait(int width, int height, Boolean firstTime){
        if(firstTime){
            addBetType((ImageView) findViewById(R.id.sicbo_small));
            addBetType((ImageView) findViewById(R.id.sicbo_odd));
            addBetType((ImageView) findViewById(R.id.sicbo_even));
            addBetType((ImageView) findViewById(R.id.sicbo_big));
            addBetType((ImageView) findViewById(R.id.sicbo_anytriple));

            addBetTypes(4, 17, "sicbo_total");
            addBetTypes(1, 6, "sicbo_num");
            addBetTypes(1, 6, "sicbo_double");
            addBetTypes(1, 15, "sicbo_pair");

            /** Chips holder */
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, lp);
        }else{
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    /**
     * On the first call this creates both meters and both amount texts; later calls reposition
     * them with the same formulas. The small meter sits at the right edge of the small button (0
     * to 2 units), and the big meter just inside the big button, which starts at 12 units.
     */
    @SuppressWarnings({"NewApi"})
    protected void setUpMeterProgress(Boolean firstTime, int unit_half_height, int unit_width, int unit_half_width){
        /** Pool meter */
        if(firstTime){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(meterSize, meterSize);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // With meterSize 40 and spacer 6, the small meter's left edge is 200 - 40 - 12 = 148
            // in the example grid.
            lp.leftMargin = unit_width * 2 - meterSize - spacer * 2;
            lp.topMargin = spacer + unit_half_height;
            // Each meter's appearance comes from its own theme style, applied through the wrapped
            // context.
            ContextThemeWrapper to_be_wrapped = new ContextThemeWrapper(getContext(), R.style.PlayerPoolMeter);
            smallPoolMeter = new DonutProgress(to_be_wrapped);
            smallPoolMeter.setId(R.id.pool_meter_small);
            mainLayout.addView(smallPoolMeter, lp);
            lp = new RelativeLayout.LayoutParams(meterSize, meterSize);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            lp.leftMargin = unit_width * 12 + spacer;
            lp.topMargin = spacer + unit_half_height;
            to_be_wrapped = new ContextThemeWrapper(getContext(),R.style.BankerPoolMeter);
            bigPoolMeter = new DonutProgress(to_be_wrapped);
            bigPoolMeter.setId(R.id.pool_meter_big);
            mainLayout.addView(bigPoolMeter, lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = 0;
            lp.topMargin = spacer + unit_half_height;
            smallPoolAmount = new AppCompatTextView(getContext());
            smallPoolAmount.setId(R.id.pool_amount_small);
            // Gravity END right-aligns the small amount so it reads against the small meter to its
            // right.
            smallPoolAmount.setGravity(Gravity.END);
            smallPoolAmount.setSingleLine(true);
            smallPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
            smallPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(smallPoolAmount, lp);
            lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = spacer * 2 + (unit_width * 12) + meterSize;
            lp.topMargin = spacer + unit_half_height;
            bigPoolAmount = new AppCompatTextView(getContext());
            bigPoolAmount.setId(R.id.pool_amount_big);
            bigPoolAmount.setSingleLine(true);
            bigPoolAmount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
            bigPoolAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
            mainLayout.addView(bigPoolAmount, lp);
        }else{
            // The guard skips the relayout when the first pass never created these views, for
            // example when the area started in portrait.
            if(smallPoolMeter != null && bigPoolMeter != null && smallPoolAmount != null && bigPoolAmount != null){
                // These rectangles repeat the first-pass margins; the small amount's right edge
                // stops spacer * 3 short of the meter's left edge.
                smallPoolMeter.layout((unit_width * 2) - meterSize - spacer * 2, spacer + unit_half_height, (unit_width * 2) - spacer * 2, spacer + unit_half_height + meterSize);
                bigPoolMeter.layout((unit_width * 12) + spacer, spacer + unit_half_height, (unit_width * 12) + spacer + meterSize, spacer + unit_half_height + meterSize);
                smallPoolAmount.layout(0, spacer + unit_half_height, (unit_width * 2) - meterSize - spacer * 3, spacer + unit_half_height + meterSize);
                bigPoolAmount.layout(spacer * 2 + (unit_width * 12) + meterSize, spacer + unit_half_height, spacer + unit_width * 12 + unit_width * 2, spacer + unit_half_height + meterSize);
            }
        }
    }

    public void rollbacksucceed(){
        // Unset any bet buttons that were manually pressed
        if(mBetButton != null){
            for(String id: mBetButton.keySet()){
                mBetButton.get(id).setPressed(false);
            }
        }
    }

}
