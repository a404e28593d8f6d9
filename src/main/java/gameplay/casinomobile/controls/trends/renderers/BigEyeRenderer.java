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
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        Paint paint = paint(item, halfCell);
        canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, paint);
    }

    /** The item's paint, its stroke a quarter of the half cell: halfCell = 12 gives 3 px. */
    protected Paint paint(Trendable item, int halfCell) {
        Paint paint = item.red() ? mRedPaint : mBluePaint;
        paint.setStrokeWidth(Math.max(1, halfCell / 4));
        return paint;
    }

    @Override
    public void prepare() {
        if (mRedPaint != null) return;

        mRedPaint = MainRenderer.paint(0xFFD60300, Paint.Style.STROKE);
        mBluePaint = MainRenderer.paint(0xFF0071B9, Paint.Style.STROKE);
    }
}
