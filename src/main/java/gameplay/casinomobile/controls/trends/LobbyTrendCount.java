/*
 * Shows a lobby strip of per-game trend counters for one table. show() rebuilds the row list, and
 * countTrend() creates labelled StatCounter slots through initTrends() for the table's game. It
 * then walks the results through addGameResult(), which bumps slots by index and uses getShoe() to
 * stop at the first result from another shoe or with a higher round. The currentShoe and
 * currentRound fields carry that boundary from one result to the next within a count, and
 * initTrends() resets them. Each counter is then drawn by an inner LobbyTrendCountItem as a
 * coloured pearl or an icon beside its count.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.stats.CircularTextView;
import gameplay.casinomobile.controls.stats.StatCounter;
import gameplay.casinomobile.domains.BaccaratResult;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.BullFightResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.DragonTigerResult;
import gameplay.casinomobile.domains.Fabulous4Result;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SevenUpResult;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.domains.SuperThreepicturesResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.domains.ThreeCardPokerResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Iterator;

public class LobbyTrendCount extends LinearLayout {
    /**
     * Container that show() empties and refills with one item row per counter.
     */
    @BindView(R.id.counterList)
    public LinearLayout counterList;

    /**
     * Shoe and round of the last result accepted by addGameResult. Null means nothing has been
     * accepted yet in the current count, so the first result whose shoe is known passes both
     * checks.
     */
    Integer currentShoe = null;
    Integer currentRound = null;

    public LobbyTrendCount(Context c, AttributeSet attribute) {
        super(c, attribute);

        // Inflating with this view as root attaches the layout as children, so the bind call that
        // follows can find counterList among them.
        inflate(c, R.layout.view_lobby_trend_count, this);
        ButterKnife.bind(this);
    }

    // Returns false once a result belongs to another shoe or to a later round than the last counted one.
    private boolean addGameResult(GameResult gr, ArrayList<StatCounter> counters, int currentTable) {
        ShoeRound shoeRound;
        String bust;
        // The game name for the table id selects both the cast of gr and the expected slot layout.
        // Each size check below must match the number of slots initTrends adds for the same name,
        // or the result is not counted. A name with no case leaves the counters untouched and
        // still returns true.
        switch (Configuration.gameName(currentTable)) {
            case "baccarat":
            case "sevenup":
            case "fabulous4":
            case "lucky_baccarat":
            case "dragontiger":
            case "fish_prawn_crab":
            case "bull_fight":
            case "super_threepicture":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                // Comparing Integer with int unboxes currentShoe, so this is a value comparison.
                // Example: once shoe 5 is marked, a result from shoe 4 ends the count.
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                // Equal or lower rounds pass. Example: with shoe 5 round 30 marked, round 29
                // passes and becomes the new mark, while round 31 ends the count.
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                // The mark moves before the size check, so a result advances it even when none of
                // its slots are counted.
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                // Slots 0 to 2 hold the three labels from initTrends: banker/player/tie,
                // dragon/tiger/tie, big/small/triple or red/black/tie.
                if (counters == null || counters.size() != 3) break;

                // At most one slot is bumped per result, and a result for which red, blue and
                // green are all false is counted nowhere.
                if (gr.red()) counters.get(0).count++;
                else if (gr.blue()) counters.get(1).count++;
                else if (gr.green()) counters.get(2).count++;
                break;
            case "sicbo":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                SicboResult sicboResult = (SicboResult) gr;
                if (counters == null || counters.size() != 4) break;

                // Size and parity are independent pairs: one result can bump slot 0 or 1 and also
                // slot 2 or 3. The slot totals can therefore reach twice the number of results.
                if (sicboResult.big()) counters.get(0).count++;
                else if (sicboResult.small()) counters.get(1).count++;
                if (sicboResult.even()) counters.get(2).count++;
                else if (sicboResult.odd()) counters.get(3).count++;
                break;
            case "super_sicbo":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                // sicboResult is declared as SicboResult, so this assignment compiles only because
                // SuperSicboResult is assignable to it. The same big/small and even/odd slots are
                // used.
                sicboResult = (SuperSicboResult) gr;
                if (counters == null || counters.size() != 4) break;

                if (sicboResult.big()) counters.get(0).count++;
                else if (sicboResult.small()) counters.get(1).count++;
                if (sicboResult.even()) counters.get(2).count++;
                else if (sicboResult.odd()) counters.get(3).count++;
                break;
            case "colordice":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                ColordiceResult colordiceResult = (ColordiceResult) gr;
                // A result where thirteen() or twentysix() holds still moves the shoe/round mark
                // above, but it is left out of all four slots.
                if (counters == null || counters.size() != 4 || colordiceResult.thirteen() || colordiceResult.twentysix())
                    break;
                if (colordiceResult.big()) counters.get(0).count++;
                else if (colordiceResult.small()) counters.get(1).count++;
                if (colordiceResult.even()) counters.get(2).count++;
                else if (colordiceResult.odd()) counters.get(3).count++;
                break;
            case "roulette":
            case "super_roulette":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                RouletteResult rouletteResult = (RouletteResult) gr;
                if (counters == null || counters.size() != 4) break;
                // Slot 0, labelled big, takes ball19_36, and slot 1, labelled small, takes
                // ball1_18. A result for which both are false adds to neither size slot. The
                // even/odd pair works the same way.
                if (rouletteResult.ball19_36()) counters.get(0).count++;
                else if (rouletteResult.ball1_18()) counters.get(1).count++;
                if (rouletteResult.even()) counters.get(2).count++;
                else if (rouletteResult.odd()) counters.get(3).count++;
                break;
            case "super_fantan":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                FantanResult fantanResult = (FantanResult) gr;
                if (counters == null || counters.size() != 4) break;

                // Same slot layout as sicbo: size in slot 0 or 1, parity in slot 2 or 3, each
                // chosen independently.
                if (fantanResult.big()) counters.get(0).count++;
                else if (fantanResult.small()) counters.get(1).count++;
                if (fantanResult.even()) counters.get(2).count++;
                else if (fantanResult.odd()) counters.get(3).count++;
                break;
            case "blackjack":
                // Blackjack skips getShoe and the mark checks, so this case never returns false
                // and every result in the list is counted.
                BlackJackResult blackJackResult = (BlackJackResult) gr;
                bust = blackJackResult.getFinalBankerPoint();
                if (counters == null || counters.size() != 4) break;

                // The banker's final point string picks at most one slot. "BJ", "21" and "20" must
                // match exactly, checked in that order. Any text containing the localized bust
                // string goes to slot 3, and any other point adds nothing.
                if (TextUtils.equals("BJ", bust)) counters.get(0).count++;
                else if (TextUtils.equals("21", bust)) counters.get(1).count++;
                else if (TextUtils.equals("20", bust)) counters.get(2).count++;
                else if (bust.contains(getContext().getResources().getString(R.string.bust)))
                    counters.get(3).count++;
                break;
            case "thai_hilo":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                ThaiHiLoResult thaiHiLoResult = (ThaiHiLoResult) gr;
                if (counters == null || counters.size() != 3) break;
                // Tie is checked first, so a tie result never reaches slot 0 or 1. The slots
                // follow the initTrends order hi, lo, tie, so isBig goes to slot 0 and isSmall to
                // slot 1.
                if (thaiHiLoResult.isTie()) counters.get(2).count++;
                else if (thaiHiLoResult.isSmall()) counters.get(1).count++;
                else if (thaiHiLoResult.isBig()) counters.get(0).count++;
                break;
            case "super_hilo":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                SuperHiloResult superHiloResult = (SuperHiloResult) gr;
                if (counters == null || counters.size() != 4) break;
                // Slot 0 carries the lo label and takes red(), and slot 1 carries the hi label and
                // takes blue(). Parity goes to slot 2 or 3 independently.
                if (superHiloResult.red()) counters.get(0).count++;
                else if (superHiloResult.blue()) counters.get(1).count++;
                if (superHiloResult.isEven()) counters.get(2).count++;
                else if (superHiloResult.isOdd()) counters.get(3).count++;
                break;
            case "xoc_dia":
                shoeRound = getShoe(gr, currentTable);
                if (shoeRound == null) return false;
                if (this.currentShoe != null && (this.currentShoe != shoeRound.shoe)) return false;
                if (this.currentRound != null && (this.currentRound < shoeRound.round)) return false;
                this.currentShoe = shoeRound.shoe;
                this.currentRound = shoeRound.round;

                XocDiaResult xocDiaResult = (XocDiaResult) gr;
                if (counters == null || counters.size() != 5) break;
                // Parity fills slot 0 or 1. Size then fills slot 2 or 3, or slot 4 (labelled "2")
                // when neither isBig nor isSmall holds, so every result adds to exactly one size
                // slot.
                if (xocDiaResult.isEven()) counters.get(0).count++;
                else if (xocDiaResult.isOdd()) counters.get(1).count++;
                if (xocDiaResult.isBig()) counters.get(2).count++;
                else if (xocDiaResult.isSmall()) counters.get(3).count++;
                else counters.get(4).count++;
                break;
            case "three_card_pocker":

                // Like blackjack, this case reads no shoe or round, so it never ends the count.
                // Every result adds to exactly two slots: pair plus (0) or high card (1), and
                // dealer qualified (2) or not qualified (3), following the initTrends order.
                ThreeCardPokerResult threeCardPokerResult = (ThreeCardPokerResult) gr;
                if (counters == null || counters.size() != 4) break;
                if (threeCardPokerResult.isPairPlus()) counters.get(0).count++;
                else counters.get(1).count++;
                if (threeCardPokerResult.isDealerNotQualified()) counters.get(3).count++;
                else counters.get(2).count++;
                break;
        }
        // Reached by every case whose checks passed, including when counters were null or the
        // wrong size and nothing was counted.
        return true;
    }

    /**
     * Builds a fresh counter list for the table in gameResult and feeds it results in iteration
     * order until addGameResult refuses one. The refused result and all results after it are left
     * out. Example: baccarat results from shoe 5 with rounds 12, 11 and 10, followed by shoe 4
     * round 70, give three counted results.
     */
    private ArrayList<StatCounter> countTrend(RoundResults<GameResult> gameResult) {
        ArrayList<StatCounter> counters = new ArrayList<>();
        int currentTable = gameResult.table;
        // initTrends must run before the loop because it resets currentShoe and currentRound. A
        // mark left over from the previous show could otherwise end this count at its first
        // result.
        initTrends(counters, currentTable);

        Iterator<GameResult> iterator = gameResult.value.iterator();
        while (iterator.hasNext()) {
            GameResult gr = iterator.next();
            if (!this.addGameResult(gr, counters, currentTable)) break;
        }
        return counters;
    }

    /**
     * Pair of shoe and round used to compare positions in addGameResult. Both are primitive ints
     * copied from the result.
     */
    static class ShoeRound {
        public ShoeRound(int shoe, int round) {
            this.shoe = shoe;
            this.round = round;
        }

        public int shoe;
        public int round;
    }

    /**
     * Reads shoe and round from the game-specific result type for the table's game. Each case
     * casts gr, so a result of another type throws ClassCastException. Names without a case return
     * null.
     */
    private ShoeRound getShoe(GameResult gr, int currentTable) {
        ShoeRound shoeRound;
        switch (Configuration.gameName(currentTable)) {
            case "baccarat":
                BaccaratResult baccaratResult = (BaccaratResult) gr;
                shoeRound = new ShoeRound(baccaratResult.shoe, baccaratResult.round);
                return shoeRound;
            case "sevenup":
                SevenUpResult sevenUpResult = (SevenUpResult) gr;
                shoeRound = new ShoeRound(sevenUpResult.shoe, sevenUpResult.round);
                return shoeRound;
            case "fabulous4":
                Fabulous4Result fabulous4Result = (Fabulous4Result) gr;
                shoeRound = new ShoeRound(fabulous4Result.shoe, fabulous4Result.round);
                return shoeRound;
            case "lucky_baccarat":
                LuckyBaccaratResult luckyBaccaratResult = (LuckyBaccaratResult) gr;
                shoeRound = new ShoeRound(luckyBaccaratResult.shoe, luckyBaccaratResult.round);
                return shoeRound;
            case "dragontiger":
                DragonTigerResult dragonTigerResult = (DragonTigerResult) gr;
                shoeRound = new ShoeRound(dragonTigerResult.shoe, dragonTigerResult.round);
                return shoeRound;
            case "sicbo":
                SicboResult sicboResult = (SicboResult) gr;
                shoeRound = new ShoeRound(sicboResult.shoe, sicboResult.round);
                return shoeRound;
            case "super_sicbo":
                sicboResult = (SuperSicboResult) gr;
                shoeRound = new ShoeRound(sicboResult.shoe, sicboResult.round);
                return shoeRound;
            case "colordice":
                ColordiceResult colordiceResult = (ColordiceResult) gr;
                shoeRound = new ShoeRound(colordiceResult.shoe, colordiceResult.round);
                return shoeRound;
            case "fish_prawn_crab":
                FishPrawnCrabResult fishPrawnCrabResult = (FishPrawnCrabResult) gr;
                shoeRound = new ShoeRound(fishPrawnCrabResult.shoe, fishPrawnCrabResult.round);
                return shoeRound;
            case "roulette":
            case "super_roulette":
                RouletteResult rouletteResult = (RouletteResult) gr;
                shoeRound = new ShoeRound(rouletteResult.shoe, rouletteResult.round);
                return shoeRound;
            case "bull_fight":
                BullFightResult bullFightResult = (BullFightResult) gr;
                shoeRound = new ShoeRound(bullFightResult.shoe, bullFightResult.round);
                return shoeRound;
            case "super_hilo":
                SuperHiloResult superHiloResult = (SuperHiloResult) gr;
                shoeRound = new ShoeRound(superHiloResult.shoe, superHiloResult.round);
                return shoeRound;
            case "thai_hilo":
                ThaiHiLoResult thaiHiLoResult = (ThaiHiLoResult) gr;
                shoeRound = new ShoeRound(thaiHiLoResult.shoe, thaiHiLoResult.round);
                return shoeRound;
            case "super_threepicture":
                SuperThreepicturesResult superThreepicturesResult = (SuperThreepicturesResult) gr;
                shoeRound = new ShoeRound(superThreepicturesResult.shoe, superThreepicturesResult.round);
                return shoeRound;
            case "super_fantan":
                FantanResult fantanResult = (FantanResult) gr;
                shoeRound = new ShoeRound(fantanResult.shoe, fantanResult.round);
                return shoeRound;
            case "blackjack":
                BlackJackResult blackJackResult = (BlackJackResult) gr;
                shoeRound = new ShoeRound(blackJackResult.shoe, blackJackResult.round);
                return shoeRound;
            case "xoc_dia":
                XocDiaResult xocDiaResult = (XocDiaResult) gr;
                shoeRound = new ShoeRound(xocDiaResult.shoe, xocDiaResult.round);
                return shoeRound;
            case "three_card_pocker":
                ThreeCardPokerResult threeCardPokerResult = (ThreeCardPokerResult) gr;
                shoeRound = new ShoeRound(threeCardPokerResult.shoe, threeCardPokerResult.round);
                return shoeRound;
        }
        return null;
    }

    /**
     * Appends the labelled, coloured slots for the table's game in the fixed order that
     * addGameResult indexes into, after clearing the shoe/round mark. An unknown game adds no
     * slots, so show() then draws no rows.
     */
    private void initTrends(ArrayList<StatCounter> counters, int currentTable) {
        this.currentShoe = null;
        this.currentRound = null;

        StatCounter prototype;
        // Falls back to the application context when this view has none, so label strings can
        // still be resolved.
        Context c = getContext() != null ? getContext() : Configuration.appContext;
        switch (Configuration.gameName(currentTable)) {
            case "baccarat":
            case "sevenup":
            case "fabulous4":
            case "lucky_baccarat":
            case "super_threepicture":
                // Colours are ARGB ints. The same red, blue and green mark slots 0, 1 and 2 across
                // the three-way games.
                counters.add(new StatCounter(c.getResources().getString(R.string.banker_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.player_short), 0xFF0071B9));
                counters.add(new StatCounter(c.getResources().getString(R.string.tie_short), 0xFF007236));
                break;
            case "dragontiger":
                counters.add(new StatCounter(c.getResources().getString(R.string.dragon_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.tiger_short), 0xFF0071B9));
                counters.add(new StatCounter(c.getResources().getString(R.string.tie_short), 0xFF007236));
                break;
            case "sicbo":
            case "super_sicbo":
            case "colordice":
            case "super_fantan":
            case "roulette":
            case "super_roulette":
                counters.add(new StatCounter(c.getResources().getString(R.string.big_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.small_short), 0xFF0071B9));

                // Even and odd are drawn as outlined pearls: a white fill, with the text and a
                // border of Configuration.toPixels(2) in red or blue, set on the counter after
                // construction.
                prototype = new StatCounter(c.getResources().getString(R.string.even_short), 0xFFFFFFFF);
                prototype.colorText = 0xFFD60300;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFFD60300;
                counters.add(prototype);

                prototype = new StatCounter(c.getResources().getString(R.string.odd_short), 0xFFFFFFFF);
                prototype.colorText = 0xFF0071B9;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFF0071B9;
                counters.add(prototype);
                break;
            case "fish_prawn_crab":
                counters.add(new StatCounter(c.getResources().getString(R.string.big_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.small_short), 0xFF0071B9));
                counters.add(new StatCounter(c.getResources().getString(R.string.triple_short), 0xFF007236));
                break;
            case "bull_fight":
                counters.add(new StatCounter(c.getResources().getString(R.string.red_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.black_short), 0xFF0071B9));
                counters.add(new StatCounter(c.getResources().getString(R.string.tie_short), 0xFF007236));
                break;
            case "thai_hilo":
                // Here slot 0 (hi) is blue and slot 1 (lo) is red, the reverse of the other games'
                // colour order. addGameResult puts isBig in slot 0 and isSmall in slot 1 to match.
                counters.add(new StatCounter(c.getResources().getString(R.string.thai_hilo_hi), 0xFF0071B9));
                counters.add(new StatCounter(c.getResources().getString(R.string.thai_hilo_lo), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.thai_hilo_tie), 0xFF007236));
                break;
            case "super_hilo":
                counters.add(new StatCounter(c.getResources().getString(R.string.super_hilo_lo_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.super_hilo_hi_short), 0xFF0071B9));
                prototype = new StatCounter(c.getResources().getString(R.string.even_short), 0xFFFFFFFF);
                prototype.colorText = 0xFFD60300;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFFD60300;
                counters.add(prototype);

                prototype = new StatCounter(c.getResources().getString(R.string.odd_short), 0xFFFFFFFF);
                prototype.colorText = 0xFF0071B9;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFF0071B9;
                counters.add(prototype);

                break;
            case "blackjack":
                // Blackjack labels are literal text rather than string resources. Each slot gets a
                // "%" tail that update appends to its count, so a count of 3 shows as "3%".
                StatCounter sc = new StatCounter("bj", c.getResources().getColor(R.color.colorGold));
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter("21", 0xFF007236);
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter("20", 0xFF0071B9);
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter("b", 0xFFD60300);
                sc.tail = "%";
                counters.add(sc);
                break;
            case "xoc_dia":
                prototype = new StatCounter(c.getResources().getString(R.string.even_short), 0xFFFFFFFF);
                prototype.colorText = 0xFFD60300;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFFD60300;
                counters.add(prototype);

                prototype = new StatCounter(c.getResources().getString(R.string.odd_short), 0xFFFFFFFF);
                prototype.colorText = 0xFF0071B9;
                prototype.borderWidth = Configuration.toPixels(2);
                prototype.colorBorder = 0xFF0071B9;
                counters.add(prototype);

                counters.add(new StatCounter(c.getResources().getString(R.string.big_short), 0xFFD60300));
                counters.add(new StatCounter(c.getResources().getString(R.string.small_short), 0xFF0071B9));
                // The fifth slot has the literal label "2" and receives results that are neither
                // big nor small.
                counters.add(new StatCounter("2", 0xFF007236));
                break;
            case "three_card_pocker":
                // These slots use the icon-resource constructor, so update shows an image instead
                // of a pearl.
                sc = new StatCounter(R.drawable.icon_tcp_player_pair_plus);
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter(R.drawable.icon_tcp_player_high_card);
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter(R.drawable.icon_tcp_dealer_qualified);
                sc.tail = "%";
                counters.add(sc);

                sc = new StatCounter(R.drawable.icon_tcp_dealer_not_qualified);
                sc.tail = "%";
                counters.add(sc);
                break;
        }
    }

    public void show(RoundResults<GameResult> gameResult) {
        // Returns without drawing when the container was not bound.
        if (counterList == null) return;
        // Clearing first keeps repeated calls from stacking rows. One item is then created and
        // filled per counter, in slot order.
        counterList.removeAllViews();

        ArrayList<StatCounter> statCounters = countTrend(gameResult);
        for (StatCounter tc : statCounters) {
            LobbyTrendCountItem li = new LobbyTrendCountItem(getContext());
            li.update(tc);
            counterList.addView(li);
        }
    }

    /**
     * Inner view for one counter row. The generated binder fills its fields when init calls
     * ButterKnife.bind.
     */
    class LobbyTrendCountItem extends LinearLayout {
        @BindView(R.id.pearl)
        CircularTextView pearl;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.count)
        TextView count;

        public LobbyTrendCountItem(Context c, AttributeSet attribute) {
            super(c, attribute);
            init(c);
        }

        public LobbyTrendCountItem(Context c) {
            super(c);
            init(c);
        }

        /**
         * Both constructors route through here, so either creation path inflates and binds the row
         * layout before update is called.
         */
        private void init(Context c) {
            inflate(c, R.layout.view_lobby_trend_item_counter, this);
            ButterKnife.bind(this);
        }

        public void update(StatCounter statCounter) {
            // -1 is the unset marker, so any other iconResource switches the row to icon mode and
            // hides the pearl.
            if (statCounter.iconResource != -1) {
                pearl.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageResource(statCounter.iconResource);
            } else {
                pearl.setVisibility(VISIBLE);
                icon.setVisibility(GONE);
                pearl.setText(statCounter.name);
                pearl.setSolidColor(statCounter.colorBackground);
                // Border colour, border width and text colour are applied only when set.
                // 0xFFFFFFFF is -1 as an int, so a white value counts as unset here. For text,
                // that still ends in white through the else branch.
                if (statCounter.colorBorder != -1)
                    pearl.setStrokeColor(statCounter.colorBorder);
                if (statCounter.borderWidth != -1)
                    pearl.setStrokeWidth(statCounter.borderWidth);
                if (statCounter.colorText != -1)
                    pearl.setTextColor(statCounter.colorText);
                else
                    pearl.setTextColor(0xFFFFFFFF);
            }

            // The count is shown as a plain integer with the optional tail appended: 12 with tail
            // "%" gives "12%". An empty or null tail adds nothing.
            String value = String.valueOf(statCounter.count);
            if (!TextUtils.isEmpty(statCounter.tail)) value += statCounter.tail;
            count.setText(value);
        }
    }

}
