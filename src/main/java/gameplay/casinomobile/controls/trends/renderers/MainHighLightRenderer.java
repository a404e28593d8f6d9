package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Canvas;

import gameplay.casinomobile.controls.trends.algorithm.Trendable;
import gameplay.casinomobile.domains.GameResult;

/**
 * Draws the main road like MainRenderer, and fills the cells of results flagged as part of a good
 * road.
 */
public class MainHighLightRenderer extends MainRenderer {
    @Override
    public void draw(Trendable item, Canvas canvas, int x, int y, int offsetX, int offsetY, int halfCell, int cellSize) {
        if (item instanceof GameResult && ((GameResult) item).isGoodRoad()) {
            if (item.red()) {
                canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mRedSolidPaint);
            } else if (item.blue()) {
                canvas.drawCircle(x + halfCell, y + halfCell, halfCell - 2, mBlueSolidPaint);
            }
        }
        super.draw(item, canvas, x, y, offsetX, offsetY, halfCell, cellSize);
    }
}
