package gameserver;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * STAND-IN part of the game-server stand-in: the games dealt on its tables. Each round draws a
 * random result, written as the app's result class of that game reads it, and says what each
 * bet type returns per unit staked (payouts of a common house table; unknown types lose). Bet
 * codes follow the app's games.*Types.
 */
abstract class Game {

    static final Game[] ALL = {
            new Baccarat(1), new Baccarat(5), new Baccarat(6), new Baccarat(52), new Baccarat(61), new DragonTiger(4), new Sicbo(5), new Roulette(6)};

    final int table;
    final String name;
    final int gameId;
    final boolean trend;    // the app keeps this game's history oldest first (history100)
    final String dealer;
    private final int[] codes;

    Game(int table, String name, int gameId, boolean trend, String dealer, int... codes) {
        this.table = table;
        this.name = name;
        this.gameId = gameId;
        this.trend = trend;
        this.dealer = dealer;
        this.codes = codes;
    }

    abstract Outcome play(Random random);

    /** The bet-limit code of a bet type, as the app's games.*Types map it; 0 when unknown. */
    abstract int code(String type);

    /** One "betlimit" entry per bet code of this game, with the range of the player's limit. */
    ArrayNode betLimits(int tableId, GameServer.Limit limit) {
        ArrayNode list = GameServer.NODES.arrayNode();
        for (int code : codes) {
            ObjectNode l = list.addObject();
            l.put("table", tableId);
            l.put("code", code);
            l.put("min", limit.min);
            l.put("max", limit.max);
        }
        return list;
    }

    /** A dealt round: its result and cards strings, the cards dealt {pos, card}, and the payouts. */
    abstract static class Outcome {
        String result;
        String cards = "";
        final List<String[]> deals = new ArrayList<>();

        /** What one unit staked on the type returns, stake included; 0 when it loses. */
        abstract double multiplier(String type);

        BigDecimal pays(String type) {
            return BigDecimal.valueOf(multiplier(type));
        }
    }

    /**
     * The result of the card games: one '0'/'1' flag per bet tag, the flag of tag t at index
     * t - 1 (as domains.BaccaratResult and DragonTigerResult read it). A bet on a set flag
     * returns PAYS[tag]; a bet in PUSH gets half or all of its stake back.
     */
    static Outcome flags(final boolean[] won, final double[] pays, final double[] push) {
        Outcome o = new Outcome() {
            @Override
            double multiplier(String type) {
                int tag = number(type);
                if (tag < 1 || tag > won.length) return 0;
                return won[tag - 1] ? pays[tag - 1] : push[tag - 1];
            }
        };
        StringBuilder sb = new StringBuilder();
        for (boolean w : won) sb.append(w ? '1' : '0');
        o.result = sb.toString();
        return o;
    }

    // ---------------------------------------------------------------- cards

    private static final String SUITS = "shdc";
    private static final String RANKS = "a23456789tjqk";

    static String card(Random random) {
        return "" + SUITS.charAt(random.nextInt(4)) + RANKS.charAt(random.nextInt(13));
    }

    /** a = 1 ... k = 13 */
    static int rank(String card) {
        return RANKS.indexOf(card.charAt(1)) + 1;
    }

    /** Baccarat point of a card: tens and pictures count 0. */
    static int point(String card) {
        return rank(card) >= 10 ? 0 : rank(card);
    }

    // ---------------------------------------------------------------- games

    static class Baccarat extends Game {
        // returns per tag 1..12: banker, player, tie, banker pair, player pair, -, -, banker
        // natural 8, player natural 8, banker natural 9, player natural 9, super six
        private static final double[] PAYS = {1.95, 2, 9, 12, 12, 0, 0, 9, 9, 9, 9, 13};

        Baccarat(int table) {
            super(table, "baccarat", 1, true, "Anna",
                    10001, 10002, 10003, 10004, 10005, 10008, 10009, 10010, 10011, 10012);
        }

        @Override
        int code(String type) {
            return 10000 + number(type);
        }

