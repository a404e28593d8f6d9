/*
 * Pairs a category id with the drawable resource its button shows; getDrawableIcon is the only
 * accessor.
 */
package gameplay.casinomobile.controls.emoticon;

/**
 * A category button of the emoticon bar.
 */
public class EmoticonBarModel {
    private final String id;
    private final int drawableIcon;

    public EmoticonBarModel(String id, int drawableIcon) {
        this.id = id;
        this.drawableIcon = drawableIcon;
    }

    public int getDrawableIcon() {
        return drawableIcon;
    }
}
