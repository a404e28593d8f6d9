package gameplay.casinomobile.controls.superRoulette;

/**
 * A super number of a super roulette round and its payout multiplier.
 */
public class RouletteSuperNumber {
    private final int number;
    private final int payout;

    public RouletteSuperNumber(int number, int payout) {
        this.number = number;
        this.payout = payout;
    }

    public int getNumber() {
        return number;
    }

    public int getPayout() {
        return payout;
    }
}
