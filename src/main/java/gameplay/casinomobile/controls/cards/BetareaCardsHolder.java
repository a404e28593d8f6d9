/*
 * Lays out a single horizontal row of full card views, centred in the holder, one per location in
 * positionIndex, and sizes each card from the holder's own height. The constructor can replace the
 * inherited locations with a comma-separated styled attribute. show builds the card, recomputes
 * the whole row through setupPosition and, for a positive delay, fades the card in later through
 * the inherited animateCard.
 */
package gameplay.casinomobile.controls.cards;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import gameplay.casinomobile.R;
import gameplay.casinomobile.utils.CommonUtils;
import gameplay.casinomobile.utils.Configuration;

import java.util.ArrayList;
import java.util.Hashtable;

public class BetareaCardsHolder extends FullCardsHolder {


	private int cardHeight = 0;
	private int cardWidth = 0;
	private int space;

	public BetareaCardsHolder(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Gap in pixels between neighbouring cards in the row.
		this.space = Configuration.toPixels(2);

		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.BetareaCardsHolder);
		String indexList = a.getString(0);

		// Optional comma-separated list of card positions shown in this holder
		if (!TextUtils.isEmpty(indexList)) {
			String[] arrays = indexList.split(",");
			// Cleared first so the attribute list replaces the inherited default locations 1 to 6
			// instead of adding to them.
			positionIndex.clear();
			if (arrays.length > 0) {
				for (String s : arrays) {
					positionIndex.add(CommonUtils.parseInt(s));
				}
			}
		}
		a.recycle();

		this.setGravity(Gravity.BOTTOM);

	}

	/**
	 * Card height follows the holder's current height and width is 70% of it, so a 100 px tall
	 * holder gives 70 x 100 cards; before the first layout getHeight is 0 and so are both sizes.
	 */
	private void initCardHeight() {
		this.cardHeight = getHeight();
		this.cardWidth = (int) (cardHeight * 0.7f);
	}

	/**
	 * Replaces the list itself; the new locations take effect at the next show, which recomputes
	 * positions.
	 */
	public void setUpPositionIndex(ArrayList<Integer> indexList) {
		this.positionIndex = indexList;
	}

	@Override
	protected void setupPosition() {

		int mWidth = this.getWidth();

		int startPos = 0;

		// Example: 3 cards 70 px wide with a 2 px gap give 3*70 + 2*2 = 214; in a 300 px holder
		// startPos is 43 and the cards sit at 43, 115 and 187. A row wider than the holder keeps
		// startPos 0 and overflows to the right.
		int rowWidth = positionIndex.size() * width
				+ (positionIndex.size() - 1) * space;

		// Center the row of cards horizontally
		if (mWidth > rowWidth) {
			startPos = (mWidth - rowWidth) / 2;
		}

		positionList = new Hashtable<>();
		for (int i = 0; i < positionIndex.size(); i++) {

			positionList.put(positionIndex.get(i), startPos
					+ (width + space) * i);
		}

	}

	@Override
	protected void show(final int loc, String code, long delay) {

		// Locations outside positionIndex get no x position in positionList, so they are ignored.
		if(!positionIndex.contains(loc)){
			return;
		}

		if (cards.containsKey(loc)) {
			removeView(cards.get(loc));
		}

		FullCardView card = new FullCardView(getContext(), code);
		card.setScaleType(ImageView.ScaleType.FIT_XY);

		// Base setup zeroes width and height on each layout change, so the size is taken again
		// from the new height; offset is zeroed because the centred row does not use it.
		if (width == 0 || height == 0) {
			card.measure(0, 0);
			initCardHeight();
			width = cardWidth;
			offset = 0;
			height = cardHeight;

		}
		setupPosition();

		card.setTranslationX(positionList.get(loc));

		// Without a delay the card appears at once with no animation; with one it stays
		// transparent until animateCard fades it in at translationY 0 with no rotation.
		card.setAlpha(delay > 0 ? 0f : 1f);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				width, height);

		addView(card, params);
		cards.put(loc, card);


		if (delay > 0) {
			postDelayed(new Runnable() {

				@Override
				public void run() {
					animateCard(loc, 0, 0);
				}
			}, delay);
		}

	}

}
