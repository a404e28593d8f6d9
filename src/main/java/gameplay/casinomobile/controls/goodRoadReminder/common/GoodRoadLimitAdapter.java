/*
 * Lists a table's betting limits as "min - max" rows in a RecyclerView and highlights the row
 * whose id equals selectedID. Tapping a different row plays a sound and posts EventChangeLimit on
 * the Otto bus. The adapter never changes the selection itself: its owner must call updateData
 * with the new selection, which rebinds every row.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Limit;
import gameplay.casinomobile.domains.messages.TableLimit;
import gameplay.casinomobile.events.EventChangeLimit;
import gameplay.casinomobile.utils.Configuration;

public class GoodRoadLimitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private TableLimit tableLimit;
	private Context context;
	private Bus mBus;
	private long selectedID;

	public GoodRoadLimitAdapter(TableLimit tableLimit, long selectedID, Context context, Bus bus) {
		this.tableLimit = tableLimit;
		this.selectedID = selectedID;
		this.context = context;
		this.mBus = bus;
	}

	@Override
	public int getItemCount() {
		// A null tableLimit or null limits list yields an empty list instead of an exception.
		if (tableLimit != null && tableLimit.limits != null) {
			return tableLimit.limits.size();
		}
		return 0;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
		// The guard skips binding when the data has shrunk past this position.
		if (tableLimit != null && tableLimit.limits != null && position < tableLimit.limits.size()) {
			((ItemHolder) viewholder).update(tableLimit.limits.get(position));
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_good_road_limit_item, parent, false));
	}

	public void updateData(TableLimit tableLimit, long selectedID){
		this.tableLimit = tableLimit;
		this.selectedID = selectedID;
		notifyDataSetChanged();
	}

	public class ItemHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.txt_limit)
		TextView txtLimit;

		ItemHolder(View v) {
			super(v);
			ButterKnife.bind(this, v);
		}

		@SuppressLint("DefaultLocale")
		void update(final Limit limit) {
			String item = String.format("%s - %s", Configuration.formatDecimal(limit.min, false), Configuration.formatDecimal(limit.max, false));
			txtLimit.setText(item);
			// The highlight rule uses the outer selectedID at bind time, so it changes only after
			// updateData triggers a rebind.
			if (limit.id == selectedID) {
				txtLimit.setTextColor(Color.BLACK);
				txtLimit.setBackgroundColor(context.getResources().getColor(R.color.multiproduct_gold));
			} else {
				txtLimit.setTextColor(Color.WHITE);
				txtLimit.setBackgroundColor(context.getResources().getColor(R.color.black_alpha_85));
			}
			txtLimit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Taps on the already selected row do nothing, and so do taps when no bus was
					// given. The event carries tableLimit.table as read at click time.
					if (mBus != null && limit.id != selectedID) {
						SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
						mBus.post(new EventChangeLimit(tableLimit.table, limit));
					}
				}
			});
		}
	}
}
