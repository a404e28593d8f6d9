/*
 * Holds one tip option: an amount and its display label.
 */
package gameplay.casinomobile.controls.tips;

public class TipChip {
    public double value;
    public String text;

    public TipChip(double value, String text) {
        this.value = value;
        this.text = text;
    }
}
