package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws big-eye-road cells as red or blue rings. The cells are TrendCells, so every item is red or
 * blue.
 */
public class BigEyeRenderer implements TrendRenderer {
    protected Paint mRedPaint;
    protected Paint mBluePaint;

    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int dp2, int dp3, int dp4, int mCellSize) {
        Paint paint = paint(item, dp4);
        canvas.drawCircle(x + dp4, y + dp4, dp4 - 2, paint);
    }

    /** The item's paint, its stroke a quarter of the half cell: dp4 = 12 gives 3 px. */
    protected Paint paint(Trendable item, int dp4) {
        Paint paint = item.red() ? mRedPaint : mBluePaint;
        paint.setStrokeWidth(Math.max(1, dp4 / 4));
        return paint;
    }

    @Override
    public void prepare() {
        if (mRedPaint != null) return;

        mRedPaint = MainRenderer.paint(0xFFD60300, Paint.Style.STROKE);
        mBluePaint = MainRenderer.paint(0xFF0071B9, Paint.Style.STROKE);
    }
}
