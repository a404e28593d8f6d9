package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.trends.algorithm.Trend;
import gameplay.casinomobile.controls.trends.algorithm.Trendable;

/**
 * Draws a trend on a grid of square cells, mRow cells high. It sits in a horizontal scroller:
 * the board is as wide as the scroller, or as the trend plus one free column when that is wider,
 * and the panel scrolls to the newest column when needsScroll says so.
 */
public class TrendBoard extends View {
    protected Trend mTrend;
    /** Whole columns visible in the scroller, as of the last draw. */
    protected int mViewColumn;
    protected int mWidthMeasureSpec;
    protected int mHeightMeasureSpec;
    /** The scroller's width and the board's height. */
    protected int mWidth;
    protected int mHeight;
    /** Height used when the parent does not fix one, or fixes it at 0. */
    protected int original_height;
    protected int mRow = Trend.ROWS;
    protected int mCellSize;
    protected int mHalfCell;
    protected int mCellOffsetX;
    protected int mCellOffsetY;
    protected int mIconSize;

    private final Paint mGridPaint = new Paint();

    public TrendBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        original_height = getResources().getDimensionPixelSize(R.dimen.trend_panel_original_height);
        mGridPaint.setColor(0xFFCCCCCC);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (mWidth == 0) mWidth = getResources().getDisplayMetrics().widthPixels;
        // An exact height is kept; otherwise the board is original_height high, within the limit.
        mHeight = resolveSize(original_height, heightMeasureSpec);
        if (mHeight == 0) mHeight = original_height;

        // The markers sit on the ring at 45°: 20 px cells give a 10 px half cell and 7 px offsets.
        mCellSize = mHeight / mRow;
        mHalfCell = mCellSize / 2;
        mCellOffsetX = (int) (mHalfCell * Math.cos(Math.PI / 4));
        mCellOffsetY = (int) (mHalfCell * Math.sin(Math.PI / 4));
        mIconSize = mCellSize;

        // Columns to fill the scroller, rounded up, or the trend and one free column.
        int columns = (mWidth + mCellSize - 1) / mCellSize;
        if (mTrend != null) columns = Math.max(columns, mTrend.column() + 1);
        setMeasuredDimension(columns * mCellSize, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawBoard(canvas, getResources().getConfiguration().orientation);
    }

    /**
     * Draws the grid over the whole board, then every cell of the trend with its renderer. The
     * board looks the same in either orientation.
     */
    protected void drawBoard(Canvas canvas, int orientation) {
        mViewColumn = mWidth / mCellSize;

        int width = getWidth();
        int height = mRow * mCellSize;
        for (int x = 0; x <= width; x += mCellSize) {
            canvas.drawLine(x, 0, x, height, mGridPaint);
        }
        for (int y = 0; y <= height; y += mCellSize) {
            canvas.drawLine(0, y, width, y, mGridPaint);
        }

        if (mTrend == null) return;

        mTrend.renderer.prepare();
        for (int column = 0; column < mTrend.column(); column++) {
            for (int row = 0; row < mRow; row++) {
                Trendable item = mTrend.at(column, row);
                if (item != null) {
                    mTrend.renderer.draw(item, canvas, column * mCellSize, row * mCellSize,
                            mCellOffsetX, mCellOffsetY, mHalfCell, mCellSize);
                }
            }
        }
    }

    /** True when the trend and its free column are wider than the scroller. */
    public boolean needsScroll() {
        return mTrend != null && mTrend.column() + 1 > mViewColumn;
    }

    public void show(Trend trend) {
        mTrend = trend;
        requestLayout();
        invalidate();
    }

    public void clear() {
        show(null);
    }

    /**
     * Called when the panel gives the scroller a new size: from then on the board takes the
     * scroller's height, and its cells are measured again from it.
     */
    public void expand() {
        getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
    }
}
