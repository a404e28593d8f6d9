/*
 * Draws one pearl-road result: a filled disc coloured by the item, the item's pearl text in white
 * bold on top, and small upper and lower markers. The Context passed in goes to `pearlText` on
 * every draw. `prepare` builds the paints once per renderer and must run before `draw`.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.utils.Painter;

public class PearlRenderer implements TrendRenderer {
    public Context context;

    public PearlRenderer(Context context) {
        this.context = context;
    }

    private Paint mRedPaint;
    private Paint mBluePaint;
    private Paint mGreenPaint;

    private Paint mTextPaint;

    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        // A `pearlColor` other than -1 replaces the red, blue or green paint with a new fill paint
        // of that colour for this draw only. It has no effect when the item is none of the three,
        // and the markers keep the standard paints.
        int pearlColor = item.pearlColor();
        Paint paint;
        if (item.red()) {
            paint = mRedPaint;
        } else if (item.blue()) {
            paint = mBluePaint;
        } else if (item.green()) {
            paint = mGreenPaint;
        } else {
            paint = null;
        }

        if (paint != null) {
            if (pearlColor != -1) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(pearlColor);
                paint.setStyle(Paint.Style.FILL);
            }
            canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, paint);
        }

        // The text is drawn even when no disc is drawn.
        String text = item.pearlText(context);
        // Text of two or more characters gets a smaller size: cellSize 40 gives 28, otherwise 32.
        // Null text takes the larger size.
        if (text != null && text.length() > 1) {
            mTextPaint.setTextSize(cellSize - 12);
        } else {
            mTextPaint.setTextSize(cellSize - 8);
        }
        Painter.drawTextInCenter(text, canvas, mTextPaint, cellSize, x, y);

        int markerRadius = halfCell / 4 + 1;

        // Markers use the standard red and blue fill paints, whatever `pearlColor` did to the
        // disc.
        if (item.hasUpper()) {
            canvas.drawCircle(x + halfCell - offsetX, y + halfCell - offsetY, markerRadius, mRedPaint);
        }
        if (item.hasLower()) {
            canvas.drawCircle(x + halfCell + offsetX, y + halfCell + offsetY, markerRadius, mBluePaint);
        }
    }

    @Override
    public void prepare() {
        // Paints already built are reused, so later `prepare` calls do nothing.
        if (mRedPaint != null) return;

        mRedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRedPaint.setColor(0xFFD60300);
        mRedPaint.setStyle(Paint.Style.FILL);

        mBluePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBluePaint.setColor(0xFF0071B9);
        mBluePaint.setStyle(Paint.Style.FILL);

        mGreenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGreenPaint.setColor(0xFF007236);
        mGreenPaint.setStyle(Paint.Style.FILL);

        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }
}
