package gameplay.casinomobile.domains;

/**
 * result holds one flag per seven up bet: the flag at index i is the outcome of bet tag i + 1
 * (see SevenUpTypes), so "1001" is a banker win with a super 7. is() takes the same indices.
 */
public class SevenUpResult extends BankerPlayerResult {
    private static final int SUPER7 = 3;

    public SevenUpResult() {
    }

    public SevenUpResult(String result) {
        super(result);
    }

    public boolean isSuper7() {
        return is(SUPER7);
    }
}
