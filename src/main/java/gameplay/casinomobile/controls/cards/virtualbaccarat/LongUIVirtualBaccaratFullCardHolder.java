/*
 * Deals up to six cards onto a tilted table whose perspective depends on a layout type passed to
 * setup(). Each show() recomputes the tilt, card size and slot positions from the current view
 * width and screenHeight. It then places the new card invisible at a shared start point and posts
 * the inherited four-argument animateCard() to move it to its slot after the delay. The type field
 * chooses the tilt angle, card scale and start and end heights, and it stays LONG_UI_LANDSCAPE
 * until setup() is called.
 */
package gameplay.casinomobile.controls.cards.virtualbaccarat;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.VirtualCardsHolder;

import java.util.Hashtable;

@SuppressWarnings("unused")
public class LongUIVirtualBaccaratFullCardHolder extends VirtualCardsHolder {

    /**
     * Type codes read by the switches; any other value falls through to defaults that match
     * LONG_UI_LANDSCAPE in every method.
     */
    public static final int LONG_UI_LANDSCAPE = 1;
    public static final int LONG_UI = 2;
    public static final int LONG_UI_NORMAL = 3;

    private int type = 1;
    /**
     * Tilt about the X axis in degrees: 35 for LONG_UI_NORMAL, 15 for LONG_UI, and 25 otherwise.
     */
    private float getRotateAngle(){
        float angle = 25;
        switch (type){
            case LONG_UI_NORMAL:
                angle = 35;
                break;
            case LONG_UI:
                angle = 15;
                break;
            case LONG_UI_LANDSCAPE:
                angle = 25;
                break;
        }
        return angle;
    }

    @Override
    public void setup(int card_width, int type) {
        super.setup(card_width, type);
        this.type = type;
    }

    /**
     * Card width in pixels: LONG_UI_NORMAL uses twice the height, LONG_UI the height, and the rest
     * the width, times a ratio. For example, landscape at width 1920 gives 86.4, and normal at
     * height 1080 gives 108.
     */
    private float getScaleX(int width, int height){
        float ratio = 0.045f;
        switch (type){
            case LONG_UI_NORMAL:
                ratio = 0.05f;
                width = height * 2;
                break;
            case LONG_UI:
                ratio = 0.08f;
                width = height;
                break;
            case LONG_UI_LANDSCAPE:
                ratio = 0.045f;
                break;
        }
        return width * ratio;
    }

    /**
     * Vertical start point as a fraction of height; for example, height 1000 gives 510, 630 or
     * 540.
     */
    private int getStartY(int height){
        double ratio = 0.54;
        switch (type){
            case LONG_UI_NORMAL:
                ratio = 0.51;
                break;
            case LONG_UI:
                ratio = 0.63;
                break;
        }
        return (int)(height * ratio);
    }

    /**
     * Landing height is 75% of screenHeight for the two long types and 70% otherwise.
     */
    private int getEndY(int height){
        double ratio = 0.7;
        switch (type){
            case LONG_UI_NORMAL:
            case LONG_UI:
                ratio = 0.75;
                break;
        }
        return (int)(height * ratio);
    }

    /**
     * Same slot layout as the plain holder, but centred on x, with rotated slots 4 and 5 pushed
     * outward by half of (height - width) so a card turned 90 degrees clears its neighbour. With
     * width 86, height 138 and PADDING 5, slot 4 lands at leftEdge - 299.
     */
    @Override
    protected void setupPosition() {
        // x is set in show just before this call, so calling setupPosition before show has run
        // would use a stale or zero centre.
        int contentCenterX =  x;
        int leftEdge = contentCenterX - paddingFromCenter - offset;
        int rightEdge = contentCenterX + paddingFromCenter - offset;
        positionList = new Hashtable<>();
        positionList.put(positionIndex.get(0), leftEdge - (width + PADDING));
        positionList.put(positionIndex.get(2), leftEdge - (width + PADDING) * 2);
        positionList.put(positionIndex.get(4), leftEdge - ((width + PADDING) * 3 + (height - width) / 2));
        positionList.put(positionIndex.get(1), rightEdge + PADDING);
        positionList.put(positionIndex.get(3), rightEdge + width + PADDING * 2);
        positionList.put(positionIndex.get(5), rightEdge + width * 2 + PADDING * 3 + ((height - width) / 2));
        if(!needRotate){
            positionList.put(positionIndex.get(4), leftEdge - (width + PADDING) * 3);
            positionList.put(positionIndex.get(5), rightEdge + (width + PADDING) * 2 + PADDING);
        }
    }

    @Override
    protected void show(final int position, String card, long delay_val) {
        if(cards.containsKey(position)){
            removeView(cards.get(position));
        }
        final FullCardView img_card = new FullCardView(getContext(), card);

        // Recomputed on every card, so a size change between cards is picked up. The whole holder
        // tilts about the X axis through its horizontal centre at height screenHeight.
        screenWidth = getWidth();
        x = screenWidth / 2;
        setPivotX(screenWidth * 0.5f);
        setPivotY(screenHeight);
        setRotationX(getRotateAngle());
        double paddingPtr = 0.05;
        float scaleX = getScaleX(screenWidth, screenHeight);
        // Card height is 1.6 times the width, so landscape at width 1920 gives 86 by 138 after
        // truncation.
        int width = (int)scaleX;
        int height = (int)(scaleX * 1.6f);
        // The gap on each side of the centre is 5% of the width, which is 96 px at width 1920.
        paddingFromCenter = (int)(screenWidth * paddingPtr);
        offset = 0;

        // The locals shadow the fields; copying them to the fields is what setupPosition reads.
        this.width = width;
        this.height = height;
        setupPosition();


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        img_card.setScaleType(ImageView.ScaleType.FIT_XY);
        img_card.setLayoutParams(params);
        ((BitmapDrawable)img_card.getDrawable()).setAntiAlias(true);

        // Every card starts horizontally centred at startY and then animates to its own px and py;
        // py is also stored in endY.
        startX = (screenWidth - width) / 2;
        startY = getStartY(screenHeight);
        // Unboxing throws NullPointerException if position has no slot.
        int px = positionList.get(position);
        int py = endY = getEndY(screenHeight);
        int angle = 0;
        // Rotation applies only when needRotate is set, and only to positions 5 and 6, as in the
        // card's target angle.
        if(needRotate){
            if(position == 5){
                angle = 90;
            } else if(position == 6){
                angle = -90;
            }
        }
        final int _angle = angle;

        img_card.setAlpha(0.0f);
        img_card.setTranslationX(startX);
        img_card.setTranslationY(startY);

        addView(img_card);

        cards.put(position, img_card);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(position, px, py, _angle);
            }
        }, delay_val);
    }

    public LongUIVirtualBaccaratFullCardHolder(Context context) {
        super(context);
    }

    public LongUIVirtualBaccaratFullCardHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
