/*
 * Draws a board of beadSlots bead positions in blocks of groupSize that wrap to the view width,
 * and lights the first beads up to the sum of the card ranks it holds. add() schedules a card's
 * rank to be stored under its position after delay_mills. remove() cancels that and drops the
 * stored rank, and clear() cancels every pending card and empties the board. Each change
 * invalidates the view so onDraw recounts. init() must run after a subclass has set beadOn,
 * beadOFF and beadColor, since it turns them into the drawables and paint colour that onDraw uses.
 */
package gameplay.casinomobile.controls.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.Hashtable;

/**
 * Bead board of a fan tan round: each dealt card lights as many beads as its rank (A = 1 … K = 13),
 * counted off in groups of groupSize as the dealer does. Beads of a card are removed again on
 * rollback. Subclasses set the geometry in getLayout(), which the constructor calls first.
 */
public class FantanPanel extends RelativeLayout {
    protected int totalBeads = 52;
    protected int beadSlots = 52;
    protected double groupSize = 4;
    protected int groupSlots;
    protected int totalGroups;
    protected int beadColor = R.color.bead_red;
    protected String beadOn;
    protected String beadOFF;
    protected int offsetX = 7;
    protected int offsetY = 7;
    protected int space = 14;
    protected int delay_mills = 1000;

    /**
     * Rank, i.e. bead count, of each shown card keyed by position; beadCount() sums these values.
     */
    private final Hashtable<Integer, Integer> mCards = new Hashtable<>();
    /**
     * Show runnables still waiting on the view's queue, keyed by position, so that remove() and
     * clear() can cancel them.
     */
    private final Hashtable<Integer, Runnable> mPending = new Hashtable<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mOn;
    private Drawable mOff;
    /**
     * Multiplier drawn by onDraw; the initial -1, like any value up to 0, keeps it hidden.
     */
    private int mPowerup = -1;

    public FantanPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The division is done in double: 52 slots in groups of 4 give 13, and 50 slots would give
        // ceil(12.5) = 13.
        groupSlots = (int) Math.ceil(beadSlots / groupSize);
        totalGroups = (int) Math.ceil(totalBeads / groupSize);
        Integer layout = getLayout();
        if (layout != null) {
            inflate(context, layout, this);
        }
    }

    protected Integer getLayout() {
        return null;
    }

    /**
     * Looks up a drawable by resource name in the app package. A null name, or a name with no
     * matching drawable (identifier 0), yields null, and onDraw then falls back to plain circles.
     */
    private Drawable bead(String name) {
        if (name == null) return null;
        int id = getResources().getIdentifier(name, "drawable", getContext().getPackageName());
        return id == 0 ? null : getResources().getDrawable(id);
    }

    public void init() {
        mOn = bead(beadOn);
        mOff = bead(beadOFF);
        mPaint.setColor(getResources().getColor(beadColor));
        clear();
    }

    public void clear() {
        for (Runnable pending : mPending.values()) removeCallbacks(pending);
        mPending.clear();
        mCards.clear();
        invalidate();
    }

    /**
     * The card's beads show after delay_mills, when the card itself has landed, unless the card is
     * removed or the board cleared before then.
     */
    public void add(final int pos, String cardCode) {
        final int beads = rank(cardCode);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                mPending.remove(pos);
                mCards.put(pos, beads);
                invalidate();
            }
        };
        // put() returns the runnable already pending for this position, if any, and it is
        // cancelled, so a repeated add for one position shows only the latest card.
        removeCallbacks(mPending.put(pos, show));
        postDelayed(show, delay_mills);
    }

    public void remove(int pos) {
        removeCallbacks(mPending.remove(pos));
        mCards.remove(pos);
        invalidate();
    }

    public void showPowerup(int value) {
        mPowerup = value;
        invalidate();
    }

    private static int rank(String cardCode) {
        // The rank is the second character of the code, so codes need at least two characters; a
        // digit maps to its value, so '7' gives 7 beads.
        char r = Character.toLowerCase(cardCode.charAt(1));
        switch (r) {
            case 'a': return 1;
            case 't': return 10;
            case 'j': return 11;
            case 'q': return 12;
            case 'k': return 13;
            default: return r - '0';
        }
    }

    private int beadCount() {
        int count = 0;
        for (int beads : mCards.values()) count += beads;
        // Capped so that surplus ranks light no extra beads: five kings give 65, drawn as 52.
        return Math.min(count, totalBeads);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int lit = beadCount();
        int step = Configuration.toPixels(space);
        int size = step * 4 / 5;
        int perGroup = (int) groupSize;
        // Each group takes two bead steps plus half a step of gap. With a 14 px step the pitch is
        // 35, so a 300 px wide view with a 7 px offset fits 293 / 35 = 8 groups per row, and at
        // least one in any case.
        int groupsPerRow = Math.max(1, (getWidth() - Configuration.toPixels(offsetX)) / (step * 2 + step / 2));
        for (int i = 0; i < beadSlots; i++) {
            int group = i / perGroup;
            int inGroup = i % perGroup;
            // Within a group, beads fill two columns and then move down a row; with the numbers
            // above, bead 9 is group 2, position 1, at x = 7 + 70 + 14 = 91 and y = 7.
            int x = Configuration.toPixels(offsetX) + (group % groupsPerRow) * (step * 2 + step / 2) + (inGroup % 2) * step;
            int y = Configuration.toPixels(offsetY) + (group / groupsPerRow) * (step * 2 + step / 2) + (inGroup / 2) * step;
            Drawable d = i < lit ? mOn : mOff;
            if (d != null) {
                d.setBounds(x, y, x + size, y + size);
                d.draw(canvas);
            } else if (i < lit) {
                canvas.drawCircle(x + size / 2f, y + size / 2f, size / 2f, mPaint);
            }
        }
        if (mPowerup > 0) {
            // The text size is set on the shared paint each time; the bead circles do not depend
            // on it.
            mPaint.setTextSize(step);
            canvas.drawText("x" + mPowerup, getWidth() - step * 2, step, mPaint);
        }
    }
}
