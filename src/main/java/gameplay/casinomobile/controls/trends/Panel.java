package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.RoundResults;

/**
 * A view showing a table's past results. Subclasses inflate their own layout into it. A panel
 * without a title, clock or state to clear keeps the empty defaults.
 */
public abstract class Panel extends LinearLayout {
    public Panel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void show(RoundResults results);

    public void clear() {
    }

    public void clearTitle() {
    }

    public void refreshTitle() {
    }

    public void setTitle(String title) {
    }

    public void setGameInfo(GameInfo info) {
    }

    public void setServerTime(long millis) {
    }
}
