package gameplay.casinomobile.controls.superRoulette;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.utils.Configuration;

import java.util.Iterator;

import org.codehaus.jackson.JsonNode;

/**
 * The round's super numbers ("superapay": field = number, value = payout multiplier), one badge
 * each. When the ball lands on one of them and the player bet on it, that badge is marked as a
 * super win.
 */
public class RouletteSuperNumberView extends LinearLayout {
    private boolean mSuperWin = false;

    public RouletteSuperNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * The ball number in a "superapay" field name (its digits, e.g. "17" or "F17").
     */
    public static int getNumber(String fieldName) {
        return Integer.parseInt(fieldName.replaceAll("\\D", ""));
    }

    public void showSupperNumber(JsonNode superapay) {
        removeAllViews();
        mSuperWin = false;
        Iterator<String> names = superapay.getFieldNames();
        while (names.hasNext()) {
            String name = names.next();
            TextView badge = new TextView(getContext());
            badge.setTag(getNumber(name));
            badge.setText(getNumber(name) + " x" + superapay.get(name).asInt());
            badge.setTextColor(0xFFFFD700);
            badge.setPadding(Configuration.toPixels(6), 0, Configuration.toPixels(6), 0);
            addView(badge);
        }
    }

    public void showSuperWin(int ball) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView badge = (TextView) getChildAt(i);
            if (((Integer) ball).equals(badge.getTag())) {
                mSuperWin = true;
                badge.setBackgroundColor(0xFFFFD700);
                badge.setTextColor(0xFF000000);
            } else {
                badge.setAlpha(0.4f);
            }
        }
    }

    public boolean isSuperWin() {
        return mSuperWin;
    }

    public void hide() {
        mSuperWin = false;
        removeAllViews();
        setVisibility(GONE);
    }

    public void exit() {
        removeAllViews();
    }
}
