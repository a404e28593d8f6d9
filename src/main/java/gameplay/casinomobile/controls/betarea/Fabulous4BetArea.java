/*
 * Fabulous 4 betting board. Its seven bet views are injected by the view binder. The first
 * initLayout pass registers them and inserts a chips holder below the top four children, and every
 * changed layout resizes that holder. highlight maps a Fabulous4Result onto buttons "1" to "7",
 * and chips on banker or player get an extra margin while the player card holder is visible.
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
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.games.Fabulous4Types;
import gameplay.casinomobile.utils.Configuration;

public class Fabulous4BetArea extends BetAreaOptimize {

    @BindView(R.id.card_holder_player)
    BetareaCardsHolder cardsHolderPlayer;
    @BindView(R.id.bet_player)
    public ImageView betPlayer;
    @BindView(R.id.bet_player_pair)
    public ImageView betPlayerPair;
    @BindView(R.id.bet_player_fabulous4)
    public ImageView betPlayerFabulous4;
    @BindView(R.id.bet_tie)
    public ImageView betTie;
    @BindView(R.id.bet_banker)
    public ImageView betBanker;
    @BindView(R.id.bet_banker_pair)
    public ImageView betBankerPair;
    @BindView(R.id.bet_banker_fabulous4)
    public ImageView betBankerFabulous4;

    /**
     * Orientation is read once, here, to pick the chip size.
     */
    public Fabulous4BetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Configuration.landscapeOrientation(context)) {
            chipSize = 35;
        } else {
            chipSize = 40;
        }
    }

    @Override
    protected int getBetTypeChipsMargin(String betTypeId) {
        if (cardsHolderPlayer.getVisibility() == View.VISIBLE &&
                (TextUtils.equals(betTypeId, Fabulous4Types.BANKER) || TextUtils.equals(betTypeId, Fabulous4Types.PLAYER))) {
            return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_baccarat_chip_margin);
        }
        return 0;
    }

    @Override
    public void highlight(GameResult result) {
        Fabulous4Result fabulous4_result = (Fabulous4Result) result;
        betWin = new BetWin(fabulous4_result.roundId);

        // Each id receives its own flag, so losing bets are set false: 1 banker, 2 player, 3 tie,
        // 4 and 5 banker and player pair, 6 and 7 banker and player Fabulous 4.
        setButtonState("1", fabulous4_result.isBanker(), true);
        setButtonState("2", fabulous4_result.isPlayer(), true);
        setButtonState("3", fabulous4_result.isTie(), true);

        setButtonState("4", fabulous4_result.isBankerPair(), true);
        setButtonState("5", fabulous4_result.isPlayerPair(), true);
        setButtonState("6", fabulous4_result.isBankerFabulous4(), true);

        setButtonState("7", fabulous4_result.isPlayerFabulous4(), true);
    }

    @Override
    protected int getLayout() {
        return R.layout.view_fabulous4_betarea;
    }

    @Override
    protected void onLayoutHandler(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
        }
    }

    @Override
    public void initLayout(int width, int height, Boolean viewMode) {
        if (viewMode) {
            addBetType(betBanker);
            addBetType(betPlayer);
            addBetType(betTie);
            addBetType(betBankerPair);
            addBetType(betPlayerPair);
            addBetType(betBankerFabulous4);
            addBetType(betPlayerFabulous4);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
            chipsHolder = new RelativeLayout(getContext());
            // Count minus four keeps the last four children above the chips: with 9 children the
            // holder lands at index 5. With fewer than four it is appended at the end.
            int chipsIndex = mainLayout.getChildCount();
            if (chipsIndex >= 4) {
                chipsIndex -= 4; // place chips holder below the last four children
            }
            mainLayout.addView(chipsHolder, chipsIndex, params);
            // Laying out immediately gives the holder its bounds before the next layout pass.
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());

        } else {
            chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
        }

    }
}
