/*
 * Runs a sicbo bet board: it places ten bet buttons under three overlay layers, shows per-number
 * super payouts taken from a JSON message, and marks winners after a result. initLayout with
 * isInit true must run first, because it registers the buttons and creates chipsHolder,
 * superPayoutLayout and superWinLayout, which the later calls use. showSuperapay fills the
 * superPayout map and draws payout items. highlight then reads that map to mark the winning
 * numbers and hide the rest. resetSuperPayout or rollbacksucceed clear the overlays afterwards.
 */
package gameplay.casinomobile.controls.goodRoadReminder.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BetAreaOptimize;
import gameplay.casinomobile.controls.custom.SuperSicboPayoutItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;

public class GoodRoadSicboBetArea extends BetAreaOptimize {
    /**
     * Drawable resource ids for the button backgrounds. The constructor sets them to defaults, and
     * setLayoutStudio replaces them with studio-specific ids.
     */
    int normalBgBlue;
    int normalBgRed;
    int normalBg;
    int superPayoutBg;
    /**
     * Pixel gap that lifts each super payout item above its button's top edge, computed from 8 by
     * Configuration.toPixels.
     */
    private int payoutTextMargin;
    /**
     * Payout text keyed by bet tag, e.g. "C3" maps to "TWO 50:1". It is rebuilt on each
     * showSuperapay call, and highlight reads it to decide the winners.
     */
    private Hashtable<String, String> superPayout;
    /**
     * Keeps the super payout sound to at most one play per showSuperapay call.
     */
    private boolean playSuperApaySound;

    /**
     * Overlay for payout text items. It stays null until initLayout runs with isInit true, like
     * superWinLayout below.
     */
    private RelativeLayout superPayoutLayout;
    private RelativeLayout superWinLayout;

    @BindView(R.id.sicbo_small)
    public ImageView betSmall;

    @BindView(R.id.sicbo_odd)
    public ImageView betOdd;

    @BindView(R.id.sicbo_even)
    public ImageView betEven;

    @BindView(R.id.sicbo_big)
    public ImageView betBig;

    @BindView(R.id.sicbo_num1)
    public ImageView betNum1;

    @BindView(R.id.sicbo_num2)
    public ImageView betNum2;

    @BindView(R.id.sicbo_num3)
    public ImageView betNum3;

    @BindView(R.id.sicbo_num4)
    public ImageView betNum4;

    @BindView(R.id.sicbo_num5)
    public ImageView betNum5;

    @BindView(R.id.sicbo_num6)
    public ImageView betNum6;

    @Override
    protected int getLayout() {
        return R.layout.view_good_road_sicbo_betarea;
    }

    public GoodRoadSicboBetArea(Context context, AttributeSet attrs){
        super(context, attrs);
        normalBgBlue = R.drawable.betarea_btn_bg_sicbo_blue;
        normalBgRed = R.drawable.betarea_btn_bg_sicbo_red;
        normalBg = R.drawable.betarea_btn_bg;
        superPayoutBg = R.drawable.betarea_btn_super_payout_sicbo_bg;
        payoutTextMargin = Configuration.toPixels(8);
        superPayout = new Hashtable<>();
        // Sets the inherited chip size for this board.
        chipSize =35;
    }

    @Override
    public void highlight(GameResult gameResult){
        SicboResult result = (SicboResult)gameResult;
        // A1 to A4 are big, small, odd and even, while C1 to C6 are the single numbers.
        setButtonState("A1",result.big());
        setButtonState("A2",result.small());
        setButtonState("A3",result.odd());
        setButtonState("A4",result.even());

        // Lights C1 to C6 for each face value i whose text appears in the result. Buttons are only
        // turned on here, never off.
        for(int i = 1;i<7;i++){
            if(result.result.contains("" + i)) {
                setButtonState("C" + i,true);
            }
        }

        if(gameResult instanceof SuperSicboResult){
            // clear payout animation
            clearPayoutTextAnimation();
            highlightWiningSuperPayout(gameResult);
        }
    }

    private void clearPayoutTextAnimation(){
        if(superPayoutLayout!=null){
            for(int j=0;j<this.superPayoutLayout.getChildCount();j++){
                View childItem =this.superPayoutLayout.getChildAt(j);
                if(childItem instanceof SuperSicboPayoutItem){
                    childItem.clearAnimation();
                }
            }
        }
    }

