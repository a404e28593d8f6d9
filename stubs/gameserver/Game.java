package gameserver;

import org.codehaus.jackson.node.ArrayNode;
import org.codehaus.jackson.node.ObjectNode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * STAND-IN part of the game-server stand-in: the games dealt on its tables. Each round draws a
 * random result, written as the app's result class of that game reads it, and says what each
 * bet type returns per unit staked (payouts of a common house table; unknown types lose). Bet
 * codes follow the app's games.*Types.
 */
abstract class Game {

    static final Game[] ALL = {
            new Baccarat(1), new Baccarat(5), new Baccarat(6), new Baccarat(52), new Baccarat(61), new LuckyBaccarat(53),
            new Baccarat(1001), new Baccarat(1014), new Baccarat(1061), new LuckyBaccarat(1018),
            new Baccarat(302), new Baccarat(308), new LuckyBaccarat(364), new DragonTiger(4),
            new Sicbo(2, "sicbo", 3), new Roulette(3, "roulette", 4),
            new Fantan(10, "fantan", 10), new Fantan(13, "super_fantan", 13), new SevenUp(14),
            new Sicbo(16, "super_sicbo", 19), new Threepictures(17, true), new BlackJack(25), new Threepictures(223, false),
            new Fabulous4(56), new Colordice(59), new Roulette(64, "super_roulette", 24), new BullFight(65),
            new FishPrawnCrab(67), new XocDia(68), new ThreeCardPoker(70), new ThaiHilo(304), new SuperHilo(305),
            new Sicbo(1005, "sicbo", 3), new Roulette(1006, "roulette", 4), new Roulette(1028, "super_roulette", 24),
            new Sicbo(1045, "super_sicbo", 19), new ThaiHilo(1062), new DragonTiger(1004)};

    /** Trend games whose history the app keeps newest first (the others keep it oldest first). */
    private static final List<String> NEWEST_FIRST = Arrays.asList("super_hilo", "super_fantan", "roulette",
            "super_roulette", "sicbo", "colordice", "bull_fight", "blackjack", "fish_prawn_crab", "xoc_dia",
            "three_card_pocker", "super_sicbo", "thai_hilo");

    final int table;
    final String name;
    final int gameId;
    final boolean trend;    // the app reads this game's history from history100 (else history15)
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

    /** The order the app keeps this game's history in. */
    boolean newestFirst() {
        return !trend || NEWEST_FIRST.contains(name);
    }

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
        ObjectNode ranks;   // bull fight's rank of each hand, sent as "niuniuresult"

        /** Deals a hand at consecutive positions from first. */
        void deal(int first, List<String> hand) {
            for (int i = 0; i < hand.size(); i++) deals.add(new String[]{String.valueOf(first + i), hand.get(i)});
        }

        /** What one unit staked on the type returns, stake included; 0 when it loses. */
        abstract double multiplier(String type);

        BigDecimal pays(String type) {
            return BigDecimal.valueOf(multiplier(type));
        }

