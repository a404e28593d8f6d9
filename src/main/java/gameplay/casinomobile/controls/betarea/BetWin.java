/*
 * Collects the bet button views that won in one round, identified by roundId.
 */
package gameplay.casinomobile.controls.betarea;

import android.widget.ImageView;

import java.util.ArrayList;

public class BetWin {
    public long roundId;
    public ArrayList<ImageView> betsWin;

    public BetWin(long roundId) {
        this.roundId = roundId;
        this.betsWin = new ArrayList<>();
    }
}
