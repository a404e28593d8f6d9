/*
 * Parses the dice string into per-die values and their total, then classes the roll for the trend:
 * big is red, small is blue and a triple is green. The announcement plays one sound per die,
 * followed by a big or small sound; a triple adds nothing after the dice.
 */
package gameplay.casinomobile.domains;

import android.content.Context;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;

import java.util.ArrayList;

/**
 * Built like SicboResult: result has one digit per die, three dice of faces 1 to 6, e.g. "256".
 * As in sicbo, a triple is neither big nor small; otherwise 4 to 10 is small and 11 to 17 big.
 */
public class FishPrawnCrabResult extends TableResult {
    /**
     * Sum of the dice; for example, "256" gives 2 + 5 + 6 = 13.
     */
    public int total;

    private ArrayList<Integer> dices;
    private boolean triple;

    /**
     * Leaves dices null and total 0, so getDice and annouceResult need the string form.
     */
    public FishPrawnCrabResult() {
    }

    public FishPrawnCrabResult(String result) {
        super(result);
        dices = new ArrayList<>();
        for (int i = 0; i < result.length(); i++) {
            // Subtracting '0' turns a digit character into its value, so '5' becomes 5.
            int dice = result.charAt(i) - '0';
            dices.add(dice);
            total += dice;
        }
        // Only the first three dice are compared, and a string shorter than three characters makes
        // dices.get throw; "444" is a triple.
        triple = dices.get(0).equals(dices.get(1)) && dices.get(1).equals(dices.get(2));
    }

    public int getDice(int index) {
        return dices.get(index);
    }

    public boolean triple() {
        return triple;
    }

    public boolean small() {
        // For example, "123" totals 6 and is small, while "666" totals 18 but is a triple, so it
        // is neither small nor big.
        return !triple && total <= 10;
    }

    private boolean big() {
        return !triple && total > 10;
    }

    @Override
    public boolean red() {
        return big();
    }

    @Override
    public boolean blue() {
        return small();
    }

    @Override
    public boolean green() {
        return triple();
    }

    @Override
    public String pearlText(Context context) {
        if (big()) return context.getString(R.string.big_short);
        if (small()) return context.getString(R.string.small_short);
        return context.getString(R.string.triple_short);
    }

    @Override
    public void annouceResult() {
        for (int dice : dices) {
            SoundManager.appendWithStringID("sfx_fpc" + dice);
        }
        if (big()) {
            SoundManager.append(R.raw.sfx_big);
        } else if (small()) {
            SoundManager.append(R.raw.sfx_small);
        }
    }
}
