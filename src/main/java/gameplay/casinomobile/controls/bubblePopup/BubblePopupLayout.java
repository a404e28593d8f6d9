/*
 * Draws a dark translucent rounded body plus a triangular arrow, and keeps the content padding in
 * step with the arrow's side. Setters that move the arrow to another edge or change its height
 * recompute the padding; changing the width or position only triggers a redraw.
 */
package gameplay.casinomobile.controls.bubblePopup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A speech bubble: a rounded box with an arrow on one edge. The arrow's position is measured along
 * that edge from its start (left or top); the content is padded so it stays inside the box.
 */
public class BubblePopupLayout extends FrameLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private ArrowDirection mDirection = ArrowDirection.TOP;
    /**
     * Sizes are raw pixels, not scaled by density.
     */
    private float mArrowWidth = 16;
    private float mArrowHeight = 8;
    private float mArrowPosition = 16;
    private final float mCorner = 12;

    public BubblePopupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw unless this is cleared, and nothing would be drawn.
        setWillNotDraw(false);
        mPaint.setColor(0xEE222222);
        updatePadding();
    }

    public void setArrowDirection(ArrowDirection direction) {
        mDirection = direction;
        updatePadding();
    }

    public void setArrowHeight(float height) {
        mArrowHeight = height;
        updatePadding();
    }

    public void setArrowWidth(float width) {
        mArrowWidth = width;
        invalidate();
    }

    public void setArrowPosition(float position) {
        mArrowPosition = position;
        invalidate();
    }

    private void updatePadding() {
        int base = (int) mCorner;
        int arrow = (int) mArrowHeight;
        // Padding is the corner radius on every side plus the arrow height on the arrow side; with
        // the defaults and TOP that is 12, 20, 12, 12.
        setPadding(base + (mDirection == ArrowDirection.LEFT ? arrow : 0),
                base + (mDirection == ArrowDirection.TOP ? arrow : 0),
                base,
                base + (mDirection == ArrowDirection.BOTTOM ? arrow : 0));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The body leaves a strip as tall as the arrow free on the arrow side, where the triangle
        // goes.
        float left = mDirection == ArrowDirection.LEFT ? mArrowHeight : 0;
        float top = mDirection == ArrowDirection.TOP ? mArrowHeight : 0;
        float bottom = getHeight() - (mDirection == ArrowDirection.BOTTOM ? mArrowHeight : 0);
        canvas.drawRoundRect(new RectF(left, top, getWidth(), bottom), mCorner, mCorner, mPaint);

        mPath.reset();
        float half = mArrowWidth / 2;
        // The triangle's base sits on the body edge and its tip on the view edge; with the
        // defaults and TOP it runs from (8, 8) to (16, 0) to (24, 8).
        switch (mDirection) {
            case LEFT:
                mPath.moveTo(left, mArrowPosition - half);
                mPath.lineTo(0, mArrowPosition);
                mPath.lineTo(left, mArrowPosition + half);
                break;
            case TOP:
                mPath.moveTo(mArrowPosition - half, top);
                mPath.lineTo(mArrowPosition, 0);
                mPath.lineTo(mArrowPosition + half, top);
                break;
            case BOTTOM:
                mPath.moveTo(mArrowPosition - half, bottom);
                mPath.lineTo(mArrowPosition, getHeight());
                mPath.lineTo(mArrowPosition + half, bottom);
                break;
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
        super.onDraw(canvas);
    }
}