        @Override
        Outcome play(Random random) {
            List<String> player = new ArrayList<>(), banker = new ArrayList<>();
            player.add(card(random));
            banker.add(card(random));
            player.add(card(random));
            banker.add(card(random));
            int p2 = total(player), b2 = total(banker);
            if (p2 < 8 && b2 < 8) {
                Integer third = null;
                if (p2 <= 5) {
                    player.add(card(random));
                    third = point(player.get(2));
                }
                if (third == null ? b2 <= 5 : bankerDraws(b2, third)) banker.add(card(random));
            }
            int p = total(player), b = total(banker);
            boolean tie = p == b;
            boolean[] won = {b > p, p > b, tie,
                    rank(banker.get(0)) == rank(banker.get(1)), rank(player.get(0)) == rank(player.get(1)),
                    false, false, b2 == 8, p2 == 8, b2 == 9, p2 == 9, b > p && b == 6};
            double[] push = new double[12];
            if (tie) push[0] = push[1] = 1;
            Outcome o = flags(won, PAYS, push);
            // positions: player cards odd (1, 3, 5), banker cards even (2, 4, 6)
            for (int i = 0; i < 3; i++) {
                if (i < player.size()) o.deals.add(new String[]{String.valueOf(2 * i + 1), player.get(i)});
                if (i < banker.size()) o.deals.add(new String[]{String.valueOf(2 * i + 2), banker.get(i)});
            }
            o.cards = join(player) + "#" + join(banker);
            return o;
        }

        private static int total(List<String> cards) {
            int sum = 0;
            for (String c : cards) sum += point(c);
            return sum % 10;
        }

        private static boolean bankerDraws(int b, int third) {
            switch (b) {
                case 0: case 1: case 2: return true;
                case 3: return third != 8;
                case 4: return third >= 2 && third <= 7;
                case 5: return third >= 4 && third <= 7;
                case 6: return third == 6 || third == 7;
                default: return false;
            }
        }
    }

    static class DragonTiger extends Game {
        // returns per tag 1..7: dragon, tiger, tie, dragon odd, tiger odd, dragon even, tiger even
        private static final double[] PAYS = {2, 2, 9, 2, 2, 2, 2};

        DragonTiger(int table) {
            super(table, "dragontiger", 2, true, "Bella", 10301, 10302, 10303, 10304, 10305, 10306, 10307);
        }

        @Override
        int code(String type) {
            return 10300 + number(type);
        }

        @Override
        Outcome play(Random random) {
            String dragon = card(random), tiger = card(random);
            int d = rank(dragon), t = rank(tiger);
            boolean[] won = {d > t, t > d, d == t, d % 2 == 1, t % 2 == 1, d % 2 == 0, t % 2 == 0};
            double[] push = new double[7];
            if (d == t) push[0] = push[1] = 0.5;
            Outcome o = flags(won, PAYS, push);
            o.deals.add(new String[]{"1", dragon});
            o.deals.add(new String[]{"2", tiger});
            o.cards = dragon + "#" + tiger;
            return o;
        }
    }

    static class Sicbo extends Game {
        // return of a bet on the total n, at index n
        private static final int[] TOTALS = {0, 0, 0, 0, 61, 31, 18, 13, 9, 7, 7, 7, 7, 9, 13, 18, 31, 61};

        Sicbo(int table) {
            super(table, "sicbo", 3, false, "Cindy",
                    10401, 10402, 10403, 10404, 10405, 10406, 10407, 10408, 10409, 10410);
        }

        /** A1..A4 10401..10404, then one code per group: B 10405, C 10406, D 10407, E 10408, F 10409, G 10410. */
        @Override
        int code(String type) {
            if (type.startsWith("A")) return 10400 + number(type.substring(1));
            int group = "BCDEFG".indexOf(type.charAt(0));
            return group < 0 ? 0 : 10405 + group;
        }

        @Override
        Outcome play(Random random) {
            final int[] dice = {random.nextInt(6) + 1, random.nextInt(6) + 1, random.nextInt(6) + 1};
            final int total = dice[0] + dice[1] + dice[2];
            final boolean triple = dice[0] == dice[1] && dice[1] == dice[2];
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    int n = number(type.substring(1));
                    switch (type.charAt(0)) {
                        case 'A':
                            if (triple) return 0;
                            if (n == 1) return total >= 11 ? 2 : 0;
                            if (n == 2) return total <= 10 ? 2 : 0;
                            return total % 2 == (n == 3 ? 1 : 0) ? 2 : 0;
                        case 'B': return n == total && n < TOTALS.length ? TOTALS[n] : 0;
                        case 'C': return count(n) == 0 ? 0 : count(n) + 1;
                        case 'D': return count(n) == 3 ? 181 : 0;
                        case 'E': return triple ? 31 : 0;
                        case 'F': return count(n) >= 2 ? 11 : 0;
                        case 'G': {
                            // G1..G15: the faces (1,2), (1,3) .. (5,6) in order
                            int k = 0;
                            for (int a = 1; a <= 5; a++) {
                                for (int b = a + 1; b <= 6; b++) {
                                    if (++k == n) return count(a) > 0 && count(b) > 0 ? 6 : 0;
                                }
                            }
                            return 0;
                        }
                        default: return 0;
                    }
                }

