/*
 * Binds GoodRoadMinimize's fields to views found by id in a source view. Utils throws when a
 * required view is missing or has the wrong type. It also wires three debounced click listeners:
 * icon_maximize and layout_content call showMaximize, and icon_delete calls onIconDeleteClick. The
 * clicked views are kept so that unbind can remove their listeners after nulling the target's
 * fields.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.GoodRoadMinimizePointCounter;

public class GoodRoadMinimize_ViewBinding implements Unbinder {
	private GoodRoadMinimize target;

	private View iconMaximizeView;
	private View iconDeleteView;
	private View layoutContentView;

	public GoodRoadMinimize_ViewBinding(GoodRoadMinimize target) {
		// The one-argument form uses the target itself as the root to search.
		this(target, target);
	}

	public GoodRoadMinimize_ViewBinding(final GoodRoadMinimize target, View source) {
		this.target = target;
		target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", RelativeLayout.class);
		target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
		target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
		// One lookup serves both the iconMaximize field and the showMaximize listener.
		View view = Utils.findRequiredView(source, R.id.icon_maximize, "field 'iconMaximize' and method 'showMaximize'");
		target.iconMaximize = Utils.castView(view, R.id.icon_maximize, "field 'iconMaximize'", ImageButton.class);
		iconMaximizeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showMaximize();
			}
		});
		view = Utils.findRequiredView(source, R.id.icon_delete, "field 'iconClose' and method 'onIconDeleteClick'");
		target.iconClose = Utils.castView(view, R.id.icon_delete, "field 'iconClose'", ImageButton.class);
		iconDeleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onIconDeleteClick();
			}
		});
		target.playerCounter = Utils.findRequiredViewAsType(source, R.id.player_counter, "field 'playerCounter'", GoodRoadMinimizePointCounter.class);
		target.bankerCounter = Utils.findRequiredViewAsType(source, R.id.banker_counter, "field 'bankerCounter'", GoodRoadMinimizePointCounter.class);
		// layout_content has no field; it is looked up only to attach the click handler.
		view = Utils.findRequiredView(source, R.id.layout_content, "method 'showMaximize'");
		layoutContentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showMaximize();
			}
		});
	}

	@Override
	public void unbind() {
		GoodRoadMinimize target = this.target;
		// A second unbind throws, because target was nulled by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainLayout = null;
		target.title = null;
		target.gameIcon = null;
		target.iconMaximize = null;
		target.iconClose = null;
		target.playerCounter = null;
		target.bankerCounter = null;

		iconMaximizeView.setOnClickListener(null);
		iconMaximizeView = null;
		iconDeleteView.setOnClickListener(null);
		iconDeleteView = null;
		layoutContentView.setOnClickListener(null);
		layoutContentView = null;
	}
}
