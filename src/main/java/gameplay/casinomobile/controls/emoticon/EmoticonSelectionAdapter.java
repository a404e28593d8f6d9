/*
 * Feeds a grid or list from a list of EmoticonItemModel, reusing recycled cells and refilling
 * their image and caption on every getView call.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import gameplay.casinomobile.R;

import java.util.List;

/**
 * The emoticons of one category in the gallery, in list order. Each cell is the given item layout,
 * whose "icon" ImageView shows the emoticon and "label" TextView its caption.
 */
public class EmoticonSelectionAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final List<EmoticonItemModel> mItems;
    private final int mItemLayout;

    public EmoticonSelectionAdapter(Context context, List<EmoticonItemModel> items, int itemLayout) {
        mInflater = LayoutInflater.from(context);
        // Stores the caller's list itself, so later changes to it appear only after this adapter
        // reports that its data changed.
        mItems = items;
        mItemLayout = itemLayout;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when items are inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has this layout; a new one is inflated without attaching,
        // because the adapter view adds it itself.
        View view = convertView != null ? convertView : mInflater.inflate(mItemLayout, parent, false);
        EmoticonItemModel item = mItems.get(position);
        ((ImageView) view.findViewById(R.id.icon)).setImageResource(item.drawableRes);
        ((TextView) view.findViewById(R.id.label)).setText(item.label);
        return view;
    }
}
