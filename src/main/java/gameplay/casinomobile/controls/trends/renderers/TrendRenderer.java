package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws one cell of a road. (x, y) is the top-left of a cell of cellSize pixels; halfCell is half
 * a cell, so the disc centre is (x + halfCell, y + halfCell), and (offsetX, offsetY) is the offset
 * from the centre to the upper and lower markers. prepare runs before the first draw.
 */
public interface TrendRenderer {
    void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize);

    void prepare();
}
