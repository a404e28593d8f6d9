/*
 * Holds one payout entry with public mutable fields: amount, bet type and times.
 */
package gameplay.casinomobile.controls.custom;

public class SuperSicBoPayout {
    public int payout = 0;
    public String betType = "";
    public int times = 1;

    public SuperSicBoPayout(int payout, String betType, int times) {
        this.payout = payout;
        this.betType = betType;
        this.times = times;
    }
}
