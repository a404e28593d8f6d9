/*
 * Draws a Lucky Baccarat betting table that also shows the players in up to seven seats. The
 * layout calls initLayout once to register the six bet buttons and insert a chips layer. Later
 * layout changes only resize that layer. highlight marks the winning bets of a round.
 * setRoomBetInfo fills each seat: avatar, name, win and loss totals, and stacks of chip images on
 * that seat's player and banker bets. Every per-seat view is found by a resource id name built
 * from a prefix and the seat number.
 */
package gameplay.casinomobile.controls.betarea;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.SevenSeatItemInfo;
import gameplay.casinomobile.controls.cards.BetareaCardsHolder;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.LuckyBaccaratResult;
import gameplay.casinomobile.games.LuckyBaccaratTypes;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

public class SevenSeatLuckyBaccaratBetArea extends BetAreaOptimize {
	@BindView(R.id.bet_player)
	public ImageView betPlayer;
	@BindView(R.id.bet_tie)
	public ImageView betTie;
	@BindView(R.id.bet_banker)
	public ImageView betBanker;
	@BindView(R.id.bet_player_pair)
	public ImageView betPlayerPair;
	@BindView(R.id.bet_lucky6)
	public ImageView betLucky6;
	@BindView(R.id.bet_banker_pair)
	public ImageView betBankerPair;
	@BindView(R.id.card_holder_player)
	BetareaCardsHolder cardsHolderPlayer;

	/**
	 * Width and height in pixels of each chip image drawn in a seat's chip stack.
	 */
	private int chipSeatSize;
	/**
	 * Vertical step between stacked seat chips, so chip k sits k steps above the bottom.
	 */
	private int chipSeatSpace;

	public SevenSeatLuckyBaccaratBetArea(Context context, AttributeSet attrs) {
		super(context, attrs);
		chipSeatSize = context.getResources().getDimensionPixelSize(R.dimen.seven_seat_chip_size);
		chipSeatSpace = Configuration.toPixels(2);
		// Sets the chip size field inherited from BetAreaOptimize; the seat chips use chipSeatSize
		// instead.
		this.chipSize = 40;
	}

	@Override
	protected int getLayout() {
		return R.layout.view_seven_seat_luckybaccarat_betarea;
	}

	@Override
	protected int getBetTypeChipsMargin(String betType) {
		// The extra chip margin applies only while the player card holder is shown, and only to
		// the banker and player bets; every other case returns 0.
		if (this.cardsHolderPlayer.getVisibility() == VISIBLE) {
			if (TextUtils.equals(betType, LuckyBaccaratTypes.BANKER) || TextUtils.equals(betType, LuckyBaccaratTypes.PLAYER)) {
				return Configuration.appContext.getResources().getDimensionPixelSize(R.dimen.betarea_lucky_chip_margin);
			}
		}
		return 0;
	}

	@Override
	public void highlight(GameResult roundResult) {
		LuckyBaccaratResult result = (LuckyBaccaratResult) roundResult;

		// A new BetWin for this round is stored before the buttons change, so the win state
		// belongs to result.roundId.
		this.betWin = new BetWin(result.roundId);
		// Bet codes follow the result checks in this order: A banker, B player, C tie, T banker
		// pair, S player pair, R lucky six.
		this.setButtonState("A", result.isBanker(), true);
		this.setButtonState("B", result.isPlayer(), true);
		this.setButtonState("C", result.isTie(), true);
		this.setButtonState("T", result.isBankerPair(), true);
		this.setButtonState("S", result.isPlayerPair(), true);
		this.setButtonState("R", result.is(LuckyBaccaratResult.LUCKY6), true);
	}

	@Override
	public void initLayout(int baseWidth, int baseHeight, Boolean init) {
		if (init) {
			this.addBetType(betBanker);
			this.addBetType(betPlayer);
			this.addBetType(betTie);
			this.addBetType(betBankerPair);
			this.addBetType(betPlayerPair);
			this.addBetType(betLucky6);

			// The chips layer gets the main layout's current size, so it covers the whole bet
			// area.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
			chipsHolder = new RelativeLayout(this.getContext());

			// place the chips holder below the last four children
			int idx = mainLayout.getChildCount();
			// With 10 children, idx becomes 6, so the last four children draw over the chips. With
			// fewer than four children, the layer is added at the end.
			if (mainLayout.getChildCount() >= 4)
				idx -= 4;

			mainLayout.addView(chipsHolder, idx, params);
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		} else {
			// On later calls only the existing chips layer is resized; the bet types are not added
			// again.
			chipsHolder.layout(0, 0, mainLayout.getWidth(), mainLayout.getHeight());
		}
	}

