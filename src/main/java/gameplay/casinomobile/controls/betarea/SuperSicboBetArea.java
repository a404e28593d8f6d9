/*
 * Adds boosted "super payouts" to the sicbo bet area and shows which boosted bets won.
 * showSuperapay reads a JSON object of bet keys and multipliers into superPayout, and
 * showSuperPayout then restyles the matching buttons and lays payout labels over them on
 * superPayoutLayout. When a result arrives, highlight runs the parent highlight, stops the label
 * animations, and then checks each boosted key against the dice. A win effect is drawn on
 * superWinLayout for each winning key that holds chips, while non-winners get their default
 * background back and lose their label. The overlay layers are created on the first initLayout
 * call, so showSuperapay and resetSuperPayout depend on that call having run first.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.SuperSicboPayoutItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.games.SicboTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.codehaus.jackson.JsonNode;

public class SuperSicboBetArea extends SicboBetArea {
    /**
     * Maps a bet key such as "C3" to its label text, for example "TWO 5:1\nTHREE 10:1".
     * showSuperapay fills it, and showSuperPayout and both highlight paths read it.
     */
    private Hashtable<String,String> superPayout = new Hashtable<>();

    /**
     * Full-size overlay holding the payout labels. It is added after chipsHolder, so the labels
     * draw above the chips.
     */
    private RelativeLayout superPayoutLayout;
    /**
     * Full-size overlay holding the win effects. It is added last, so it draws above both the
     * labels and the chips.
     */
    private RelativeLayout superWinLayout;

    /**
     * Each label is raised this many pixels above its button's top edge, but never above the top
     * of the overlay.
     */
    private int payoutTextMargin = Configuration.toPixels(8);

    /**
     * Stops the animations on the payout labels only; other views in the layer are left alone.
     * Before the layer exists it does nothing.
     */
    private void clearPayoutTextAnimation() {
        if(superPayoutLayout != null) {
            for(int i = 0; i < superPayoutLayout.getChildCount(); i++) {
                View view = superPayoutLayout.getChildAt(i);
                if(view instanceof SuperSicboPayoutItem) {
                    view.clearAnimation();
                }
            }
        }
    }

    public SuperSicboBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {

        // Landscape uses the roulette layout resource and builds its buttons in code in
        // initLayoutLandscape. Portrait inflates a studio-specific layout that Configuration
        // resolves by name.
        if (Configuration.landscapeOrientation()) {
            return R.layout.view_roulette_betarea;
        } else {
            return Configuration.getStudioAsset("layout","view_super_sicbo_betarea");
        }

    }

    @Override
    public void highlight(GameResult result) {
        // The parent highlight runs first. The label animations are then stopped before the
        // winners are picked and the other labels are hidden.
        super.highlight(result);
        clearPayoutTextAnimation();
        highlightWiningSuperPayout(result);
    }

    @Override
    protected void initLayoutLandscape(int width, int height, Boolean isFirst) {
        // The horizontal padding is taken off before the grid is computed, so every cell below
        // fits inside the padded width.
        this.width = width - getResources().getDimensionPixelOffset(R.dimen.sicbo_betarea_padding_width_land);
        this.height = height;

        spacer = Configuration.toPixels(3);
        spacerH = Configuration.toPixels(1);

        String studioAssetPrefix = Configuration.getStudioAssetPrefix();

        if(isFirst) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.width, this.height);
            this.mainLayout.setLayoutParams(layoutParams);
        }

        // The grid is 14 columns by 8 rows. cl_s_w is a quarter column and cl_s_h a third of a
        // row, so the height holds 24 small rows. For example, width 1400 and height 800 give colw
        // 100, cl_s_w 25, colw2 95 (integer division of 2300 by 24) and cl_s_h 33.
        int colw = this.width/14;
        int colh = this.height/8;

        int cl_s_w = colw/4;
        int cl_s_h = colh/3; // small row unit
        int colw2 = 23*colw/24;

        //text
        setTextLayout("text1", "sicbo_payout_text",
                0, 0,
                this.width, colh/3, "payout_betarea" + studioAssetPrefix);

        //small odd
        setButtonLayout("A2", "sicbo_small", 0,  cl_s_h, colw*2, cl_s_h * 8, "betarea_btn_bg_sicbo_blue" + studioAssetPrefix);
        // Small spans quarters 0 to 8, and Odd spans quarters 8 to 14, where the double and triple
        // block begins.
        setButtonLayout("A3", "sicbo_odd", cl_s_w*8, cl_s_h, cl_s_w*6, cl_s_h * 8, "betarea_btn_bg_sicbo_blue" + studioAssetPrefix);

        //bg
        setBgLayout("bg1", "betarea_bg_black",  cl_s_w*14, cl_s_h, colw2*3, cl_s_h * 8);
        // Three black backdrops sit behind doubles 1 to 3, any triple, and doubles 4 to 6. The
        // middle one is five quarter-columns wide, and the outer two are three colw2 cells wide.
        setBgLayout("bg2", "betarea_bg_black",  cl_s_w*14 + colw2*3, cl_s_h, cl_s_w*5, cl_s_h * 8);
        setBgLayout("bg3", "betarea_bg_black",  cl_s_w*19 + colw2*3, cl_s_h, colw2*3, cl_s_h * 8);

        //payout
        setPayoutLayout("payout1", "super_sicbo_payout_specific_double",  cl_s_w*14, cl_s_h * 8, colw2*3, cl_s_h);
        setPayoutLayout("payout2", "super_sicbo_payout_any_triple",  cl_s_w*14 + colw2*3, cl_s_h * 8, cl_s_w*5, cl_s_h);
        setPayoutLayout("payout3", "super_sicbo_payout_specific_double",  cl_s_w*19 + colw2*3, cl_s_h * 8, colw2*3, cl_s_h);

        //double & triple x2
        setButtonLayout("F1", "sicbo_double1",  cl_s_w*14,  cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" +studioAssetPrefix);
        setButtonLayout("F2", "sicbo_double2",  cl_s_w*14 + colw2,  cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" +studioAssetPrefix);
        setButtonLayout("F3", "sicbo_double3",  cl_s_w*14 + colw2*2,  cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" + studioAssetPrefix);

        setButtonLayout("E1", "sicbo_anytriple",  cl_s_w*14 + colw2*3,  cl_s_h, cl_s_w*5, cl_s_h * 7, "betarea_btn_bg" + studioAssetPrefix);

        setButtonLayout("F4", "sicbo_double4", cl_s_w*19 + colw2*3, cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" + studioAssetPrefix);
        setButtonLayout("F5", "sicbo_double5", cl_s_w*19 + colw2*4, cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" + studioAssetPrefix);
        setButtonLayout("F6", "sicbo_double6", cl_s_w*19 + colw2*5, cl_s_h, colw2, cl_s_h * 7, "betarea_btn_bg" + studioAssetPrefix);

        //big and even
        setButtonLayout("A4", "sicbo_even", cl_s_w*19 + colw2*6,  cl_s_h, colw*12 - (cl_s_w*19 + colw2*6), cl_s_h * 8, "betarea_btn_bg_sicbo_red" + studioAssetPrefix);
        setButtonLayout("A1", "sicbo_big", colw*12,  cl_s_h, colw*2, cl_s_h * 8, "betarea_btn_bg_sicbo_red" + studioAssetPrefix);

        //B numbers  //from 4 to 17
        int s_col = 0;
        int s_row = cl_s_h*9;
        // Totals 4 to 17 fill the 14 columns from small row 9, each 5 small rows tall. For i of 1,
        // 2, 3, 6, 9, 12, 13 and 14 (totals 4, 5, 6, 9, 12, 15, 16 and 17), the drawable name gets
        // the "super_" prefix.
        for(int i=1;i<=14; i++) {
            int number = i+3;
            String prefix = "";
            if(i == 1 || i == 2 || i==3 || i == 6 || i== 9 || i == 12 || i == 13 || i == 14) {
                prefix = "super_";
            }
            setButtonLayout("B"+number, prefix + "sicbo_total" + number, s_col,  s_row, colw, cl_s_h*5, "betarea_btn_bg" + studioAssetPrefix);
            s_col += colw;
        }

        //Pair
        int col_w = colw*12/15;
        int s_row_g = cl_s_h*14;

        setBgLayout("bg4", "betarea_bg_black",  colw, s_row_g, col_w*15, cl_s_h * 6);
        setPayoutLayout("payout4", "super_sicbo_payout_pair",  colw, cl_s_h * 19, col_w*15, cl_s_h);

        int s_col_g = colw;
        for(int i=1;i<=15; i++) {
            setButtonLayout("G"+i, "sicbo_pair" + i, s_col_g,  s_row_g, col_w, cl_s_h*5, "betarea_btn_bg" + studioAssetPrefix);
            s_col_g += col_w;
        }

        //Number
        col_w = colw*12/6;
        s_row = cl_s_h*20;

        setBgLayout("bg5", "betarea_bg_black",  colw, s_row, col_w*6, cl_s_h * 4);
        setPayoutLayout("payout5", "super_sicbo_payout_single",  colw, cl_s_h * 23, col_w*6, cl_s_h);

        s_col = colw;
        for(int i=1;i<=6; i++) {
            setButtonLayout("C"+i, "sicbo_num" + i, s_col,  s_row, col_w, cl_s_h*3, "betarea_btn_bg" + studioAssetPrefix);
            s_col += col_w;
        }

        //meterprogess
        setUpMeterProgress(isFirst, cl_s_h, colw, cl_s_w);

        // On the first pass the three layers are created in drawing order: chips, then labels,
        // then win effects. Later passes only resize the existing layers.
        if(isFirst) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(this.width, this.height);
            chipsHolder = new RelativeLayout(this.getContext());
            mainLayout.addView(chipsHolder, params);

            superPayoutLayout = new RelativeLayout(this.getContext());
            params = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.addView(superPayoutLayout, params);

            superWinLayout = new RelativeLayout(this.getContext());
            params = new RelativeLayout.LayoutParams(this.width, this.height);
            mainLayout.addView(superWinLayout, params);
        }
        else{
            chipsHolder.layout(0,0,this.width,this.height);
            superPayoutLayout.layout(0,0, this.width, this.height);
            superWinLayout.layout(0,0,this.width,this.height);
        }

    }

    @Override
    protected void initLayoutPortrait(int width, int height, Boolean isFirst) {
        // Portrait sizes the layers from mainLayout's current size and ignores the width and
        // height arguments.
        int w = mainLayout.getWidth();
        int h = mainLayout.getHeight();

        if (isFirst) {
            addBetType((ImageView) findViewById(R.id.sicbo_small));
            addBetType((ImageView) findViewById(R.id.sicbo_odd));
            addBetType((ImageView) findViewById(R.id.sicbo_even));
            addBetType((ImageView) findViewById(R.id.sicbo_big));
            addBetType((ImageView) findViewById(R.id.sicbo_anytriple));
            addBetTypes(4, 17, "sicbo_total");
            addBetTypes(1, 6, "sicbo_num");
            addBetTypes(1, 6, "sicbo_double");
            addBetTypes(1, 15, "sicbo_pair");

            // The layers are created in the same order as in landscape, so win effects draw over
            // labels, and labels over chips.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
            chipsHolder = new RelativeLayout(this.getContext());
            mainLayout.addView(chipsHolder, params);

            superPayoutLayout = new RelativeLayout(this.getContext());
            params = new RelativeLayout.LayoutParams(w, h);
            mainLayout.addView(superPayoutLayout, params);

            superWinLayout = new RelativeLayout(this.getContext());
            params = new RelativeLayout.LayoutParams(w, h);
            mainLayout.addView(superWinLayout, params);
        } else {
            chipsHolder.layout(0, 0, w, h);
            superPayoutLayout.layout(0,0, w, h);
            superWinLayout.layout(0,0,w,h);
        }
    }

    /**
     * Removes every label, win effect and boost entry, then resets each button to the default
     * background. Small, Odd, Big and Even are skipped because they use their own blue or red
     * backgrounds. Any exception, such as calling this before the layers exist, is caught, and the
     * reset stops at that point.
     */
    public void resetSuperPayout() {
        try {
            String studioAssetPrefix = Configuration.getStudioAssetPrefix();

            // Animations are stopped before the label views are removed.
            clearPayoutTextAnimation();

            superPayoutLayout.removeAllViews();
            superPayout.clear();

            superWinLayout.removeAllViews();

            Set<String> keys = mBetButton.keySet();
            String bg = "betarea_btn_bg" + studioAssetPrefix;
            // The drawable id is resolved by name once and reused for every button.
            int id = getResources().getIdentifier(bg, "drawable", getContext().getPackageName());
            for(String key: keys){
                if(
                        !key.equals(SicboTypes.SMALL) && !key.equals(SicboTypes.ODD) &&
                                !key.equals(SicboTypes.BIG) && !key.equals(SicboTypes.EVEN)
                ) {
                    mBetButton.get(key).setBackgroundResource(id);
                }
            }
        } catch(Exception ex) {

        }
    }

    @Override
    public void rollbacksucceed() {
        // A rollback removes only the win effects; the boost labels and highlighted backgrounds
        // stay.
        super.rollbacksucceed();
        // remove wining effect
        if (superWinLayout != null) {
            superWinLayout.removeAllViews();
        }
    }

    /**
     * True only when at least one chip sits on this bet type.
     */
    private boolean containsBet(String betType) {
        return  chipsList != null &&
                chipsList.containsKey(betType) &&
                chipsList.get(betType) != null &&
                !chipsList.get(betType).isEmpty();
    }

    private void highlightWiningSuperPayout(GameResult result) {
        // The result must be a SuperSicboResult; any other type makes this cast throw.
        SicboResult sicboResult = (SuperSicboResult)result;

        if(superPayout == null || mBetButton == null) {
            return;
        }

        boolean makeSound = false;

        ArrayList<String> winingItems = new ArrayList<>();

        // Only boosted keys that have a button are checked. The key is classified by the letter it
        // contains, tested in the order B, C, G, F, and then the exact key E1.
        for(String key: superPayout.keySet()) {
            if(mBetButton.containsKey(key)) {
                if (key.contains("B")) {
                    // A total bet wins when the dice sum matches; for example, dice 2, 3, 5 make
                    // "B10" a winner.
                    if (TextUtils.equals(key, "B" + sicboResult.total)) {
                        highlightWiningSuperPayout(key);
                        winingItems.add(key);
                        makeSound = containsBet(key) || makeSound;
                    }
                } else if (key.contains("C")) {
                    // For the entry "TWO 5:1\nTHREE 10:1", dice 3, 3, 5 make C3 win on the double.
                    // Dice 3, 3, 3 fail the double test and pass the triple test. The winingItems
                    // check keeps a key from being added twice.
                    String val = superPayout.get(key);
                    String str_value = key.substring(1); // remove character 'C'
                    // "TWO" is tested first. When an entry holds both lines, the triple is also
                    // checked.
                    if (val.contains("TWO")) {
                        if (sicboResult.doubles() && TextUtils.equals("" + sicboResult.doubleDice(), str_value)) {
                            highlightWiningSuperPayout(key);
                            winingItems.add(key);
                            makeSound = containsBet(key) || makeSound;
                        }
                    }
                    if (val.contains("THREE") && !winingItems.contains(key)) {
                        if (sicboResult.triple() && TextUtils.equals("" + sicboResult.tripleDice(), str_value)) {
                            highlightWiningSuperPayout(key);
                            winingItems.add(key);
                            makeSound = containsBet(key) || makeSound;
                        }
                    }
                } else if (key.contains("G")) {
                    // The pair index is turned into two face numbers. The pair wins when both
                    // appear in the dice result.
                    String val = key.substring(1); // remove character 'G'
                    Pair pair = SuperSicboResult.getCombineBetNumber(val);
                    if(sicboResult.result.contains(""+pair.first) && sicboResult.result.contains(""+pair.second)) {
                        highlightWiningSuperPayout(key);
                        winingItems.add(key);
                        makeSound = containsBet(key) || makeSound;
                    }
                } else if (key.contains("F")) {
                    String val = key.substring(1);
                    // A specific-double key such as F4 also wins when its face shows as a triple.
                    if ((sicboResult.doubles() && TextUtils.equals(""+sicboResult.doubleDice(), val))
                            || (sicboResult.triple() && TextUtils.equals(""+sicboResult.tripleDice(), val))
                            ) {
                        highlightWiningSuperPayout(key);
                        winingItems.add(key);
                        makeSound = containsBet(key) || makeSound;
                    }
                } else if (TextUtils.equals(key, "E1") && sicboResult.triple()) {
                    highlightWiningSuperPayout(key);
                    winingItems.add(key);
                    makeSound = containsBet(key) || makeSound;
                }
            }
        }

        // The sound plays only if at least one winning boosted bet held chips, and not while the
        // good road is showing.
        if (makeSound && !Configuration.isGoodRoadShowing()) {
            SoundManager.append(R.raw.sfx_super_winning);
        }

        // Winners keep their boosted background and label; every other boosted bet is reverted.
        removeNonWinningSuperPayout(winingItems);
    }

    /**
     * Boosted buttons that lost get the default background back, and their labels are set to GONE.
     * Nothing happens when winingItems or the label layer is null.
     */
    private void removeNonWinningSuperPayout(ArrayList<String> winingItems) {
        if(winingItems != null) {
            if(superPayout != null && superPayoutLayout !=  null) {
                for(String key: superPayout.keySet()) {
                    if(!winingItems.contains(key)){
                        if(mBetButton!= null && mBetButton.containsKey(key)) {
                            String studioAssetPrefix = Configuration.getStudioAssetPrefix();
                            String bg = "betarea_btn_bg" + studioAssetPrefix;
                            int id = getResources().getIdentifier(bg, "drawable", getContext().getPackageName());
                            mBetButton.get(key).setBackgroundResource(id);
                        }
                    }
                }

                for(int i = 0; i < superPayoutLayout.getChildCount(); i++) {
                    View view = superPayoutLayout.getChildAt(i);
                    if(view instanceof SuperSicboPayoutItem) {
                        String betType = ((SuperSicboPayoutItem) view).getBetType();
                        if(!winingItems.contains(betType)) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the buttons already laid out, because each label is positioned from the button's left
     * and top and sized to its width minus 2 px, with a 1 px inset on the left. The dice sound
     * plays once per call, at the first boosted button, unless the good road is showing.
     */
    private void showSuperPayout(){
        String studioAssetPrefix = Configuration.getStudioAssetPrefix();

        boolean isHighlight = false;
        for(String key: superPayout.keySet()) {
            if(mBetButton.containsKey(key)) {
                ImageView view = mBetButton.get(key);

                String bg = "betarea_btn_super_payout_sicbo_bg"+ studioAssetPrefix;
                int id = getResources().getIdentifier(bg, "drawable", getContext().getPackageName());
                view.setBackgroundResource(id);

                SuperSicboPayoutItem payoutItem = new SuperSicboPayoutItem(getContext());
                payoutItem.setPayout(superPayout.get(key), key);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getRight() - view.getLeft() - 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = Math.max(view.getTop() - payoutTextMargin, 0);
                params.leftMargin = view.getLeft() + 1;
                superPayoutLayout.addView(payoutItem,params);

                // The label and the button are animated in place through CommonUtils with the
                // arguments shown.
                CommonUtils.shakeSuperSicboPayout(payoutItem,250,5);
                CommonUtils.flipSuperSicboPayout(view,250);

                if(!isHighlight && !Configuration.isGoodRoadShowing()) {
                    isHighlight = true;
                    SoundManager.play(R.raw.sfx_super98_dice);
                }
            }
        }
    }

    /**
     * Adds a win effect over a button only when chips sit on it, inset 1 px on each side. Winners
     * without chips keep their label but get no effect.
     */
    private void highlightWiningSuperPayout(String key) {
        if(superWinLayout != null) {
            if(mBetButton != null && mBetButton.containsKey(key)) {
                if(chipsList != null &&
                        chipsList.containsKey(key) &&
                        chipsList.get(key) != null &&
                        !chipsList.get(key).isEmpty()) {
                    ImageView view = mBetButton.get(key);

                    ImageView effect = new ImageView(getContext());
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth() - 2, view.getHeight());
                    params.leftMargin = view.getLeft() + 1;
                    params.topMargin = view.getTop();
                    Glide.with(getContext()).load(Integer.valueOf(R.drawable.super_roulette_win)).into(effect);
                    superWinLayout.addView(effect, params);
                }
            }
        }
    }

    /**
     * Keys may carry a "#" suffix: "C3#2" with value 5 becomes "TWO 5:1" under "C3", and any other
     * suffix becomes a THREE line. A key with no suffix gives a plain "5:1". If parsing throws,
     * the loop stops, superPayout keeps only the entries read so far, and nothing is shown.
     */
    public void showSuperapay(JsonNode node) {
        try {
            superPayoutLayout.removeAllViews();
            superPayout.clear();

            superWinLayout.removeAllViews();

            Iterator<String> keys = node.getFieldNames();
            while (keys.hasNext()) {
                String key = keys.next();
                int value = node.get(key).asInt();

                String strAss;

                String pkey = key;
                boolean isTwo = false;

                if (key.contains("#")) {
                    String[] parts = key.split("#");
                    pkey = parts[0];
                    if (TextUtils.equals(parts[1], "2")) {
                        strAss = "TWO" + " " + (value) + ":1";
                        isTwo = true;
                    } else {
                        strAss = "THREE" + " " + (value) + ":1";
                    }
                } else {
                    strAss = "" + (value) + ":1";
                }

                // When both lines arrive for one key, the TWO line always goes first. For example,
                // "C3#3":10 followed by "C3#2":5 gives "TWO 5:1\nTHREE 10:1". That order is what
                // the highlight code reads.
                if (superPayout.containsKey(pkey)) {
                    if(isTwo) {
                        strAss = strAss + "\n" + superPayout.get(pkey);
                    } else {
                        strAss = superPayout.get(pkey) + "\n" + strAss;
                    }
                }

                superPayout.put(pkey, strAss);
            }

            // Labels are drawn only after every entry has been merged.
            showSuperPayout();

        } catch (Exception ex) {

        }
    }
}
