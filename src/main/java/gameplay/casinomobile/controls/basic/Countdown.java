/*
 * init creates the three paints once. onSizeChanged sizes a square drawing area from the view's
 * smaller side. drawLayout paints a dark disc, the border arc for mTick out of mMaximum, and the
 * tick number centred. tick, setmMaximum and reset only change a number and call invalidate, so
 * the new state appears on the next draw.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import gameplay.casinomobile.utils.Configuration;

/**
 * Ring timer: tick(n) shows n seconds left of mMaximum as an arc swept from twelve o'clock, with
 * the seconds in the middle.
 */
public class Countdown extends View {
    protected int mRadius;
    protected int mBorderSize;
    protected RectF mArcBounds;
    protected Paint mPiePaint;
    protected Paint mBorderPaint;
    protected Paint mTextPaint;
    protected int mTick;
    /**
     * 20 until setmMaximum changes it; 0 turns the arc off.
     */
    protected int mMaximum = 20;

    public Countdown(Context context) {
        super(context);
        init();
    }

    public Countdown(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        mBorderSize = Configuration.toPixels(4);
        mArcBounds = new RectF();

        mPiePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPiePaint.setColor(0x99000000);

        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setColor(0xFFFFC107);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderSize);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This is the diameter, not the radius: the centre is at mRadius / 2 on both axes.
        mRadius = Math.min(w, h);
        // The arc box is inset by the stroke width, so with an 80 px side and an 8 px border it
        // spans 8 to 72; the text size is then 80 / 2.5 = 32.
        mArcBounds = new RectF(mBorderSize, mBorderSize, mRadius - mBorderSize, mRadius - mBorderSize);
        mTextPaint.setTextSize(mRadius / 2.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawLayout(canvas);
    }

    protected void drawLayout(Canvas canvas) {
        canvas.drawCircle(mRadius / 2f, mRadius / 2f, mRadius / 2f - mBorderSize, mPiePaint);
        // Skipping the arc at mMaximum 0 avoids dividing by zero.
        if (mMaximum > 0) {
            // -90 starts at twelve o'clock, and a negative sweep runs counter-clockwise; mTick 5
            // of 20 sweeps -90 degrees, a quarter ring.
            canvas.drawArc(mArcBounds, -90, -360f * mTick / mMaximum, false, mBorderPaint);
        }
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // enough to centre the digits vertically.
        float textY = mRadius / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(mTick), mRadius / 2f, textY, mTextPaint);
    }

    public void tick(int time) {
        mTick = time;
        invalidate();
    }

    public void setmMaximum(int maximum) {
        mMaximum = maximum;
        invalidate();
    }

    /**
     * Back to a full ring.
     */
    public void reset() {
        // mTick equal to mMaximum gives a full sweep and shows the maximum as the number.
        mTick = mMaximum;
        invalidate();
    }
}