    /**
     * Decides winners from the payouts recorded by showSuperapay: a number's TWO payout wins on a
     * double of that number, and its THREE payout wins on a triple of it. Example: with C4 = "TWO
     * 50:1" and a double on 4, doubleDice gives 4, which equals "4", so C4 gets a win image and
     * keeps its background.
     */
    private void highlightWiningSuperPayout(GameResult result){
        SuperSicboResult superSicboResult = (SuperSicboResult)result;
        if(superPayout!=null&&mBetButton != null){
            ArrayList<String> winPayoutList = new ArrayList<>();
            for(String key : superPayout.keySet()){
                if(mBetButton.containsKey(key)&& key.contains("C")){
                    String superSicboPayout = superPayout.get(key);
                    // Strips the leading C, leaving the face value text to compare with the dice.
                    String numberStr = key.substring(1);
                    if(superSicboPayout.contains("TWO")){
                        if(superSicboResult.doubles()&&TextUtils.equals("" + superSicboResult.doubleDice(), numberStr)){
                            highlightWiningSuperPayout(key);
                            winPayoutList.add(key);
                        }
                    }
                    // The list check stops a key already won through TWO from being added a second
                    // time.
                    if(superSicboPayout.contains("THREE")&&!winPayoutList.contains(key)){
                        if(superSicboResult.triple() && TextUtils.equals("" + superSicboResult.tripleDice(),numberStr)){
                            highlightWiningSuperPayout(key);
                            winPayoutList.add(key);
                        }
                    }
                }
            }

            // Losing payouts lose their background and text, while the winners stay as shown.
            removeNonWinningSuperPayout(winPayoutList);
        }
    }

    @Override
    public void initLayout(int width,int height,Boolean isInit){
        initLayoutPortrait(width,height,isInit);
    }

