package gameplay.casinomobile.domains;

/**
 * A playing card from its 2-character code: the suit letter, then the rank (a, 2..9, t for ten,
 * j, q, k). For example "ht" is the ten of hearts.
 */
public class Card {
    private final String code;

    public Card(String code) {
        this.code = code;
    }

    /**
     * The rank value: ace 1, ten 10, jack 11, queen 12, king 13.
     */
    public int getValue() {
        char rank = code.charAt(1);
        switch (rank) {
            case 'a':
                return 1;
            case 't':
                return 10;
            case 'j':
                return 11;
            case 'q':
                return 12;
            case 'k':
                return 13;
            default:
                return rank - '0';
        }
    }
}
