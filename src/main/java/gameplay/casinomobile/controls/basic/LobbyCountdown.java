/*
 * Draws a lobby countdown as a filled circle with a ring around it. The ring's length follows the
 * remaining ticks, and its colour is red at 3 or fewer, yellow from 4 to 8 and green above 8. The
 * tick, maximum, sizes and pie paint come from Countdown. init() replaces the size and the arc
 * bounds and builds the three stroke paints that drawLayout picks from, and onMeasure fixes the
 * view to a square of that size.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

public class LobbyCountdown extends Countdown {
    protected Paint mBorderPaintRed;
    protected Paint mBorderPaintYellow;
    protected Paint mBorderPaintGreen;

    public LobbyCountdown(Context context) {
        super(context);
    }

    public LobbyCountdown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawLayout(Canvas canvas) {
        // mRadius acts as the full width here, so the circle is centred at half of it and shrunk
        // by the border.
        canvas.drawCircle(mRadius / 2, mRadius / 2, mRadius / 2 - mBorderSize, mPiePaint);
        if (mTick <= 3) {
            // The sweep reduces to -360 * mTick / mMaximum, e.g. mTick 5 of mMaximum 20 gives -90,
            // a quarter ring running counterclockwise from the top.
            canvas.drawArc(mArcBounds, -90, -360 * (1 - ((float) (mMaximum - mTick)) / mMaximum), false, mBorderPaintRed);
        } else {
            if (mTick <= 8) {
                canvas.drawArc(mArcBounds, -90, -360 * (1 - ((float) (mMaximum - mTick)) / mMaximum), false, mBorderPaintYellow);
            } else {
                canvas.drawArc(mArcBounds, -90, -360 * (1 - ((float) (mMaximum - mTick)) / mMaximum), false, mBorderPaintGreen);
            }
        }
    }

    /**
     * Exposes the current tick so callers can read how far the countdown has run.
     */
    public int getTick() {
        return mTick;
    }

    @Override
    protected void init() {
        super.init();
        // The size comes from a dimension resource, and the arc bounds are inset by the border so
        // the stroke stays inside the view.
        mRadius = getResources().getDimensionPixelSize(R.dimen.lobby_countdown_width);
        mBorderSize = Configuration.toPixels(3);
        mArcBounds = new RectF(mBorderSize, mBorderSize, mRadius - mBorderSize, mRadius - mBorderSize);

        mBorderPaintRed = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaintRed.setColor(0xFFFF0000);
        mBorderPaintRed.setStyle(Paint.Style.STROKE);
        mBorderPaintRed.setStrokeWidth(mBorderSize);

        mBorderPaintYellow = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaintYellow.setColor(0xFFFFFF00);
        mBorderPaintYellow.setStyle(Paint.Style.STROKE);
        mBorderPaintYellow.setStrokeWidth(mBorderSize);

        mBorderPaintGreen = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaintGreen.setColor(0xFF00FF00);
        mBorderPaintGreen.setStyle(Paint.Style.STROKE);
        mBorderPaintGreen.setStrokeWidth(mBorderSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always takes the fixed square size.
        setMeasuredDimension(mRadius, mRadius);
    }
}
