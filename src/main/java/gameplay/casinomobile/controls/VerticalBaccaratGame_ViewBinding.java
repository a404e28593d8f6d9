/*
 * Binds the trend toggle icon and the game-mode button of a VerticalBaccaratGame after the parent
 * baccarat binding has run, forwarding taps through debounced listeners. unbind clears the icon
 * field and both listeners, then calls the parent's unbind; a second call throws.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;

public class VerticalBaccaratGame_ViewBinding extends BaccaratGame_ViewBinding {
	private VerticalBaccaratGame target;

	private View viewToggleTrend;
	private View viewShowGameMode;

	public VerticalBaccaratGame_ViewBinding(VerticalBaccaratGame target) {
		this(target, target);
	}

	public VerticalBaccaratGame_ViewBinding(final VerticalBaccaratGame target, View source) {
		super(target, source);

		this.target = target;

		// One required lookup serves both the toggleTrend field and its click handler, and
		// castView then checks that the view is an ImageView.
		View view = Utils.findRequiredView(source, R.id.img_toggle_trend, "field 'toggleTrend' and method 'iconToggleTrendClick'");
		target.toggleTrend = Utils.castView(view, R.id.img_toggle_trend, "field 'toggleTrend'", ImageView.class);
		viewToggleTrend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.iconToggleTrendClick();
			}
		});

		viewShowGameMode = Utils.findRequiredView(source, R.id.btn_show_game_mode, "method 'btnShowGameModeClick'");
		viewShowGameMode.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.btnShowGameModeClick();
			}
		});
	}

	@Override
	public void unbind() {
		VerticalBaccaratGame target = this.target;
		// target is null after a first unbind, so a repeated call fails here.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toggleTrend = null;

		viewToggleTrend.setOnClickListener(null);
		viewToggleTrend = null;
		viewShowGameMode.setOnClickListener(null);
		viewShowGameMode = null;

		super.unbind();
	}
}
