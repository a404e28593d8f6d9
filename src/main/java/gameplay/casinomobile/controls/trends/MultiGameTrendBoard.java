/*
 * Trend board for the multi-game view that sizes itself to the trend's column count and tells its
 * owning panel to redo layout and scroll after each draw. Measurement derives the cell size from
 * the height, then makes the width wide enough for every trend column plus three, and never
 * narrower than the window. needsScroll uses the same three-column margin. setMultiGameTrendsPanel
 * links the panel that drawBoard calls back.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.trends.algorithm.Trend;

public class MultiGameTrendBoard extends TrendBoard {
    private MultiGameTrendPanel multiGameTrendsPanel = null;

    public MultiGameTrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawBoard(Canvas canvas, int orientation) {
        // Each redraw triggers refreshTrendLayout, so a new trend is followed by a layout pass and
        // a scroll.
        super.drawBoard(canvas, orientation);

        if (multiGameTrendsPanel != null) {
            multiGameTrendsPanel.refreshTrendLayout();
        }
    }

    @Override
    public boolean needsScroll() {
        // Scrolls once the columns leave fewer than three free view columns; with mViewColumn 20,
        // a trend of 18 columns returns true and one of 17 returns false.
        if (mTrend != null && mTrend.column() > mViewColumn - 3) {
            return true;
        }

        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        int heightSize = mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mWidth == 0) mWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Zero sizes fall back to the screen width and original_height.
        if (heightSize == 0) heightSize = mHeight = original_height;

        // Example: height 180 with mRow 6 gives a cell of 30, a half cell of 15, offsets of 10
        // each (15 × 0.707, truncated) and an mIconSize of 30.
        mCellSize = heightSize / mRow;
        mHalfCell = mCellSize / 2;
        mCellOffsetX = (int) (mHalfCell * Math.cos(Math.PI / 4));
        mCellOffsetY = (int) (mHalfCell * Math.sin(Math.PI/4));
        mIconSize = (mCellSize * mRow) / 6;

        if (mTrend == null) {
            setMeasuredDimension(
                    MeasureSpec.EXACTLY | mWidth, MeasureSpec.EXACTLY | heightSize);

        } else {
            // Rounds the window width up to whole icons: width 1000 with icon size 30 gives 33,
            // plus 1 for the remainder, so 34. A trend of 40 columns then needs 43, so the board
            // measures 43 × 30 = 1290 wide.
            int countColWindow = mWidth / mIconSize;
            if (mWidth % mIconSize != 0) countColWindow += 1;

            int wCol = Math.max(mTrend.column() + 3, countColWindow);
            int wTrend = wCol * mCellSize;

            setMeasuredDimension(
                    MeasureSpec.EXACTLY | wTrend, MeasureSpec.EXACTLY | heightSize);
        }
    }

    public void setMultiGameTrendsPanel(MultiGameTrendPanel multiGameTrendsPanel) {
        this.multiGameTrendsPanel = multiGameTrendsPanel;
    }
}