    /**
     * With isInit true, registers the ten buttons with the base class and stacks three full-size
     * layers in mainLayout. Otherwise it only resizes those layers, so the true call must come
     * first.
     */
    private void initLayoutPortrait(int width,int height,Boolean isInit){
        if(isInit){
            addBetType(betSmall);
            addBetType(betOdd);
            addBetType(betEven);
            addBetType(betBig);
            addBetType(betNum1);
            addBetType(betNum2);
            addBetType(betNum3);
            addBetType(betNum4);
            addBetType(betNum5);
            addBetType(betNum6);

            // The layers are added in this order so chips sit lowest, payout text above them and
            // win images on top.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, layoutParams);

            superPayoutLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams tempLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(),mainLayout.getHeight());
            mainLayout.addView(superPayoutLayout,tempLayoutParams);

            superWinLayout = new RelativeLayout(getContext());
            tempLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(),mainLayout.getHeight());
            mainLayout.addView(superWinLayout,tempLayoutParams);
        }else{
            chipsHolder.layout(0,0,mainLayout.getWidth(), mainLayout.getHeight());
            superPayoutLayout.layout(0,0,mainLayout.getWidth(), mainLayout.getHeight());
            superWinLayout.layout(0,0,mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only a changed layout resizes the overlays, through the non-init branch.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    /**
     * Unpresses every registered button and drops the win images. Payout items and backgrounds
     * stay.
     */
    public void rollbacksucceed(){
        if(mBetButton!=null){
            for(String key:mBetButton.keySet()){
                mBetButton.get(key).setPressed(false);
            }
        }

        if(this.superWinLayout!=null){
            this.superWinLayout.removeAllViews();
        }
    }

    /**
     * Resolves studio-specific drawables by name and applies them. Small and odd get the blue
     * background, even and big the red one, and the six numbers the plain one.
     */
    public void setLayoutStudio(Integer studio){
        normalBgBlue = Configuration.getStudioAsset("drawable","betarea_btn_bg_sicbo_blue", studio);
        normalBgRed = Configuration.getStudioAsset("drawable", "betarea_btn_bg_sicbo_red", studio);
        normalBg = Configuration.getStudioAsset("drawable", "betarea_btn_bg", studio);
        superPayoutBg = Configuration.getStudioAsset("drawable", "betarea_btn_super_payout_sicbo_bg", studio);

        betSmall.setBackgroundResource(normalBgBlue);
        betOdd.setBackgroundResource(normalBgBlue);
        betEven.setBackgroundResource(normalBgRed);
        betBig.setBackgroundResource(normalBgRed);
        betNum1.setBackgroundResource(normalBg);
        betNum2.setBackgroundResource(normalBg);
        betNum3.setBackgroundResource(normalBg);
        betNum4.setBackgroundResource(normalBg);
        betNum5.setBackgroundResource(normalBg);
        betNum6.setBackgroundResource(normalBg);

        // Studios other than 1, 2, 3, 5 and 10 leave the payout flag colour as it was.
        if(studio==1){
            payoutFlag.setTextColor(getResources().getColor(R.color.payout_gold));
        }else if(studio==2){
            payoutFlag.setTextColor(getResources().getColor(R.color.payout_green));
        }else if(studio==3){
            payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme3));
        }else if(studio==5){
            payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme5));
        }else if(studio==10){
            payoutFlag.setTextColor(getResources().getColor(R.color.payout_betarea_theme_virtual));
        }
    }

    @BindView(R.id.payout_flag)
    TextView payoutFlag;

    /**
     * Groups the JSON fields by the number C1 to C6 that each name contains, so several fields for
     * one number merge into one multi-line string. The map is cleared first, but payout items
     * already drawn stay in superPayoutLayout until resetSuperPayout removes them.
     */
    public void showSuperapay(JsonNode superapay, boolean doAnimation){
        superPayout.clear();
        String num1Payout = null;
        String num2Payout = null;
        String num3Payout = null;
        String num4Payout = null;
        String num5Payout = null;
        String num6Payout = null;
        Iterator<String> superapayFieldsIterator = superapay.getFieldNames();
        String superapayField;
        JsonNode superapayValueN;
        int superapayValue;
        while (superapayFieldsIterator.hasNext()) {
            superapayField = superapayFieldsIterator.next();
            superapayValueN = superapay.get(superapayField);
            // asInt gives 0 for a non-numeric value, which would then show as 0:1.
            superapayValue = superapayValueN.asInt();

            if(superapayField.contains("C1")){
                num1Payout = getSuperPayout(superapayField, superapayValue, num1Payout);
            }else if(superapayField.contains("C2")){
                num2Payout = getSuperPayout(superapayField, superapayValue, num2Payout);
            }else if(superapayField.contains("C3")){
                num3Payout = getSuperPayout(superapayField, superapayValue, num3Payout);
            }else if(superapayField.contains("C4")){
                num4Payout = getSuperPayout(superapayField, superapayValue, num4Payout);
            }else if(superapayField.contains("C5")){
                num5Payout = getSuperPayout(superapayField, superapayValue, num5Payout);
            }else if(superapayField.contains("C6")){
                num6Payout = getSuperPayout(superapayField, superapayValue, num6Payout);
            }
        }

        // Reset so that the first number given a payout in this call can play the sound.
        playSuperApaySound = false;
        setSuperPayout(betNum1, num1Payout,doAnimation);
        setSuperPayout(betNum2, num2Payout,doAnimation);
        setSuperPayout(betNum3, num3Payout,doAnimation);
        setSuperPayout(betNum4, num4Payout,doAnimation);
        setSuperPayout(betNum5, num5Payout,doAnimation);
        setSuperPayout(betNum6, num6Payout,doAnimation);
    }

    /**
     * An empty or null payout does nothing, so numbers without a field keep their background.
     * Otherwise the button gets the super payout background and a payout item on top; both are
     * animated, and the payout is recorded under the button's tag.
     */
    private void setSuperPayout(final ImageView bgView, String payout, boolean doAnimation) {
        if (!TextUtils.isEmpty(payout)) {
            // The tag serves as the bet type key, e.g. "C3", and the payout item and superPayout
            // both use it.
            String betType = bgView.getTag().toString();
            bgView.setBackgroundResource(superPayoutBg);
            SuperSicboPayoutItem superPayoutItem = new SuperSicboPayoutItem(getContext());
            superPayoutItem.setPayout(payout,betType);
            superPayoutItem.tvPayout.setTextSize(TypedValue.COMPLEX_UNIT_SP,7);
            // Uses the button's laid-out bounds, 2 px narrower and shifted 1 px right. The item
            // sits payoutTextMargin above the button, clamped at 0: a top of 5 with a margin of 8
            // gives -3, so 0.
            RelativeLayout.LayoutParams childViewLayoutParams = new RelativeLayout.LayoutParams(bgView.getRight() - bgView.getLeft()-2, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int top = bgView.getTop() - payoutTextMargin;
            childViewLayoutParams.topMargin = Math.max(top, 0);
            childViewLayoutParams.leftMargin = bgView.getLeft()+1;
            this.superPayoutLayout.addView(superPayoutItem, childViewLayoutParams);

            CommonUtils.shakeSuperSicboPayout(superPayoutItem,250,5);
            CommonUtils.flipSuperSicboPayout(bgView,250);
            superPayout.put(betType, payout);

            // Only the first payout drawn in a call with doAnimation set plays the sound.
            if (!playSuperApaySound && doAnimation) {
                SoundManager.play(R.raw.sfx_super98);
                playSuperApaySound = true;
            }
        }
    }

    // the doubles payout is placed above any existing text, other payouts below it
    private String getSuperPayout(String superapayField, int superapayValue, String existingPayout ){
        // A name with "#" whose part after it is "2" gives "TWO v:1", any other part gives "THREE
        // v:1", and a name without "#" gives "v:1". Example: "C3#3" with value 150 and existing
        // "TWO 50:1" gives "TWO 50:1\nTHREE 150:1".
        boolean twoBet =false;
        // Local string that shadows the superPayout map field.
        String superPayout;
        if(superapayField.contains("#")){
            String splitField = superapayField.split("#")[1];
            // two field type
            if(TextUtils.equals(splitField,"2")){
                superPayout = "TWO " + superapayValue+":"+"1";
                twoBet=true;
            }else{
                superPayout = "THREE " + superapayValue+":"+"1";
            }
        }else{
            superPayout =  superapayValue+":"+"1";
        }

        if(TextUtils.isEmpty(existingPayout))
            return superPayout;
        else if(twoBet){
            superPayout =  superPayout+"\n"+ existingPayout;
        }else{
            superPayout =  existingPayout + "\n" + superPayout;
        }

        return superPayout;
    }

    /**
     * Adds a win image over the button only when chipsList holds a non-empty entry for that bet
     * type. A winning number with no chips on it gets nothing.
     */
    private void  highlightWiningSuperPayout(String betType){
        if(superWinLayout!=null&&mBetButton!=null&&mBetButton.containsKey(betType)){
            if(chipsList!=null&&chipsList.containsKey(betType)){
                if(chipsList.get(betType)!=null&&!chipsList.get(betType).isEmpty()){
                    ImageView betSpot = mBetButton.get(betType);
                    ImageView winImage = new ImageView(getContext());
                    RelativeLayout.LayoutParams childViewLayoutParams = new RelativeLayout.LayoutParams(betSpot.getWidth() - 2, betSpot.getHeight());
                    childViewLayoutParams.leftMargin = betSpot.getLeft() + 1;
                    childViewLayoutParams.topMargin = betSpot.getTop();
                    Glide.with(getContext()).load(Integer.valueOf(R.drawable.super_roulette_win)).into(winImage);
                    superWinLayout.addView(winImage, childViewLayoutParams);
                }
            }
        }
    }

    /**
     * Works only on keys recorded in superPayout. Losing buttons get the plain background back,
     * and payout items whose bet type did not win are hidden rather than removed.
     */
    private void removeNonWinningSuperPayout(ArrayList<String> winPayout) {
        if (winPayout == null || superPayout == null || superPayoutLayout == null)
            return;
        for (String key : superPayout.keySet()) {
            if (!winPayout.contains(key)) {
                if(mBetButton != null&&  mBetButton.containsKey(key))
                    mBetButton.get(key).setBackgroundResource(normalBg);
            }
        }

        for(int j=0;j<this.superPayoutLayout.getChildCount();j++){
            View childItem =this.superPayoutLayout.getChildAt(j);
            if(childItem instanceof SuperSicboPayoutItem){
                String betType = ((SuperSicboPayoutItem) childItem).getBetType();
                if(!winPayout.contains(betType)){
                    childItem.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns all six number buttons to the plain background and removes every payout item and win
     * image. Both layers are used without a null check, so initLayout must have run.
     */
    public void resetSuperPayout(){
        betNum1.setBackgroundResource(normalBg);
        betNum2.setBackgroundResource(normalBg);
        betNum3.setBackgroundResource(normalBg);
        betNum4.setBackgroundResource(normalBg);
        betNum5.setBackgroundResource(normalBg);
        betNum6.setBackgroundResource(normalBg);
        clearPayoutTextAnimation();
        superPayoutLayout.removeAllViews();
        superWinLayout.removeAllViews();
    }
}
