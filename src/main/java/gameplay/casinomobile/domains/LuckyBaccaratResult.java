package gameplay.casinomobile.domains;

/**
 * result holds one flag per letter of the lucky baccarat bet tags (see LuckyBaccaratTypes): the
 * flag at index i is the outcome of the bet tagged 'A' + i, so the string runs from A to Z and
 * letters that are no bet stay '0'.
 */
public class LuckyBaccaratResult extends BankerPlayerResult {
    public static int BANKER_BLACK = 'E' - 'A';
    public static int BANKER_RED = 'F' - 'A';
    public static int PLAYER_BLACK = 'G' - 'A';
    public static int PLAYER_RED = 'H' - 'A';
    public static int PLAYER_123 = 'L' - 'A';
    public static int PLAYER_456 = 'M' - 'A';
    public static int PLAYER_789 = 'N' - 'A';
    public static int BANKER_123 = 'O' - 'A';
    public static int BANKER_456 = 'P' - 'A';
    public static int BANKER_789 = 'Q' - 'A';
    public static int LUCKY6 = 'R' - 'A';
    public static int TIE_123 = 'X' - 'A';
    public static int TIE_456 = 'Y' - 'A';
    public static int TIE_789 = 'Z' - 'A';

    public LuckyBaccaratResult() {
    }

    public LuckyBaccaratResult(String result) {
        super(result);
    }

    public boolean isPlayerPair() {
        return is('S' - 'A');
    }

    public boolean isBankerPair() {
        return is('T' - 'A');
    }
}
