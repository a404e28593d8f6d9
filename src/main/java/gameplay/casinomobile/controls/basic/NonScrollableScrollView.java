/*
 * Blocks every user touch, so the view scrolls only through calls such as scrollTo.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView the user cannot scroll; only code moves it.
 */
public class NonScrollableScrollView extends ScrollView {
    public NonScrollableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting leaves touches to the children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false consumes no drag, so the view never scrolls by touch.
        return false;
    }
}
