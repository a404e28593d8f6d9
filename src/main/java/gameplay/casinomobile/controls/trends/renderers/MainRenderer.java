package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Painter;

/**
 * Draws main-road cells as red or blue rings. Greens counted on the cell cross it with a green
 * stroke, with their number when there is more than one; the upper and lower flags are solid
 * markers on the ring.
 */
public class MainRenderer implements TrendRenderer {
    protected Paint mRedPaint;
    protected Paint mRedSolidPaint;
    protected Paint mBluePaint;
    protected Paint mBlueSolidPaint;
    protected Paint mGreenPaint;
    protected Paint mTextPaint;

    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        // Rings and strokes scale with the cell: halfCell = 12 gives 3 px.
        float stroke = Math.max(1, halfCell / 4);
        mRedPaint.setStrokeWidth(stroke);
        mBluePaint.setStrokeWidth(stroke);
        mGreenPaint.setStrokeWidth(stroke);

        // A leading green has no colour of its own and shows only its stroke.
        if (item.red()) {
            canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mRedPaint);
        } else if (item.blue()) {
            canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mBluePaint);
        }

        int greens = item.greenCount();
        if (greens > 0) {
            canvas.drawLine(x + halfCell - offsetX, y + halfCell + offsetY, x + halfCell + offsetX, y + halfCell - offsetY, mGreenPaint);
        }
        if (greens > 1) {
            mTextPaint.setTextSize(halfCell);
            Painter.drawTextInCenter(String.valueOf(greens), canvas, mTextPaint, cellSize, x, y);
        }

        int markerRadius = halfCell / 4 + 1;
        if (item.hasUpper()) {
            canvas.drawCircle(x + halfCell - offsetX, y + halfCell - offsetY, markerRadius, mRedSolidPaint);
        }
        if (item.hasLower()) {
            canvas.drawCircle(x + halfCell + offsetX, y + halfCell + offsetY, markerRadius, mBlueSolidPaint);
        }
    }

    @Override
    public void prepare() {
        // Paints are built once; mRedPaint stands in for all of them.
        if (mRedPaint != null) return;

        mRedPaint = paint(0xFFD60300, Paint.Style.STROKE);
        mRedSolidPaint = paint(0xFFD60300, Paint.Style.FILL);
        mBluePaint = paint(0xFF0071B9, Paint.Style.STROKE);
        mBlueSolidPaint = paint(0xFF0071B9, Paint.Style.FILL);
        mGreenPaint = paint(0xFF007236, Paint.Style.STROKE);

        mTextPaint = paint(0xFF007236, Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    static Paint paint(int color, Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(style);
        return paint;
    }
}
