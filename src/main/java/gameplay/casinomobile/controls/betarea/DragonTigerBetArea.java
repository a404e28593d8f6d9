/*
 * Dragon-tiger betting board. Its seven bet views are injected by the view binder. The first
 * initLayout pass registers them and inserts a chips holder below the top four children, and every
 * changed layout resizes that holder. highlight maps a DragonTigerResult onto buttons "1" to "7",
 * and chips on dragon or tiger get an extra margin while the dragon card holder is visible.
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

public class DragonTigerBetArea extends BetAreaOptimize {

    @BindView(R.id.card_holder_dragon)
    BetareaCardsHolder cardsHolderDragon;
    @BindView(R.id.bet_dragonodd)
    public ImageView betDragonOdd;
    @BindView(R.id.bet_dragoneven)
    public ImageView betDragonEven;
    @BindView(R.id.bet_dragon)
    public ImageView betDragon;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_tiger)
    public ImageView betTiger;
    @BindView(R.id.bet_tigerodd)
    public ImageView betTigerOdd;
    @BindView(R.id.bet_tigereven)
    public ImageView betTigerEven;

    /**
     * Orientation is read once, at construction, to pick the chip size.
     */
    public DragonTigerBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Configuration.landscapeOrientation(context)) {
            chipSize = 35;
        } else {
            chipSize = 40;
        }
    }

    @Override
    protected int getBetTypeChipsMargin(String betTypeId) {
        if (cardsHolderDragon.getVisibility() == View.VISIBLE &&
                (TextUtils.equals(betTypeId, DragonTigerTypes.DRAGON) || TextUtils.equals(betTypeId, DragonTigerTypes.TIGER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        }
        return 0;
    }

    @Override
    public void highlight(GameResult result) {
        DragonTigerResult dragontiger_result = (DragonTigerResult) result;
        betWin = new BetWin(dragontiger_result.roundId);

        // Each id gets its own flag, so losing bets are passed false. The ids don't follow field
        // order: 4 and 6 are dragon odd and even, 5 and 7 tiger odd and even.
        setButtonState("1", dragontiger_result.isDragon(), true);
        setButtonState("2", dragontiger_result.isTiger(), true);
        setButtonState("3", dragontiger_result.isTie(), true);

        setButtonState("4", dragontiger_result.isDragonOdd(), true);
        setButtonState("6", dragontiger_result.isDragonEven(), true);
        setButtonState("5", dragontiger_result.isTigerOdd(), true);
        setButtonState("7", dragontiger_result.isTigerEven(), true);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_dragontiger_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        // Only the relayout branch runs here, and it needs the chips holder made by an earlier
        // initLayout call with viewMode true.
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean viewMode) {
        if (viewMode) {
            addBetType(betDragonOdd);
            addBetType(betDragonEven);
            addBetType(betDragon);
            addBetType(betTie);
            addBetType(betTiger);
            addBetType(betTigerOdd);
            addBetType(betTigerEven);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            // Inserting four positions from the end keeps the last four children above the chips:
            // with 10 children the holder goes to index 6. With fewer than four it is appended.
            int chipsIndex = mainLayout.getChildCount();
            if (chipsIndex >= 4) {
                chipsIndex -= 4; // place chips holder below the last four children
            }
            mainLayout.addView(chipsHolder, chipsIndex, params);
            // Laying it out at once gives the holder bounds before the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }
}
