/*
 * Lists chip denominations in a RecyclerView. list keeps only values that Chip.available accepts
 * and orders them by orientation, then installs a linear layout manager and a new adapter. Each
 * bind reuses a Chip through setChipValue and highlights it when Double.toString of its value
 * equals the stored selectedChip string. selectChip stores that string, rebinds every row and
 * scrolls to the match. Until list runs, mChips is null and the selection methods return at once.
 * A chip click reaches the listener only when one is set and the picker is enabled.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import gameplay.casinomobile.R;

import java.util.ArrayList;

public class ChipsPicker extends RecyclerView {
    private String selectedChip;
    private ArrayList<Double> mChips;
    private ChipsAdapter chipsAdapter;
    boolean horizontalMode = false;

    public ChipsPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ChipsPicker);
        // Index 0 is the first attribute of the ChipsPicker styleable; without it the picker is
        // vertical.
        horizontalMode = array.getBoolean(0, false);
        array.recycle();
    }

    public void clearChipSelection(Boolean scroll) {
        if (mChips == null || chipsAdapter == null) return;
        chipsAdapter.notifyDataSetChanged();
        int scrollToPosition = 0;
        // Matching compares Double.toString output, so 100 matches only "100.0"; the last match
        // wins, and with no match the target stays at position 0.
        for (int i = 0; i < mChips.size(); i++) {
            String chipI = mChips.get(i).toString();
            if (TextUtils.equals(chipI, selectedChip)) {
                scrollToPosition = i;
            }
        }
        if (scroll) {
            final int targetPosition = scrollToPosition;
            // The 100 ms delay lets the rebind started by notifyDataSetChanged settle before the
            // smooth scroll begins.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollToPosition(targetPosition);
                }
            }, 100);
        }
    }

    public Double getSmallestChip() {
        if (mChips != null && mChips.size() > 0)
            return horizontalMode ? mChips.get(0) : mChips.get(mChips.size() - 1);
        else return 0D;
    }

    public void list(double[] chips) {
        // Clearing the selection means no chip is highlighted on the first bind of the new
        // adapter.
        selectedChip = "";
        this.mChips = ensure(chips, !horizontalMode);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(horizontalMode ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);
        chipsAdapter = new ChipsAdapter();
        setAdapter(chipsAdapter);
    }

    /**
     * Values not in Chip.CHIPS are dropped; inserting at index 0 reverses the order, so [1, 3, 5,
     * 10] becomes [10, 5, 1] when fromBiggest is true.
     */
    private ArrayList<Double> ensure(double[] derivatives, boolean fromBiggest) {
        ArrayList<Double> r = new ArrayList<>(derivatives.length);
        for (double value : derivatives) {
            if (Chip.available(value))
                if (!fromBiggest) {
                    r.add(value);
                } else {
                    r.add(0, value);
                }
        }
        return r;
    }

    public void selectChip(String value) {
        this.selectedChip = value;
        clearChipSelection(true);
    }

    private class ChipsAdapter extends RecyclerView.Adapter<ViewHolder> {
        @Override
        public int getItemCount() {
            return mChips != null ? mChips.size() : 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (mChips != null && position < mChips.size()) {
                if (holder instanceof ItemHolder) {
                    ((ItemHolder) holder).update(getContext(), mChips.get(position));
                }
            }

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Holders start with a bare Chip, and the value and image arrive only on bind.
            return new ItemHolder(new Chip(getContext()));
        }

        public class ItemHolder extends ViewHolder {
            private Chip mChipView;

            ItemHolder(Chip itemView) {
                super(itemView);
                mChipView = itemView;
            }

            public void update(Context context, final Double value) {
                mChipView.setChipValue(context, value);
                mChipView.setFocusable(false);
                // The tag holds the same string form used for the selection test, so "100.0"
                // rather than "100".
                mChipView.setTag(value.toString());
                mChipView.showBackground(TextUtils.equals(selectedChip, value.toString()));
                // Each bind replaces the previous listener, so a recycled chip reports its current
                // value only.
                mChipView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isEnabled here is the picker's own state, so disabling the picker
                        // silences every chip.
                        if (mChipClickListener == null || !isEnabled()) return;
                        mChipClickListener.onClick(mChipView);
                    }
                });
            }
        }

    }

    /**
     * This stays null until setOnChipClickListener is called, and until then clicks are ignored.
     */
    ChipClickListener mChipClickListener;

    public void setOnChipClickListener(ChipClickListener chipClickListener) {
        this.mChipClickListener = chipClickListener;
    }

    public interface ChipClickListener {
        void onClick(Chip chip);
    }
}
