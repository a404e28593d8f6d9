/*
 * Draws a filled circle centred in the view, then a border ring when the stroke width is positive,
 * and then the text on top. Each setter updates its paint and redraws.
 */
package gameplay.casinomobile.controls.stats;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Text in a filled circle ("pearl"), with an optional border (stroke width 0 = none).
 */
public class CircularTextView extends AppCompatTextView {
    private final Paint mFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mStrokeWidth = 0;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mStroke.setStyle(Paint.Style.STROKE);
    }

    public void setSolidColor(int color) {
        mFill.setColor(color);
        invalidate();
    }

    public void setStrokeColor(int color) {
        mStroke.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(int px) {
        mStrokeWidth = px;
        mStroke.setStrokeWidth(px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle uses half the shorter side and is pulled in by half the stroke, because a
        // stroke is centred on the path. Example: a 40x30 view with stroke 4 draws radius 13, and
        // the ring reaches 15.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, radius - mStrokeWidth / 2f, mFill);
        if (mStrokeWidth > 0)
            canvas.drawCircle(cx, cy, radius - mStrokeWidth / 2f, mStroke);
        // The text is drawn last so it sits over the circle.
        super.onDraw(canvas);
    }
}
