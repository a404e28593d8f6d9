package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws cockroach-road cells as red or blue strokes rising from the lower left to the upper right
 * of the cell.
 */
public class CockroachRenderer extends BigEyeRenderer {
    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        canvas.drawLine(x + halfCell - offsetX, y + halfCell + offsetY, x + halfCell + offsetX, y + halfCell - offsetY, paint(item, halfCell));
    }
}
