/*
 * Builds a three-hand bet board in code rather than from bound views. initLayout sizes the main
 * layout and places bet buttons, background images and result text views on a grid derived from
 * the area's width and height. highlight lights the buttons that a ThreepicturesResult marks.
 * Buttons are keyed by hand letter B, C or D plus a column digit 1 to 5, with A5 for the dealer
 * pair bet; text views are keyed p1 to p4 and kept in mText. showPoint fills one text view and,
 * for hand 1, swaps it with the payout background.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class ThreepicturesBetArea extends BetAreaOptimize{



    /**
     * Maps text keys p1 to p4 to their views. It stays null until initLayout runs with init true,
     * so setTextLayout and showPoint need that call first.
     */
    public Hashtable<String, TextView> mText;

    public ThreepicturesBetArea(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void highlight(GameResult result) {
        // The result must be a ThreepicturesResult, or the cast throws ClassCastException.
        ThreepicturesResult threepicturesResult = (ThreepicturesResult)result;

        setButtonState("A5", threepicturesResult.dealerPairPlus());
        // Hand 1 maps to letter B, hand 2 to C and hand 3 to D; so, for example, hand 2's tie flag
        // drives button "C3".
        ArrayList<String> handLetters = new ArrayList<String>(Arrays.asList("B", "C","D"));

        for(int h = 1 ; h <= 3 ; h++ )
        {
            // Column digits are 1 win, 2 lose, 3 tie, 4 three pictures and 5 pair plus, matching
            // the keys initLayout places.
            setButtonState(handLetters.get(h - 1) +"1", threepicturesResult.win(h));
            setButtonState(handLetters.get(h - 1) +"2", threepicturesResult.lose(h));
            setButtonState(handLetters.get(h - 1) +"3", threepicturesResult.tie(h));
            setButtonState(handLetters.get(h - 1) +"4", threepicturesResult.threePicture(h));
            setButtonState(handLetters.get(h - 1) +"5", threepicturesResult.pairPlus(h));
		}
    }

    /**
     * 配置下注按鈕、背景及文字元件的位置
     * @param {Integer} w - 下注區寬度
     * @param {Integer} h - 下注區高度
     * @param {Boolean} init - 布林值。若為true,則為初始化；為false,則重新配置已建立的元件
     */
    @Override
    public void initLayout(int w,int h,Boolean init) {
        // The usable width is trimmed by five converted pixels before the grid is derived from it.
        width = w- Configuration.toPixels(5);
        height =h;

        spacer = Configuration.toPixels(2);

        String bgColor = "";
        String bgPic = "";
        // The two suffixes pick themed resource names, for example "threepictures_win_theme2"
        // instead of "threepictures_win"; without the new theme both are empty.
        if(Configuration.newTheme()){
            bgColor = "_green";
            bgPic = "_theme2";
        }

        if (init) {
            RelativeLayout.LayoutParams params =
                    new RelativeLayout.LayoutParams(
                            width,
                            height
                    );
            mainLayout.setLayoutParams(params);
            mText= new Hashtable<String, TextView>();

        }

        // The grid is 11 columns wide and 24 bigR units tall. For width 1100 and height 480:
        // rsizewidth 100, rsizeheight 160, bigR_size 20, textOffset (100/6)*3 = 48.
        int rsizewidth = width / 11;
        int rsizeheight = height / 3;
        int textOffset = (rsizewidth / 6) * 3;
        int bigR_size = rsizeheight / 8;
        final String playerLose = "threepictures_lose"+bgPic ;
        final String playerTie = "threepictures_tie"+bgPic ;
        final String playerWin = "threepictures_win"+bgPic ;



        // With those numbers the dealer button sits at x 400, y 0, size 300x100, and the payout
        // band spans the full width at y 100, 80 high.
        setButtonLayout("A5", "threepictures_dealerpair"+bgPic, rsizewidth * 4, 0, rsizewidth * 3, bigR_size * 5);
        setBgLayout("payout","threepictures_text"+bgColor, 0, bigR_size * 5, width, bigR_size * 4);





        // Each hand block is three columns wide, starting at column 7 for B, 4 for C and 1 for D,
        // with one spare column at each edge; pair plus rows sit at y 180.
        setButtonLayout("D5", "threepictures_pairplus"+bgPic, rsizewidth, bigR_size * 9 , rsizewidth * 3, bigR_size * 4);
        setButtonLayout("C5", "threepictures_pairplus"+bgPic, rsizewidth *4, bigR_size * 9, rsizewidth * 3, bigR_size * 4);
        setButtonLayout("B5", "threepictures_pairplus"+bgPic, rsizewidth *7, bigR_size * 9, rsizewidth * 3, bigR_size * 4);

        // Win and lose are a full rsizeheight tall (160), so they flank the 80-high tie cell and
        // the three-pictures cell below it (y 340). The hand label background takes the last 60
        // units at y 420, reaching exactly 480.
        setButtonLayout("D1", playerWin, rsizewidth, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("D3", playerTie, rsizewidth + rsizewidth, bigR_size * 9 + bigR_size * 4, rsizewidth, bigR_size * 4);
        setButtonLayout("D2", playerLose, rsizewidth + rsizewidth*2, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("D4", "threepictures"+bgPic, rsizewidth + rsizewidth, bigR_size * 9 + bigR_size * 8, rsizewidth, bigR_size * 4);
        setBgLayout("p3", "threepictures_p3"+bgColor, rsizewidth + rsizewidth, bigR_size * 9 + bigR_size * 12, rsizewidth, bigR_size * 3);

        setButtonLayout("C1", playerWin, rsizewidth * 4, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("C3", playerTie, rsizewidth * 4 + rsizewidth, bigR_size * 9 + bigR_size * 4, rsizewidth, bigR_size * 4);
        setButtonLayout("C2", playerLose, rsizewidth * 4 + rsizewidth*2, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("C4", "threepictures"+bgPic, rsizewidth * 4 + rsizewidth, bigR_size * 9 + bigR_size * 8, rsizewidth, bigR_size * 4);
        setBgLayout("p2", "threepictures_p2"+bgColor, rsizewidth * 4 + rsizewidth, bigR_size * 9 + bigR_size * 12, rsizewidth, bigR_size * 3);

        setButtonLayout("B1", playerWin, rsizewidth * 7, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("B3", playerTie, rsizewidth * 7 + rsizewidth, bigR_size * 9 + bigR_size * 4, rsizewidth, bigR_size * 4);
        setButtonLayout("B2", playerLose, rsizewidth * 7 + rsizewidth*2, bigR_size * 9 + bigR_size * 4, rsizewidth, rsizeheight);
        setButtonLayout("B4", "threepictures"+bgPic, rsizewidth * 7 + rsizewidth, bigR_size * 9 + bigR_size * 8, rsizewidth, bigR_size * 4);
        setBgLayout("p1", "threepictures_p1"+bgColor, rsizewidth * 7 + rsizewidth , bigR_size * 9 + bigR_size * 12, rsizewidth, bigR_size * 3);

        // The hand text views overlay the payout band at y 120, each offset 48 into its block and
        // two columns wide; p4 sits near the top at column 7.
        setTextLayout("p3", rsizewidth + textOffset, bigR_size * 6, rsizewidth*2, bigR_size * 3);
        setTextLayout("p2", rsizewidth * 4 + textOffset, bigR_size * 6, rsizewidth*2, bigR_size * 3);
        setTextLayout("p1", rsizewidth * 7 + textOffset, bigR_size * 6, rsizewidth*2, bigR_size * 3);
        setTextLayout("p4", rsizewidth * 7 , bigR_size, rsizewidth*2, bigR_size * 3);


        // The chips holder is added after the text views, so it is drawn above them. Later calls
        // only move it to the new width and height.
        if (init) {
            RelativeLayout.LayoutParams chipsparam =
                    new RelativeLayout.LayoutParams(
                            width,
                            height
                    );
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, chipsparam);
        } else {
            chipsHolder.layout(0, 0, width, height);
        }

    }


    /**
     * 建立或重新配置結果文字元件
     */
    protected void setTextLayout(String name,int x, int y, int w, int h) {
        // The laid-out width is shortened by spacer; for w 200 and spacer 2 the view spans x to
        // x+198.
        final int weight = w - spacer;
        // On first creation the view wraps its content and is placed by margins, so w and h take
        // effect only on later calls. It starts empty and invisible until showPoint fills it.
        if (!mText.containsKey(name)) {
            TextView dynamicTextView = new TextView(getContext());
            dynamicTextView.setTag(name);
            dynamicTextView.setText("");
            dynamicTextView.setTextSize(20);
            dynamicTextView.setBackgroundColor(getContext().getResources().getColor(R.color.enter_table_button_color));
            dynamicTextView.setGravity(Gravity.CENTER);
            RelativeLayout.LayoutParams rLayoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,-1);
            rLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,-1);
            rLayoutParams.leftMargin=x;
            rLayoutParams.topMargin=y;
            mainLayout.addView(dynamicTextView, rLayoutParams);
            mText.put(name, dynamicTextView);
            dynamicTextView.setVisibility(View.INVISIBLE);
        } else {
            mText.get(name).layout(x, y, x+weight, y + h);
        }
    }

    @Override
    public void showPoint(int  i, String text, int style) {

        // Only keys p1 to p4 exist, so i outside 1 to 4 yields null here. text must not be null,
        // since equals is called on it.
        TextView mytext = mText.get("p"+i);

        mytext.setText(text);
        mytext.setTextColor(getContext().getResources().getColor(R.color.white));

        // Styles 1, 2 and 3 give white text on the player, banker or tie colour; any other value
        // falls back to black text on the default button colour.
        switch (style) {
            case 1:				//玩家
                mytext.setBackgroundColor(getContext().getResources().getColor(R.color.player));

                break;
            case 2:				//莊家
                mytext.setBackgroundColor(getContext().getResources().getColor(R.color.banker));

                break;
            case 3:				//和
                mytext.setBackgroundColor(getContext().getResources().getColor(R.color.tie));

                break;
            default:
                mytext.setBackgroundColor(getContext().getResources().getColor(R.color.enter_table_button_color));
                mytext.setTextColor(getContext().getResources().getColor(R.color.black));
        }

        // An empty text hides the view. For hand 1 the payout background is shown whenever p1 is
        // hidden and hidden whenever p1 is shown.
        if(text.equals(""))
        {
            mytext.setVisibility(View.INVISIBLE);
            if(i==1)
            mBetBg.get("payout").setVisibility(View.VISIBLE);
        }
        else
        {
            mytext.setVisibility(View.VISIBLE);
            if(i==1)
            mBetBg.get("payout").setVisibility(View.INVISIBLE);
        }



    }

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }
}
