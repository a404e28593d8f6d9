/*
 * Runs the Super 98 baccarat variant on top of the normal baccarat table, adding a logo and a dice
 * image. showPowerup drives both: it shows the dice for a value from 1 to 12, and values 8 and 9
 * light up the payout and the logo. init and startBet both call showPowerup with -1, which resets
 * the display at the start of every betting phase. Tapping the logo posts a payout event on the
 * shared bus.
 */
package gameplay.casinomobile.controls;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.betarea.BaccaratSuper98BetArea;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.events.EventShowPayout;
import gameplay.casinomobile.games.BaccaratTypes;
import gameplay.casinomobile.utils.Configuration;

public class BaccaratSuper98Game extends BaccaratGame {
    @BindView(R.id.super98_logo) public ImageView logo;

    @BindView(R.id.super98_dice) public ImageView dice;

    public BaccaratSuper98Game(Context context, int tableId) {
        super(context, tableId);
    }

    @Override
    protected GameInfo createGameInfo(int tableId) {
        return new GameInfo(new BaccaratTypes(), tableId, 101);
    }

    @OnClick(R.id.logo_container)
    public void onLogoClicked(View v) {
        mBus.post(new EventShowPayout(v));
    }

    @Override
    protected void setupBetAreas() {
        // The generic bet area is cast to the Super 98 type here, so showPowerup can later call
        // showPayout on ba.
        ba = (BaccaratSuper98BetArea) betArea;
        setupBetArea();
        if(!Configuration.landscapeOrientation()) {
            logo.setImageResource(R.drawable.super98_logo_port_green);
        }
    }

    @Override
    public void init() {
        super.init();
        showPowerup(-1);
    }

    /**
     * Always clears the logo highlight and the payout first, so an earlier 8 or 9 does not carry
     * over. Any value outside 1..12, such as the -1 used on reset, just hides the dice.
     */
    @Override
    public void showPowerup(int value) {
        logo.setSelected(false);
        ba.showPayout(false);
        if (value >= 1 && value <= 12) {
            // The drawable is resolved by name at runtime; for example, value 9 loads the drawable
            // named colordice_dice9.
            int diceDrawable = getResources().getIdentifier("colordice_dice"+value, "drawable", getContext().getPackageName());
            dice.setImageResource(diceDrawable);
            dice.setVisibility(VISIBLE);
            dice.getTop();
            // Only 8 and 9 select the logo and show the payout, and they play the dice sound; the
            // other values in range play the plain Super 98 sound.
            if(value == 8 || value == 9) {
                // Sounds are skipped while the good-road view is showing, but the visual changes
                // still happen.
                if(!Configuration.isGoodRoadShowing())
                    SoundManager.play(R.raw.sfx_super98_dice);
                ba.showPayout(true);
                logo.setSelected(true);
            } else {
                if(!Configuration.isGoodRoadShowing())
                    SoundManager.play(R.raw.sfx_super98);
            }
        } else {
            dice.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void startBet() {
        super.startBet();
        showPowerup(-1);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_baccarat_super98;
    }
}
