package gameplay.casinomobile.controls.custom;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the player drag the trends panel of the vertical layouts up over the game, at most to the
 * top of the content, and back down. On release it settles at whichever end is nearer.
 */
public class VerticalBaccaratTrendOnTouchListener implements View.OnTouchListener {
    private final int mContentHeight;
    private float mDownY;
    private float mStartTranslation;

    public VerticalBaccaratTrendOnTouchListener(int contentHeight) {
        mContentHeight = contentHeight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float highest = -Math.max(0, mContentHeight - v.getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getRawY();
                mStartTranslation = v.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = mStartTranslation + event.getRawY() - mDownY;
                v.setTranslationY(Math.max(highest, Math.min(0, moved)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float end = v.getTranslationY() < highest / 2 ? highest : 0;
                v.animate().translationY(end).setDuration(200).start();
                return true;
        }
        return false;
    }
}
