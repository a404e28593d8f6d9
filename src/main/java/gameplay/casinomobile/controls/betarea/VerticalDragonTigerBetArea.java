/*
 * Drives a vertical Dragon Tiger bet area with six betting spots: dragon, tiger, and an odd and an
 * even spot for each. highlight marks the spots from a DragonTigerResult. initLayout registers the
 * spots and inserts a chips layer on the first call and only re-positions that layer afterwards,
 * and onLayoutHandler repeats the re-positioning on each layout change. Chips on the dragon and
 * tiger spots get an extra margin while the dragon card holder is visible.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.DragonTigerTypes;
import gameplay.casinomobile.utils.Configuration;

public class VerticalDragonTigerBetArea extends BetAreaOptimize {
    @BindView(R.id.bet_dragon)
    public ImageView betDragon;
    @BindView(R.id.bet_tiger)
    public ImageView betTiger;
    @BindView(R.id.bet_dragonodd)
    public ImageView betDragonOdd;
    @BindView(R.id.bet_dragoneven)
    public ImageView betDragonEven;
    @BindView(R.id.bet_tigerodd)
    public ImageView betTigerOdd;
    @BindView(R.id.bet_tigereven)
    public ImageView betTigerEven;

    /**
     * Read only for its visibility in getBetTypeChipsMargin.
     */
    @BindView(R.id.card_holder_dragon)
    BetareaCardsHolder cardsHolderDragon;

    public VerticalDragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        chipSize = 40;
    }

    /**
     * Example: with the dragon holder visible, DRAGON or TIGER gets the
     * betarea_baccarat_chip_margin dimension in pixels, the same one the baccarat area uses; the
     * odd and even codes, or a hidden holder, give 0.
     */
    @Override
    protected int getBetTypeChipsMargin(String betCode) {
        if ((cardsHolderDragon.getVisibility() == View.VISIBLE) &&
                (TextUtils.equals(betCode, DragonTigerTypes.DRAGON) || TextUtils.equals(betCode, DragonTigerTypes.TIGER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        } else {
            return 0;
        }
    }

    @Override
    public void highlight(GameResult result) {
        DragonTigerResult dragonTigerResult = (DragonTigerResult) result;
        betWin = new BetWin(dragonTigerResult.roundId);
        setButtonState("1", dragonTigerResult.isDragon(), true);
        setButtonState("2", dragonTigerResult.isTiger(), true);
        setButtonState("4", dragonTigerResult.isDragonOdd(), true);
        setButtonState("6", dragonTigerResult.isDragonEven(), true);
        setButtonState("5", dragonTigerResult.isTigerOdd(), true);
        setButtonState("7", dragonTigerResult.isTigerEven(), true);
    }

    @Override
    public void initLayout(final int width, final int height, Boolean isInitLayout) {
        if (isInitLayout) {
            addBetType(betDragon);
            addBetType(betTiger);
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);
            RelativeLayout.LayoutParams betAreaLayoutParams = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            // The chips layer goes before the last four children so they draw above it, or at the
            // end when there are fewer than four children.
            int childCount = mainLayout.getChildCount();
            if (childCount >= 4) {
                childCount = childCount - 4;
            }
            mainLayout.addView(chipsHolder, childCount, betAreaLayoutParams);
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.view_vertical_dragontiger_betarea;
    }

}
