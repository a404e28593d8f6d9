/*
 * RelativeLayout that places card views by location number around a horizontal centre x, leaving
 * paddingFromCenter on each side, and drops them in with a fade. onLayout calls setup, which
 * records centre x and baseline y and zeroes the card size; the next show measures a card, sets
 * width, height and offset and calls setupPosition to fill positionList from positionIndex. show
 * adds the card invisible 100 px above its target and posts animateCard after the delay. The cards
 * map from location to view is shared by open, coverup, remove and the queries.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

public class FullCardsHolder extends RelativeLayout {

	/**
	 * Gap between neighbouring cards, read from the cards_padding dimension outside edit mode.
	 */
	protected int PADDING = 0;
	protected int width = 0;
	protected int height = 0;

	/**
	 * Centre x and baseline y set by setup; cards sit with their bottom on y.
	 */
	protected int x = 0;
	protected int y = 0;

	protected int paddingFromCenter = 0;
	protected int screenHeight;
	protected int screenWidth;

	protected Hashtable<Integer, FullCardView> cards = new Hashtable<>();
	protected Hashtable<Integer, Integer> positionList = new Hashtable<>();


	/**
	 * bottom lifts the baseline above the holder's bottom edge; offset shifts every position left
	 * when cards are drawn scaled down.
	 */
	protected int bottom = 0;
	protected int offset = 0;

	/**
	 * The base setupPosition reads indices 0 to 5, so this list needs six entries there.
	 */
	protected ArrayList<Integer> positionIndex = new ArrayList<Integer>(
			Arrays.asList(1, 2, 3, 4, 5, 6));

	protected boolean needRotate = true;

	public FullCardsHolder(Context context) {
		super(context);
		initialize();
	}

	public FullCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.FullCardsHolder);

		// Styled attribute 0 is the baseline lift (default 0) and attribute 1 the gap from centre
		// (default 10).
		bottom = (int) a.getDimension(0, 0);
		paddingFromCenter = (int) a.getDimension(1, 10);
		a.recycle();

		initialize();
	}

	private void initialize() {
		if (!isInEditMode()) {
			PADDING = getResources().getDimensionPixelSize(R.dimen.cards_padding);
		}
		reset();
	}

	/**
	 * Fades the card in, moves it to the target y and rotates it, each over 300 ms.
	 */
	protected void animateCard(int loc, int top, int angle) {
		if (cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);

			card.animate().alpha(1)
					.setDuration(300)
					.start();

			card.animate().translationY(top)
					.setDuration(300)
					.start();

			card.animate().rotation(angle)
					.setDuration(300)
					.start();

		}
	}

	public void coverup(int loc) {
		if (cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);
			card.coverup();
		}
	}

	public boolean exist(int loc) {
		if (cards.containsKey(loc)) {
			return true;
		}
		return false;
	}

	public String getCardCode(int position){

		if(exist(position)){
			FullCardView view = cards.get(position);
			return view.getCode();
		}

		return "";
	}

	public boolean isCovered(int loc) {
		if (cards != null && cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);
			if (card != null) {
				return card.isCovered();
			}
		}
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Only runs when size or position changed, so card size is re-derived only after such a
		// change.
		if (changed) {
			int height = b - t;
			setup(height);
		}
	}

	public void open(int loc) {
		if (cards.containsKey(loc)) {
			FullCardView card = cards.get(loc);
			card.open();
		}
	}

	public void place(int loc, String code, boolean animated) {
		// Animated placement waits a fixed 4000 ms; otherwise the fade-in is still posted, with no
		// delay.
		long delay = animated ? 4000 : 0;
		show(loc, code, delay);

	}

	public void placeWithDelay(int loc, String code, long delay) {
		show(loc, code, delay);
	}

	public void remove(int loc) {

		if (cards.containsKey(loc)) {
			removeView(cards.get(loc));
			cards.remove(loc);
		}
	}

	public void reset() {

		// Drops every child view and the location map; positions and card size are kept.
		removeAllViews();

		cards = new Hashtable<>();

	}

	public void setup(int height) {
		// x is half the display width, not of the holder; zeroing width and height forces the next
		// show to measure a card again.
		screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

		screenHeight = height;

		x = screenWidth / 2;
		y = screenHeight - bottom;

		width = this.height = 0;
	}

	public void setup(int w, int height) {
		// The width argument is ignored.
		setup(height);
	}

	/**
	 * Even indices fan out left and odd ones right. Example: x 500, gap 10, offset 0, width 60,
	 * PADDING 5: index 0 at 425, 2 at 360, 4 at 490-(195+22)=273; index 1 at 515, 3 at 580, 5 at
	 * 510+130+22+5=667.
	 */
	protected void setupPosition() {
		int paddingLeft = x - paddingFromCenter - offset;
		int paddingRight = x + paddingFromCenter - offset;

		positionList = new Hashtable<>();
		positionList.put(positionIndex.get(0), paddingLeft - (width + PADDING));
		positionList.put(positionIndex.get(2), paddingLeft - (width + PADDING)
				* 2);

		positionList.put(positionIndex.get(4), paddingLeft
				- ((width + PADDING) * 3 + (int) (PADDING * 4.5)));

		positionList.put(positionIndex.get(1), paddingRight + PADDING);
		positionList.put(positionIndex.get(3), paddingRight + width + PADDING
				+ PADDING);

		positionList.put(positionIndex.get(5), paddingRight + (width + PADDING)
				* 2 + (int) (PADDING * 4.5) + PADDING);

		// In portrait the two outer slots move closer in; without rotation they are replaced again
		// with plain third slots.
		if (!Configuration.landscapeOrientation()) {
			positionList.put(positionIndex.get(4), paddingLeft
					- (int) ((width + PADDING) * 1.5));

			positionList.put(positionIndex.get(5), paddingRight
					+ (int) ((width + PADDING + PADDING) * 0.5));
		}

		if (!needRotate) {

			positionList.put(positionIndex.get(4), paddingLeft
					- (width + PADDING) * 3);

			positionList.put(positionIndex.get(5), paddingRight
					+ (width + PADDING) * 2 + PADDING);
		}
	}

	public void setupPositionList(ArrayList<Integer> positionIndex) {
		this.positionIndex = positionIndex;
	}

	public void setupRotate(boolean needRotate) {
		this.needRotate = needRotate;
	}

	protected void show(final int loc, String code, long delay) {
		if (cards.containsKey(loc)) {
			removeView(cards.get(loc));
		}

		FullCardView card = new FullCardView(getContext(), code);

		// On displays narrower than 800 px cards are drawn at 75%; e.g. measured width 80 gives
		// width 60 and offset (80-60)/2 = 10, matching the shrink around the card's centre.
		if (screenWidth < 800) {

			card.setScaleX(0.75f);
			card.setScaleY(0.75f);
		}

		int ypos;

		final int start_y = y;

		// Measured only once after each setup; measure(0, 0) is an unspecified spec, giving the
		// drawable's natural size.
		if (width == 0 || height == 0) {
			card.measure(0, 0);
			if (screenWidth < 800) {

				width = (int) (card.getMeasuredWidth() * 0.75);

				offset = (int) ((card.getMeasuredWidth() - card
						.getMeasuredWidth() * 0.75) / 2);

			} else {
				width = card.getMeasuredWidth();
				offset = 0;
			}

			height = card.getMeasuredHeight();
			setupPosition();
		}

		// Top of the card so its bottom sits on the baseline.
		ypos = start_y - height;
		card.setTranslationX(positionList.get(loc));

		// Side cards are rotated and lifted so they fit beside the row
		final int angle;
		if (needRotate) {
			// Location numbers 5 and 6, not indices, are turned sideways and lifted by a quarter
			// of the width (60 px wide lifts 15); in portrait by a full width plus a third.
			if (loc == 5) {
				angle = 90;

				int offset = width / 4;

				if (!Configuration.landscapeOrientation()) {
					ypos -= width;
					offset = width / 3;
				}
				ypos -= offset;

			} else if (loc == 6) {
				angle = -90;

				int offset = width / 4;

				if (!Configuration.landscapeOrientation()) {
					ypos -= width;
					offset = width / 3;
				}
				ypos -= offset;

			} else {
				angle = 0;
			}
		} else {
			angle = 0;
		}

		card.setAlpha(0);

		// Starts 100 px above its target so the fade-in also drops it into place.
		card.setTranslationY(ypos - 100);

		addView(card);
		cards.put(loc, card);

		final int finalY = ypos;
		final int finalAngle = angle;
		// Posted even with no delay, so the animation starts after the current message finishes.
		this.postDelayed(new Runnable() {

			@Override
			public void run() {
				animateCard(loc, finalY, finalAngle);
			}
		}, delay);

	}

}