	@Override
	protected void onLayoutHandler(boolean changed, int l, int t, int r, int b) {
		// Runs only when the bounds changed, so the chips layer follows the main layout's new
		// size.
		if (changed)
			initLayout(mainLayout.getWidth(), mainLayout.getHeight(), false);
	}

	/**
	 * Updates seat i. Seat numbers map to ids such as "avatar" + i or "chip_list_banker" + i. The
	 * seat equal to maxSeat is hidden completely; every other seat shows either its index label
	 * when empty or the occupant's details and bets.
	 */
	private void setInfoSeat(SevenSeatItemInfo seatinfo, int i, GameInfo gameInfo, int maxSeat) {
		RelativeLayout info;
		ImageView avatara;
		TextView nickName;
		TextView win;
		TextView lose;
		TextView tvIdx;
		LinearLayout betInfo_l;
		LinearLayout parentBanker;
		LinearLayout parentPlayer;
		LinearLayout betPlayer;
		LinearLayout betBanker;
		SevenSeatItemInfo.SeatInfo sinfo;

		parentBanker = findViewById(getResources().getIdentifier("layout_bet_parent_banker" + i, "id", getContext().getPackageName()));
		parentPlayer = findViewById(getResources().getIdentifier("layout_bet_parent_player" + i, "id", getContext().getPackageName()));

		info = findViewById(getResources().getIdentifier("layout_bet_info_seat" + i, "id", getContext().getPackageName()));

		// Only the one seat matching maxSeat is hidden. For example, with maxSeat 8, seat 8's bet
		// parents and info are gone while seats 1 to 3 and 5 to 7 stay visible.
		if (i == maxSeat) {
			CommonUtils.showView(parentBanker, GONE);
			CommonUtils.showView(parentPlayer, GONE);
			CommonUtils.showView(info, GONE);

			return;
		} else {
			CommonUtils.showView(parentBanker, VISIBLE);
			CommonUtils.showView(parentPlayer, VISIBLE);
			CommonUtils.showView(info, VISIBLE);
		}
		tvIdx = findViewById(getResources().getIdentifier("tv_index" + i, "id", getContext().getPackageName()));

		betInfo_l = findViewById(getResources().getIdentifier("layout_info" + i, "id", getContext().getPackageName()));
		avatara = findViewById(getResources().getIdentifier("avatar" + i, "id", getContext().getPackageName()));
		nickName = findViewById(getResources().getIdentifier("nickname" + i, "id", getContext().getPackageName()));
		win = findViewById(getResources().getIdentifier("win" + i, "id", getContext().getPackageName()));
		lose = findViewById(getResources().getIdentifier("lose" + i, "id", getContext().getPackageName()));

		betPlayer = findViewById(getResources().getIdentifier("layout_bet_player" + i, "id", getContext().getPackageName()));
		betBanker = findViewById(getResources().getIdentifier("layout_bet_banker" + i, "id", getContext().getPackageName()));

		sinfo = seatinfo.getSeatInfo(i);

		// A missing seat entry or an id of 0 or less counts as an empty seat: the index label
		// shows and both bet layouts are hidden.
		if (sinfo == null || sinfo.id <= 0) {
			CommonUtils.showView(tvIdx, VISIBLE);
			CommonUtils.showView(betInfo_l, GONE);

			CommonUtils.showView(betPlayer, GONE);
			CommonUtils.showView(betBanker, GONE);

			return;
		} else {
			CommonUtils.showView(tvIdx, GONE);
			CommonUtils.showView(betInfo_l, VISIBLE);
		}

		if (avatara != null) {
			// An empty avatar value falls back to "0", so the drawable name resolves to avatar_0,
			// the same image used as the placeholder.
			String ava = TextUtils.isEmpty(sinfo.avatar) ? "0" : sinfo.avatar;
			int avatarId = getResources().getIdentifier("@drawable/avatar_" + ava, null, getContext().getPackageName());

			// The avatar is loaded by resource id through Glide and drawn cropped to a circle.
			RequestBuilder<Drawable> builder = Glide.with(getContext()).load(Integer.valueOf(avatarId));

			builder.apply(RequestOptions.placeholderOf(R.drawable.avatar_0));
			builder.apply(RequestOptions.circleCropTransform());
			builder.into(avatara);
		}
		if (nickName != null)
			nickName.setText(sinfo.nickName);
		if (win != null)
			win.setText(TextUtils.isEmpty(sinfo.win) ? "0" : sinfo.win);
		if (lose != null)
			lose.setText(TextUtils.isEmpty(sinfo.lose) ? "0" : sinfo.lose);

		// The chip count for the player bet comes from bet code B; a count of 0 hides the seat's
		// player bet layout.
		int cntPlayer = sinfo.getAmountChip("B", gameInfo);

		if (cntPlayer == 0) {
			CommonUtils.showView(betPlayer, GONE);
		} else {
			RelativeLayout chipListPlayer = (RelativeLayout) findViewById(getResources().getIdentifier("chip_list_player" + i, "id", getContext().getPackageName()));

			if (chipListPlayer != null) {
				// Old chips are removed first, so repeated updates redraw the stack instead of
				// adding to it.
				chipListPlayer.removeAllViews();

				// stack the chips upwards from the bottom
				for (int k = 0; k < cntPlayer; ++k) {
					ImageView imageView = new ImageView(getContext());
					// The chip image depends on the seat number, so each seat's chips can look
					// different.
					imageView.setImageResource(SevenSeatBaccaratBetArea.getChipResource(i));
					RelativeLayout.LayoutParams lp;

					lp = new RelativeLayout.LayoutParams(this.chipSeatSize, this.chipSeatSize);
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					// For example, with three chips, the bottom margins are 0, one step and two
					// steps of chipSeatSpace.
					lp.bottomMargin = this.chipSeatSpace * k;
					chipListPlayer.addView(imageView, lp);
				}
			}

			TextView tvBetPlayer = findViewById(getResources().getIdentifier("tv_bet_player" + i, "id", getContext().getPackageName()));
			if (tvBetPlayer != null) {
				// The amount text is built from the seat data for bet code B, matching the chips
				// above it.
				tvBetPlayer.setText(SevenSeatBaccaratBetArea.getAmountText(sinfo, "B"));
			}
			CommonUtils.showView(betPlayer, VISIBLE);
		}

		// The banker bet repeats the player steps with bet code A and the banker view ids.
		int cntBanker = sinfo.getAmountChip("A", gameInfo);

		if (cntBanker == 0) {
			CommonUtils.showView(betBanker, GONE);
		} else {
			RelativeLayout chipListBanker = (RelativeLayout) findViewById(getResources().getIdentifier("chip_list_banker" + i, "id", getContext().getPackageName()));

			if (chipListBanker != null) {
				chipListBanker.removeAllViews();

				for (int k = 0; k < cntBanker; ++k) {
					ImageView imageView = new ImageView(getContext());
					imageView.setImageResource(SevenSeatBaccaratBetArea.getChipResource(i));
					RelativeLayout.LayoutParams lp;

					lp = new RelativeLayout.LayoutParams(this.chipSeatSize, this.chipSeatSize);
					lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					lp.bottomMargin = this.chipSeatSpace * k;
					chipListBanker.addView(imageView, lp);
				}
			}

			TextView tvBetBanker = findViewById(getResources().getIdentifier("tv_bet_banker" + i, "id", getContext().getPackageName()));
			if (tvBetBanker != null) {
				tvBetBanker.setText(SevenSeatBaccaratBetArea.getAmountText(sinfo, "A"));
			}
			CommonUtils.showView(betBanker, VISIBLE);
		}
	}

