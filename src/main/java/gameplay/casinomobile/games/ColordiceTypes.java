package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

/**
 * Colour dice bets: A1 small, A2 big, B1 odd, B2 even, D1..D12 doubles, F1..F12 totals, C1..C3
 * one red / blue / green, C4..C6 two of that colour, C7..C9 three of it, C10 any triple colour and
 * C11 three stars. Each group shares one code.
 */
public class ColordiceTypes extends TableBetTypes {
    public ColordiceTypes() {
        add("A1", 10901, R.string.small);
        add("A2", 10902, R.string.big);
        add("B1", 10903, R.string.odd);
        add("B2", 10904, R.string.even);
        for (int i = 1; i <= 12; i++) {
            add("D" + i, 10905, R.string.specific_double);
            add("F" + i, 10906, R.string.colordice_total);
        }
        for (int i = 1; i <= 3; i++) add("C" + i, 10907, R.string.colordice_color);
        for (int i = 4; i <= 6; i++) add("C" + i, 10908, R.string.colordice_double_color);
        for (int i = 7; i <= 9; i++) add("C" + i, 10909, R.string.colordice_triple_color);
        add("C10", 10910, R.string.any_triples);
        add("C11", 10911, R.string.colordice_3stars);
    }
}
