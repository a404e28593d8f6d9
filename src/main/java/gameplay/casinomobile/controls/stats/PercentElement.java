package gameplay.casinomobile.controls.stats;

/**
 * One bucket of a statistics bar chart: its label and colour, how many results fell in it and the
 * bar height (0..1) drawn for it.
 */
public class PercentElement {
    public String label;
    public int color;
    public int times = 0;
    public double percent = 0;

    public PercentElement(String label, int color) {
        this.label = label;
        this.color = color;
    }
}
