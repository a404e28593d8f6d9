/*
 * Passes every touch event of a view to a GestureDetector and, when a fling is long and fast
 * enough along its dominant axis, calls one of four swipe hooks that do nothing until a subclass
 * overrides them.
 */
package gameplay.casinomobile.controls.quickbet;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns flings on a view into swipes in four directions; the longer axis of the fling decides the
 * direction. Subclasses override the directions they handle.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {
    /**
     * Minimum travel in pixels along the dominant axis; SWIPE_VELOCITY is the minimum speed along
     * that axis, in pixels per second.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector mDetector;

    public OnSwipeTouchListener(Context context) {
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event keeps the detector receiving the rest of the gesture;
                // without it no fling is reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || e2 == null)
                    return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Equal travel on both axes counts as vertical. For example, dx 150 and dy -40 is
                // horizontal, and becomes a right swipe if velocityX is at least 100.
                if (Math.abs(dx) > Math.abs(dy)) {
                    if (Math.abs(dx) < SWIPE_DISTANCE || Math.abs(velocityX) < SWIPE_VELOCITY)
                        return false;
                    if (dx > 0) onSwipeRight();
                    else onSwipeLeft();
                } else {
                    if (Math.abs(dy) < SWIPE_DISTANCE || Math.abs(velocityY) < SWIPE_VELOCITY)
                        return false;
                    // Screen y grows downward, so a positive dy is a swipe toward the bottom.
                    if (dy > 0) onSwipeBottom();
                    else onSwipeTop();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return mDetector.onTouchEvent(event);
    }

    public void onSwipeTop() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeBottom() {
    }
}
