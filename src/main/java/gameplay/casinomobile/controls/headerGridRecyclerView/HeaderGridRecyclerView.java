package gameplay.casinomobile.controls.headerGridRecyclerView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import gameplay.casinomobile.utils.Configuration;

/**
 * A grid with a header row at the top: position 0 is the header, position 1 the first grid cell.
 * Every row whose view type differs from the grid cells' (header, footers) spans the full width.
 */
public class HeaderGridRecyclerView extends RecyclerView {
    public HeaderGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two columns in portrait, three in landscape, as HomeFragment sets them on rotation.
        setLayoutManager(getLayoutManager(context, Configuration.landscapeOrientation() ? 3 : 2));
    }

    public RecyclerView.LayoutManager getLayoutManager(Context context, final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(context, spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Adapter adapter = getAdapter();
                if (adapter == null || position == 0 || adapter.getItemCount() < 2)
                    return spanCount;
                return adapter.getItemViewType(position) == adapter.getItemViewType(1) ? 1 : spanCount;
            }
        });
        return manager;
    }
}
