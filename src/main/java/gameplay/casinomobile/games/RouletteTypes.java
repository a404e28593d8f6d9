package gameplay.casinomobile.games;

import gameplay.casinomobile.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Roulette bets, named by the cells of the bet area (RouletteBetArea). The outside bets are A1
 * red, A2 black, B1 odd, B2 even, C1 19-36, C2 1-18, D1..D3 dozens and E1..E3 columns (E1 = 1, 4,
 * .., 34). F0..F36 are the straight numbers. The inside hotspots, on a grid whose column c holds
 * 3c+1 (bottom), 3c+2 and 3c+3 (top), are: G1..G36 the split on the left edge of number i (with
 * 0 for 1..3), G37..G60 the splits inside a column, two per column, lower edge first; H1 {0,1,2},
 * H2 {0,2,3}, H3..H14 the streets; J1..J22 the corners, two per inner column edge, lower first;
 * J23 {0,1,2,3}; K1..K11 the six-number lines across each inner column edge. Each kind of bet has
 * one code.
 */
public class RouletteTypes extends TableBetTypes {
    public static final String RED = "A1";
    public static final String BLACK = "A2";
    public static final String ODD = "B1";
    public static final String EVEN = "B2";
    public static final String BIG = "C1";
    public static final String SMALL = "C2";
    public static final String DOZEN_1 = "D1";
    public static final String DOZEN_2 = "D2";
    public static final String DOZEN_3 = "D3";
    public static final String COLUMN_1 = "E1";
    public static final String COLUMN_2 = "E2";
    public static final String COLUMN_3 = "E3";

    private static final List<Integer> REDS = Arrays.asList(
            1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

    public RouletteTypes() {
        add(RED, 10501, R.string.red);
        add(BLACK, 10502, R.string.black);
        add(ODD, 10503, R.string.odd);
        add(EVEN, 10504, R.string.even);
        add(BIG, 10505, R.string.big);
        add(SMALL, 10506, R.string.small);
        for (int i = 1; i <= 3; i++) {
            add("D" + i, 10507, R.string.roulette_dozen);
            add("E" + i, 10508, R.string.roulette_column);
        }
        for (int i = 0; i <= 36; i++) add("F" + i, 10509, R.string.roulette_straight);
        for (int i = 1; i <= 60; i++) add("G" + i, 10510, R.string.roulette_split);
        for (int i = 1; i <= 14; i++) add("H" + i, 10511, R.string.roulette_street);
        for (int i = 1; i <= 23; i++) add("J" + i, 10512, R.string.roulette_corner);
        for (int i = 1; i <= 11; i++) add("K" + i, 10513, R.string.roulette_line);
    }

    /**
     * The numbers a bet covers; empty for an unknown type.
     */
    public static ArrayList<Integer> typeToList(String type) {
        ArrayList<Integer> list = new ArrayList<>();
        if (type == null || type.length() < 2) return list;
        char kind = type.charAt(0);
        int n;
        try {
            n = Integer.parseInt(type.substring(1));
        } catch (NumberFormatException e) {
            return list;
        }
        switch (kind) {
            case 'A':
                for (int i = 1; i <= 36; i++) {
                    if (n == 1 && REDS.contains(i) || n == 2 && !REDS.contains(i)) list.add(i);
                }
                break;
            case 'B':
                for (int i = 1; i <= 36; i++) {
                    if (i % 2 == n % 2) list.add(i);
                }
                break;
            case 'C':
                range(list, n == 1 ? 19 : 1, n == 1 ? 36 : 18);
                break;
            case 'D':
                range(list, 12 * n - 11, 12 * n);
                break;
            case 'E':
                for (int i = n; i <= 36; i += 3) list.add(i);
                break;
            case 'F':
                list.add(n);
                break;
            case 'G':
                if (n <= 3) {
                    list.addAll(Arrays.asList(0, n));
                } else if (n <= 36) {
                    list.addAll(Arrays.asList(n - 3, n));
                } else {
                    int low = 3 * ((n - 37) / 2) + ((n - 37) % 2 == 0 ? 1 : 2);
                    list.addAll(Arrays.asList(low, low + 1));
                }
                break;
            case 'H':
                if (n == 1) list.addAll(Arrays.asList(0, 1, 2));
                else if (n == 2) list.addAll(Arrays.asList(0, 2, 3));
                else range(list, 3 * (n - 3) + 1, 3 * (n - 3) + 3);
                break;
            case 'J':
                if (n == 23) {
                    list.addAll(Arrays.asList(0, 1, 2, 3));
                } else {
                    int low = 3 * ((n - 1) / 2) + ((n - 1) % 2 == 0 ? 1 : 2);
                    list.addAll(Arrays.asList(low, low + 1, low + 3, low + 4));
                }
                break;
            case 'K':
                range(list, 3 * n - 2, 3 * n + 3);
                break;
        }
        return list;
    }

    public static boolean isWin(String type, int ball) {
        return typeToList(type).contains(ball);
    }

    private static void range(ArrayList<Integer> list, int from, int to) {
        for (int i = from; i <= to; i++) list.add(i);
    }
}
