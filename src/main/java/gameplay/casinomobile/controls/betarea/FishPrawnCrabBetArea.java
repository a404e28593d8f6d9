/*
 * Builds the fish-prawn-crab betting spots and lights the winning ones after a round. In portrait
 * the spot views come from the inflated layout and are only registered; in landscape every spot is
 * positioned in code on a grid sized to the area. initLayout runs first with init true to create
 * the chips holder, then with init false to re-lay it, so the holder must exist before any later
 * call. highlight casts the result to FishPrawnCrabResult and sets each spot's state from its
 * dice.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.utils.Configuration;

/**
 * Fish-prawn-crab bet area, drawn in code on the generic bet-area layout: small ("A2"), any triple
 * ("E1") and big ("A1") on the top row, the six faces ("C1".."C6") below. In portrait the spots
 * come from a layout file, as in the sic bo bet area, and are only registered here.
 */
public class FishPrawnCrabBetArea extends BetAreaOptimize {
    public FishPrawnCrabBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayout() {
        if (Configuration.landscapeOrientation()) {
            return R.layout.view_roulette_betarea;
        }
        return Configuration.getStudioAsset("layout", "view_fish_prawn_crab_betarea");
    }

    @Override
    public void initLayout(int w, int h, Boolean init) {
        // Portrait returns early, so the grid arithmetic below applies only to landscape.
        if (!Configuration.landscapeOrientation()) {
            if (init) {
                addBetType((ImageView) findViewById(R.id.fpc_small));
                addBetType((ImageView) findViewById(R.id.fpc_anytriple));
                addBetType((ImageView) findViewById(R.id.fpc_big));
                for (int i = 1; i <= 6; i++) {
                    // Face spots are found by resource name, fpc_num1 to fpc_num6, in face order.
                    addBetType((ImageView) findViewById(getResources().getIdentifier("fpc_num" + i, "id", getContext().getPackageName())));
                }
                // Added after the spots, so chips draw above them.
                chipsHolder = new RelativeLayout(getContext());
                mainLayout.addView(chipsHolder, new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight()));
            } else {
                chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
            }
            return;
        }
        width = w;
        height = h;
        spacer = Configuration.toPixels(2);
        spacerH = spacer;
        // Integer grid: for 600×200 the top cells are 200×100 and the faces 100×100, with face 3
        // at x 200, y 100; any remainder of the width stays empty.
        int third = width / 3;
        int sixth = width / 6;
        int row = height / 2;
        setButtonLayout("A2", "", 0, 0, third, row, "betarea_btn_bg_sicbo_blue");
        setButtonLayout("E1", "", third, 0, third, row, "betarea_btn_bg");
        setButtonLayout("A1", "", third * 2, 0, third, row, "betarea_btn_bg_sicbo_red");
        setTextLayout("text_A2", "small", 0, 0, third, row, "white");
        setTextLayout("text_E1", "any_triples", third, 0, third, row, "white");
        setTextLayout("text_A1", "big", third * 2, 0, third, row, "white");
        for (int i = 1; i <= 6; i++) {
            setButtonLayout("C" + i, "fpc_result_dice" + i, sixth * (i - 1), row, sixth, row, "betarea_btn_bg");
        }
        if (init) {
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, new RelativeLayout.LayoutParams(width, height));
        } else {
            chipsHolder.layout(0, 0, width, height);
        }
    }

    @Override
    public void highlight(GameResult result_) {
        FishPrawnCrabResult result = (FishPrawnCrabResult) result_;
        betWin = new BetWin(result.roundId);
        // Big is lit only when the result is neither a triple nor small.
        setButtonState("A1", !result.triple() && !result.small(), true);
        setButtonState("A2", result.small(), true);
        setButtonState("E1", result.triple(), true);
        for (int face = 1; face <= 6; face++) {
            boolean hit = false;
            // A face wins if any of the three dice shows it; dice 2, 2, 5 light C2 and C5.
            for (int i = 0; i < 3; i++) {
                hit |= result.getDice(i) == face;
            }
            setButtonState("C" + face, hit, true);
        }
    }
}
