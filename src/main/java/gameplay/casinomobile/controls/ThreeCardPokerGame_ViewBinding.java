/*
 * Wires a ThreeCardPokerGame to the views of its layout and later releases them. The constructor
 * first lets the parent binding bind the views it handles. It then fills the game's countdown, bet
 * area, card, action and result fields. It also attaches debounced click listeners that forward
 * play, fold and payout taps to the game's handlers. unbind clears this class's fields and
 * listeners before calling the parent's unbind, and a second call throws because target is already
 * null.
 */
package gameplay.casinomobile.controls;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.Countdown;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardsInfoDealer;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerCardsInfoPlayer;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerResultInfo;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerVirtualBetArea;
import gameplay.casinomobile.controls.threeCardPoker.ThreeCardPokerVirtualZoomBetArea;

public class ThreeCardPokerGame_ViewBinding extends Game_ViewBinding {
	/**
	 * Set in the constructor and nulled by unbind; a null value marks the binding as already
	 * cleared.
	 */
	private ThreeCardPokerGame target;

	/**
	 * Kept so unbind can detach the listeners; the two payout fields stay null when their views
	 * are absent from the layout.
	 */
	private View viewBtnPlay;
	private View viewBtnFold;
	private View viewPairPlusPayout;
	private View viewSixCardBonusPayout;

	public ThreeCardPokerGame_ViewBinding(ThreeCardPokerGame target) {
		// Uses the game itself as the root to search, so the game must be a View that contains
		// these ids.
		this(target, target);
	}

	public ThreeCardPokerGame_ViewBinding(final ThreeCardPokerGame target, View source) {
		// The parent binding runs first, so the views it binds are set before this class binds its
		// own.
		super(target, source);

		this.target = target;

		target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", Countdown.class);
		// Optional lookups return null when the layout lacks the id, so virtualBetArea and
		// virtualBetZoomArea may be null; the required lookups throw instead.
		target.virtualBetArea = Utils.findOptionalViewAsType(source, R.id.virtual_bet_area, "field 'virtualBetArea'", ThreeCardPokerVirtualBetArea.class);
		target.virtualBetZoomArea = Utils.findOptionalViewAsType(source, R.id.virtual_bet_zoom_area, "field 'virtualBetZoomArea'", ThreeCardPokerVirtualZoomBetArea.class);
		target.cardPlayer = Utils.findRequiredViewAsType(source, R.id.card_player, "field 'cardPlayer'", ThreeCardPokerCardsInfoPlayer.class);
		target.cardDealer = Utils.findRequiredViewAsType(source, R.id.card_dealer, "field 'cardDealer'", ThreeCardPokerCardsInfoDealer.class);
		target.layoutAction = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layoutAction'", LinearLayout.class);
		target.resultInfo = Utils.findRequiredViewAsType(source, R.id.result_info, "field 'resultInfo'", ThreeCardPokerResultInfo.class);


		// Required: a layout without the play or fold button fails here with an exception naming
		// the handler method.
		viewBtnPlay = Utils.findRequiredView(source, R.id.btn_play, "method 'onPlayButtonClick'");
		// The debouncing listener ignores a repeated tap until the previous click has been
		// handled, so a quick double tap does not call onPlayButtonClick twice.
		viewBtnPlay.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onPlayButtonClick();
			}
		});
		viewBtnFold = Utils.findRequiredView(source, R.id.btn_fold, "method 'onFoldButtonClick'");
		viewBtnFold.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onFoldButtonClick();
			}
		});

		// Plain findViewById is used because this view is optional; a null result leaves the field
		// null and sets no listener.
		View pairPlusPayoutView = source.findViewById(R.id.pair_plus_payout);
		if (pairPlusPayoutView != null) {
			viewPairPlusPayout = pairPlusPayoutView;
			viewPairPlusPayout.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					// Unlike play and fold, the tapped view is passed on to the handler.
					target.onPairPlusPayoutClick(p0);
				}
			});
		}

		View sixCardBonusPayoutViews = source.findViewById(R.id.six_card_bonus_payout);
		if (sixCardBonusPayoutViews != null) {
			viewSixCardBonusPayout = sixCardBonusPayoutViews;
			viewSixCardBonusPayout.setOnClickListener(new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.on6CardBonusClick(p0);
				}
			});
		}
	}

	@Override
	public void unbind() {
		ThreeCardPokerGame target = this.target;
		// Guards against unbinding twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;
		target.countdown = null;
		target.virtualBetArea = null;
		target.virtualBetZoomArea = null;
		target.cardPlayer = null;
		target.cardDealer = null;
		target.layoutAction = null;
		target.resultInfo = null;

		// Play and fold were required lookups, so they are non-null here; only the optional payout
		// views need null checks.
		viewBtnPlay.setOnClickListener(null);
		viewBtnPlay = null;
		viewBtnFold.setOnClickListener(null);
		viewBtnFold = null;
		if (viewPairPlusPayout != null) {
			viewPairPlusPayout.setOnClickListener(null);
			viewPairPlusPayout = null;
		}
		if (viewSixCardBonusPayout != null) {
			viewSixCardBonusPayout.setOnClickListener(null);
			viewSixCardBonusPayout = null;
		}

		// The parent's unbind runs last, after this class has released its own references.
		super.unbind();
	}
}
