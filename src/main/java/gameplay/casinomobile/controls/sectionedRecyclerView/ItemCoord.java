package gameplay.casinomobile.controls.sectionedRecyclerView;

/**
 * Where a row sits: its section and its position inside the section (-1 for the header).
 */
public class ItemCoord {
    private final int section;
    private final int relativePos;

    ItemCoord(int section, int relativePos) {
        this.section = section;
        this.relativePos = relativePos;
    }

    public int section() {
        return section;
    }

    public int relativePos() {
        return relativePos;
    }
}
