/*
 * showSuperNumber clears the previous labels, then adds one gold TextView to mainLayout for each
 * matching entry. mMarks tracks these labels, so clear() removes only them and leaves the bet
 * cells alone.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import gameplay.casinomobile.controls.superRoulette.RouletteSuperNumberView;

import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.JsonNode;

/**
 * Roulette bet area that marks the round's super numbers with their multiplier over the straight-up
 * cells ("F<number>"); clear() removes the marks for the next round.
 */
public class SuperRouletteBetArea extends RouletteBetArea {
    private final ArrayList<TextView> mMarks = new ArrayList<>();

    public SuperRouletteBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showSuperNumber(JsonNode superapay) {
        clear();
        // Each field name maps to a number through RouletteSuperNumberView.getNumber, and its
        // value is the multiplier; a value of 50 gives the label x50.
        Iterator<String> names = superapay.getFieldNames();
        while (names.hasNext()) {
            String name = names.next();
            ImageView cell = mBetButton.get("F" + RouletteSuperNumberView.getNumber(name));
            // Entries whose number has no cell are skipped.
            if (cell == null)
                continue;
            TextView mark = new TextView(getContext());
            mark.setText("x" + superapay.get(name).asInt());
            mark.setTextColor(0xFFFFD700);
            mark.setGravity(Gravity.CENTER);
            // The label copies the cell's current size and position, so this must run after the
            // bet area is laid out.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(cell.getWidth(), cell.getHeight());
            lp.leftMargin = (int) cell.getX();
            lp.topMargin = (int) cell.getY();
            mainLayout.addView(mark, lp);
            mMarks.add(mark);
        }
    }

    public void clear() {
        for (TextView mark : mMarks) {
            mainLayout.removeView(mark);
        }
        mMarks.clear();
    }
}
