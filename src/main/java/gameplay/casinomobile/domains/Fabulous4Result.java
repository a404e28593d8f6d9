package gameplay.casinomobile.domains;

/**
 * result holds one flag per fabulous 4 bet: the flag at index i is the outcome of bet tag i + 1
 * (see Fabulous4Types), so "0100101" is a player win with a player pair and a player fabulous 4.
 */
public class Fabulous4Result extends BankerPlayerResult {
    private static final int BANKER_PAIR = 3;
    private static final int PLAYER_PAIR = 4;
    private static final int BANKER_FABULOUS4 = 5;
    private static final int PLAYER_FABULOUS4 = 6;

    public Fabulous4Result() {
    }

    public Fabulous4Result(String result) {
        super(result);
    }

    public boolean isBankerPair() {
        return is(BANKER_PAIR);
    }

    public boolean isPlayerPair() {
        return is(PLAYER_PAIR);
    }

    public boolean isBankerFabulous4() {
        return is(BANKER_FABULOUS4);
    }

    public boolean isPlayerFabulous4() {
        return is(PLAYER_FABULOUS4);
    }
}
