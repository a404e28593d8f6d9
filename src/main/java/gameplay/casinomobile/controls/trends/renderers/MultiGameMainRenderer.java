/*
 * Draws one main-road result for the multi-game view. It draws an outlined red or blue ring,
 * writes the green count as a number, and adds small solid red and blue markers for the upper and
 * lower flags. `prepare` builds the paints once per renderer and must run before `draw`.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.Painter;

public class MultiGameMainRenderer implements TrendRenderer {
    private Paint mRedPaint;
    private Paint mRedSolidPaint;
    private Paint mBluePaint;
    private Paint mBlueSolidPaint;
    private Paint mGreenPaint;

    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        // An item that is neither red nor blue gets no ring, though its count and markers may
        // still be drawn.
        Paint paint;
        if (item.red()) {
            paint = mRedPaint;
        } else if (item.blue()) {
            paint = mBluePaint;
        } else {
            paint = null;
        }

        if (paint != null) {
            canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, paint);
        }

        // The count is written only when positive, centred in the cell in the green bold text.
        if (item.greenCount() > 0) {
            Painter.drawTextInCenter(String.valueOf(item.greenCount()), canvas, mGreenPaint, cellSize, x, y);
        }

        // The marker radius is a quarter of halfCell plus one; halfCell = 12 gives 4.
        int markerRadius = halfCell / 4 + 1;

        // The upper marker sits up and left of the centre by (offsetX, offsetY); the lower sits
        // down and right by the same offsets.
        if (item.hasUpper()) {
            canvas.drawCircle(x + halfCell - offsetX, y + halfCell - offsetY, markerRadius, mRedSolidPaint);
        }
        if (item.hasLower()) {
            canvas.drawCircle(x + halfCell + offsetX, y + halfCell + offsetY, markerRadius, mBlueSolidPaint);
        }
    }

    @Override
    public void prepare() {
        // Paints already built are reused, so later `prepare` calls do nothing.
        if (mRedPaint != null) return;

        // The ring stroke width comes from `Configuration.toPixels(1)` and the count's text size
        // from `toPixels(5)`.
        float dp1 = Configuration.toPixels(1);
        float dp5 = Configuration.toPixels(5);

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xFFD60300);
        mRedPaint.setStrokeWidth(dp1);
        mRedPaint.setStyle(Paint.Style.STROKE);

        // The solid red and blue paints serve only the markers; the rings use the stroke paints.
        mRedSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedSolidPaint.setColor(0xFFD60300);
        mRedSolidPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xFF0071B9);
        mBluePaint.setStrokeWidth(dp1);
        mBluePaint.setStyle(Paint.Style.STROKE);

        mBlueSolidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBlueSolidPaint.setColor(0xFF0071B9);
        mBlueSolidPaint.setStyle(Paint.Style.FILL);

        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(0xFF007236);
        mGreenPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mGreenPaint.setTextAlign(Paint.Align.LEFT);
        mGreenPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mGreenPaint.setTextSize(dp5);
    }
}
