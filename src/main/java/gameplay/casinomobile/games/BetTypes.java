package gameplay.casinomobile.games;

import android.util.SparseArray;

/**
 * Lookups between bet type strings, numeric bet codes and string resource ids, with one
 * implementation per game.
 */
public abstract class BetTypes {
    /**
     * Returns Integer so an implementation can give null for an unknown code. How unknown codes
     * come back differs per game.
     */
    public abstract Integer codeToName(int code);
    public abstract int typeToCode(String type);
    public abstract int typeToName(String type);

    private static final SparseArray<BetTypes> types = new SparseArray<BetTypes>();

    static {
        // Several game ids share one implementation class, each getting its own instance. A
        // repeated key would replace the earlier entry.
        types.put(1,   new BaccaratTypes());        // baccarat
        types.put(2,   new DragonTigerTypes());        // dragon tiger
        types.put(5,   new SevenUpTypes());        // 7up
        types.put(4,   new RouletteTypes());        // roulette
        types.put(24,  new RouletteTypes());        // roulette
        types.put(3,   new SicboTypes());        // sicbo
        types.put(19,  new SicboTypes());        // sicbo
        types.put(101, new BaccaratTypes());        // baccarat
        types.put(7,   new ColordiceTypes());        // color dice
        types.put(6,   new ThreepicturesTypes());        // three pictures
        types.put(10,  new FantanTypes());        // fantan
        types.put(12,  new Fabulous4Types());        // fabulous4
        types.put(21,  new BaccaratTypes());        // baccarat
        types.put(201, new BaccaratTypes());        // baccarat
        types.put(11,  new SuperThreepicturesTypes());        // super three pictures
        types.put(13,  new SuperFantanTypes());        // super fantan
        types.put(301, new BaccaratTypes());        // baccarat
        types.put(401, new BaccaratTypes());        // baccarat
        types.put(14,  new SuperHiloTypes());        // super hilo
        types.put(20,  new ThaiHiloType());        // thai hilo
        types.put(501, new LuckyBaccaratTypes());        // lucky baccarat
        types.put(15,  new BullFightTypes());          // bull fight
        types.put(8,   new BlackJackTypes());          // black jack
        types.put(16,  new FishPrawnCrabTypes()); // fish prawn crab
        types.put(17,  new XocDiaTypes()); // xoc dia
        types.put(18,  new ThreeCardPokerTypes()); // three card poker
    }

    /**
     * Returns null for a game id not registered above, so callers must check.
     */
    public static BetTypes findTypes(int gameId) {
        return types.get(gameId);
    }
}
