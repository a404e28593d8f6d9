/*
 * Lays out and tracks the bet spots of a three-card poker table. On the first initLayout call, the
 * Pair Plus, 6 Card Bonus, Ante and, when present, Play image views are registered as bet types,
 * and a chips holder the size of the main layout is added over them. Later layout changes only
 * resize that holder. enable keeps the Play spot switched off, setPlay swaps its image, and
 * setWiningChips turns a four-flag array into the set of winning spots for one round.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;

public class ThreeCardPokerBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_pair_plus)
    ImageView betPairPlus;
    @BindView(R.id.bet_6_card_bonus)
    ImageView bet6CardBonus;
    @BindView(R.id.bet_ante)
    ImageView betAnte;
    /**
     * May be null, because the binding looks this view up as optional; enable, initLayout and
     * setPlay check for that before touching it.
     */
    @BindView(R.id.bet_play)
    ImageView betPlay;


    public ThreeCardPokerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void enable() {
        // The base enabling runs first and the Play spot is then forced off and unpressed, so it
        // ends up disabled whatever the base step did to it.
        super.enable();

        if (betPlay != null) {
            betPlay.setEnabled(false);
            betPlay.setPressed(false);
        }
    }

    @Override
    public void initLayout(int w, int h, Boolean initial) {
        // Bet types and the chips holder are created only when initial is true. The false branch
        // relies on chipsHolder from that earlier call.
        if (initial) {
            addBetType(betPairPlus);
            addBetType(bet6CardBonus);
            addBetType(betAnte);
            if (betPlay != null)
                addBetType(betPlay);

            RelativeLayout.LayoutParams chipsparam = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, chipsparam);
            // Sets the holder's bounds at once to the main layout's current size instead of
            // waiting for the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only a real size or position change re-runs initLayout, and always with initial false,
        // so the holder follows the main layout without registering the bet types again.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.view_three_card_poker_betarea;
    }

    @Override
    public void highlight(GameResult result) {

    }

    /**
     * Does nothing on a layout without a Play view; otherwise true shows the "on" image and false
     * the "off" image.
     */
    public void setPlay(boolean poker) {
        if (betPlay == null) {
            return;
        }
        if (poker) {
            betPlay.setImageResource(R.drawable.three_card_poker_play_port_on);
        } else {
            betPlay.setImageResource(R.drawable.three_card_poker_play_port_off);
        }
    }

    public void setWiningChips(boolean[] result, GameResult player) {
        // Needs a round result and exactly four flags; on any other input betWin keeps its
        // previous value. A valid call replaces betWin with a fresh one for that round.
        if (player != null && result != null && result.length == 4) {
            betWin = new BetWin(player.roundId());
            // The flag order is Ante, Play, Pair Plus, 6 Card Bonus, which differs from the
            // registration order; for example {true, false, true, false} marks Ante and Pair Plus
            // as winners.
            if (result[0]) {
                betWin.betsWin.add(betAnte);
            }
            if (result[1]) {
                betWin.betsWin.add(betPlay);
            }
            if (result[2]) {
                betWin.betsWin.add(betPairPlus);
            }
            if (result[3]) {
                betWin.betsWin.add(bet6CardBonus);
            }
        }
    }
}
