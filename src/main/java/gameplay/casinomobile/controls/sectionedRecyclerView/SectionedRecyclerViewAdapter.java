/*
 * Turns per-section counts into the flat row list that RecyclerView sees, where each section is
 * one header row plus its items, but only when the section's index is in mExpanded. getItemCount,
 * getItemViewType and onBindViewHolder all walk the sections in order through rowsOf, so they
 * agree on the layout only while mExpanded and the subclass's counts stay fixed between calls.
 * expandAllSections is the only code that changes mExpanded, and it then notifies the
 * RecyclerView.
 */
package gameplay.casinomobile.controls.sectionedRecyclerView;

import android.support.v7.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * A RecyclerView adapter whose rows come in sections: each section is a header (view type -2)
 * followed, while the section is expanded, by its items. The flat adapter positions are mapped to
 * (section, position in section). Footers (view type -3) are not shown.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends SectionedViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int VIEW_TYPE_HEADER = -2;
    public static final int VIEW_TYPE_FOOTER = -3;
    public static final int VIEW_TYPE_ITEM = -1;

    /**
     * Starts empty, so at first every section shows only its header row.
     */
    private final Set<Integer> mExpanded = new HashSet<>();

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section, boolean expanded);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    public abstract void onBindFooterViewHolder(VH holder, int section);

    /**
     * The override should not return -2, because SectionedViewHolder.isHeader would then take the
     * item row for a header.
     */
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        return VIEW_TYPE_ITEM;
    }

    /**
     * Adding an index that is already present does nothing. The full notify is needed because the
     * row count of every section changes.
     */
    public void expandAllSections() {
        for (int i = 0; i < getSectionCount(); i++) {
            mExpanded.add(i);
        }
        notifyDataSetChanged();
    }

    /**
     * A section with 3 items takes 4 rows when expanded and 1 row when collapsed.
     */
    private int rowsOf(int section) {
        return 1 + (mExpanded.contains(section) ? getItemCount(section) : 0);
    }

    /**
     * The item index comes out as position - start - 1, so a header row gets -1. Example: section
     * 0 is expanded with 2 items (3 rows) and section 1 is collapsed (1 row). Position 2 gives (0,
     * 1), and position 3 gives start 3 and (1, -1). A position past the end gives (-1, -1).
     */
    ItemCoord getRelativePosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int rows = rowsOf(section);
            if (position < start + rows) {
                return new ItemCoord(section, position - start - 1);
            }
            start += rows;
        }
        return new ItemCoord(-1, -1);
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            count += rowsOf(section);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        ItemCoord coord = getRelativePosition(position);
        // An out-of-range position, which gives (-1, -1), is also reported as a header.
        if (coord.relativePos() < 0) {
            return VIEW_TYPE_HEADER;
        }
        return getItemViewType(coord.section(), coord.relativePos(), position);
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // SectionedViewHolder.getRelativePosition calls back through this reference.
        holder.adapter = this;
        ItemCoord coord = getRelativePosition(position);
        if (coord.relativePos() < 0) {
            onBindHeaderViewHolder(holder, coord.section(), mExpanded.contains(coord.section()));
        } else {
            onBindViewHolder(holder, coord.section(), coord.relativePos(), position);
        }
    }
}