	/**
	 * Both divider lines change only when both are found; if either id is missing, neither line
	 * changes.
	 */
	private void showLastVerticalLine(boolean visible) {
		View vLineBanker = findViewById(getResources().getIdentifier("last_vertical_line_parent_banker", "id", getContext().getPackageName()));
		View vLinePlayer = findViewById(getResources().getIdentifier("last_vertical_line_parent_player", "id", getContext().getPackageName()));

		if (vLineBanker != null && vLinePlayer != null) {
			CommonUtils.showView(vLineBanker, visible ? VISIBLE : GONE);
			CommonUtils.showView(vLinePlayer, visible ? VISIBLE : GONE);
		}
	}

	public void setRoomBetInfo(SevenSeatItemInfo users, GameInfo gameInfo, int maxSeat) {
		// A maxSeat below 1, above 8, or equal to 4 becomes 8. For example, 0 becomes 8, so seat 8
		// is the hidden one.
		if (maxSeat < 1 || maxSeat > 8 || maxSeat == 4)
			maxSeat = 8;
		// Any exception thrown while filling seats ends the update with no error; seats not yet
		// reached keep their earlier state.
		try {
			// seat 4 is never used
			for (int i = 1; i <= 8; ++i) {
				if (i == 4)
					continue;
				setInfoSeat(users, i, gameInfo, maxSeat);
			}
			// The last divider lines are hidden only when maxSeat is 1.
			showLastVerticalLine((maxSeat == 1) ? false : true);
		} catch (Exception e) {
		}
	}
}