                private int count(int face) {
                    int c = 0;
                    for (int die : dice) if (die == face) c++;
                    return c;
                }
            };
            o.result = "" + dice[0] + dice[1] + dice[2];
            return o;
        }
    }

    static class Roulette extends Game {
        private static final List<Integer> RED = Arrays.asList(
                1, 3, 5, 7, 9, 12, 14, 16, 18, 19, 21, 23, 25, 27, 30, 32, 34, 36);

        Roulette(int table) {
            super(table, "roulette", 4, false, "Diana",
                    10501, 10502, 10503, 10504, 10505, 10506, 10507, 10508, 10509, 10510, 10511, 10512, 10513);
        }

        /** A1..C2 10501..10506, then one code per group: D 10507, E 10508, F 10509, G 10510, H 10511, J 10512, K 10513. */
        @Override
        int code(String type) {
            int n = number(type.substring(1));
            switch (type.charAt(0)) {
                case 'A': return 10500 + n;
                case 'B': return 10502 + n;
                case 'C': return 10504 + n;
                default:
                    int group = "DEFGHJK".indexOf(type.charAt(0));
                    return group < 0 ? 0 : 10507 + group;
            }
        }

        @Override
        Outcome play(Random random) {
            final int ball = random.nextInt(37);
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    List<Integer> covered = covers(type);
                    return covered.contains(ball) ? 36.0 / covered.size() : 0;
                }
            };
            o.result = String.valueOf(ball);
            return o;
        }

        /**
         * The numbers a bet covers, cell by cell as the app's RouletteTypes names them: on the grid
         * column c holds 3c+1, 3c+2, 3c+3; G are splits, H streets (and the two 0 trios), J corners
         * (J23 = 0..3), K six-number lines.
         */
        static List<Integer> covers(String type) {
            List<Integer> l = new ArrayList<>();
            int n = number(type.substring(1));
            switch (type.charAt(0)) {
                case 'A': for (int i = 1; i <= 36; i++) if (RED.contains(i) == (n == 1)) l.add(i); break;
                case 'B': for (int i = 1; i <= 36; i++) if (i % 2 == n % 2) l.add(i); break;
                case 'C': range(l, n == 1 ? 19 : 1, n == 1 ? 36 : 18); break;
                case 'D': range(l, 12 * n - 11, 12 * n); break;
                case 'E': for (int i = n; i <= 36; i += 3) l.add(i); break;
                case 'F': l.add(n); break;
                case 'G':
                    if (n <= 3) l.addAll(Arrays.asList(0, n));
                    else if (n <= 36) l.addAll(Arrays.asList(n - 3, n));
                    else {
                        int low = 3 * ((n - 37) / 2) + ((n - 37) % 2 == 0 ? 1 : 2);
                        l.addAll(Arrays.asList(low, low + 1));
                    }
                    break;
                case 'H':
                    if (n == 1) l.addAll(Arrays.asList(0, 1, 2));
                    else if (n == 2) l.addAll(Arrays.asList(0, 2, 3));
                    else range(l, 3 * (n - 3) + 1, 3 * (n - 3) + 3);
                    break;
                case 'J':
                    if (n == 23) l.addAll(Arrays.asList(0, 1, 2, 3));
                    else {
                        int low = 3 * ((n - 1) / 2) + ((n - 1) % 2 == 0 ? 1 : 2);
                        l.addAll(Arrays.asList(low, low + 1, low + 3, low + 4));
                    }
                    break;
                case 'K': range(l, 3 * n - 2, 3 * n + 3); break;
                default: break;
            }
            return l;
        }

        private static void range(List<Integer> l, int from, int to) {
            for (int i = from; i <= to; i++) l.add(i);
        }
    }

    static int number(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static String join(List<String> cards) {
        StringBuilder sb = new StringBuilder();
        for (String c : cards) sb.append(c);
        return sb.toString();
    }
}
