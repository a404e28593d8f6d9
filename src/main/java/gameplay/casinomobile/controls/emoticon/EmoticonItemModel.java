package gameplay.casinomobile.controls.emoticon;

/**
 * One emoticon the player can send: its id (sent as "emoticon_<id>"), caption and image.
 */
public class EmoticonItemModel {
    private final String id;
    final String label;
    final int drawableRes;

    public EmoticonItemModel(String id, String label, int drawableRes) {
        this.id = id;
        this.label = label;
        this.drawableRes = drawableRes;
    }

    public String getId() {
        return id;
    }
}
