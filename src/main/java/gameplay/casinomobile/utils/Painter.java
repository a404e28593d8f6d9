package gameplay.casinomobile.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Painter {

    /** Draws text centred in the cellSize square whose top-left corner is (x, y); null text draws nothing. */
    public static void drawTextInCenter(String text, Canvas canvas, Paint paint, int cellSize, int x, int y) {
        if (text == null) return;
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float left = x + (cellSize - paint.measureText(text)) / 2f;
        float baseline = y + (cellSize + bounds.height()) / 2f - bounds.bottom;
        canvas.drawText(text, left, baseline, paint);
    }
}
