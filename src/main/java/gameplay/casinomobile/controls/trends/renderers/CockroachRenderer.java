package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws cockroach-road cells as red or blue strokes rising from the lower left to the upper right
 * of the cell.
 */
public class CockroachRenderer extends BigEyeRenderer {
    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int dp2, int dp3, int dp4, int mCellSize) {
        canvas.drawLine(x + dp4 - dp2, y + dp4 + dp3, x + dp4 + dp2, y + dp4 - dp3, paint(item, dp4));
    }
}
