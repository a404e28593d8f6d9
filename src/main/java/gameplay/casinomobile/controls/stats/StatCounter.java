/*
 * Holds one counter's label, count and display colors; colorText, colorBorder, borderWidth and
 * iconResource start at -1, which StatCounterAdapter reads as unset.
 */
package gameplay.casinomobile.controls.stats;

public class StatCounter {
	public String name;
	public int count = 0;
	public int colorBackground, colorText = -1, colorBorder = -1, borderWidth = -1;
	public int iconResource = -1;
	public String tail = null;

	public StatCounter(String name, int colorBackground) {
		this.name = name;
		this.colorBackground = colorBackground;
	}

	public StatCounter(int iconResource) {
		this.iconResource = iconResource;
	}
}
