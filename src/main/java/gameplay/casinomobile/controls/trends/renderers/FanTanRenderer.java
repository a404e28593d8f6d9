/*
 * Draws a super fan-tan result as a filled disc whose colour follows its fan number, with that
 * number in black bold text on top. `prepare` builds the paints and must run before `draw`. Unlike
 * the other renderers it has no guard, so it makes new paints on every call.
 */
package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.SuperFantanResult;
import gameplay.casinomobile.utils.Painter;

public class FanTanRenderer implements TrendRenderer {
    private Paint mPaintFan1;
    private Paint mPaintFan2;
    private Paint mPaintFan3;
    private Paint mPaintFan4;

    private Paint mTextPaint;

    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        // Items that are not `SuperFantanResult` draw nothing. The disc is centred at (x +
        // halfCell, y + halfCell) with radius halfCell - 2, so halfCell 20 gives radius 18.
        if (item instanceof SuperFantanResult) {
            int fan = ((SuperFantanResult) item).fan();
            switch (fan) {
                case 1:
                    canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mPaintFan1);
                    break;

                case 2:
                    canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mPaintFan2);
                    break;

                case 3:
                    canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mPaintFan3);
                    break;

                // Any fan value other than 1, 2 and 3, such as 0 or 4, uses the fourth paint.
                default:
                    canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mPaintFan4);
            }

            // The size is set on the shared text paint on every call: cellSize 40 gives 32.
            mTextPaint.setTextSize(cellSize - 8);
            Painter.drawTextInCenter(String.valueOf(fan), canvas, mTextPaint, cellSize, x, y);
        }
    }

    @Override
    public void prepare() {
        mPaintFan1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFan1.setColor(0xFFF2F2F2);
        mPaintFan1.setStyle(Paint.Style.FILL);

        mPaintFan2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFan2.setColor(0xFF46C521);
        mPaintFan2.setStyle(Paint.Style.FILL);

        mPaintFan3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFan3.setColor(0xFFFCEF25);
        mPaintFan3.setStyle(Paint.Style.FILL);

        mPaintFan4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFan4.setColor(0xFFDC0024);
        mPaintFan4.setStyle(Paint.Style.FILL);

        // No text size is set here; `draw` sets it from the cell size.
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }
}
