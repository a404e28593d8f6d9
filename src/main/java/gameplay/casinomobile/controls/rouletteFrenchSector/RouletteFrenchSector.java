/*
 * Stacks four equal-height buttons, one per French roulette bet, and on a tap turns the chosen bet
 * into a list of bet codes for the listener. Each sector is given as split number pairs plus
 * straight numbers, and the splits are mapped to hotspot codes by searching RouletteTypes.
 */
package gameplay.casinomobile.controls.rouletteFrenchSector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import gameplay.casinomobile.games.RouletteTypes;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The four French bets of the wheel, each placing one chip per bet of its sector:
 * Voisins du Zéro (0/2/3 and 25/26/28/29 doubled, splits 4/7 12/15 18/21 19/22 32/35),
 * Tiers du Cylindre (splits 5/8 10/11 13/16 23/24 27/30 33/36), Orphelins (1, splits 6/9 14/17
 * 17/20 31/34) and Jeu Zéro (splits 0/3 12/15 32/35, 26). Taps do nothing while no listener is set.
 */
public class RouletteFrenchSector extends LinearLayout {
    private static final String VOISINS_STREET = "H2";
    private static final String VOISINS_CORNER = "J17";

    private RouletteFrenchListener mListener;

    public RouletteFrenchSector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addSector("Voisins du Zéro", true, new int[][]{{4, 7}, {12, 15}, {18, 21}, {19, 22}, {32, 35}}, new int[0]);
        addSector("Tiers du Cylindre", false, new int[][]{{5, 8}, {10, 11}, {13, 16}, {23, 24}, {27, 30}, {33, 36}}, new int[0]);
        // The number 17 appears in two splits, so Orphelins sends two codes that both cover 17.
        addSector("Orphelins", false, new int[][]{{6, 9}, {14, 17}, {17, 20}, {31, 34}}, new int[]{1});
        addSector("Jeu Zéro", false, new int[][]{{0, 3}, {12, 15}, {32, 35}}, new int[]{26});
    }

    public void setListener(RouletteFrenchListener listener) {
        mListener = listener;
    }

    private void addSector(String name, final boolean voisins, final int[][] splits, final int[] straights) {
        TextView button = new TextView(getContext());
        button.setText(name);
        button.setTextColor(0xFFFFFFFF);
        button.setGravity(Gravity.CENTER);
        int pad = Configuration.toPixels(6);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null)
                    return;
                List<String> codes = new ArrayList<>();
                // Only Voisins adds the street and corner codes, and the same flag is passed on as
                // isDoubleGolden.
                if (voisins)
                    codes.addAll(Arrays.asList(VOISINS_STREET, VOISINS_CORNER));
                for (int[] split : splits)
                    codes.add(splitCode(split[0], split[1]));
                for (int number : straights)
                    codes.add("F" + number);
                // Codes arrive in the order street, corner, splits, straights; for Jeu Zéro that
                // is the codes for 0/3, 12/15 and 32/35, then "F26".
                mListener.onRouletteFrenchChose(codes, voisins);
            }
        });
        // A height of 0 with weight 1 splits the layout's height evenly among the four buttons.
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * The split hotspot ("G1".."G60") covering exactly the two numbers.
     */
    private static String splitCode(int a, int b) {
        // Scans G1 to G60 in order and returns the first code that wins on both numbers and on no
        // other number from 0 to 36; this costs up to 37 isWin checks per candidate on every tap.
        for (int i = 1; i <= 60; i++) {
            String code = "G" + i;
            if (!RouletteTypes.isWin(code, a) || !RouletteTypes.isWin(code, b))
                continue;
            int covered = 0;
            for (int n = 0; n <= 36; n++)
                if (RouletteTypes.isWin(code, n)) covered++;
            if (covered == 2)
                return code;
        }
        // Reached only when no code covers exactly this pair; it is thrown during the tap, not at
        // construction.
        throw new IllegalStateException("no split for " + a + "/" + b);
    }
}
