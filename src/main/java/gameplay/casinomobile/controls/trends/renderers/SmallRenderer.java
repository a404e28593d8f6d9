package gameplay.casinomobile.controls.trends.renderers;

import android.graphics.Paint;

/**
 * Draws small-road cells as solid red or blue discs.
 */
public class SmallRenderer extends BigEyeRenderer {
    @Override
    public void prepare() {
        if (mRedPaint != null) return;

        mRedPaint = MainRenderer.paint(0xFFD60300, Paint.Style.FILL);
        mBluePaint = MainRenderer.paint(0xFF0071B9, Paint.Style.FILL);
    }
}
