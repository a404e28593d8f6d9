/*
 * Stand-in for the CircleProgress library (com.github.lzyzsd:circleprogress), which no reachable
 * registry serves. Written from the app's calls only: a ring meter with a centre label.
 * Progress runs from -100 to 100; a negative value sweeps the arc the other way round.
 * Colours come from the theme (e.g. the PlayerPoolMeter / BankerPoolMeter styles) or the layout:
 * android:colorAccent = arc, android:colorControlNormal = ring behind it,
 * android:textColorPrimary = label.
 */
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DonutProgress extends View {
    /** Sorted by id, as obtainStyledAttributes requires. */
    private static final int[] ATTRS = {android.R.attr.textColorPrimary, android.R.attr.colorControlNormal,
            android.R.attr.colorAccent};

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private float mProgress;
    private String mText = "";

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        mTextPaint.setColor(a.getColor(0, 0xFFFFFFFF));
        mRingPaint.setColor(a.getColor(1, 0x55FFFFFF));
        mArcPaint.setColor(a.getColor(2, 0xFF2196F3));
        a.recycle();
        mArcPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        mArcPaint.setStrokeWidth(stroke);
        mRingPaint.setStrokeWidth(stroke);
        mTextPaint.setTextSize(size / 4f);
        mBounds.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        canvas.drawArc(mBounds, 0, 360, false, mRingPaint);
        canvas.drawArc(mBounds, -90, 360f * mProgress / 100f, false, mArcPaint);
        float y = size / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(mText, size / 2, y, mTextPaint);
    }
}