        /** Writes the round's cards into the history bundle's entry of a bet of this type. */
        void describe(ObjectNode item, String type) {
            item.put("cards", cards);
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

    /** Hearts and diamonds. */
    static boolean red(String card) {
        return "hd".indexOf(card.charAt(0)) >= 0;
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
            deal(random, player, banker);
            int p = total(player), b = total(banker), p2 = total(player.subList(0, 2)), b2 = total(banker.subList(0, 2));
            boolean tie = p == b;
            boolean[] won = {b > p, p > b, tie,
                    rank(banker.get(0)) == rank(banker.get(1)), rank(player.get(0)) == rank(player.get(1)),
                    false, false, b2 == 8, p2 == 8, b2 == 9, p2 == 9, b > p && b == 6};
            double[] push = new double[12];
            if (tie) push[0] = push[1] = 1;
            Outcome o = flags(won, PAYS, push);
            cards(o, player, banker);
            return o;
        }

        /** Deals a round by the third-card rules. */
        static void deal(Random random, List<String> player, List<String> banker) {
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
        }

        /** The cards dealt, player cards at odd positions (1, 3, 5), banker cards at even ones (2, 4, 6). */
        static void cards(Outcome o, List<String> player, List<String> banker) {
            for (int i = 0; i < 3; i++) {
                if (i < player.size()) o.deals.add(new String[]{String.valueOf(2 * i + 1), player.get(i)});
                if (i < banker.size()) o.deals.add(new String[]{String.valueOf(2 * i + 2), banker.get(i)});
            }
            o.cards = join(player) + "#" + join(banker);
        }

        static int total(List<String> cards) {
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

    /**
     * Lucky baccarat: one flag per letter A..Z (domains.LuckyBaccaratResult), codes of
     * games.LuckyBaccaratTypes. Red/black: the winning side's first card is red (hearts, diamonds)
     * or black; 123/456/789: the side wins (or the tie is) with that many points.
     */
    static class LuckyBaccarat extends Coded {
        private static final List<String> TAGS = tags("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z");
        private static final double[] PAYS = {1.95, 2, 9, 0, 3, 3, 3, 3, 0, 0, 0, 4, 4, 4, 4, 4, 4, 13, 12, 12,
                0, 0, 0, 20, 20, 20};

        LuckyBaccarat(int table) {
            super(table, "lucky_baccarat", 501, true, "Anna", "A=15001 B=15002 C=15003 T=15004 S=15005 R=15006"
                    + " F=15007 E=15008 H=15009 G=15010 L=15011 M=15012 N=15013 O=15014 P=15015 Q=15016 X=15017 Y=15018 Z=15019");
        }

        @Override
        Outcome play(Random random) {
            List<String> player = new ArrayList<>(), banker = new ArrayList<>();
            Baccarat.deal(random, player, banker);
            int p = Baccarat.total(player), b = Baccarat.total(banker);
            boolean bankerRed = red(banker.get(0)), playerRed = red(player.get(0));
            boolean[] won = new boolean[26];
            won[0] = b > p;
            won[1] = p > b;
            won[2] = p == b;
            won['E' - 'A'] = b > p && !bankerRed;
            won['F' - 'A'] = b > p && bankerRed;
            won['G' - 'A'] = p > b && !playerRed;
            won['H' - 'A'] = p > b && playerRed;
            int band = p == b ? 'X' : p > b ? 'L' : 'O', points = Math.max(p, b);
            if (points > 0) won[band - 'A' + (points - 1) / 3] = true;
            won['R' - 'A'] = b > p && b == 6;
            won['S' - 'A'] = rank(player.get(0)) == rank(player.get(1));
            won['T' - 'A'] = rank(banker.get(0)) == rank(banker.get(1));
            Outcome o = flags(won, PAYS, TAGS);
            Baccarat.cards(o, player, banker);
            return o;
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

        Sicbo(int table, String name, int gameId) {
            this(table, name, gameId, 10401, 10402, 10403, 10404, 10405, 10406, 10407, 10408, 10409, 10410);
        }

        Sicbo(int table, String name, int gameId, int... codes) {
            super(table, name, gameId, true, "Cindy", codes);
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

        Roulette(int table, String name, int gameId) {
            super(table, name, gameId, true, "Diana",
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

    // ------------------------------------------------------------- the other games

    /**
     * A game whose bet codes are given as "TYPE=CODE ...": a bet type takes the code of its own
     * entry, else that of the entry named by its first letter (a group of bets sharing a code).
     */
    abstract static class Coded extends Game {
        private final Map<String, Integer> codeOf = new HashMap<>();

        Coded(int table, String name, int gameId, boolean trend, String dealer, String codes) {
            super(table, name, gameId, trend, dealer, distinct(codes));
            for (String entry : codes.split(" ")) {
                codeOf.put(entry.split("=")[0], Integer.valueOf(entry.split("=")[1]));
            }
        }

        @Override
        int code(String type) {
            Integer code = codeOf.containsKey(type) ? codeOf.get(type) : codeOf.get(type.substring(0, 1));
            return code == null ? 0 : code;
        }

        private static int[] distinct(String codes) {
            List<Integer> list = new ArrayList<>();
            for (String entry : codes.split(" ")) {
                Integer code = Integer.valueOf(entry.split("=")[1]);
                if (!list.contains(code)) list.add(code);
            }
            int[] out = new int[list.size()];
            for (int i = 0; i < out.length; i++) out[i] = list.get(i);
            return out;
        }
    }

    /**
     * A flag result whose flag i is the outcome of the bet tagged TAGS[i]; a bet on a set flag
     * returns PAYS[i], every other bet loses.
     */
    static Outcome flags(final boolean[] won, final double[] pays, final List<String> tags) {
        Outcome o = new Outcome() {
            @Override
            double multiplier(String type) {
                int i = tags.indexOf(type);
                return i >= 0 && i < won.length && won[i] ? pays[i] : 0;
            }
        };
        StringBuilder sb = new StringBuilder();
        for (boolean w : won) sb.append(w ? '1' : '0');
        o.result = sb.toString();
        return o;
    }

    static List<String> tags(String tags) {
        return Arrays.asList(tags.split(" "));
    }

    /** Cards drawn for one hand. */
    static List<String> hand(Random random, int n) {
        List<String> cards = new ArrayList<>();
        for (int i = 0; i < n; i++) cards.add(card(random));
        return cards;
    }

    static int pictures(List<String> cards) {
        int n = 0;
        for (String c : cards) if (rank(c) > 10) n++;
        return n;
    }

    static boolean pair(List<String> cards) {
        for (int i = 0; i < cards.size(); i++) {
            for (int j = i + 1; j < cards.size(); j++) if (rank(cards.get(i)) == rank(cards.get(j))) return true;
        }
        return false;
    }

    /** Seven up: the banker's card against the player's fixed 7; a winning 7 of the banker's is a super 7. */
    static class SevenUp extends Coded {
        private static final List<String> TAGS = tags("1 2 3 4");
        private static final double[] PAYS = {2, 2, 9, 13};

        SevenUp(int table) {
            super(table, "sevenup", 5, true, "Emma", "1=10601 2=10602 3=10603 4=10604");
        }

        @Override
        Outcome play(Random random) {
            String banker = card(random);
            int b = rank(banker);
            Outcome o = flags(new boolean[]{b > 7, b < 7, b == 7, b == 7 && banker.charAt(0) == 'h'}, PAYS, TAGS);
            o.deals.add(new String[]{"2", banker});
            o.cards = "A7#" + banker;   // player#banker as History reads it; the player's 7 as SevenUpGame shows it
            return o;
        }
    }

    /** Fabulous 4: two cards a side, baccarat points; a win on 4 points is a fabulous 4. */
    static class Fabulous4 extends Coded {
        private static final List<String> TAGS = tags("1 2 3 4 5 6 7");
        private static final double[] PAYS = {2, 2, 9, 12, 12, 51, 51};

        Fabulous4(int table) {
            super(table, "fabulous4", 12, true, "Fiona",
                    "1=11201 2=11202 3=11203 4=11204 5=11205 6=11206 7=11207");
        }

        @Override
        Outcome play(Random random) {
            List<String> player = hand(random, 2), banker = hand(random, 2);
            int p = (point(player.get(0)) + point(player.get(1))) % 10, b = (point(banker.get(0)) + point(banker.get(1))) % 10;
            Outcome o = flags(new boolean[]{b > p, p > b, p == b, pair(banker), pair(player), b > p && b == 4, p > b && p == 4},
                    PAYS, TAGS);
            for (int i = 0; i < 2; i++) {
                o.deals.add(new String[]{String.valueOf(2 * i + 1), player.get(i)});
                o.deals.add(new String[]{String.valueOf(2 * i + 2), banker.get(i)});
            }
            o.cards = join(player) + "#" + join(banker);
            return o;
        }
    }

    /** Fan tan: beads counted in fours; under 42 is small, over 42 big, exactly 42 the total point. */
    static class Fantan extends Coded {
        private static final List<String> TAGS = tags("A1 A2 F1 F2 F3 F4 G1 G2 TP");
        private static final double[] PAYS = {2, 2, 3.85, 3.85, 3.85, 3.85, 2, 2, 30};

        Fantan(int table, String name, int gameId) {
            super(table, name, gameId, name.equals("super_fantan"), "Grace",
                    name.equals("super_fantan") ? "A1=11101 A2=11102 G2=11103 G1=11104 TP=11105 F=11106"
                            : "A1=11001 A2=11002 F=11003 G1=11004 G2=11005 TP=11006");
        }

        @Override
        Outcome play(Random random) {
            int total = 30 + random.nextInt(25);
            int fan = total % 4 == 0 ? 4 : total % 4;
            Outcome o = flags(new boolean[]{fan % 2 == 1, fan % 2 == 0, fan == 1, fan == 2, fan == 3, fan == 4,
                    total < 42, total > 42, total == 42}, PAYS, TAGS);
            o.cards = String.valueOf(total);
            return o;
        }
    }

    /** Super hi-lo: the card shown against the one before it; X is a tie. */
    static class SuperHilo extends Coded {
        private static final List<String> TAGS = tags("A B C D E F G H I J K L M N O P Q R S T U V W X");
        private static final double[] PAYS = new double[24];
        private String last;

        static {
            PAYS[0] = PAYS[1] = PAYS[2] = PAYS[3] = 2;
            PAYS[23] = 11;
        }

        SuperHilo(int table) {
            super(table, "super_hilo", 14, true, "Hana", "A=11401 B=11402 C=11403 D=11404 X=11405");
        }

        @Override
        Outcome play(Random random) {
            String previous = last == null ? card(random) : last;
            last = card(random);
            int before = rank(previous), now = rank(last);
            boolean[] won = new boolean[24];
            won[0] = now < before;
            won[1] = now > before;
            won[2] = now % 2 == 1;
            won[3] = now % 2 == 0;
            won[23] = now == before;
            Outcome o = flags(won, PAYS, TAGS);
            o.deals.add(new String[]{"1", last});
            o.cards = previous + "#" + last;
            return o;
        }
    }

    /** Bull fight: five cards a side; a hand has bull n when three of its cards make a ten. */
    static class BullFight extends Coded {
        private static final List<String> TAGS = tags("A B C D E F G H I J K L M N O P Q R S T U V W X");
        private static final String BULLS = "DEFGHJKMNO";
        private static final double[] PAYS = new double[24];

        static {
            PAYS[0] = PAYS[1] = 2;
            PAYS[2] = 9;
            for (int i = 0; i < BULLS.length(); i++) PAYS[BULLS.charAt(i) - 'A'] = 10;
            PAYS['P' - 'A'] = 20;
        }

        BullFight(int table) {
            super(table, "bull_fight", 15, true, "Ivy", "A=11501 B=11502 C=11503 D=11504 E=11504 F=11504 G=11504 "
                    + "H=11504 J=11504 K=11504 M=11504 N=11504 O=11504 P=11505 X=11506");
        }

        @Override
        Outcome play(Random random) {
            List<String> red = hand(random, 5), blue = hand(random, 5);
            int r = bull(red), b = bull(blue), winner = Math.max(r, b);
            boolean[] won = new boolean[24];
            won[0] = r > b;
            won[1] = b > r;
            won[2] = r == b;
            if (winner > 0 && r != b) won[BULLS.charAt(winner - 1) - 'A'] = true;
            won['P' - 'A'] = r != b && winner == 10;
            Outcome o = flags(won, PAYS, TAGS);
            o.cards = join(red) + "#" + join(blue);
            // red is the banker's hand (positions 1-5), blue the player's (6-10), as BullFightPanel reads them
            o.deal(1, red);
            o.deal(6, blue);
            o.ranks = GameServer.NODES.objectNode();
            o.ranks.put("banker", r);
            o.ranks.put("player", b);
            return o;
        }

        /** 1..9 for bull 1..9, 10 for bull-bull, 0 for no bull. */
        private static int bull(List<String> cards) {
            int sum = 0;
            for (String c : cards) sum += Math.min(10, rank(c));
            for (int i = 0; i < 5; i++) {
                for (int j = i + 1; j < 5; j++) {
                    int rest = Math.min(10, rank(cards.get(i))) + Math.min(10, rank(cards.get(j)));
                    if ((sum - rest) % 10 == 0) return rest % 10 == 0 ? 10 : rest % 10;
                }
            }
            return 0;
        }
    }

    /**
     * Three pictures: a hand of three cards scores its pictures (three beat all), then its point,
     * the last digit of the other cards. The super game is player against banker; the plain one
     * three player hands against the dealer.
     */
    static class Threepictures extends Coded {
        private static final List<String> SUPER_TAGS = tags("P1 P2 P3 B1 B2 B3 BP");
        private static final double[] SUPER_PAYS = {2, 5, 17, 2, 5, 17, 9};
        private static final List<String> TAGS = tags("B1 B2 B3 B4 B5 C1 C2 C3 C4 C5 D1 D2 D3 D4 D5 A5");
        private static final double[] PAYS = {2, 2, 9, 17, 5, 2, 2, 9, 17, 5, 2, 2, 9, 17, 5, 5};
        private final boolean superGame;

        Threepictures(int table, boolean superGame) {
            super(table, superGame ? "super_threepicture" : "threepicture", superGame ? 11 : 6, superGame, "Julia",
                    superGame ? "P1=11301 P2=11302 P3=11303 B1=11304 B2=11305 B3=11306 BP=11307"
                            : "B1=10801 B2=10802 B3=10803 B4=10804 B5=10805 C1=10801 C2=10802 C3=10803 C4=10804 "
                            + "C5=10805 D1=10801 D2=10802 D3=10803 D4=10804 D5=10805 A5=10806");
            this.superGame = superGame;
        }

        @Override
        Outcome play(Random random) {
            if (superGame) {
                List<String> player = hand(random, 3), banker = hand(random, 3);
                int p = score(player), b = score(banker);
                Outcome o = flags(new boolean[]{p > b, pair(player), pictures(player) == 3, b > p, pair(banker),
                        pictures(banker) == 3, p == b}, SUPER_PAYS, SUPER_TAGS);
                Baccarat.cards(o, player, banker);
                return o;
            }
            List<String> dealer = hand(random, 3);
            boolean[] won = new boolean[16];
            StringBuilder cards = new StringBuilder();
            List<List<String>> players = new ArrayList<>();
            for (int h = 0; h < 3; h++) {
                List<String> player = hand(random, 3);
                players.add(player);
                int p = score(player), d = score(dealer);
                won[5 * h] = p > d;
                won[5 * h + 1] = p < d;
                won[5 * h + 2] = p == d;
                won[5 * h + 3] = pictures(player) == 3;
                won[5 * h + 4] = pair(player);
                cards.append(join(player)).append('#');
            }
            won[15] = pair(dealer);
            Outcome o = flags(won, PAYS, TAGS);
            o.cards = cards + join(dealer);
            // the players' hands at positions 1-3, 4-6, 7-9 and the dealer's at 10-12 (ThreepicturesGame)
            for (int h = 0; h < 3; h++) o.deal(3 * h + 1, players.get(h));
            o.deal(10, dealer);
            return o;
        }

        private static int score(List<String> cards) {
            int point = 0;
            for (String c : cards) if (rank(c) <= 10) point += point(c);
            return pictures(cards) * 10 + point % 10;
        }
    }

    /**
     * Three card poker: the hands compare by their ranks, highest first; the ante (A) and play (B)
     * bets win with the player's hand, and a pair wins pair plus (C).
     */
    static class ThreeCardPoker extends Coded {
        private static final List<String> TAGS = tags("A - - - - - - - C");
        private static final double[] PAYS = {2, 0, 0, 0, 0, 0, 0, 0, 2};

        ThreeCardPoker(int table) {
            super(table, "three_card_pocker", 18, false, "Kate", "A=11601 C=11602 D=11603 B=11604");
        }

        @Override
        Outcome play(Random random) {
            List<String> player = hand(random, 3), dealer = hand(random, 3);
            int c = Integer.compare(high(player), high(dealer));
            boolean[] won = new boolean[16];
            won[0] = c > 0;
            won[1] = c < 0;
            won[2] = c == 0;
            won[8] = pair(player);
            final Outcome flags = flags(won, PAYS, TAGS);
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    return flags.multiplier(type.equals("B") ? "A" : type);
                }
            };
            o.result = flags.result;
            o.deal(1, player);
            o.deal(4, dealer);
            o.cards = join(player) + "#" + join(dealer);
            return o;
        }

        private static int high(List<String> cards) {
            int[] r = new int[3];
            for (int i = 0; i < 3; i++) r[i] = rank(cards.get(i)) == 1 ? 14 : rank(cards.get(i));
            Arrays.sort(r);
            return r[2] * 225 + r[1] * 15 + r[0];
        }
    }

    /**
     * Blackjack: a round is played hand by hand (see Hands), so play only opens it; the game
     * server deals the seats that bet and gives them their turns.
     */
    static class BlackJack extends Coded {
        BlackJack(int table) {
            super(table, "blackjack", 8, true, "Lily", "A=10701 B=10701 D=10701 R=10702");
        }

        @Override
        Outcome play(Random random) {
            return new Hands(random);
        }
    }

    /**
     * A blackjack round's hands by position as BlackJackBetArea places them: the seats 10, 20, 30
     * and 40, a split hand at its seat + 1, the banker at 50. Ante (A) and double (D) of a hand
     * return 2 when it beats the banker (or the banker busts, or it holds eight cards unbust), 2.5
     * for a blackjack (two cards of 21, not split), the stake on a tie; insurance (B) returns 3 on
     * a banker blackjack; the pair bet (R) on the seat's first two cards 7, 13 or 26 for a mixed,
     * coloured or perfect pair.
     */
    static class Hands extends Outcome {
        static final int BANKER = 50;
        final Map<Integer, List<String>> hands = new TreeMap<>();
        private final Random random;

        Hands(Random random) {
            this.random = random;
            result = "";
        }

        List<String> hand(int pos) {
            return hands.containsKey(pos) ? hands.get(pos) : new ArrayList<String>();
        }

        /** Deals the hand at pos a card and returns it. */
        String draw(int pos) {
            if (!hands.containsKey(pos)) hands.put(pos, new ArrayList<String>());
            String card = card(random);
            hands.get(pos).add(card);
            deals.add(new String[]{String.valueOf(pos), card});
            written();
            return card;
        }

        /** Moves the second card of the seat's hand to its split hand. */
        void split(int seat) {
            hands.put(seat + 1, new ArrayList<>(Arrays.asList(hands.get(seat).remove(1))));
            written();
        }

        /** result: the banker's cards; cards: every hand as "pos#cards", joined by '$' (domains.BlackJackResult). */
        private void written() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<Integer, List<String>> h : hands.entrySet()) {
                sb.append(sb.length() > 0 ? "$" : "").append(h.getKey()).append('#').append(join(h.getValue()));
            }
            cards = sb.toString();
            result = join(hand(BANKER));
        }

        /** The hand's best total: an ace counts 11 while that does not bust it. */
        int total(int pos) {
            int sum = 0;
            boolean ace = false;
            for (String c : hand(pos)) {
                sum += Math.min(10, rank(c));
                ace |= rank(c) == 1;
            }
            return ace && sum <= 11 ? sum + 10 : sum;
        }

        /** The seat's first two cards, while it has not split. */
        private boolean firstTwo(int pos) {
            return pos % 10 == 0 && !hands.containsKey(pos + 1) && hand(pos).size() == 2;
        }

        private boolean blackjack(int pos) {
            return firstTwo(pos) && total(pos) == 21;
        }

        /**
         * The actions the hand may take, coded as BlackJackGame reads them: hit 0 and stand 1
         * always, double 2 on two cards, split 4 on a first pair of one rank, insurance 5 on the
         * seat's first two cards against a banker's ace.
         */
        List<String> actions(int pos) {
            List<String> hand = hand(pos), actions = new ArrayList<>(Arrays.asList("0", "1"));
            if (hand.size() == 2) actions.add("2");
            if (firstTwo(pos) && rank(hand.get(0)) == rank(hand.get(1))) actions.add("4");
            if (firstTwo(pos) && rank(hand(BANKER).get(0)) == 1) actions.add("5");
            return actions;
        }

        /** The first two cards dealt to the seat, before any split. */
        private List<String> dealtFirst(int seat) {
            List<String> two = new ArrayList<>();
            for (String[] d : deals) if (number(d[0]) == seat && two.size() < 2) two.add(d[1]);
            return two;
        }

        /**
         * As the app's BundleResult reads blackjack: allCards the round's hands, cards the bet's
         * own hand, firstTwoCards each seat's first two cards ("pos#cards" joined by '$').
         */
        @Override
        void describe(ObjectNode item, String type) {
            StringBuilder firstTwo = new StringBuilder();
            for (int seat : hands.keySet()) {
                if (seat % 10 != 0 || seat == BANKER) continue;
                firstTwo.append(firstTwo.length() > 0 ? "$" : "").append(seat).append('#').append(join(dealtFirst(seat)));
            }
            item.put("allCards", cards);
            item.put("cards", join(hand(number(type.substring(1)))));
            item.put("firstTwoCards", firstTwo.toString());
        }

        @Override
        double multiplier(String type) {
            int pos = number(type.substring(1));
            List<String> hand = hand(pos);
            switch (type.charAt(0)) {
                case 'B':
                    return blackjack(BANKER) ? 3 : 0;
                case 'R': {
                    List<String> two = dealtFirst(pos);
                    if (two.size() < 2 || rank(two.get(0)) != rank(two.get(1))) return 0;
                    return two.get(0).equals(two.get(1)) ? 26 : red(two.get(0)) == red(two.get(1)) ? 13 : 7;
                }
                case 'A':
                case 'D': {
                    int p = total(pos), b = total(BANKER);
                    if (blackjack(pos)) return blackjack(BANKER) ? 1 : 2.5;
                    if (hand.isEmpty() || p > 21 || blackjack(BANKER)) return 0;
                    if (hand.size() == 8 || b > 21 || p > b) return 2;
                    return p == b ? 1 : 0;
                }
                default:
                    return 0;
            }
        }
    }

    /** Xoc dia: four pieces, '1' red; odd/even and small/big by the red count, or the exact count. */
    static class XocDia extends Coded {
        private static final double[] EXACT = {15, 4, 2.5, 4, 15};

        XocDia(int table) {
            super(table, "xoc_dia", 17, true, "Mai",
                    "O=11801 E=11802 S=11803 B=11804 R0=11805 R1=11806 R2=11807 R3=11808 R4=11809");
        }

        @Override
        Outcome play(Random random) {
            StringBuilder sb = new StringBuilder();
            int red = 0;
            for (int i = 0; i < 4; i++) {
                boolean r = random.nextBoolean();
                if (r) red++;
                sb.append(r ? '1' : '0');
            }
            final int n = red;
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    switch (type) {
                        case "O": return n % 2 == 1 ? 2 : 0;
                        case "E": return n % 2 == 0 ? 2 : 0;
                        case "S": return n <= 1 ? 2 : 0;
                        case "B": return n >= 3 ? 2 : 0;
                        default: return type.equals("R" + n) ? EXACT[n] : 0;
                    }
                }
            };
            o.result = sb.toString();
            return o;
        }
    }

    /** Fish prawn crab: sic bo's dice and bets under its own codes. */
    static class FishPrawnCrab extends Sicbo {
        FishPrawnCrab(int table) {
            super(table, "fish_prawn_crab", 16, 11701, 11702, 11703, 11704, 11705, 11706);
        }

        /** A1 11701, A2 11702, then one code per group: C 11703, D 11704, E 11705, G 11706. */
        @Override
        int code(String type) {
            if (type.startsWith("A")) return 11700 + number(type.substring(1));
            int group = "CDEG".indexOf(type.charAt(0));
            return group < 0 ? 0 : 11703 + group;
        }
    }

    /**
     * Colour dice: cards holds three dice of 1 to 12 joined by '#'; 3-19 small, 20-36 big, 13 and
     * 26 lose both. result lists the winning bets joined by '#', as ColordiceBetArea reads it.
     */
    static class Colordice extends Coded {
        Colordice(int table) {
            super(table, "colordice", 7, true, "Nina", "A1=10901 A2=10902 B1=10903 B2=10904 D=10905 F=10906 "
                    + "C1=10907 C2=10907 C3=10907 C4=10908 C5=10908 C6=10908 C7=10909 C8=10909 C9=10909 C10=10910 C11=10911");
        }

        @Override
        Outcome play(Random random) {
            final int[] dice = {random.nextInt(12) + 1, random.nextInt(12) + 1, random.nextInt(12) + 1};
            final int total = dice[0] + dice[1] + dice[2];
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    if (total == 13 || total == 26) return 0;
                    switch (type) {
                        case "A1": return total <= 19 ? 2 : 0;
                        case "A2": return total >= 20 ? 2 : 0;
                        case "B1": return total % 2 == 1 ? 2 : 0;
                        case "B2": return total % 2 == 0 ? 2 : 0;
                        default: return 0;
                    }
                }
            };
            o.cards = dice[0] + "#" + dice[1] + "#" + dice[2];
            StringBuilder won = new StringBuilder();
            for (String type : new String[]{"A1", "A2", "B1", "B2"}) {
                if (o.multiplier(type) > 0) won.append(won.length() > 0 ? "#" : "").append(type);
            }
            o.result = won.toString();
            return o;
        }
    }

    /** Thai hi-lo: three dice; hi over 11, lo under 11 (a triple is neither), M exactly 11, Nn a face shown. */
    static class ThaiHilo extends Coded {
        ThaiHilo(int table) {
            super(table, "thai_hilo", 20, true, "Oda",
                    "H=10201 L=10202 P=10203 M=10211 N=10213 H3=10221 H4=10221 H5=10221 H6=10221 L1=10221 "
                            + "L2=10221 L3=10221 L4=10221 L5=10221 L6=10221 T=10222");
        }

        @Override
        Outcome play(Random random) {
            final int[] dice = {random.nextInt(6) + 1, random.nextInt(6) + 1, random.nextInt(6) + 1};
            final int total = dice[0] + dice[1] + dice[2];
            final boolean triple = dice[0] == dice[1] && dice[1] == dice[2];
            Outcome o = new Outcome() {
                @Override
                double multiplier(String type) {
                    if (type.equals("H")) return !triple && total > 11 ? 2 : 0;
                    if (type.equals("L")) return !triple && total < 11 ? 2 : 0;
                    if (type.equals("M")) return total == 11 ? 6 : 0;
                    if (type.startsWith("N")) {
                        int c = 0;
                        for (int die : dice) if (die == number(type.substring(1))) c++;
                        return c == 0 ? 0 : c + 1;
                    }
                    return 0;
                }
            };
            o.result = "" + dice[0] + dice[1] + dice[2];
            return o;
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
