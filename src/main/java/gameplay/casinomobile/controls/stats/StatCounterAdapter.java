/*
 * Shows a list of StatCounter items in a RecyclerView, one row per item with a circular label and
 * a count. onCreateViewHolder inflates the row and builds an ItemHolder, which binds its two views
 * through ButterKnife. onBindViewHolder passes the item at that position to ItemHolder.update,
 * which copies the name, colors, border and count onto the views. The list is kept by reference,
 * not copied.
 */
package gameplay.casinomobile.controls.stats;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import gameplay.casinomobile.R;

import java.util.ArrayList;

public class StatCounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private final ArrayList<StatCounter> items;

	public StatCounterAdapter(ArrayList<StatCounter> items) {
		this.items = items;
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Returns early for a null list or a position past its end, leaving the row as it was.
		if (items == null || position >= items.size()) {
			return;
		}
		((ItemHolder) holder).update(items.get(position));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_roulette_stat_counter, parent, false));
	}

	public class ItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.pearl)
		CircularTextView pearl;
		@BindView(R.id.count)
		TextView count;
		ItemHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}

		void update(StatCounter counter) {
			pearl.setText(counter.name);
			pearl.setSolidColor(counter.colorBackground);
			// With no border color (-1) the stroke color is not set, so a reused row keeps the
			// color from its previous item.
			if (counter.colorBorder != -1) {
				pearl.setStrokeColor(counter.colorBorder);
			}
			// An unset width is forced to 0 rather than skipped, so a reused row never shows a
			// border left from an earlier item.
			if (counter.borderWidth != -1) {
				pearl.setStrokeWidth(counter.borderWidth);
			} else {
				pearl.setStrokeWidth(0);
			}
			// An unset text color falls back to white instead of keeping the previous item's
			// color.
			if (counter.colorText != -1) {
				pearl.setTextColor(counter.colorText);
			} else {
				pearl.setTextColor(Color.WHITE);
			}
			// The %d format uses the default locale.
			count.setText(String.format("%d", counter.count));
		}
	}
}
