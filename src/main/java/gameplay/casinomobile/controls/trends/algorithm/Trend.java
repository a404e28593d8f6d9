package gameplay.casinomobile.controls.trends.algorithm;

import gameplay.casinomobile.controls.trends.renderers.TrendRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * A road: its items grouped into lines, and where each item sits on a board of ROWS rows.
 *
 * A line starts at the top of the column after the one where the line before it started. It runs
 * down, and when it reaches the bottom row or a taken cell it turns right along the row it is on
 * (the dragon tail). The pearl road fills each column from top to bottom with no grouping.
 */
public class Trend {
    public static final int ROWS = 6;

    public String kind;
    public TrendRenderer renderer;

    /** Lines in arrival order, each as long as its run, whatever the board does with it. */
    List<List<Trendable>> mLines = new ArrayList<>();

    /** Board columns of ROWS cells each, null where nothing is drawn. */
    private final List<Trendable[]> mGrid = new ArrayList<>();
    private int mLineColumn;
    private int mColumn;
    private int mRow;
    private boolean mTurned;

    /** False past the end of the line or of the trend. */
    public boolean has(int line, int index) {
        return line < mLines.size() && index < mLines.get(line).size();
    }

    public List<Trendable> line(int i) {
        return mLines.get(i);
    }

    /** The latest item placed, or null while the trend is empty. */
    public Trendable last() {
        if (mLines.isEmpty()) return null;
        List<Trendable> line = mLines.get(mLines.size() - 1);
        return line.get(line.size() - 1);
    }

    public void putInNewLine(Trendable item) {
        int column = mLines.isEmpty() ? 0 : mLineColumn + 1;
        // A tail running along the top row pushes the new line further right.
        while (at(column, 0) != null) column++;

        List<Trendable> line = new ArrayList<>();
        line.add(item);
        mLines.add(line);
        mLineColumn = column;
        mTurned = false;
        place(item, column, 0);
    }

    public void putInSameLine(Trendable item) {
        mLines.get(mLines.size() - 1).add(item);
        if (!mTurned && mRow + 1 < ROWS && at(mColumn, mRow + 1) == null) {
            place(item, mColumn, mRow + 1);
        } else {
            mTurned = true;
            place(item, mColumn + 1, mRow);
        }
    }

    /** Pearl road: columns of ROWS items in arrival order. */
    public void put(Trendable item) {
        if (mLines.isEmpty() || mLines.get(mLines.size() - 1).size() == ROWS) {
            putInNewLine(item);
        } else {
            putInSameLine(item);
        }
    }

    /** The number of board columns the trend takes up. */
    public int column() {
        return mGrid.size();
    }

    /** The item drawn at this board cell, or null. */
    public Trendable at(int column, int row) {
        return column < mGrid.size() ? mGrid.get(column)[row] : null;
    }

    private void place(Trendable item, int column, int row) {
        while (mGrid.size() <= column) mGrid.add(new Trendable[ROWS]);
        mGrid.get(column)[row] = item;
        mColumn = column;
        mRow = row;
    }
}
