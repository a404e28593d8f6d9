/*
 * Lays out and fades in playing-card views in a compact card area. onLayout passes each new size
 * to setup, which anchors a centre point near the bottom edge and clears the stored card size. The
 * next show then measures its card, builds the per-slot x offsets in setupPosition, and places the
 * card at its slot. Each card is kept in cards by position, and a later card for the same position
 * replaces it.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.util.AttributeSet;

import gameplay.casinomobile.controls.cards.FullCardView;
import gameplay.casinomobile.controls.cards.FullCardsHolder;

import java.util.Hashtable;

public class GoodRoadCardHolder extends FullCardsHolder {
	public GoodRoadCardHolder(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupRotate(false);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) {
			setup(right - left, bottom - top);
		}
	}

	@Override
	public void setup(int screenWidth, int screenHeight) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;

		// The anchor sits at the horizontal centre. Zeroing width and height makes the next show
		// re-measure and rebuild positionList for the new size.
		x = this.screenWidth / 2;
		y = this.screenHeight - bottom;
		width = 0;
		height = 0;
	}

	@Override
	protected void setupPosition() {
		// Even indexes step leftward from x1 and odd ones rightward from x2. With width 40 and
		// PADDING 5, slot 0 is x1-45, slot 2 is x1-(45*3/2)=x1-67 by integer division, and slot 4
		// is x1-90.
		int x1 = x - paddingFromCenter - offset;
		int x2 = x + paddingFromCenter - offset;
		positionList = new Hashtable<>();
		positionList.put(positionIndex.get(0), x1 - PADDING - width);
		positionList.put(positionIndex.get(2), x1 - (width + PADDING) * 3 / 2);
		positionList.put(positionIndex.get(4), x1 - PADDING * 2 - width * 2);
		positionList.put(positionIndex.get(1), x2 + PADDING);
		positionList.put(positionIndex.get(3), x2 + PADDING + PADDING + width / 2);
		positionList.put(positionIndex.get(5), x2 + PADDING + PADDING + PADDING + width);
	}

	@Override
	protected void show(final int pos, String imageStr, long delay) {
		// Drop the old view for this position so that only one card occupies a slot.
		if (cards.containsKey(pos)) {
			removeView(cards.get(pos));
		}

		final FullCardView v = new FullCardView(getContext(), imageStr);
		// Card size is measured lazily from the first card shown
		if (width == 0 || height == 0) {
			v.measure(0, 0);
			width = v.getMeasuredWidth();
			offset = 0;
			height = v.getMeasuredHeight();
			setupPosition();
		}
		// pos must be one of the keys put by setupPosition, or get returns null and unboxing
		// fails.
		v.setTranslationX(positionList.get(pos));

		final int finalRotation;
		if (needRotate) {
			if (pos == 5) {
				finalRotation = 90;
			} else if (pos == 6) {
				finalRotation = -90;
			} else {
				finalRotation = 0;
			}
		} else {
			finalRotation = 0;
		}
		// The card is added fully transparent; animateCard runs on the UI thread after delay
		// milliseconds through postDelayed.
		v.setAlpha(0f);
		v.setRotation(finalRotation);
		addView(v);

		cards.put(pos, v);

		postDelayed(new Runnable() {
			@Override
			public void run() {
				animateCard(pos, 0, finalRotation);
			}
		}, delay);
	}

}
