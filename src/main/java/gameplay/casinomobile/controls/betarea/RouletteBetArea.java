/*
 * Lays out a roulette betting table as image buttons keyed by bet code, then lights up the winning
 * buttons for a result. initLayout picks a landscape grid (14 columns by 5 rows) or a portrait
 * grid (5 columns by 14 rows) from Configuration. It places the zero, the 36 numbers and the
 * outside bets, then small hotspot buttons on the edges and corners between number cells, and
 * finally creates or re-lays the chip holder and a marker image. highlight reads the result's
 * ball, drops the marker onto that number's button and sets the state of each outside and hotspot
 * bet code from the result or RouletteTypes.isWin. The marker exists only after a layout pass with
 * paramsInit true, so highlight and hide_marker depend on that call order.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.List;

public class RouletteBetArea extends BetAreaOptimize {
    /**
     * Ball marker image, created only in the paramsInit branch of setUpInitLandscape or
     * setUpInitPortrait, invisible until highlight shows it.
     */
    protected ImageView marker;

    public RouletteBetArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Assigned after super() returns, so it replaces whatever chip size the superclass set.
        chipSize = 45;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_roulette_betarea;
    }

    @Override
    public void initLayout(int width, int height, Boolean paramsInit) {
        // Orientation is read on every call; both layouts use the same bet codes and differ only
        // in geometry.
        if (Configuration.landscapeOrientation()) {
            initLayoutLandscape(width, height, paramsInit);
        } else {
            initLayoutPortrait(width, height, paramsInit);
        }
    }

    public void initLayoutLandscape(int widthMainLayout, int heightMainLayout, Boolean paramsInit) {
        this.width = widthMainLayout;
        this.height = heightMainLayout;
        spacer = Configuration.toPixels(3);
        spacerH = spacer;
        String assetPrefix = Configuration.getStudioAssetPrefix();
        
        // Only a first pass sizes the main layout; a false pass keeps its existing params.
        if (paramsInit) {
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(this.width,this.height);
            mainLayout.setLayoutParams(mainLayoutParams );
        }
        // Grid units: with width 1400 and height 500, w = 100 and h = 100, so sp = 25 and sph = 25
        // are the hotspot half-sizes.
        int w = width / 14;
        int h = height / 5;

        int sp = w / 4;
        int sph = h / 4;

        // Number 0
        setButtonLayout("F0", "roulette_straight_0", 0, 0, w, h * 3, "betarea_btn_bg_roulette_green");

        // Remaining numbers
        int leftall =  w;
        int spacera, spacerb;
        for (int i = 1; i <= 36; i++) {
            spacera = i % 3;
            // Numbers fill each column from the bottom up: i % 3 == 1 goes to row 2h, i % 3 == 2
            // to row h, and multiples of 3 to row 0; leftall moves one column after each multiple
            // of 3, so F5 lands at (200, 100) in the example above.
            spacerb = (spacera == 0) ? 0 : (3 - spacera) * h;
            // Red backgrounds come from the same number list that defines the A1 (red) bet, so
            // cell colour and red payout cannot disagree.
            setButtonLayout("F" + i, "roulette_straight_" + i, leftall, spacerb, w, h, RouletteTypes.typeToList("A1").contains(i) ? "betarea_btn_bg_roulette_red" : "betarea_btn_bg_roulette_black");
            if (spacera == 0) {
                leftall += w;
            }
        }
        // Column bets sit in the last grid column, narrowed by sp; E3 is on the top row beside the
        // 3-6-9 line.
        setButtonLayout("E3", "roulette_column", w * 13, 0, w - sp, h, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("E2", "roulette_column", w * 13, h, w - sp, h, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("E1", "roulette_column", w * 13, h * 2, w - sp, h, "betarea_btn_bg" + assetPrefix);

        // A tenth of a row is cut from the top of the dozen row, so with h = 100 the dozens start
        // at y 310 and are 90 high.
        int spacer10 = h / 10;
        setButtonLayout("D1", "roulette_dozen_1_12", w, h * 3 + spacer10, w * 4, h - spacer10, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("D2", "roulette_dozen_13_24", w * 5, h * 3 + spacer10, w * 4, h - spacer10, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("D3", "roulette_dozen_25_36", w * 9, h * 3 + spacer10, w * 4, h - spacer10, "betarea_btn_bg" + assetPrefix);

        setButtonLayout("C2", "roulette_low", w, h * 4, w * 2, h - spacer10, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("B2", "roulette_even", w * 3, h * 4, w * 2, h - spacer10, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("A2", "roulette_black", w * 5, h * 4, w * 2, h - spacer10, "betarea_btn_bg_roulette_black");
        setButtonLayout("A1", "roulette_red", w * 7, h * 4, w * 2, h - spacer10, "betarea_btn_bg_roulette_red");
        setButtonLayout("B1", "roulette_odd", w * 9, h * 4, w * 2, h - spacer10, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("C1", "roulette_high", w * 11, h * 4, w * 2, h - spacer10, "betarea_btn_bg" + assetPrefix);
        /*end normal bet */
 
        spacer = 0;
        // Both spacer fields are zeroed here so the hotspots below are laid out without the 3 dp
        // spacing used for the table cells.
        spacerH = 0;
        // The left edge moves on by one column after every complete column of numbers
        int spacerLeft = w - sp, spacerTop;
        int column = 1;
        // G1 to G36 are 2sp by 2sph squares centred on the edge of each number cell that faces the
        // previous column or the zero, at that row's middle; in the example G5 is at (175, 125),
        // centred on (200, 150).
        for (int i = 1; i <= 36; i++) {
            spacera = i % 3;
            spacerTop = (spacera == 0) ? sph : (3 - spacera) * h + sph;
            setButtonLayout("G" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacera == 0) {
                column++;
                spacerLeft = w * column - sp;
            }
        }

        spacerLeft = w + sp;
        column = 1;
        // G37 to G60 are centred on the two row boundaries (y = 2h for odd i, y = h for even i) in
        // the middle of each column, giving 12 columns times 2.
        for (int i = 37; i <= 60; i++) {
            spacerb = i % 2;
            spacerTop = (spacerb == 0) ? h - sph : (3 - spacerb) * h - sph;
            setButtonLayout("G" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacerb == 0) {
                column++;
                spacerLeft = w * column + sp;
            }
        }

        spacerLeft = w * 2 - sp;
        column = 2;
        // J1 to J22 sit on the corners where the inner row boundaries meet the column boundaries
        // from x = 2w onward, two per boundary for 11 boundaries.
        for (int i = 1; i <= 22; i++) {
            spacerb = i % 2;
            spacerTop = (spacerb == 0) ? h - sph : (3 - spacerb) * h - sph;
            setButtonLayout("J" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacerb == 0) {
                column++;
                spacerLeft = w * column - sp;
            }
        }
        // J23 is the corner at x = w, y = 3h, between the zero and the bottom row.
        setButtonLayout("J23", "spacer", w - sp, h * 3 - sph, sp * 2, sph * 2);

        spacerTop = h * 3 - sph;
        spacerLeft = w * 2 - sp;
        // K1 to K11 lie on the bottom edge of the number grid (y = 3h), one per column boundary.
        for (int i = 1; i <= 11; i++) {
            setButtonLayout("K" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            spacerLeft += w;
        }

        // H1 and H2 sit on the zero's edge at the two inner row boundaries.
        setButtonLayout("H1", "spacer", w - sp, h * 2 - sph, sp * 2, sph * 2);
        setButtonLayout("H2", "spacer", w - sp, h * 1 - sph, sp * 2, sph * 2);

        spacerTop = h * 3 - sph;
        spacerLeft = w * 2 - sp;
        for (int i = 3; i <= 14; i++) {
            // Shifting left by 2sp centres H3 to H14 on the middle of each column's bottom edge,
            // e.g. H3 centred at x = 150 when w = 100.
            setButtonLayout("H" + i, "spacer", spacerLeft - sp * 2, spacerTop, sp * 2, sph * 2);
            spacerLeft += w;
        }
        // sp and sph size the marker, so it scales with the grid.
        setUpInitLandscape(paramsInit, sp, sph);
    }

    public void initLayoutPortrait(int widthMainLayout, int heightMainLayout, Boolean paramsInit) {
        this.width = widthMainLayout;
        this.height = heightMainLayout;
        spacer = Configuration.toPixels(3);
        spacerH = spacer;
        String assetPrefix = Configuration.getStudioAssetPrefix();
        if (paramsInit) {
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(this.width,this.height);
            mainLayout.setLayoutParams(mainLayoutParams);
        }
        // The portrait grid turns the landscape one: numbers run three per row from x = 2w
        // downward, dozens and outside bets fill the two left columns.
        int w = width / 5;
        int h = height / 14;

        int sp = w / 4;
        int sph = h / 4;

        setButtonLayout("F0", "roulette_straight_0_port", w, 0, w * 4, h, "betarea_btn_bg_roulette_green");

        int topAll = h;
        // This local spacer shadows the field of the same name, which is why the field is later
        // reset through this.spacer.
        int spacer;
        int leftall = w * 2;
        // Number 1 starts at (2w, h); after each multiple of 3 the row drops by h and the column
        // resets to 2w.
        for (int i = 1; i <= 36; i++) {
            spacer = i % 3;
            setButtonLayout("F" + i, "roulette_straight_" + i + "_port", leftall, topAll, w, h, RouletteTypes.typeToList("A1").contains(i) ? "betarea_btn_bg_roulette_red" : "betarea_btn_bg_roulette_black");
            if (spacer == 0) {
                topAll += h;
                leftall = w * 2;
            } else {
                leftall += w;
            }
        }

        // Column bets sit under the last number row, E1 under the 1-4-7 column and E3 under the
        // 3-6-9 column.
        setButtonLayout("E3", "roulette_column_port", w * 4, h * 13, w, h, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("E2", "roulette_column_port", w * 3, h * 13, w, h, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("E1", "roulette_column_port", w * 2, h * 13, w, h, "betarea_btn_bg" + assetPrefix);

        // Here the trim is a tenth of a column width, taken off the width of the dozen and outside
        // bet cells.
        int spacer10 = w / 10;
        setButtonLayout("D1", "roulette_dozen_1_12_port", w, h * 1, w - spacer10, h * 4, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("D2", "roulette_dozen_13_24_port", w, h * 5, w - spacer10, h * 4, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("D3", "roulette_dozen_25_36_port", w, h * 9, w - spacer10, h * 4, "betarea_btn_bg" + assetPrefix);

        setButtonLayout("C2", "roulette_low_port", spacer10, h, w - spacer10, h * 2, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("B2", "roulette_even_port", spacer10, h * 3, w - spacer10, h * 2, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("A2", "roulette_black_port", spacer10, h * 5, w - spacer10, h * 2, "betarea_btn_bg_roulette_black");
        setButtonLayout("A1", "roulette_red_port", spacer10, h * 7, w - spacer10, h * 2, "betarea_btn_bg_roulette_red");
        setButtonLayout("B1", "roulette_odd_port", spacer10, h * 9, w - spacer10, h * 2, "betarea_btn_bg" + assetPrefix);
        setButtonLayout("C1", "roulette_high_port", spacer10, h * 11, w - spacer10, h * 2, "betarea_btn_bg" + assetPrefix);
        /*end normal bet */
        this.spacer = 0;
        // spacerH is the field directly; the field spacer needed this to get past the local
        // variable.
        spacerH = 0;
        int spacerLeft = w * 2 + sp, spacerTop = h - sph;
        // G1 to G36 are centred on the top edge of each number cell, matching the landscape G
        // codes on the cell edge facing the zero or the previous row.
        for (int i = 1; i <= 36; i++) {
            spacer = i % 3;
            setButtonLayout("G" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacer == 0) {
                spacerTop += h;
                spacerLeft = sp + w * 2;
            } else {
                spacerLeft += w;
            }
        }

        spacerLeft = w * 3 - sp;
        spacerTop = h * 1 + sph;
        // G37 to G60 sit at row centres on the boundaries x = 3w and x = 4w, two per row.
        for (int i = 37; i <= 60; i++) {
            spacer = i % 2;
            setButtonLayout("G" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacer == 0) {
                spacerTop += h;
                spacerLeft = w * 3 - sp;
            } else {
                spacerLeft += w;
            }
        }

        spacerLeft = w * 3 - sp;
        spacerTop = h * 2 - sph;
        // J1 to J22 are the inner corners (x = 3w or 4w) on each row boundary from y = 2h
        // downward.
        for (int i = 1; i <= 22; i++) {
            spacer = i % 2;
            setButtonLayout("J" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            if (spacer == 0) {
                spacerTop += h;
                spacerLeft = w * 3 - sp;
            } else {
                spacerLeft += w;
            }
        }

        // J23 is the corner at (2w, h), where number 1 meets the zero and the grid's outer edge.
        setButtonLayout("J23", "spacer", w * 2 - sp, h - sph, sp * 2, sph * 2);

        spacerTop = h * 2 - sph;
        // K1 to K11 run down the grid's outer left edge, one per row boundary.
        spacerLeft = -sp + w * 2;
        for (int i = 1; i <= 11; i++) {
            setButtonLayout("K" + i, "spacer", spacerLeft, spacerTop, sp * 2, sph * 2);
            spacerTop += h;
        }


        // H1 and H2 are on the zero's lower edge at the two inner column boundaries.
        setButtonLayout("H1", "spacer", w * 3 - sp, h - sph, sp * 2, sph * 2);
        setButtonLayout("H2", "spacer", w * 4 - sp, h - sph, sp * 2, sph * 2);

        int spacerTopH2 = h + sph;
        // H3 to H14 are centred on the outer left edge at each row's middle, starting at y = 1.5h.
        for (int i = 3; i <= 14; i++) {
            setButtonLayout("H" + i, "spacer", w * 2 - sp, spacerTopH2, sp * 2, sph * 2);
            spacerTopH2 += h;
        }
        setUpInitPortrait(paramsInit, sp, sph);
    }

    /**
     * A first pass builds the chip holder and marker; a later pass only calls layout() on the
     * existing views, so it needs a prior first pass.
     */
    protected void setUpInitLandscape(Boolean paramsInit, int sp, int sph) {
        if (paramsInit) {
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(width,height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, mainLayoutParams);

            // The marker is three hotspot halves wide and high, i.e. 75 by 75 with sp = sph = 25.
            RelativeLayout.LayoutParams markerLayoutParams = new RelativeLayout.LayoutParams(sp * 3, sph * 3);
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, markerLayoutParams);
            marker.setVisibility(View.INVISIBLE);
        } else {
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, sp * 3, sph * 3);
        }
    }

    protected void setUpInitPortrait(Boolean paramsInit, int sp, int sph) {
        if (paramsInit) {
            RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(width, height);
            chipsHolder = new RelativeLayout(getContext());
            mainLayout.addView(chipsHolder, mainLayoutParams);

            RelativeLayout.LayoutParams markerLayoutParams = new RelativeLayout.LayoutParams(sp * 3, sph * 3);
            marker = new ImageView(getContext());
            marker.setEnabled(false);
            marker.setClickable(false);
            marker.setImageResource(R.drawable.roulette_marker);
            mainLayout.addView(marker, markerLayoutParams);
            marker.setVisibility(View.INVISIBLE);
        } else {
            // Unlike the landscape path, the re-layout here also forces the main layout to the new
            // width and height.
            mainLayout.layout(0, 0, width, height);
            chipsHolder.layout(0, 0, width, height);
            marker.layout(0, 0, sp * 3, sph * 3);
        }
    }

    @Override
    public void highlight_ball(String ball) {
        super.highlight_ball(ball);
        List<Integer> ballNumbers = RouletteTypes.typeToList(ball);

        for (Integer _mainRes : ballNumbers) {
            ball = "F" + _mainRes;
            setButtonState(ball, Boolean.valueOf(true));
        }
    }

    @Override
    public void highlight(GameResult _result) {
        // Any GameResult that is not a RouletteResult fails here with a ClassCastException.
        RouletteResult result = (RouletteResult) _result;
        // A fresh BetWin per call ties the highlights that follow to this result's round.
        betWin = new BetWin(result.roundId);
        String betCode;

        // Marker work runs only when a straight-up button exists for the ball.
        if (mBetButton.containsKey("F" + result.ball)) {
            highlight_ball("");
            ImageView betButton = mBetButton.get("F" + result.ball);
            betCode = "F" + result.ball;
            setButtonState(betCode, Boolean.valueOf(true), true);

            // The centring offset is integer division before being added to the float position: a
            // 60-wide button and a 33-wide marker give an offset of 13.
            float markerX = betButton.getX() + (betButton.getWidth() - marker.getWidth()) / 2;
            float markerY = betButton.getY() + (betButton.getHeight() - marker.getHeight()) / 2;

            marker.setTranslationX(markerX);
            // The marker starts 40 px above its target and slides down to it over 500 ms.
            marker.setTranslationY(markerY - 40.0F);
            marker.setVisibility(View.VISIBLE);
            marker.animate().translationY(markerY).setDuration(500L).start();
        }

        // For a zero ball the outside bets and columns are left untouched.
        if (!result.zero()) {
            setButtonState("A1", result.redBall(), true);
            setButtonState("A2", result.blackBall(), true);
            setButtonState("B1", result.odd(), true);
            setButtonState("B2", result.even(), true);
            setButtonState("C1", result.ball19_36(), true);
            setButtonState("C2", result.ball1_18(), true);
            setButtonState("D1", result.ball1_12(), true);
            setButtonState("D2", result.ball13_24(), true);
            setButtonState("D3", result.ball25_36(), true);
            setButtonState("E1", result.contains("E1"), true);
            setButtonState("E2", result.contains("E2"), true);
            setButtonState("E3", result.contains("E3"), true);
        }

        // The hotspot loop bounds match the codes created in both layouts: 60 G, 14 H, 23 J and 11
        // K.
        for (int i = 1; i <= 60; i++) {
            betCode = "G" + i;
            Boolean bet = RouletteTypes.isWin(betCode, result.ball);
            setButtonState(betCode, bet, true);
        }

        for (int i = 1; i <= 14; i++) {
            betCode = "H" + i;
            Boolean bet = RouletteTypes.isWin(betCode, result.ball);
            setButtonState(betCode, bet, true);
        }

        for (int i = 1; i <= 23; i++) {
            betCode = "J" + i;
            Boolean bet = RouletteTypes.isWin(betCode, result.ball);
            setButtonState(betCode, bet, true);
        }

        for (int i = 1; i <= 11; i++) {
            betCode = "K" + i;
            Boolean bet = RouletteTypes.isWin(betCode, result.ball);
            setButtonState(betCode, bet, true);
        }
    }

    @Override
    public void hide_marker() {
        // Only visibility changes; the next highlight sets a new position before showing it again.
        marker.setVisibility(View.INVISIBLE);
    }
}
