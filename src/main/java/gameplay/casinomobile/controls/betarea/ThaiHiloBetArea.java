/*
 * Builds a Thai Hi-Lo dice betting board. It registers each bet button by view id, adds overlay
 * layers for chips, super-payout labels and win markers, and highlights buttons from a round
 * result. showSuperapay fills the superPayout table from a JSON object that maps bet ids to
 * payouts, then draws a label and a special background over each matching button. highlight then
 * marks the winning buttons, places win markers on winning super-payout bets that hold chips, and
 * hides or trims the labels that lost. resetSuperPayout clears the table, both overlays and all
 * button backgrounds; mBetButton and chipsList are inherited maps keyed by bet id.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.github.lzyzsd.circleprogress.DonutProgress;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.custom.ThaiHiloPayoutItem;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import org.codehaus.jackson.JsonNode;

public class ThaiHiloBetArea extends BetAreaOptimize {

    /**
     * superWinLayout holds the win-marker images and superPayoutLayout holds the
     * ThaiHiloPayoutItem labels; both exist only after the first initLayout call with firstInit
     * true.
     */
    private RelativeLayout superWinLayout;
    private RelativeLayout superPayoutLayout;

    /**
     * Distance in pixels by which labels and win markers are lifted above the top edge of their
     * button.
     */
    private int payoutTextMargin = Configuration.toPixels(8);
    private int smallBetSize = Configuration.toPixels(30);
    private int meterSize    = Configuration.toPixels(20);

    private DonutProgress smallPoolMeter;
    private AppCompatTextView smallPoolAmount;

    private DonutProgress bigPoolMeter;
    private AppCompatTextView bigPoolAmount;

    /**
     * Maps a bet name such as "N4" or "TB" to its label text, either one line like "5:1" or two
     * lines like "TWO 8:1\nTHREE 150:1". The TWO line always comes first.
     */
    private Hashtable<String,String> superPayout = new Hashtable<String, String>();

    /**
     * On first init this registers the buttons and adds the chips, payout and win layers in that
     * order, so later layers draw on top. Later calls only stretch the existing layers to the main
     * layout's current size, so a first call with firstInit true must come before any other.
     */
    protected void initLayoutPortrait(int paddingLeft,int paddingTop,Boolean firstInit) {
        int childWidth  = mainLayout.getWidth();
        int childHeight = mainLayout.getHeight();

        if(firstInit) {

            addBetType((ImageView) findViewById(R.id.thai_hilo_lo));
            addBetType((ImageView) findViewById(R.id.thai_hilo_hi));
            addBetType((ImageView) findViewById(R.id.thai_hilo_specific_lo11));

            // Registers thai_hilo_dice1 to thai_hilo_dice6.
            addBetTypes(1, 6, "thai_hilo_dice");

            // These ranges list only pair ids whose first digit is the smaller, from 12 through
            // 46; pair56 is registered on its own below.
            addBetTypes(12, 16, "thai_hilo_pair");
            addBetTypes(23, 26, "thai_hilo_pair");
            addBetTypes(34, 36, "thai_hilo_pair");
            addBetTypes(45, 46, "thai_hilo_pair");

            // High specifics exist only for faces 3 to 6, while low specifics cover 1 to 6 plus
            // lo11 above.
            addBetTypes(3, 6, "thai_hilo_specific_hi");
            addBetTypes(1, 6, "thai_hilo_specific_lo");

            addBetType((ImageView) findViewById(R.id.thai_hilo_pair56));
            addBetType((ImageView) findViewById(R.id.thai_hilo_triple123));
            addBetType((ImageView) findViewById(R.id.thai_hilo_triple456));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(childWidth, childHeight);

            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder,params);

            superPayoutLayout = new RelativeLayout(getContext());
            // The two super layers start at the inherited width and height, while the chips layer
            // uses the main layout's size; the else branch below later lays all three out to the
            // main layout's size.
            RelativeLayout.LayoutParams superPayoutLayoutParams = new RelativeLayout.LayoutParams(width, height);
            mainLayout.addView(superPayoutLayout, superPayoutLayoutParams);

            superWinLayout = new RelativeLayout(getContext());
            RelativeLayout.LayoutParams superWinLayoutParam = new RelativeLayout.LayoutParams(width, height);
            mainLayout.addView(superWinLayout, superWinLayoutParam);
        }
        else{
            chipsHolder.layout(0,0,childWidth,childHeight);
            superPayoutLayout.layout(0,0,childWidth,childHeight);
            superWinLayout.layout(0,0,childWidth,childHeight);
        }
    }

    public ThaiHiloBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.chipSize = 38;
    }

    /**
     * Looks up each id name at runtime from prefix plus the number, both ends inclusive. For
     * example (3, 6, "thai_hilo_specific_hi") resolves thai_hilo_specific_hi3 through
     * thai_hilo_specific_hi6.
     */
    protected void addBetTypes(int from, int to,String prefix) {
        for(int i = from; i <= to; i++){
            String id = prefix+ i;
            ImageView button = (ImageView)findViewById( getResources().getIdentifier(id,"id",getContext().getPackageName()) );
            addBetType(button);
        }
    }

    /**
     * The layout resource is picked per studio through Configuration instead of a fixed R.layout
     * id.
     */
    protected int getLayout() {
        return Configuration.getStudioAsset("layout", "view_thai_hilo_betarea");
    }

    /**
     * Starts a fresh BetWin for the round, then sets the state of each bet key from the result. A
     * pair key is set when both of its digits appear in the result; for example a roll containing
     * 2, 4 and 5 sets P24, P25 and P45.
     */
    public void highlight(final GameResult gameResult){

        ThaiHiLoResult result = (ThaiHiLoResult)gameResult;
        betWin = new BetWin(result.roundId);
        setButtonState("L", result.isSmall(),true);
        setButtonState("H", result.isBig(),true);
        setButtonState("M", result.isTie(),true);
        setButtonState("TS", result.isTriple123(),true);
        setButtonState("TB", result.isTriple456(),true);
        setButtonState("P12", result.result.contains("1")&&result.result.contains("2"),true);
        setButtonState("P13", result.result.contains("1")&&result.result.contains("3"),true);
        setButtonState("P14", result.result.contains("1")&&result.result.contains("4"),true);
        setButtonState("P15", result.result.contains("1")&&result.result.contains("5"),true);
        setButtonState("P16", result.result.contains("1")&&result.result.contains("6"),true);
        setButtonState("P23", result.result.contains("2")&&result.result.contains("3"),true);
        setButtonState("P24", result.result.contains("2")&&result.result.contains("4"),true);
        setButtonState("P25", result.result.contains("2")&&result.result.contains("5"),true);
        setButtonState("P26", result.result.contains("2")&&result.result.contains("6"),true);
        setButtonState("P34", result.result.contains("3")&&result.result.contains("4"),true);
        setButtonState("P35", result.result.contains("3")&&result.result.contains("5"),true);
        setButtonState("P36", result.result.contains("3")&&result.result.contains("6"),true);
        setButtonState("P45", result.result.contains("4")&&result.result.contains("5"),true);
        setButtonState("P46", result.result.contains("4")&&result.result.contains("6"),true);
        setButtonState("P56", result.result.contains("5")&&result.result.contains("6"),true);

        // For each face that appears, its N key is set. L plus the face is set only on a small
        // result. H plus the face is set only for faces 3 to 6 on a big result, which matches the
        // high buttons registered above.
        for(int i = 1; i <= 6; i++){
            if(result.result.contains(""+i)){
                setButtonState("N"+i,true,true);

                if(result.isSmall()) {
                    setButtonState("L" + i, true, true);
                }

                if(i >= 3 && result.isBig()){
                    setButtonState("H"+i,true,true);
                }
            }
        }

        // Stops the label animations before the super-payout pass hides or trims labels.
        clearPayoutTextAnimation();
        highlightWiningSuperPayout(result);
    }

    private void clearPayoutTextAnimation(){

        if(superPayoutLayout!=null) {
            for (int i = 0; i < superPayoutLayout.getChildCount(); i++) {
                View view = (View) superPayoutLayout.getChildAt(i);
                if (view instanceof ThaiHiloPayoutItem) {
                    view.clearAnimation();
                }
            }
        }
    }

    /**
     * Checks every super-payout key that has a button and decides by its prefix whether it won.
     * Each win passes to the String overload, which draws a marker only when chips are on the bet,
     * and is collected in winningIds. Ids for two-of-a-kind and three-of-a-kind variants get the
     * suffix "_2" or "_3". The prefix checks run in the order L, H, N, P; TS and TB contain none
     * of those letters, so they reach the exact-match branches.
     */
    private void highlightWiningSuperPayout(final GameResult gameResult){

        ThaiHiLoResult result = (ThaiHiLoResult)gameResult;

        if(superPayout == null||mBetButton == null){
            return;
        }

        Boolean win = false;


        //"L1"
        //"H2"
        //"TB_2" triple456
        //"TB_3"


        ArrayList<String> winningIds = new ArrayList<String>();
        // Iterates the table's keys, not the result, so only bets that were offered a super payout
        // can be marked here.
        for (String key : superPayout.keySet()){

            if(!mBetButton.containsKey(key)){
                continue;
            }

            if(key.contains("L")){
                // The rebuilt id equals the key only when L is its first character. For example
                // "L3" wins when 3 is rolled and the result is small.
                String number = key.substring(1);
                String betId = "L"+number;
                if(TextUtils.equals(key,betId)){
                    if(result.result.contains(""+number) && result.isSmall()){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key);
                        if(containsBet(key))win = true;
                    }
                }
            }
            else if(key.contains("H")){

                String number = key.substring(1);
                String betId = "H"+number;
                if(TextUtils.equals(key,betId)){
                    if(result.result.contains(""+number) && result.isBig()){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key);
                        if(containsBet(key))win = true;
                    }
                }
            }
            else if(key.contains("N")){

                // The label text tells which variants are live. For N4 with "TWO 8:1\nTHREE
                // 150:1", a double of 4 records "N4_2" and a triple of 4 records "N4_3"; the
                // doubles check runs first.
                String payout = superPayout.get(key);
                String number = key.substring(1);
                if(payout.contains("TWO")&&payout.contains("THREE")){
                    if(result.doubles()&&TextUtils.equals(""+result.doubleDice(),number)){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                    else if(result.triple()&&TextUtils.equals(""+result.tripleDice(),number)){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("TWO")){
                    if(result.doubles()&&TextUtils.equals(""+result.doubleDice(),number)){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("THREE")){
                    if(result.triple()&&TextUtils.equals(""+result.tripleDice(),number)){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
            }
            else if(key.contains("P")){

                // Wins when both numbers that getCombineBetNumber returns for the digits after P
                // appear in the result.
                Pair<Integer,Integer> combineBet = ThaiHiLoResult.getCombineBetNumber(key.substring(1));

                if(result.result.contains(""+combineBet.first) && result.result.contains(""+combineBet.second)){
                    highlightWiningSuperPayout(key);
                    winningIds.add(key);
                    if(containsBet(key))win = true;
                }
            }
            else if(TextUtils.equals(key,"TS")){
                String payout = superPayout.get(key);

                if(payout.contains("TWO")&&payout.contains("THREE")){
                    // TS wins only when isTriple123 holds and hitCount123 equals the variant's
                    // count, 2 or 3; TB below does the same with its 456 fields.
                    if(result.isTriple123() && result.hitCount123==2){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                    else if(result.isTriple123() && result.hitCount123==3){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("TWO")){
                    if(result.isTriple123() && result.hitCount123==2){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("THREE")){
                    if(result.isTriple123() && result.hitCount123==3){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
            }
            else if(TextUtils.equals(key,"TB")){
                String payout = superPayout.get(key);

                if(payout.contains("TWO")&&payout.contains("THREE")){
                    if(result.isTriple456() && result.hitCount456==2){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                    else if(result.isTriple456() && result.hitCount456==3){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("TWO")){
                    if(result.isTriple456() && result.hitCount456==2){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_2");
                        if(containsBet(key))win = true;
                    }
                }
                else if(payout.contains("THREE")){
                    if(result.isTriple456() && result.hitCount456==3){
                        highlightWiningSuperPayout(key);
                        winningIds.add(key+"_3");
                        if(containsBet(key))win = true;
                    }
                }
            }
        }

        // The super-win sound plays only if at least one winning key holds chips and good-road is
        // not showing.
        if(win&&!Configuration.isGoodRoadShowing()) {
            SoundManager.append(R.raw.sfx_super_winning);
        }

        removeNonWinningSuperPayout(winningIds);
    }

    /**
     * True only when chipsList has a non-empty entry for the id; a null map or a missing entry
     * gives false.
     */
    private Boolean containsBet(String id){
        if(chipsList!=null&&chipsList.containsKey(id)&&chipsList.get(id)!=null&&!chipsList.get(id).isEmpty()){
            return true;
        }
        return false;
    }

    /**
     * The first pass restores the default background of each key that is not a substring of any
     * winning id, so "N4" stays highlighted when "N4_2" won. The second pass hides or trims the
     * labels.
     */
    private void removeNonWinningSuperPayout(ArrayList<String> winningIds){

        if(winningIds==null || superPayout ==null || superPayoutLayout==null){
            return;
        }

        //reset background of non-winning super payout buttons
        for (String key : superPayout.keySet()){
            Boolean containKey = false;
            for(String win:winningIds){
                if(win.contains(key)){
                    containKey = true;
                    break;
                }
            }

            if(!containKey){
                if(mBetButton!=null&&mBetButton.containsKey(key)) {
                    String studio = Configuration.getStudioAssetPrefix();
                    String backgroundId = "betarea_btn_bg" + studio;
                    int resID = getResources().getIdentifier(backgroundId, "drawable", getContext().getPackageName());
                    mBetButton.get(key).setBackgroundResource(resID);
                }
            }
        }

        //hide non-winning payout views and keep only the winning line of two-line payouts
        for(int i = 0; i < superPayoutLayout.getChildCount(); i++) {
            View view = (View) superPayoutLayout.getChildAt(i);
            if (view instanceof ThaiHiloPayoutItem) {
                ThaiHiloPayoutItem payoutItem = (ThaiHiloPayoutItem)view;

                String betName = payoutItem.getBetType();
                String payout  = payoutItem.getPayout();
                // With an empty winningIds list, a two-line label falls through to the else branch
                // and is hidden, because nothing matches its bet name.
                if(payout.contains("\n") && winningIds.size() > 0){
                    boolean hasKey = false;
                    for(String winId:winningIds){
                        String tripleBetName = betName;
                        // Only suffixed ids can select a line. "_2" keeps the TWO line and "_3"
                        // keeps the THREE line, so a double on N4 leaves the label showing just
                        // "TWO 8:1".
                        if(winId.contains("_") && winId.contains(tripleBetName)){

                            String[] index = winId.split("_");
                            String[] data = payout.split("\n");

                            hasKey = true;

                            if(TextUtils.equals(index[1],"2")){
                                payoutItem.setPayout(data[0].contains("TWO") ? data[0] : data[1], betName);
                            }
                            else if(TextUtils.equals(index[1],"3")){
                                payoutItem.setPayout(data[1].contains("THREE") ? data[1] : data[0], betName);
                            }

                        }
                    }

                    if(!hasKey)view.setVisibility(View.GONE);
                }
                else{

                    boolean hasKey = false;
                    for(String winId:winningIds){
                        // A single-line label stays visible when its bet name is a substring of
                        // any winning id.
                        if(winId.contains(betName)){
                            hasKey = true;
                            break;
                        }
                    }
                    if(!hasKey) {
                        view.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    /**
     * For each key with a button, this sets the super background and adds a label exactly as wide
     * as the button minus 2 pixels, lifted payoutTextMargin above the button and indented 1 pixel.
     * It then starts the shake and flip animations. The buttons must already be laid out, since
     * positions come from getLeft and getTop.
     */
    private void showSuperPayout(){

        Boolean showsound = false;
        String pattern = Configuration.getStudioAssetPrefix();
        for (String key : superPayout.keySet()){
            if(mBetButton.containsKey(key)) {
                ImageView view = mBetButton.get(key);

                String backgroundId = "betarea_btn_super_payout_sicbo_bg" + pattern;
                int resID = getResources().getIdentifier(backgroundId, "drawable", getContext().getPackageName());
                view.setBackgroundResource(resID);


                final ThaiHiloPayoutItem payoutView = new ThaiHiloPayoutItem(getContext());
                payoutView.setPayout(superPayout.get(key),key);

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getRight() - view.getLeft() - 2, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Clamped to at least 1 so labels on the top row do not get a negative margin: a
                // button at top 4 with a margin of 8 gets 1.
                params.topMargin  = Math.max(view.getTop() - payoutTextMargin, 1);
                params.leftMargin = view.getLeft() + 1;
                superPayoutLayout.addView(payoutView, params);


                CommonUtils.shakeSuperSicboPayout(payoutView, 250, 5);
                CommonUtils.flipSuperSicboPayout(view,250);

                // The dice sound plays at most once per call, however many super payouts are
                // shown, and not while good-road is showing.
                if(!showsound&&!Configuration.isGoodRoadShowing()) {
                    SoundManager.play(R.raw.sfx_super98_dice);
                    showsound = true;
                }
            }
        }
    }

    @Override
    public void initLayout(int currentOrientation,int paddingLeft,Boolean firstInit){
        // Every layout pass goes to the portrait routine; the orientation value is not used to
        // branch.
        initLayoutPortrait(currentOrientation,paddingLeft,firstInit);
    }

    /**
     * Stops animations before removing labels, empties the table and the win layer, then gives
     * every registered button the studio's default background. An exception, for example before
     * the overlays exist, is swallowed and leaves the reset partly done.
     */
    public void resetSuperPayout(){

        try {

            String pattern = Configuration.getStudioAssetPrefix();

            clearPayoutTextAnimation();
            superPayoutLayout.removeAllViews();
            superPayout.clear();
            superWinLayout.removeAllViews();

            Set<String> set = mBetButton.keySet();

            String backgroundId = "betarea_btn_bg" + pattern;
            int resID = getResources().getIdentifier(backgroundId, "drawable", getContext().getPackageName());


            for (String key : set) {
                ImageView view = mBetButton.get(key);
                view.setBackgroundResource(resID);
            }
        }
        catch (Exception e){

        }
    }

    /**
     * Releases the pressed state of every registered button; with no button map it does nothing.
     */
    public void rollbacksucceed(){

        if(mBetButton==null)return;
        for (String key : mBetButton.keySet()){
            ImageView view = mBetButton.get(key);
            view.setPressed(false);
        }
    }

    /**
     * Draws a win marker only when the win layer and the button exist and chips are on that bet.
     * The marker is sized to the button's width minus 2 and its full height, and placed at the
     * same offset as the payout label.
     */
    private void highlightWiningSuperPayout(String winid){
        if(superWinLayout == null)return;
        if(mBetButton==null || !mBetButton.containsKey(winid))return;
        if(chipsList == null || !chipsList.containsKey(winid) || chipsList.get(winid) == null || chipsList.get(winid).isEmpty())return;

        ImageView view = mBetButton.get(winid);

        ImageView winView = new ImageView(getContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(view.getWidth() - 2, view.getHeight());
        int topMargin = view.getTop()-payoutTextMargin;
        params.leftMargin = view.getLeft()+1;
        params.topMargin = Math.max(topMargin, 1);

        Glide.with(getContext()).load(Integer.valueOf(R.drawable.super_roulette_win)).into(winView);

        superWinLayout.addView(winView, params);
    }

    /**
     * Replaces all super payouts from a JSON object. A "#2" suffix makes "TWO x:1", any other
     * suffix makes "THREE x:1", plain TB or TS make "TWO x:1", and any other id makes "x:1".
     * Entries that share a bet name merge with the TWO line first whatever order they arrive in;
     * for example "N4#3": 150 then "N4#2": 8 gives "TWO 8:1\nTHREE 150:1". Any exception stops
     * processing silently and keeps whatever was built so far.
     */
    public void showSuperapay(JsonNode apay) {

        try {
            superPayoutLayout.removeAllViews();
            superPayout.clear();
            superWinLayout.removeAllViews();

            Iterator<String> ids = apay.getFieldNames();

            while (ids.hasNext()) {

                String id = ids.next();
                int payout = apay.get(id).asInt();

                String betname = id;
                // This local shadows the field; the table is reached only through
                // this.superPayout.
                String superPayout = "0";
                Boolean twoDupply = false;

                if (id.contains("#")) {
                    String[] result = id.split("#");

                    betname = result[0];

                    if (TextUtils.equals(result[1], "2")) {
                        superPayout = "TWO " + payout + ":1";
                        twoDupply = true;
                    } else {
                        superPayout = "THREE " + payout + ":1";
                    }
                } else {

                    if (id.equals("TB") || id.equals("TS")) {
                        superPayout = "TWO " +payout+":1";
                    }
                    else {
                        superPayout = payout + ":1";
                    }

                }

                String pair = superPayout;
                if (this.superPayout.containsKey(betname)) {

                    if(twoDupply){
                        pair = pair + "\n" + this.superPayout.get(betname);
                    }
                    else {
                        pair = this.superPayout.get(betname) + "\n" + pair;
                    }
                }
                this.superPayout.put(betname, pair);
            }

            // Labels are drawn only after every JSON entry is parsed, so merged two-line entries
            // get a single label.
            showSuperPayout();
        }
        catch (Exception e){


        }
    }

}
