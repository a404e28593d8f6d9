package gameplay.casinomobile.controls.sectionedRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Row holder of a SectionedRecyclerViewAdapter; it can tell what kind of row it shows and where.
 */
public class SectionedViewHolder extends RecyclerView.ViewHolder {
    SectionedRecyclerViewAdapter<?> adapter;

    public SectionedViewHolder(View itemView) {
        super(itemView);
    }

    public boolean isHeader() {
        return getItemViewType() == SectionedRecyclerViewAdapter.VIEW_TYPE_HEADER;
    }

    public boolean isFooter() {
        return getItemViewType() == SectionedRecyclerViewAdapter.VIEW_TYPE_FOOTER;
    }

    public ItemCoord getRelativePosition() {
        return adapter.getRelativePosition(getAdapterPosition());
    }
}
