/*
 * Drives the horizontal bar of emoticon category buttons. A fixed list of four category models is
 * shown as radio buttons, and which ones are visible depends on the table's game and on whether
 * the emoticon gallery is open. The host sets a table id and a click listener. Each tap records
 * the selected position, rebinds every row so only that button is checked and fully opaque, then
 * passes the position and model to the listener. The host pushes state back through
 * setLastSelectedPosition and isEmoticonGalleryOpen, and the latter triggers a full rebind.
 */
package gameplay.casinomobile.controls.emoticon;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.List;

public class EmoticonBarAdapter extends RecyclerView.Adapter<EmoticonBarAdapter.EmoticonBarViewHolder> {
    List<EmoticonBarModel> emoticonBarModelList = new ArrayList<>();
    private Context context;
    private EmoticonBarViewHolder holder;
    private ClickListener onClickListener;
    private int lastSelectedPosition = -1;
    private boolean isOpen;
    private boolean hasBaccaratEmoticon;

    public EmoticonBarAdapter(Context context) {
        this.context = context;
        initAssets();
    }

    /**
     * True for four game names; setTableId caches the result in the hasBaccaratEmoticon field,
     * which binding reads.
     */
    private boolean hasBaccaratEmoticon(int tableId) {
        String gameName = Configuration.gameName(tableId);
        return gameName.equals("baccarat") || gameName.equals("fabulous4") ||
                gameName.equals("lucky_baccarat") || gameName.equals("super_threepicture");
    }

    /**
     * Insertion order fixes each entry's position, and the host maps that position, not the model
     * id, to a gallery list. So position 0 holds model "1", position 1 holds "2", and so on.
     */
    private void initAssets() {
        EmoticonBarModel emoticonBarModel_sexy = new EmoticonBarModel("1", R.drawable.emoticon_4);
        EmoticonBarModel emoticonBarModel_guy = new EmoticonBarModel("2", R.drawable.emoticon_1);
        EmoticonBarModel emoticonBarModel_mascot = new EmoticonBarModel("3", R.drawable.emoticon_2);
        EmoticonBarModel emoticonBarModel_baccarat = new EmoticonBarModel("4", R.drawable.emoticon_3);

        emoticonBarModelList.add(emoticonBarModel_sexy);
        emoticonBarModelList.add(emoticonBarModel_guy);
        emoticonBarModelList.add(emoticonBarModel_mascot);
        emoticonBarModelList.add(emoticonBarModel_baccarat);
    }

    /**
     * Position 0 appears only at baccarat-style tables, and at those tables position 3 appears
     * only while the gallery is open. A closed bar therefore shows positions 0 to 2 at such tables
     * and 1 to 3 elsewhere.
     */
    private boolean isShowIcon(int position) {
        if (position == 0) {
            if (!hasBaccaratEmoticon)
                return false;
        }

        if (position == 3) {
            if (hasBaccaratEmoticon)
                return isOpen;
        }

        return true;
    }

    @Override
    public int getItemCount() {
        return emoticonBarModelList.size();
    }

    /**
     * The host calls this when the gallery opens or closes; the rebind makes isShowIcon
     * re-evaluate every slot.
     */
    protected void isEmoticonGalleryOpen(boolean isOpen) {
        this.isOpen = isOpen;
        notifyDataSetChanged();
    }

    @Override
    public EmoticonBarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emoticon_bar, parent, false);

        holder = new EmoticonBarViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final EmoticonBarViewHolder holder, final int position) {
        holder.bind(position, emoticonBarModelList.get(position));
    }

    /**
     * Does not rebind by itself; the host follows it with isEmoticonGalleryOpen, whose notify
     * refreshes the checked state.
     */
    void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public void setOnClickListener(ClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Rebinds so the visibility rules pick up the new table's game.
     */
    public void setTableId(int tableId) {
        this.hasBaccaratEmoticon = hasBaccaratEmoticon(tableId);
        notifyDataSetChanged();
    }

    public interface ClickListener {
        void onItemOnClick(int position, EmoticonBarModel emoticonBarModel);
    }

    public class EmoticonBarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.emoticon_item)
        RadioButton emoticonItem;

        public EmoticonBarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(final int position, final EmoticonBarModel emoticonBarModel) {
            if (isShowIcon(position)) {
                emoticonItem.setVisibility(View.VISIBLE);
                emoticonItem.setBackgroundResource(emoticonBarModel.getDrawableIcon());
                emoticonItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The checked state uses the live adapter position, while the listener
                        // receives the position captured at bind time; the list is fixed, so the
                        // two agree.
                        lastSelectedPosition = EmoticonBarViewHolder.this.getAdapterPosition();
                        notifyDataSetChanged();
                        // Runs after lastSelectedPosition is set, so the host can reset it, e.g.
                        // to -1 when a second tap on the same category closes the gallery.
                        onClickListener.onItemOnClick(position, emoticonBarModel);
                    }
                });
                // At most one visible button is checked, and unchecked ones are drawn at half
                // opacity; with -1 none is checked.
                emoticonItem.setChecked(lastSelectedPosition == position);
                emoticonItem.setAlpha(emoticonItem.isChecked() ? 1.0f : 0.5f);
            } else {
                // GONE rather than INVISIBLE, so a hidden slot takes no space in the bar.
                emoticonItem.setVisibility(View.GONE);
            }
        }
    }
}
