package gameplay.casinomobile.controls.payout;

/**
 * One row of a payout table: desc and pay are string resource ids (a value of 0 or less shows an
 * empty text; pay == -1 hides the pay column).
 */
public class Payout {
    public int desc;
    public int pay;

    public Payout(int desc, int pay) {
        this.desc = desc;
        this.pay = pay;
    }

    /**
     * The third argument of the table classes is read by no caller.
     */
    public Payout(int desc, int pay, int unused) {
        this(desc, pay);
    }
}
