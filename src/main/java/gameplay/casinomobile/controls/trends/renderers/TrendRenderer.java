package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws one cell of a road. (x, y) is the top-left of a cell of mCellSize pixels; dp4 is half a
 * cell, so the disc centre is (x + dp4, y + dp4), and (dp2, dp3) is the offset from the centre to
 * the upper and lower markers. prepare runs before the first draw.
 */
public interface TrendRenderer {
    void draw(Trendable item, Canvas canvas, int x, int y, int dp2, int dp3, int dp4, int mCellSize);

    void prepare();
}
