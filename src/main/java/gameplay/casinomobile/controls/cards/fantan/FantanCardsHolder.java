/*
 * Lays out up to six cards on either side of a central gap and fades each one in. show() replaces
 * any card already at a position and, the first time width or height is zero, sizes the card and
 * fills positionList through setupPosition(). It then places the new card invisible at its slot
 * and posts animateCard() after the given delay. The inherited cards map and positionList are
 * shared by all three methods, and show reads positionList, so it must already hold an entry for
 * the requested position.
 */
package gameplay.casinomobile.controls.cards.fantan;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

import java.util.Hashtable;

public class FantanCardsHolder extends FullCardsHolder {

    /**
     * Only fades the card to full opacity over 300 ms, so y_val and angle are ignored and the card
     * keeps the offset and rotation set in show. The card is looked up at run time, so if show
     * replaced it in the meantime, the newer card is the one faded; if the position holds no card,
     * nothing happens.
     */
    @Override
    protected void animateCard(int position, final int y_val, final int angle){
        if(cards.containsKey(position)){
            View card = cards.get(position);
            card.animate()
                    .alpha(1.0f)
                    .setDuration(300)
                    .start();
        }
    }

    private float size = 0.75f;

    /**
     * Even slots go left of leftEdge and odd slots go right of rightEdge, each step one card width
     * plus PADDING. For example, with width 65 and PADDING 5, slot index 2 sits at leftEdge - 140,
     * and rotated slot index 4 at leftEdge - 225.
     */
    @Override
    protected void setupPosition() {
        int contentCenterX =  getWidth() / 2;
        int leftEdge = contentCenterX - paddingFromCenter - offset;
        int rightEdge = contentCenterX + paddingFromCenter - offset;
        positionList = new Hashtable<>();
        // Keys come from positionIndex, so the position numbers accepted by show are whatever
        // positionIndex maps slot indices 0 to 5 to.
        positionList.put(positionIndex.get(0), leftEdge - (width + PADDING));
        positionList.put(positionIndex.get(2), leftEdge - (width + PADDING) * 2);
        // With rotation, the third left slot gets an extra 3 * PADDING of room and slot 5 an extra
        // 4 * PADDING, for example rightEdge + 160 with width 65 and PADDING 5.
        positionList.put(positionIndex.get(4), leftEdge - ((width + PADDING) * 3 + PADDING * 3));
        positionList.put(positionIndex.get(1), rightEdge + PADDING);
        positionList.put(positionIndex.get(3), rightEdge + width + PADDING * 2);
        positionList.put(positionIndex.get(5), rightEdge + (width + PADDING) * 2 + PADDING * 3 + PADDING);
        // Without rotation, slots 4 and 5 are overwritten with plain step spacing, so slot 5 is at
        // rightEdge + 145 in the same example.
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
        img_card.setScaleType(ImageView.ScaleType.FIT_XY);
        img_card.setScaleX(0.9f);
        img_card.setScaleY(0.9f);

        // Lazy sizing: card height is 85% of the holder height and card width is 65% of that, so a
        // 200 px holder gives 170 by 110; positions are then recomputed with offset 0.
        if(width == 0 || height == 0){
            img_card.measure(0,0);
            height = (int)(getHeight() * 0.85f);
            width = (int)(height * 0.65f);
            offset = 0;
            setupPosition();
        }

        // Unboxing throws NullPointerException if position has no slot in positionList.
        int x_val = positionList.get(position);
        int y_val = -15;
        img_card.setTranslationX(x_val);

        // Only when needRotate is set: position 5 turns 90 degrees clockwise, position 6 turns
        // -90, and every other position stays upright.
        int angle = 0;
        if(needRotate){
            if(position == 5){
                angle = 90;
            } else if(position == 6){
                angle = -90;
            }
        }
        final int _angle = angle;

        // Starts fully transparent so that the delayed fade is what reveals the card.
        img_card.setAlpha(0.0f);
        img_card.setTranslationY(y_val);
        img_card.setRotation(angle);

        addView(img_card, new RelativeLayout.LayoutParams(
                width,
                height));

        cards.put(position, img_card);
        // The delay lets callers stagger a deal by passing growing delay values.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                animateCard(position, -15, _angle);
            }
        }, delay_val);
    }

    public FantanCardsHolder(Context context) {
        super(context);
    }

    /**
     * Only this constructor anchors children to the bottom; the context-only one keeps the default
     * gravity.
     */
    public FantanCardsHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.BOTTOM);
    }
}
